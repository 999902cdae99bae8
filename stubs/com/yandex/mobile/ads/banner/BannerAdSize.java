// Stand-in for the ad SDK's banner size: a sticky banner is as wide as given, in dp, and 50 dp
// high.
package com.yandex.mobile.ads.banner;

import android.content.Context;

public class BannerAdSize {

    final int widthDp;
    final int heightDp = 50;

    private BannerAdSize(int widthDp) {
        this.widthDp = widthDp;
    }

    public static BannerAdSize sticky(Context context, int widthDp) {
        return new BannerAdSize(widthDp);
    }
}
