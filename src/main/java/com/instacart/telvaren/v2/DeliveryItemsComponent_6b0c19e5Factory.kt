package com.instacart.telvaren.v2

/**
 * Holds only the app component reference and keeps no other state.
 */
class `DaggerISAppComponent$DeliveryItemsComponent_6b0c19e5Factory`(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
)
