package com.instacart.telvaren.v2

/**
 * Carries only the app component and holds no per-screen values.
 */
class `DaggerISAppComponent$TrainingStatusConfirmationComponent_5523abc1Factory`(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`
)
