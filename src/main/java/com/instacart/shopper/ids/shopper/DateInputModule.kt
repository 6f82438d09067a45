/*
 * Holds one config value, typed Any, that is set once by whichever constructor is used.
 */
package com.instacart.shopper.ids.shopper

import com.instacart.telvaren.v2.DaggerISAppComponent.ISAppComponentImpl
import com.instacart.shopper.ids.shopper.date.input.DateInputConfig
import com.instacart.shopper.ids.shopper.input.DateInputActivity

class DateInputModule {
  /**
   * JvmField exposes this as a plain Java field, and readers must cast it to the type they expect.
   */
  @JvmField val config: Any

  constructor(activity: DateInputActivity, config: DateInputConfig) {
    this.config = config
  }

  constructor(config: ISAppComponentImpl) {
    this.config = config
  }
}
