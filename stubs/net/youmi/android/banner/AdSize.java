// Stand-in for the youmi ad SDK: the banner sizes the app asks for.
package net.youmi.android.banner;

public enum AdSize {
    FIT_SCREEN
}
