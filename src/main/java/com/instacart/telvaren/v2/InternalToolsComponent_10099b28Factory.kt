package com.instacart.telvaren.v2

/**
 * Holds only the app component; the response ids and deeplink are not stored here.
 */
class `DaggerISAppComponent$InternalToolsComponent_10099b28Factory`(val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`)
