// Stand-in for the ad SDK's reward.
package com.yandex.mobile.ads.rewarded;

public interface Reward {
}
