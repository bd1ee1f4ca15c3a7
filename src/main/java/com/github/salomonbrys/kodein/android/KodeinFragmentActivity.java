/*
 * FragmentActivity variant of the lifecycle binding. initKodein wraps a FragmentActivityModule for
 * this activity and passes it, with the container from getComponent()'s holder, to
 * KodeinInitializer. onCreate runs it before the platform's create step, and onDestroy runs
 * releaseKodein after the platform's destroy step. The registry, the component and the context
 * provider are final fields, and their final getters return them unchanged.
 */
package com.github.salomonbrys.kodein.android;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import unnamed.ActivityContextProvider;
import unnamed.ContextProvider;
import unnamed.FragmentActivityModule;
import unnamed.KodeinContainer;
import unnamed.KodeinFragmentActivityAware;
import unnamed.KodeinInitializer;
import unnamed.KodeinRegistration;
import unnamed.KodeinRegistry;
import unnamed.KodeinUtils;

public abstract class KodeinFragmentActivity extends FragmentActivity implements KodeinFragmentActivityAware {
   public final KodeinRegistry kodeinRegistry = new KodeinRegistry();
   public final FragmentActivity fragmentActivity = this;
   public final ContextProvider<FragmentActivity> contextProvider = ActivityContextProvider.INSTANCE;

   @Override
   public KodeinContainer.Module getKodeinModule() {
      return KodeinUtils.getDefaultModule();
   }

   @Override
   public void setKodein(KodeinContainer kodein) {
      KodeinUtils.bindKodein(this, kodein);
   }

   public final KodeinRegistration releaseKodein() {
      return KodeinUtils.release(this);
   }

   public final void initKodein() {
      // getComponent() is final and returns this activity, so the holder lookup always starts from
      // the activity itself.
      KodeinInitializer.initialize(this, new KodeinContainer.Module(false, new FragmentActivityModule(this), 1), (KodeinContainer) KodeinUtils.getKodeinHolder(getComponent()).getKodein());
   }

   @Override
   public final ContextProvider<FragmentActivity> getContextProvider() {
      return contextProvider;
   }

   @Override
   public final KodeinRegistry getKodeinRegistry() {
      return kodeinRegistry;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      // The container is set up before super.onCreate, the same order the plain Activity base
      // uses.
      initKodein();
      super.onCreate(savedInstanceState);
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      releaseKodein();
   }

   @Override
   public final FragmentActivity getComponent() {
      // fragmentActivity holds this, so the getter always returns the activity itself.
      return fragmentActivity;
   }
}
