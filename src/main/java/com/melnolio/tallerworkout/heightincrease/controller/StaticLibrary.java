/*
 * Exposes configuration strings returned by native functions in the library loaded below,
 * including service URLs and ad unit ids. MoreAppService passes the more-apps URL through
 * CryptoManager.decrypt before using it.
 */
package com.melnolio.tallerworkout.heightincrease.controller;

public class StaticLibrary {

    static {
        // Runs once, when the class is first used, so any getter call loads the library first. If
        // the library is missing, UnsatisfiedLinkError is raised here.
        System.loadLibrary("baseurl");
    }

    public static native String getBaseUrl();

    public static native String getKey();

    public static native String getVector();

    public static native String getMoreAppUrl();

    public static native String getAdmobInterestitialId();

    public static native String getAdmobNativeId();

    public static native String getAdmobRewardedId();

    public static native String getAdmobBannerId();

    public static native String getAppIdAdmod();

    public static native String getFacebookNativeId();

    public static native String getFacebookNativeBannerId();

    public static native String getFacebookFullAdsId();

    public static native String getFacebookBannerId();

}
