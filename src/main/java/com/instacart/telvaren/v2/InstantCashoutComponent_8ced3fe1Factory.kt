package com.instacart.telvaren.v2

/**
 * Keeps only the app component reference; no other state is bound here.
 */
class `DaggerISAppComponent$InstantCashoutComponent_8ced3fe1Factory`(val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`)
