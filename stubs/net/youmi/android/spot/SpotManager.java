// Stand-in for the youmi ad SDK's spot (interstitial) ads: none is ever fetched or shown.
package net.youmi.android.spot;

import android.content.Context;

public class SpotManager {
    private static SpotManager instance;

    public static synchronized SpotManager getInstance(Context context) {
        if (instance == null) {
            instance = new SpotManager();
        }
        return instance;
    }

    /** Closes a showing spot ad and says whether there was one; this stand-in never shows one. */
    public boolean disMiss() {
        return false;
    }

    /** Releases the manager; the next getInstance makes a new one. */
    public void onDestroy() {
        instance = null;
    }
}
