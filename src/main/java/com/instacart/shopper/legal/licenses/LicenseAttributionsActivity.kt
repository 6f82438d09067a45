/*
 * Hosts the license attribution screen. Injection builds the pieces by hand from the app
 * component: a licenses provider backed by the app's assets, Moshi and the IO scheduler, plus the
 * intent provider. All of these go into the lifecycle observer, and lifecycleObserver() hands that
 * observer back.
 */
package com.instacart.shopper.legal.licenses

import android.content.res.AssetManager
import android.os.Bundle

import androidx.lifecycle.LifecycleObserver

import com.instacart.telvaren.v2.DaggerISAppComponent.ISAppComponentImpl
import com.instacart.telvaren.v2.ISApplication
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.squareup.moshi.Moshi

import dagger.internal.Preconditions

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

class LicenseAttributionsActivity :
    BaseActivity<LicenseAttributionsComponent.Parent>() {
  lateinit var licenseAttributionsLifecycleObserver: LicenseAttributionsLifecycleObserver

  /**
   * This must run before lifecycleObserver() is read, because the observer field is lateinit.
   */
  override fun inject(
      savedInstanceState: Bundle?, parent: LicenseAttributionsComponent.Parent
  ) {
    // Builds the observer's dependencies from the app component.
    val appComponent: ISAppComponentImpl = parent
        .licenseAttributionsComponent()
        .iSAppComponentImpl
    // The assets come from the application instance that the app component provides.
    val assets: AssetManager = (appComponent.appProvider.get() as ISApplication).assets
    // This throws if the provided asset manager is null, so no provider is built with a null one.
    Preconditions.checkNotNullFromProvides(assets)
    val moshi: Moshi = appComponent.providesMoshiProvider.get()
    val scheduler: Scheduler = Schedulers.io()
    Preconditions.checkNotNullFromProvides(scheduler)
    // The provider is created fresh on each injection rather than taken from the component graph.
    val licensesProvider = LicensesProviderImpl(assets, moshi, scheduler)
    val intentProvider: DefaultIntentProvider = appComponent.intentProvider()
    licenseAttributionsLifecycleObserver =
        LicenseAttributionsLifecycleObserver(this, licensesProvider, intentProvider)
  }

  /**
   * Reading the lateinit field before inject() has run throws.
   */
  override fun lifecycleObserver(): LifecycleObserver {
    return licenseAttributionsLifecycleObserver
  }
}
