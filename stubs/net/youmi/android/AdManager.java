// Stand-in for the youmi ad SDK, which no registry here serves: it contacts no ad service.
package net.youmi.android;

import android.content.Context;

public class AdManager {
    private static AdManager instance;

    public static synchronized AdManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /** Takes the app's keys; with no ad service to sign in to, there is nothing to do with them. */
    public void init(String appId, String appSecret, boolean debug) {
    }
}
