// Stand-in for Capacitor's Bridge: holds the web view and one instance of each registered plugin,
// and passes the web page's calls to them by name.
package com.getcapacitor;

import android.app.Activity;
import android.webkit.WebView;

import com.getcapacitor.annotation.CapacitorPlugin;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Bridge {

    final Activity activity;
    private final WebView webView;
    private final Map<String, Plugin> plugins = new HashMap<>();

    Bridge(Activity activity, WebView webView, List<Class<? extends Plugin>> pluginClasses) {
        this.activity = activity;
        this.webView = webView;
        for (Class<? extends Plugin> pluginClass : pluginClasses) {
            try {
                Plugin plugin = pluginClass.getDeclaredConstructor().newInstance();
                plugin.bridge = this;
                plugins.put(pluginClass.getAnnotation(CapacitorPlugin.class).name(), plugin);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public WebView getWebView() {
        return webView;
    }

    /** Calls a plugin method as the web page does; the call settles now or on the main looper. */
    public PluginCall call(String pluginName, String methodName, String options)
            throws JSONException, ReflectiveOperationException {
        PluginCall call = new PluginCall(new JSONObject(options == null ? "{}" : options));
        Plugin plugin = plugins.get(pluginName);
        if (plugin != null) {
            for (Method method : plugin.getClass().getMethods()) {
                if (method.getName().equals(methodName) && method.isAnnotationPresent(PluginMethod.class)) {
                    method.invoke(plugin, call);
                    return call;
                }
            }
        }
        call.reject(pluginName + "." + methodName + " is not implemented", "UNIMPLEMENTED");
        return call;
    }
}
