/*
 * Stand-in for the Google Analytics tracker library, which no registry serves. It keeps only the
 * two members the app calls: the single instance and the dispatch of queued hits. With no
 * analytics server here, no hits are queued, so dispatch sends nothing.
 */
package com.google.analytics.tracking.android;

public class w {

    private static final w instance = new w();

    public static w a() {
        return instance;
    }

    /**
     * Dispatches the queued hits; this stand-in queues none.
     */
    public void c() {
    }

}
