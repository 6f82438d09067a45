/*
 * Gives empty default bodies for every activity lifecycle callback.
 */
package com.instacart.shopper.core.utils.android

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Implementers override only the callbacks they care about and inherit no-ops for the rest.
 */
interface DefaultActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
  override fun onActivityPaused(activity: Activity) {}
  override fun onActivityStarted(activity: Activity) {}
  override fun onActivityDestroyed(activity: Activity) {}
  override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
  override fun onActivityStopped(activity: Activity) {}
  override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
  override fun onActivityResumed(activity: Activity) {}
}
