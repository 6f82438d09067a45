package com.instacart.telvaren.v2

/**
 * Keeps only the parent component reference.
 */
class `DaggerISAppComponent$DebitCardComponent_12287daaFactory`(@JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`)
