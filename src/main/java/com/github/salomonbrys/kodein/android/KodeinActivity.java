/*
 * Abstract Activity base that ties the activity's lifecycle to a Kodein container. onCreate calls
 * initKodein, which wraps an ActivityModule for this activity in a KodeinContainer.Module. It
 * passes that module, with the container taken from the holder of getComponent(), to
 * KodeinInitializer before the platform's create step. onDestroy releases the registration after
 * the platform's destroy step. The registry, component and context provider are final fields set
 * at construction and returned by the final getters.
 */
package com.github.salomonbrys.kodein.android;

import android.app.Activity;
import android.os.Bundle;

import unnamed.ActivityContextProvider;
import unnamed.ActivityModule;
import unnamed.ContextProvider;
import unnamed.KodeinActivityAware;
import unnamed.KodeinContainer;
import unnamed.KodeinInitializer;
import unnamed.KodeinRegistration;
import unnamed.KodeinRegistry;
import unnamed.KodeinUtils;

public abstract class KodeinActivity extends Activity implements KodeinActivityAware {
   public final KodeinRegistry kodeinRegistry = new KodeinRegistry();
   public final Activity activity = this;
   public final ContextProvider<Activity> contextProvider = ActivityContextProvider.INSTANCE;

   public final KodeinRegistration releaseKodein() {
      return KodeinUtils.release(this);
   }

   public final void initKodein() {
      // The holder is looked up for getComponent(), which is this activity, and its getKodein()
      // result is cast, so any other type there throws ClassCastException.
      KodeinInitializer.initialize(this, new KodeinContainer.Module(false, new ActivityModule(this), 1), (KodeinContainer) KodeinUtils.getKodeinHolder(getComponent()).getKodein());
   }

   @Override
   public KodeinContainer.Module getKodeinModule() {
      return KodeinUtils.getDefaultModule();
   }

   @Override
   public void setKodein(KodeinContainer kodein) {
      KodeinUtils.bindKodein(this, kodein);
   }

   @Override
   public final ContextProvider<Activity> getContextProvider() {
      return contextProvider;
   }

   @Override
   public final Activity getComponent() {
      return activity;
   }

   @Override
   public final KodeinRegistry getKodeinRegistry() {
      return kodeinRegistry;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      // Set-up comes before super.onCreate, so the container is in place before the platform's
      // create step runs.
      initKodein();
      super.onCreate(savedInstanceState);
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // Release comes after super.onDestroy, the reverse of the order used in onCreate.
      releaseKodein();
   }
}
