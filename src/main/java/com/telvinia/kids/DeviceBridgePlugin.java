/*
 * Answers the web layer's DeviceBridge info request with one object holding a fixed "android"
 * platform string plus the OS release, device model and manufacturer read from android.os.Build.
 */
package com.telvinia.kids;

import com.getcapacitor.JSObject;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;

/**
 * Android-реализация моста DeviceBridge.
 *
 * Возвращает платформу, версию ОС, модель и производителя устройства.
 */
@CapacitorPlugin(name = "DeviceBridge")
public class DeviceBridgePlugin extends Plugin {

    @PluginMethod
    public void info(PluginCall call) {
        JSObject result = new JSObject();
        result.put("platform", "android");
        result.put("osVersion", android.os.Build.VERSION.RELEASE);
        // The "machine" key carries Build.MODEL, the marketing model name, not a CPU architecture.
        result.put("machine", android.os.Build.MODEL);
        result.put("manufacturer", android.os.Build.MANUFACTURER);
        call.resolve(result);
    }
}
