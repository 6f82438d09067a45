package com.instacart.telvaren.v2

/**
 * Holds only the parent component reference and builds nothing itself.
 */
class `DaggerISAppComponent$ShoppingListComponentFactory`(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`
  )
