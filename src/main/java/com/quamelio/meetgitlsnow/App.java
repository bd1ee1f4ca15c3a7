/*
 * Application class that owns the app-wide Kodein container and starts attribution tracking. The
 * constructor only prepares a lazy container from a bindings lambda, and getKodein evaluates it
 * through that wrapper. onCreate publishes the application context in a static field and stores a
 * private preferences file in KodeinUtils.preferences. It then starts AppsFlyer with a listener
 * that only logs what it receives. The static context and the preferences are set only in
 * onCreate, so code that reads them needs onCreate to have run first.
 */
package com.quamelio.meetgitlsnow;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;

import java.util.Map;

import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import unnamed.BoundType;
import unnamed.ContainerInitializer;
import unnamed.Injector;
import unnamed.InjectorProvider;
import unnamed.InstanceCreator;
import unnamed.KodeinContainer;
import unnamed.KodeinContainerAware;
import unnamed.KodeinUtils;
import unnamed.LazyContainer;
import unnamed.ProvidedType;
import unnamed.ProviderBinding;

public final class App extends Application implements KodeinContainerAware, InjectorProvider {
   /**
    * Static, so code without a Context can reach the application context; it stays null until
    * onCreate assigns it.
    */
   public static Context appContext;
   /**
    * Filled in the constructor; getKodein is the only shown reader and calls its getValue().
    */
   public final LazyContainer kodeinLazy;
   public final String appsFlyerKey;
   public final String logTag;

   public App() {
      // Declares the application's bindings.
      final class BindingsLambda extends Lambda<Unit> implements Function1<KodeinContainer.Builder, Unit> {
         @Override
         public Unit invoke(KodeinContainer.Builder builder) {
            // Both optional arguments of bind are passed as null, and the returned binder receives
            // the binding on the next line.
            KodeinContainer.Builder.Binder binder = builder.bind(new BoundType(), null, null);
            // Inside this local class, this is the BindingsLambda, not the App, so InstanceCreator
            // receives the lambda.
            binder.with(new ProviderBinding<>(new ProvidedType(), new InstanceCreator(this)));
            return Unit.INSTANCE;
         }

         public BindingsLambda() {
            // Arity 1 matches Function1, whose single argument is the builder.
            super(1);
         }
      }
      BindingsLambda bindings = new BindingsLambda();
      // LazyKt.lazy defers ContainerInitializer, so the bindings lambda does not run while App is
      // being constructed.
      kodeinLazy = new LazyContainer(LazyKt.lazy(new ContainerInitializer(KodeinContainer.Companion, false, bindings)));
      appsFlyerKey = "YOUR_APPSFLYER_DEV_KEY";
      // Prefix shared by every log line the conversion listener writes.
      logTag = "MYLOG:";
   }

   @Override
   public void onCreate() {
      super.onCreate();
      // Assigned before anything else in onCreate that follows, so later steps can read the static
      // context.
      appContext = getApplicationContext();
      String packageName = getPackageName();
      // Opens a private preferences file named after the package, for example
      // "com.quamelio.meetgitlsnow" becomes "com.quamelio.meetgitlsnow_preferences".
      KodeinUtils.preferences = getSharedPreferences((TextUtils.isEmpty(packageName) ? getPackageName() : packageName) + "_preferences",
            Context.MODE_PRIVATE);
      // Anonymous listener that captures App.this for the log tag; each callback only writes to
      // the log and changes no state.
      AppsFlyerConversionListener conversionListener = new AppsFlyerConversionListener() {
         @Override
         public void onAppOpenAttribution(Map<String, String> map) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
               // Each attribution key and value is logged at debug level, one line per entry.
               Log.d(App.this.logTag, "onAppOpen_attribute: " + entry.getKey() + " = " + entry.getValue());
            }
         }

         @Override
         public void onAttributionFailure(String s) {
            Log.e(App.this.logTag, "error onAttributionFailure :  " + s);
         }

         @Override
         public void onConversionDataFail(String s) {
            Log.e(App.this.logTag, "error onAttributionFailure :  " + s);
         }

         @Override
         public void onConversionDataSuccess(Map<String, Object> map) {
            // A null map is skipped without logging anything.
            if (map != null) {
               for (Map.Entry<String, Object> entry : map.entrySet()) {
                  // Values are Objects, so string concatenation calls their toString().
                  Log.i(App.this.logTag, "conversion_attribute:  " + entry.getKey() + " = " + entry.getValue());
               }
            }
         }
      };
      // init returns the library instance, so start chains on it with this application as the
      // context.
      AppsFlyerLib.getInstance().init(appsFlyerKey, conversionListener, this).start(this);
   }

   @Override
   public KodeinContainer getKodein() {
      // The bindings are evaluated here through the lazy wrapper built in the constructor, not
      // when the App is created.
      return kodeinLazy.getValue();
   }

   @Override
   public Injector<Object> getInjector() {
      Intrinsics.throwUninitializedPropertyAccessException("androidInjector");
      throw null;
   }
}
