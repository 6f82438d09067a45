package com.instacart.telvaren.v2

/**
 * Holds only the app-level component reference and declares nothing else.
 */
public class `DaggerISAppComponent$CarrotworkComponent_e87548d6Factory`(
    @JvmField public val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`
)
