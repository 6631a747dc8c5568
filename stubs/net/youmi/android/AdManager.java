// Stand-in for the youmi ad SDK, which no registry here serves: it keeps the app's keys and
// contacts no ad service.
package net.youmi.android;

import android.content.Context;

public class AdManager {
    private static AdManager instance;
    private String appId;
    private String appSecret;
    private boolean debug;

    public static synchronized AdManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void init(String appId, String appSecret, boolean debug) {
        this.appId = appId;
        this.appSecret = appSecret;
        this.debug = debug;
    }
}
