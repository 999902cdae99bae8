/*
 * Exposes the Yandex Mobile Ads SDK to the web layer: a consent switch, a one-time SDK start, a
 * bottom sticky banner and a rewarded ad. The load and show methods reject until initialize has
 * completed, and all view and SDK work is posted to the UI thread. The banner is a two-step
 * sequence: loadBanner builds and requests a fresh view, showBanner attaches it over the content
 * root and reports its height in dp, and hideBanner only detaches it. The loaded, shown and
 * pendingLoad fields carry that lifecycle across the SDK callbacks.
 */
package com.telvinia.kids;

import android.view.Gravity;
import android.widget.FrameLayout;

import com.getcapacitor.JSObject;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.common.YandexAds;
import com.yandex.mobile.ads.rewarded.Reward;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener;
import com.yandex.mobile.ads.rewarded.RewardedAdLoadListener;
import com.yandex.mobile.ads.rewarded.RewardedAdLoader;

/**
 * Android-реализация моста YandexAds.
 *
 * Баннер — sticky-баннер по ширине WebView, прикрепляется к низу
 * android.R.id.content с необязательным отступом снизу. Rewarded-реклама
 * загружается и сразу показывается по вызову showRewarded().
 */
@CapacitorPlugin(name = "YandexAds")
public class YandexAdsPlugin extends Plugin {

    /**
     * Set only inside the SDK's init-completion callback; while false, requireInitialized rejects
     * the banner and rewarded calls.
     */
    private boolean sdkInitialized = false;
    /**
     * Null before the first load and after destroyBanner; every loadBanner replaces it with a new
     * view.
     */
    private BannerAdView bannerAdView;
    /**
     * Both rewarded fields are overwritten on each showRewarded, which keeps the current loader
     * and ad referenced while their callbacks are pending.
     */
    private RewardedAdLoader rewardedLoader;
    private RewardedAd rewardedAd;

    // Показ снимает detachBanner() (без destroy), поэтому загруженный баннер
    // можно показать снова без перезагрузки. loaded — баннер загружен,
    // shown — баннер прикреплён к иерархии View.
    private boolean loaded = false;
    private boolean shown = false;
    /**
     * The loadBanner call still waiting for a load result; at most one is held at a time.
     */
    private PluginCall pendingLoad;
    /**
     * Bottom margin in pixels used by the current show; detachBanner sets it back to 0.
     */
    private int bannerOffsetPx = 0;

    @PluginMethod
    public void setUserConsent(PluginCall call) {
        // A missing or non-boolean value is rejected instead of being treated as false.
        Boolean value = call.getBoolean("value");
        if (value == null) {
            call.reject("value is required");
            return;
        }
        YandexAds.setUserConsent(value);
        call.resolve();
    }

    @PluginMethod
    public void initialize(PluginCall call) {
        // Only a completed start short-circuits, because the flag is not set until the completion
        // callback below runs.
        if (sdkInitialized) {
            call.resolve();
            return;
        }
        // The JS call resolves from the SDK's completion callback, so the web layer waits until
        // the SDK has actually started.
        getActivity().runOnUiThread(() ->
            YandexAds.initialize(getContext(), () -> {
                sdkInitialized = true;
                call.resolve();
            })
        );
    }

    @PluginMethod
    public void loadBanner(PluginCall call) {
        if (!requireInitialized(call)) return;
        // Creating and loading the banner view must happen on the UI thread, which plugin methods
        // are not guaranteed to run on.
        getActivity().runOnUiThread(() ->
            loadBannerOnUi(call, "YOUR_BANNER_AD_UNIT_ID")
        );
    }

    @PluginMethod
    public void showBanner(PluginCall call) {
        if (!requireInitialized(call)) return;
        getActivity().runOnUiThread(() -> showBannerOnUi(call));
    }

    @PluginMethod
    public void showRewarded(PluginCall call) {
        if (!requireInitialized(call)) return;
        getActivity().runOnUiThread(() -> showRewardedOnUi(call));
    }

    @PluginMethod
    public void hideBanner(PluginCall call) {
        // No initialization check is needed here: with no banner, detachBanner does nothing and
        // the call still resolves.
        getActivity().runOnUiThread(() -> {
            detachBanner();
            call.resolve();
        });
    }

    private boolean requireInitialized(PluginCall call) {
        if (!sdkInitialized) {
            // Rejecting with the "not_initialized" code lets the web layer distinguish this
            // failure from an ad error.
            call.reject("SDK is not initialized. Call initialize() first.", "not_initialized");
            return false;
        }
        return true;
    }

    // MARK: - Banner

    private void loadBannerOnUi(PluginCall call, String adUnitId) {
        // A new load rejects the older call first, because that call's listener belongs to the
        // view destroyed below and would otherwise never settle.
        if (pendingLoad != null) {
            pendingLoad.reject("Banner load already in progress");
        }
        pendingLoad = call;
        // The banner is detached before it is destroyed, so a visible banner leaves the hierarchy
        // and the show state resets before the new view is built.
        detachBanner();
        destroyBanner();
        loaded = false;

        // Ширина баннера в dp — по ширине WebView, иначе по ширине экрана.
        int widthPx = bridge.getWebView() != null && bridge.getWebView().getWidth() > 0
            ? bridge.getWebView().getWidth()
            : getActivity().getResources().getDisplayMetrics().widthPixels;
        float density = getActivity().getResources().getDisplayMetrics().density;
        // Example: a 1080 px WebView at density 2.75 gives round(392.7) = 393 dp for the sticky
        // size.
        int widthDp = Math.round(widthPx / density);

        bannerAdView = new BannerAdView(getActivity());
        bannerAdView.setAdSize(BannerAdSize.sticky(getActivity(), widthDp));
        bannerAdView.setBannerAdEventListener(new BannerAdEventListener() {
            @Override
            public void onAdLoaded() {
                loaded = true;
                // The pending call is cleared after it resolves, so any later onAdLoaded from this
                // view settles nothing.
                if (pendingLoad != null) {
                    pendingLoad.resolve();
                    pendingLoad = null;
                }
            }

            @Override
            public void onAdFailedToLoad(AdRequestError adRequestError) {
                loaded = false;
                if (pendingLoad != null) {
                    pendingLoad.reject(adRequestError.getDescription());
                    pendingLoad = null;
                }
                // On failure the view is destroyed, so showBanner keeps rejecting until a later
                // loadBanner succeeds.
                destroyBanner();
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onImpression(ImpressionData impressionData) {
            }
        });

        AdRequest request = new AdRequest.Builder(adUnitId).build();
        bannerAdView.loadAd(request);
    }

    private void showBannerOnUi(PluginCall call) {
        // Rejects before any load, while a load is still in progress, and after a failed load.
        if (!loaded || bannerAdView == null) {
            call.reject("Banner is not loaded");
            return;
        }
        // Повторный showBanner при уже видимом баннере: не добавляем View
        // второй раз, а только возвращаем текущую высоту.
        if (shown) {
            call.resolve(bannerResult(bannerAdView.getHeight()));
            return;
        }
        Double bottomOffset = call.getDouble("bottomOffset");
        // bottomOffset is in dp. Example: 56 at density 3 gives a 168 px bottom margin, while a
        // missing, zero or negative offset gives no margin.
        bannerOffsetPx = bottomOffset != null && bottomOffset > 0
            ? Math.round(bottomOffset.floatValue() * density())
            : 0;
        // The content root is a FrameLayout, so with Gravity.BOTTOM the banner sits over the
        // bottom of the WebView instead of resizing it.
        FrameLayout content = getActivity().findViewById(android.R.id.content);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM
        );
        params.bottomMargin = bannerOffsetPx;
        bannerAdView.setLayoutParams(params);
        content.addView(bannerAdView);
        shown = true;
        // The height is read in a posted runnable because a freshly added view reports 0 until it
        // is laid out; the null check covers a destroy that runs first.
        bannerAdView.post(() -> {
            int h = bannerAdView != null ? bannerAdView.getHeight() : 0;
            call.resolve(bannerResult(h));
        });
    }

    private float density() {
        return getActivity().getResources().getDisplayMetrics().density;
    }

    /**
     * Example: a 180 px banner at density 3 is reported as height 60.
     */
    private JSObject bannerResult(int heightPx) {
        JSObject result = new JSObject();
        // px -> dp
        result.put("height", Math.round(heightPx / density()));
        return result;
    }

    // Снять показ, сохранив загруженный BannerAdView.
    private void detachBanner() {
        bannerOffsetPx = 0;
        if (bannerAdView != null) {
            android.view.ViewParent parent = bannerAdView.getParent();
            // getParent is null when the banner is not attached, so a repeated detach has no
            // effect.
            if (parent instanceof android.view.ViewGroup) {
                ((android.view.ViewGroup) parent).removeView(bannerAdView);
            }
        }
        shown = false;
    }

    // Полное освобождение баннера + loaded=false — перед загрузкой нового.
    private void destroyBanner() {
        if (bannerAdView != null) {
            // The listener is cleared before destroy so no late event from this view can change
            // the shared flags or settle a newer pendingLoad.
            bannerAdView.setBannerAdEventListener(null);
            bannerAdView.destroy();
            bannerAdView = null;
        }
        loaded = false;
        shown = false;
    }

    // MARK: - Rewarded

    private void showRewardedOnUi(PluginCall call) {
        // A new loader on every call means each showRewarded loads a fresh ad and nothing is
        // preloaded.
        rewardedLoader = new RewardedAdLoader(getContext());
        AdRequest request = new AdRequest.Builder("YOUR_REWARDED_AD_UNIT_ID").build();
        rewardedLoader.loadAd(request, new RewardedAdLoadListener() {
            @Override
            public void onAdLoaded(RewardedAd rewarded) {
                rewardedAd = rewarded;
                rewardedAd.setAdEventListener(new RewardedAdEventListener() {
                    @Override
                    public void onAdShown() {
                    }

                    @Override
                    public void onAdFailedToShow(AdError adError) {
                        call.reject("Rewarded ad failed to show: " + adError.getDescription());
                    }

                    @Override
                    public void onAdDismissed() {
                    }

                    @Override
                    public void onAdClicked() {
                    }

                    @Override
                    public void onRewarded(Reward reward) {
                    }

                    @Override
                    public void onAdImpression(ImpressionData impressionData) {
                    }
                });
                // The call resolves as soon as show is requested, before the user watches or
                // dismisses the ad, and onRewarded adds nothing, so the result carries no reward
                // data.
                rewardedAd.show(getActivity());
                call.resolve();
            }

            @Override
            public void onAdFailedToLoad(AdRequestError adRequestError) {
                // On load failure the call is rejected with the SDK's error description after a
                // fixed prefix.
                call.reject("Rewarded ad load failed: " + adRequestError.getDescription());
            }
        });
    }
}
