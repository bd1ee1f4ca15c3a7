/*
 * Stand-in for the attribution SDK (an ad service, not rebuilt here). It keeps the key and the
 * listener it is given; started, it tells the listener that no attribution server can be reached.
 */
package com.appsflyer;

import android.content.Context;

public final class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();
    public String devKey;
    public AppsFlyerConversionListener listener;

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        this.devKey = devKey;
        this.listener = listener;
        return this;
    }

    /**
     * Always reports failure, unlike AppsFlyer, which contacts its servers.
     */
    public void start(Context context) {
        if (listener != null) {
            listener.onConversionDataFail("no attribution server can be reached");
        }
    }
}
