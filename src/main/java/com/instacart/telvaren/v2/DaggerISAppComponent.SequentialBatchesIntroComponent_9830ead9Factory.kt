package com.instacart.telvaren.v2

/**
 * Holds only the parent app component and carries no other state.
 */
class `DaggerISAppComponent$SequentialBatchesIntroComponent_9830ead9Factory`(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
)
