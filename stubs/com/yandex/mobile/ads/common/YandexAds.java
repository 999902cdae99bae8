// Stand-in for the ad SDK's entry point: it keeps the consent and initializes nothing but reports
// completion.
package com.yandex.mobile.ads.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class YandexAds {

    private static Boolean userConsent;

    private YandexAds() {}

    public static void setUserConsent(boolean value) {
        userConsent = value;
    }

    /** The consent last set, or null; the stand-in's own, for tests. */
    public static Boolean getUserConsent() {
        return userConsent;
    }

    /** Reports completion later on the main looper. */
    public static void initialize(Context context, InitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::onInitializationCompleted);
    }
}
