package com.instacart.telvaren.v2

/**
 * Holds only the app component and keeps no state of its own.
 */
class `DaggerISAppComponent$AddToGooglePayComponent_f1815c5dFactory`(
      @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    )
