package com.mivorio.dev87726.app504960;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The audio item a paused player reports; it carries no fields through a parcel.
 */
public final class AudioItem implements Parcelable {

    /**
     * Parcelable requires a public static field named exactly CREATOR.
     */
    public static final Parcelable.Creator CREATOR = new AudioItemCreator();

    AudioItem() {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Writes nothing; AudioItemCreator reads nothing back.
    }

}
