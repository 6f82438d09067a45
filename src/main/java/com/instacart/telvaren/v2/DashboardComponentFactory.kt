package com.instacart.telvaren.v2

class `DaggerISAppComponent$DashboardComponent_44d9e7a0Factory`(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`
) {
    /**
     * Returns a new component on each call, sharing only the parent.
     */
    fun create(): `DaggerISAppComponent$DashboardComponent_44d9e7a0Impl`

        = `DaggerISAppComponent$DashboardComponent_44d9e7a0Impl`(iSAppComponentImpl)
}
