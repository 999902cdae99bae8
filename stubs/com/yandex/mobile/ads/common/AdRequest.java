// Stand-in for the ad SDK's ad request: a load serves no ad, but succeeds or fails as the device's
// network allows.
package com.yandex.mobile.ads.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public class AdRequest {

    /** The stand-in's own: reports later on the main looper. */
    public void load(Context context, Runnable onLoaded, Consumer<AdRequestError> onFailed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            NetworkInfo network = context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
            if (network != null && network.isConnected()) {
                onLoaded.run();
            } else {
                onFailed.accept(new AdRequestError("No network connection"));
            }
        });
    }

    public static final class Builder {

        public Builder(String adUnitId) {}

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
