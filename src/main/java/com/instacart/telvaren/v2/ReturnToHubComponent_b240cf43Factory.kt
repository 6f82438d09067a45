package com.instacart.telvaren.v2

/**
 * Holds only the parent component reference and defines no factory method.
 */
class `DaggerISAppComponent$ReturnToHubComponent_b240cf43Factory`(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
) {

}
