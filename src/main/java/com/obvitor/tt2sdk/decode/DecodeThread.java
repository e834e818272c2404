/*
 * Provides one named background thread with a looper, which starts running as soon as it is
 * constructed.
 */
package com.obvitor.tt2sdk.decode;

import android.os.HandlerThread;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DecodeThread extends HandlerThread {

    private static final String TAG = "DecodeThread";



    @Inject
    public DecodeThread() {
        super(TAG);
        start();
    }
}
