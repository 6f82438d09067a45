package com.instacart.telvaren.v2

/**
 * Its only state is the app component reference.
 */
class `DaggerISAppComponent$ConfirmHandoffPinEntryComponent_6cee2087Factory`(
                  val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`)
