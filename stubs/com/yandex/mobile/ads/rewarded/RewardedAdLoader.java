// Stand-in for the ad SDK's rewarded loader.
package com.yandex.mobile.ads.rewarded;

import android.content.Context;

import com.yandex.mobile.ads.common.AdRequest;

public class RewardedAdLoader {

    private final Context context;

    public RewardedAdLoader(Context context) {
        this.context = context;
    }

    public void loadAd(AdRequest request, RewardedAdLoadListener listener) {
        // Any connected network yields an empty ad here, unlike the real loader, which fetches
        // one.
        request.load(context, () -> listener.onAdLoaded(new RewardedAd()), listener::onAdFailedToLoad);
    }
}
