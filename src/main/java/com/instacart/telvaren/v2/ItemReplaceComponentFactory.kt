package com.instacart.telvaren.v2

/**
 * Keeps only the app component reference; it carries no other state.
 */
class `DaggerISAppComponent$ItemReplaceComponentFactory`(
    val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`
)
