package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * The app's preferences and the steps that give a component its container.
 */
public final class KodeinUtils {
    /** The app's preferences file; App.onCreate opens it. */
    public static SharedPreferences preferences;
    /**
     * One shared module whose lambda adds no bindings, so every component without its own module
     * gets the same instance.
     */
    private static final KodeinContainer.Module DEFAULT_MODULE = new KodeinContainer.Module(false, builder -> Unit.INSTANCE, 0);

    private KodeinUtils() {
    }

    public static SharedPreferences sharedPreferences() {
        // Reading before App.onCreate sets preferences throws UninitializedPropertyAccessException
        // instead of returning null.
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
        }
        return preferences;
    }

    public static String getString(String key, String defaultValue) {
        return sharedPreferences().getString(key, defaultValue);
    }

    /**
     * Saves the value at once: readers see it straight away, the file is written in the background.
     */
    public static void putString(String key, String value) {
        sharedPreferences().edit().putString(key, value).apply();
    }

    /**
     * Nothing to set up: the app ships no emoji library and shows emoji as plain text.
     */
    public static void MyEmojis() {
    }

    /**
     * Returns the component's application, which holds the app's container.
     */
    public static KodeinHolder getKodeinHolder(Object component) {
        // Throws ClassCastException unless component is a Context whose application implements
        // KodeinHolder.
        return (KodeinHolder) ((Context) component).getApplicationContext();
    }

    public static void bindKodein(KodeinInitializer.Component component, KodeinContainer kodein) {
        component.getKodeinRegistry().kodein = kodein;
    }

    /**
     * Takes the component's container out of its registry.
     */
    public static KodeinRegistration release(KodeinInitializer.Component component) {
        // Copy first, then clear: the returned registration is left as the only holder, and a
        // second release gives one holding null.
        KodeinRegistry registry = component.getKodeinRegistry();
        KodeinRegistration registration = new KodeinRegistration(registry.kodein);
        registry.kodein = null;
        return registration;
    }

    /**
     * The module a component adds when it adds no bindings of its own: an empty one.
     */
    public static KodeinContainer.Module getDefaultModule() {
        return DEFAULT_MODULE;
    }
}
