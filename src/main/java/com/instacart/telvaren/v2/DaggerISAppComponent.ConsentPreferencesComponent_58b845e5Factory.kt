package com.instacart.telvaren.v2

/**
 * Its only state is the app component reference.
 */
class `DaggerISAppComponent$ConsentPreferencesComponent_58b845e5Factory`(val
      iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`)
