package com.instacart.telvaren.v2

/**
 * Keeps only the parent component reference.
 */
class `DaggerISAppComponent$DeliveryBatchDetailsComponent_503d919aFactory`(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`
)
