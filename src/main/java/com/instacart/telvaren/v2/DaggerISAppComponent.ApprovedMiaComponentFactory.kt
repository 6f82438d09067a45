package com.instacart.telvaren.v2

class `DaggerISAppComponent$ApprovedMiaComponentFactory`(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
)
