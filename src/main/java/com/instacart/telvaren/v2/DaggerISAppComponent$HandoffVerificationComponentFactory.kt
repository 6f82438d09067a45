package com.instacart.telvaren.v2

/**
 * Holds only the parent component and declares no builder method of its own.
 */
class `DaggerISAppComponent$HandoffVerificationComponentFactory`(@JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`) {

}
