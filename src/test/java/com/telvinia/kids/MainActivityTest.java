/*
 * Checks that MainActivity starts under Robolectric with its package name and title, and that its
 * bridge reaches the YandexAds and DeviceBridge plugins. JUnit makes a new instance for each test,
 * so the activity is rebuilt each time, and setup() has run onCreate before getBridge is read.
 */
package com.telvinia.kids;

import static org.junit.Assert.assertEquals;

import com.getcapacitor.Bridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final Bridge bridge = activity.getBridge();

    @Test
    public void startsWithManifestLabelAndBridgedPlugins() throws Exception {
        assertEquals("com.telvinia.kids", activity.getPackageName());
        assertEquals("Telvinia Kids", activity.getTitle().toString());
        // hideBanner resolves even before initialize. A plugin name the bridge did not register
        // would reject as not implemented instead.
        assertEquals("resolved {}", bridge.call("YandexAds", "hideBanner", null).toString());
    }

    @Test
    public void deviceBridgeInfoReportsBuild() throws Exception {
        ShadowBuild.setVersionRelease("14");
        ShadowBuild.setModel("Pixel 8");
        ShadowBuild.setManufacturer("Google");
        assertEquals(
            "resolved {\"platform\":\"android\",\"osVersion\":\"14\",\"machine\":\"Pixel 8\",\"manufacturer\":\"Google\"}",
            bridge.call("DeviceBridge", "info", null).toString());
    }
}
