package com.instacart.telvaren.v2

/**
 * Holds only the parent component reference and defines no factory method.
 */
class `DaggerISAppComponent$ReturnsCodeIntroComponent_65e6b6fbFactory`(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
) {

}
