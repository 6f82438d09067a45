package com.instacart.telvaren.v2

/**
 * Its only state is the app component reference.
 */
class `DaggerISAppComponent$ConsentSdksComponent_f0dc74f6Factory`(val
      iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`)
