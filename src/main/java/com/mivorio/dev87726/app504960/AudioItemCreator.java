/*
 * Parcelable creator that ignores the parcel's contents and always returns a fresh, default
 * AudioItem.
 */
package com.mivorio.dev87726.app504960;

import android.os.Parcel;
import android.os.Parcelable;

final class AudioItemCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new AudioItem();
    }

    @Override
    public final Object[] newArray(int size) {
        return new AudioItem[size];
    }

}
