package com.instacart.telvaren.v2

/**
 * Holds only the app component reference and keeps no other state.
 */
class `DaggerISAppComponent$ReceiptScanComponent_307d87a5Factory`(@JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`)
