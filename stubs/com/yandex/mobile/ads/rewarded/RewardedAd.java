// Stand-in for the ad SDK's rewarded ad: showing it shows nothing.
package com.yandex.mobile.ads.rewarded;

import android.app.Activity;

import com.yandex.mobile.ads.common.AdError;

public class RewardedAd {

    private RewardedAdEventListener listener;

    public void setAdEventListener(RewardedAdEventListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        if (activity.isFinishing()) {
            listener.onAdFailedToShow(new AdError("Activity is finishing"));
        } else {
            listener.onAdShown();
        }
    }
}
