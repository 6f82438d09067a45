package com.instacart.telvaren.v2

/**
 * Holds only the app component reference and no instructions-specific state.
 */
class `DaggerISAppComponent$InstructionsComponentFactory`(val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`)
