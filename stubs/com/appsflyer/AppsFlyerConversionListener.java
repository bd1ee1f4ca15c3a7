/*
 * Stand-in for the attribution SDK's conversion listener (an ad service, not rebuilt here):
 * only the callbacks that the app implements.
 */
package com.appsflyer;

import java.util.Map;

public interface AppsFlyerConversionListener {
    void onConversionDataSuccess(Map<String, Object> data);

    void onConversionDataFail(String error);

    void onAppOpenAttribution(Map<String, String> data);

    void onAttributionFailure(String error);
}
