package com.instacart.telvaren.v2

/**
 * Holds only the parent component reference and defines no methods.
 */
class `DaggerISAppComponent$ReportIncidentComponent_8366c09dFactory`(
  @JvmField val iSAppComponentImpl: Any?,
) {

}
