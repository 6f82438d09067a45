package com.instacart.telvaren.v2

/**
 * Holds the app component that the refund items bindings draw from.
 */
class `DaggerISAppComponent$RefundItemsComponent_826bfed1Factory`(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`
)
