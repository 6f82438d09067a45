package com.instacart.telvaren.v2

/**
 * Holds only the parent component and declares no builder method of its own.
 */
class `DaggerISAppComponent$HeadToStoreComponent_7dadb97eFactory`(@JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`) {

}
