/*
 * Starts the Capacitor host activity with both custom bridges available to the web layer.
 */
package com.telvinia.kids;

import android.os.Bundle;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Plugins are registered before super.onCreate so the bridge it builds already includes
        // them.
        registerPlugin(YandexAdsPlugin.class);
        registerPlugin(DeviceBridgePlugin.class);
        super.onCreate(savedInstanceState);
    }
}
