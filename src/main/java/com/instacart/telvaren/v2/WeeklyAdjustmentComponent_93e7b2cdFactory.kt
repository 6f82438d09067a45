package com.instacart.telvaren.v2

/**
 * Holds only the app component reference and declares no members of its own.
 */
class `DaggerISAppComponent$WeeklyAdjustmentComponent_93e7b2cdFactory`(
    val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`
)
