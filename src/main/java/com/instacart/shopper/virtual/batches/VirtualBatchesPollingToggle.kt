package com.instacart.shopper.virtual.batches

/** Enables or disables the virtual batches polling logic. */
interface VirtualBatchesPollingToggle {
    fun tryToggling(enable: Boolean)
}
