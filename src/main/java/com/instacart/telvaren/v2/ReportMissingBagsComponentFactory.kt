package com.instacart.telvaren.v2

/**
 * Holds only the parent component reference and defines no factory method.
 */
public class `DaggerISAppComponent$ReportMissingBagsComponentFactory`(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
) {

}
