/*
 * Holds nudge config and settings; the no-argument constructor uses both types' defaults.
 */
package com.instacart.shopper.data.batch_nudge

data class BatchNudge(
    val config: BatchNudgeConfig,
    val settings: BatchNudgeSettings
) {
    constructor() : this(
        config = BatchNudgeConfig(),
        settings = BatchNudgeSettings()
    )
}
