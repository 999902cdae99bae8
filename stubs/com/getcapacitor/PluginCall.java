// Stand-in for Capacitor's PluginCall: one call from a web page, with its JSON options, settled
// once as a promise is.
package com.getcapacitor;

import org.json.JSONObject;

public class PluginCall {

    private final JSONObject options;
    private String settlement;

    public PluginCall(JSONObject options) {
        this.options = options;
    }

    public Boolean getBoolean(String name) {
        Object value = options.opt(name);
        return value instanceof Boolean ? (Boolean) value : null;
    }

    public Double getDouble(String name) {
        Object value = options.opt(name);
        return value instanceof Number ? ((Number) value).doubleValue() : null;
    }

    public void resolve() {
        resolve(new JSObject());
    }

    public void resolve(JSObject data) {
        settle("resolved " + data);
    }

    public void reject(String message) {
        settle("rejected " + message);
    }

    public void reject(String message, String code) {
        settle("rejected " + message + " (" + code + ")");
    }

    private void settle(String result) {
        if (settlement == null) {
            settlement = result;
        }
    }

    /** "pending", or how the call settled first, e.g. resolved {"height":50}. */
    @Override
    public String toString() {
        return settlement == null ? "pending" : settlement;
    }
}
