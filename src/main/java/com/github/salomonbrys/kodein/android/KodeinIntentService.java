/*
 * IntentService base that sets up a container from an IntentServiceModule once the service is
 * created and releases it when it is destroyed. Both lifecycle hooks call the platform first and
 * then do their own step, and the container is found through the holder of getComponent(), which
 * is the service itself. The registry and context provider are final fields, returned by final
 * getters.
 */
package com.github.salomonbrys.kodein.android;

import android.app.IntentService;

import unnamed.ContextProvider;
import unnamed.IntentServiceModule;
import unnamed.KodeinContainer;
import unnamed.KodeinInitializer;
import unnamed.KodeinIntentServiceAware;
import unnamed.KodeinRegistration;
import unnamed.KodeinRegistry;
import unnamed.KodeinUtils;
import unnamed.ServiceContextProvider;

public abstract class KodeinIntentService extends IntentService implements KodeinIntentServiceAware {
   public final KodeinRegistry kodeinRegistry = new KodeinRegistry();
   public final IntentService intentService = this;
   public final ContextProvider<IntentService> contextProvider = ServiceContextProvider.INSTANCE;

   public KodeinIntentService() {
      // The worker name given to IntentService is fixed, so every subclass runs its worker thread
      // under the same name.
      super("KodeinIntentService");
   }

   public final KodeinRegistration releaseKodein() {
      return KodeinUtils.release(this);
   }

   public final void initKodein() {
      // The holder is found through getComponent(), which is this service, and its container is
      // cast to KodeinContainer.
      KodeinInitializer.initialize(this, new KodeinContainer.Module(false, new IntentServiceModule(this), 1), (KodeinContainer) KodeinUtils.getKodeinHolder(getComponent()).getKodein());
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
   public final ContextProvider<IntentService> getContextProvider() {
      return contextProvider;
   }

   @Override
   public final IntentService getComponent() {
      return intentService;
   }

   @Override
   public final KodeinRegistry getKodeinRegistry() {
      return kodeinRegistry;
   }

   @Override
   public void onCreate() {
      super.onCreate();
      // Unlike the activity bases, set-up runs after super.onCreate.
      initKodein();
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // Release follows super.onDestroy, so the service's own teardown runs first.
      releaseKodein();
   }
}
