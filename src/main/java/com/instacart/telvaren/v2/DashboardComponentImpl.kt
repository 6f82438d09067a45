package com.instacart.telvaren.v2

/**
 * Holds only the parent component reference.
 */
class `DaggerISAppComponent$DashboardComponent_44d9e7a0Impl`(@JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`) {
}
