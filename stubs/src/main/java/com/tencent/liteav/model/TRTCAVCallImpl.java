package com.tencent.liteav.model;

import android.content.Context;

/**
 * Stand-in for the TRTC call demo's TRTCAVCallImpl (demo source, not in the served TRTC SDK, whose
 * media engine needs native libraries). No media: it only keeps the one call setting the app makes.
 */
public class TRTCAVCallImpl {

    private static TRTCAVCallImpl instance;

    private boolean waitingLastActivityFinished;

    public static synchronized TRTCAVCallImpl sharedInstance(Context context) {
        if (instance == null) {
            instance = new TRTCAVCallImpl();
        }
        return instance;
    }

    /** Whether a new call screen waits for the previous one to close first. */
    public void setWaitingLastActivityFinished(boolean waiting) {
        waitingLastActivityFinished = waiting;
    }
}
