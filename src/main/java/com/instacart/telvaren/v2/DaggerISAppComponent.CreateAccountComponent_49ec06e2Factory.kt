package com.instacart.telvaren.v2

/**
 * Its only state is the app component reference.
 */
class `DaggerISAppComponent$CreateAccountComponent_49ec06e2Factory`(val
      iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`)
