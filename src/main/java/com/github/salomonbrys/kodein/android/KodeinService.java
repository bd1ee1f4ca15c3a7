/*
 * Plain Service base with the same pattern: after the platform's onCreate it initializes a
 * ServiceModule for this service against the container from the component's holder, and after the
 * platform's onDestroy it releases the registration. The registry and the ServiceContextProvider
 * instance are final fields, and their getters are final.
 */
package com.github.salomonbrys.kodein.android;

import android.app.Service;

import unnamed.ContextProvider;
import unnamed.KodeinContainer;
import unnamed.KodeinInitializer;
import unnamed.KodeinRegistration;
import unnamed.KodeinRegistry;
import unnamed.KodeinServiceAware;
import unnamed.KodeinUtils;
import unnamed.ServiceContextProvider;
import unnamed.ServiceModule;

public abstract class KodeinService extends Service implements KodeinServiceAware {
   public final KodeinRegistry kodeinRegistry = new KodeinRegistry();
   public final Service service = this;
   public final ContextProvider<Service> contextProvider = ServiceContextProvider.INSTANCE;

   public final KodeinRegistration releaseKodein() {
      return KodeinUtils.release(this);
   }

   public final void initKodein() {
      // The component passed to the holder lookup is this service, through the final
      // getComponent().
      KodeinInitializer.initialize(this, new KodeinContainer.Module(false, new ServiceModule(this), 1), (KodeinContainer) KodeinUtils.getKodeinHolder(getComponent()).getKodein());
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
   public final ContextProvider<Service> getContextProvider() {
      return contextProvider;
   }

   @Override
   public final Service getComponent() {
      return service;
   }

   @Override
   public final KodeinRegistry getKodeinRegistry() {
      return kodeinRegistry;
   }

   @Override
   public void onCreate() {
      super.onCreate();
      // Set-up follows super.onCreate, matching the IntentService base.
      initKodein();
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // The KodeinRegistration that releaseKodein returns is not used here.
      releaseKodein();
   }
}
