// Stand-in for Capacitor's Plugin: the base of a native plugin, which the bridge creates and hands
// itself to.
package com.getcapacitor;

import android.app.Activity;
import android.content.Context;

public class Plugin {

    protected Bridge bridge;

    public Activity getActivity() {
        return bridge.activity;
    }

    public Context getContext() {
        return bridge.activity;
    }
}
