package com.telvinia.kids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.getcapacitor.PluginCall;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.YandexAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class YandexAdsPluginTest {

    /**
     * Each test gets its own activity and plugin state. The content frame holds the web view set
     * in onCreate as child 0, which is why a shown banner is read as child 1.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final FrameLayout content = activity.findViewById(android.R.id.content);

    /** Calls YandexAds through the bridge, runs the main looper and returns how the call settled. */
    private String call(String method, String options) throws Exception {
        PluginCall call = activity.getBridge().call("YandexAds", method, options);
        // Runs the posted initialize and ad-load callbacks; without this, calls that wait on them
        // would still read pending.
        shadowOf(Looper.getMainLooper()).idle();
        return call.toString();
    }

    private void goOffline() {
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    @Test
    public void setUserConsentPassesExplicitValue() throws Exception {
        assertEquals("resolved {}", call("setUserConsent", "{\"value\":false}"));
        assertEquals(false, YandexAds.getUserConsent());
        // With no value option, getBoolean gives null, and the call is rejected.
        assertEquals("rejected value is required", call("setUserConsent", null));
    }

    @Test
    public void initializeResolvesOnCallbackThenAtOnce() throws Exception {
        PluginCall first = activity.getBridge().call("YandexAds", "initialize", null);
        // YandexAds.initialize reports completion only through the looper, so the first call
        // waits; the second call resolves at once without idling.
        assertEquals("pending", first.toString());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("resolved {}", first.toString());
        assertEquals("resolved {}", activity.getBridge().call("YandexAds", "initialize", null).toString());
    }

    @Test
    public void adMethodsRejectBeforeInitialize() throws Exception {
        String rejected = "rejected SDK is not initialized. Call initialize() first. (not_initialized)";
        assertEquals(rejected, call("loadBanner", null));
        assertEquals(rejected, call("showBanner", null));
        assertEquals(rejected, call("showRewarded", null));
    }

    @Test
    public void loadBannerSupersedesPendingLoadAndRejectsOffline() throws Exception {
        call("initialize", null);
        // Not idled, so this load is still waiting when the next loadBanner starts, and this call
        // is rejected in its place.
        PluginCall first = activity.getBridge().call("YandexAds", "loadBanner", null);
        assertEquals("resolved {}", call("loadBanner", null));
        assertEquals("rejected Banner load already in progress", first.toString());
        goOffline();
        assertEquals("rejected No network connection", call("loadBanner", null));
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void showBannerAddsItOnceAtBottomWithOffsetInPx() throws Exception {
        call("initialize", null);
        assertEquals("rejected Banner is not loaded", call("showBanner", null));
        call("loadBanner", null);
        assertEquals("resolved {\"height\":50}", call("showBanner", "{\"bottomOffset\":16}"));
        BannerAdView banner = (BannerAdView) content.getChildAt(1);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.getLayoutParams();
        assertEquals(48, params.bottomMargin);
        assertEquals(Gravity.BOTTOM, params.gravity);
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, banner.getWidth());
        // A second show resolves with the same height and still leaves two children, so the banner
        // is not added again.
        assertEquals("resolved {\"height\":50}", call("showBanner", null));
        assertEquals(2, content.getChildCount());
    }

    @Test
    public void hideBannerDetachesAndShowReattachesWithoutReload() throws Exception {
        call("initialize", null);
        call("loadBanner", null);
        call("showBanner", null);
        BannerAdView banner = (BannerAdView) content.getChildAt(1);
        assertEquals("resolved {}", call("hideBanner", null));
        assertNull(banner.getParent());
        // Going offline here shows that showBanner reuses the detached banner rather than loading
        // a new one.
        goOffline();
        assertEquals("resolved {\"height\":50}", call("showBanner", null));
        assertEquals(content, banner.getParent());
    }

    @Test
    public void showRewardedShowsOrRejectsOnLoadOrShowFailure() throws Exception {
        call("initialize", null);
        assertEquals("resolved {}", call("showRewarded", null));
        activity.finish();
        assertEquals("rejected Rewarded ad failed to show: Activity is finishing", call("showRewarded", null));
        goOffline();
        // Offline, the load fails before any show, so the rejection names the load.
        assertEquals("rejected Rewarded ad load failed: No network connection", call("showRewarded", null));
    }
}
