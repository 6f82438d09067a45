/*
 * Builds the onboarding deep-link Intent, which targets ISModuleLoaderActivity and carries the
 * module, the class name to start and launch flags as extras.
 */
package com.instacart.telvaren.v2

import android.content.Context
import android.content.Intent
import com.instacart.shopper.core.utils.android.dynamic.DynamicModule
import com.instacart.shopper.core.utils.android.dynamic.ISModuleLoaderActivity
import com.instacart.shopper.navigation.ShopperDeepLink

/**
 * Deep links for dynamic feature modules.
 */
object DynamicFeaturesDeepLinks {

  @ShopperDeepLink
  @JvmStatic
  fun onboarding(context: Context): Intent {
    // Boxed so the flags are stored as a serializable extra
    val intentFlags: Int? = Intent.FLAG_ACTIVITY_NEW_TASK
    // The application context keeps no reference to the caller's activity, but starting from it
    // requires FLAG_ACTIVITY_NEW_TASK.
    return Intent(context.applicationContext, ISModuleLoaderActivity::class.java)
      .putExtra("module_extra", DynamicModule.Onboarding())
      .putExtra("class_to_start", "com.telvaren.onboarding.ui.OnboardingActivityImpl")
      .putExtra("intent_flags", intentFlags)
      .apply {
        // Sets the flag on the loader launch itself; the intent_flags extra carries the same value
        // separately.
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
      }
  }
}
