package com.instacart.telvaren.v2

/**
 * Holds just the app component reference and declares no other members.
 */
class `DaggerISAppComponent$TransactionHistoryComponent_7b157825Factory`(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`
)
