/*
 * Reads typed values from intent extras and returns the given default, or 0.0 for the weight, when
 * extras are missing.
 */
package com.instacart.shopper.core.utils.android.ext

import android.content.Intent

public fun Intent.getBooleanValue(key: String, defaultValue: Boolean): Boolean {
  return extras?.getBooleanValue(key, defaultValue) ?: defaultValue
}

public fun Intent.getDoubleValue(): Double {
  // Only String and Double extras count: "2.5" gives 2.5, "abc" gives 0.0, and an Int or Float
  // extra gives 0.0.
  return when (val prefillWeight = this.extras?.get("prefill_weight")) {
    is String -> prefillWeight.toDoubleOrNull() ?: 0.0
    is Double -> prefillWeight
    else -> 0.0
  }
}

/** Property form of [getDoubleValue]. */
public val Intent.doubleValue: Double
  @JvmName("doubleValueOf") get() = getDoubleValue()

public fun getLongValue(key: String, intent: Intent, defaultValue: Long = 0L): Long {
  return intent.extras?.getLongValue(key, defaultValue) ?: defaultValue
}
