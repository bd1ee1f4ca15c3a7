/*
 * Checks App's startup under Robolectric: App records itself as the app context, the shared
 * preferences point at the app's preferences file, and the attribution library gets App's key and
 * logs its callbacks under one tag; a second test checks that the launch intent names the users
 * screen and that its slider shows.
 */
package com.quamelio.meetgitlsnow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.appsflyer.AppsFlyerLib;
import com.quamelio.meetgitlsnow.ui.ShowUsersActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;
import java.util.List;

import unnamed.KodeinUtils;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * Tag that the attribution callbacks log under; last() reads the newest entry for it.
     */
    private static final String TAG = "MYLOG:";

    @Test
    public void startOpensPreferencesAndStartsAttribution() {
        App app = (App) RuntimeEnvironment.getApplication();
        assertSame(app, App.appContext);
        // commit rather than apply, so the value is stored before the file is read back by name.
        KodeinUtils.preferences.edit().putString("probe", "kept").commit();
        // Reading the same key through the file opened by name proves KodeinUtils.preferences is
        // that file.
        assertEquals("kept", app.getSharedPreferences("com.quamelio.meetgitlsnow_preferences", Context.MODE_PRIVATE).getString("probe", null));

        AppsFlyerLib attribution = AppsFlyerLib.getInstance();
        assertEquals(app.appsFlyerKey, attribution.devKey);
        // The stand-in reports at start that no server answers: logged as an error line.
        assertEquals(Log.ERROR, last().type);
        assertTrue(last().msg.startsWith("error onAttributionFailure :  "));

        // A one-entry map logs one info line of the form key = value.
        attribution.listener.onConversionDataSuccess(Collections.singletonMap("media_source", "organic"));
        assertEquals(Log.INFO, last().type);
        assertEquals("conversion_attribute:  media_source = organic", last().msg);
        // A null map must log nothing, so the count of lines under the tag is taken before and
        // compared after.
        int logged = ShadowLog.getLogsForTag(TAG).size();
        attribution.listener.onConversionDataSuccess(null);
        assertEquals(logged, ShadowLog.getLogsForTag(TAG).size());
    }

    @Test
    public void launcherIsTheSlider() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The activity class is given directly; the next line checks that the launch intent names
        // that same class.
        Activity activity = Robolectric.buildActivity(ShowUsersActivity.class, launch).setup().get();
        assertEquals(ShowUsersActivity.class.getName(), launch.getComponent().getClassName());
        assertTrue(activity.findViewById(R.id.slider).isShown());
    }

    private static ShadowLog.LogItem last() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(TAG);
        return logs.get(logs.size() - 1);
    }
}
