/*
 * AppCompatActivity variant of the same lifecycle binding: onCreate builds an
 * AppCompatActivityModule for this activity and initializes it against the holder's container
 * before calling super, and onDestroy calls KodeinUtils.release after super. It has no separate
 * initKodein or releaseKodein methods, so subclasses cannot call those steps on their own here.
 */
package com.github.salomonbrys.kodein.android;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.ActivityContextProvider;
import unnamed.AppCompatActivityModule;
import unnamed.ContextProvider;
import unnamed.KodeinAppCompatActivityAware;
import unnamed.KodeinContainer;
import unnamed.KodeinInitializer;
import unnamed.KodeinRegistry;
import unnamed.KodeinUtils;

public abstract class KodeinAppCompatActivity extends AppCompatActivity implements KodeinAppCompatActivityAware {
   public final KodeinRegistry kodeinRegistry = new KodeinRegistry();
   public final AppCompatActivity appCompatActivity = this;
   public final ContextProvider<AppCompatActivity> contextProvider = ActivityContextProvider.INSTANCE;

   @Override
   public KodeinContainer.Module getKodeinModule() {
      return KodeinUtils.getDefaultModule();
   }

   @Override
   public void setKodein(KodeinContainer kodein) {
      KodeinUtils.bindKodein(this, kodein);
   }

   @Override
   public Object getComponent() {
      // Declared as Object and not final, so a subclass can change which object the holder lookup
      // in onCreate receives.
      return appCompatActivity;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      // The cast of the holder's container to KodeinContainer throws ClassCastException if the
      // holder returns another type.
      KodeinInitializer.initialize(this, new KodeinContainer.Module(false, new AppCompatActivityModule(this), 1), (KodeinContainer) KodeinUtils.getKodeinHolder(getComponent()).getKodein());
      super.onCreate(savedInstanceState);
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // The registration that release returns is discarded.
      KodeinUtils.release(this);
   }

   @Override
   public final ContextProvider<AppCompatActivity> getContextProvider() {
      return contextProvider;
   }

   @Override
   public final KodeinRegistry getKodeinRegistry() {
      return kodeinRegistry;
   }
}
