package com.instacart.telvaren.v2

/**
 * Holds only the parent app component and carries no other state.
 */
class `DaggerISAppComponent$ShelfVisualizationComponent_454b0cc2Factory`(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
)
