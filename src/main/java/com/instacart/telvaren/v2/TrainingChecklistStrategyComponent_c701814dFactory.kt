package com.instacart.telvaren.v2

/**
 * Keeps only the app component reference and builds no view model itself.
 */
class `DaggerISAppComponent$TrainingChecklistStrategyComponent_c701814dFactory`(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`
)
