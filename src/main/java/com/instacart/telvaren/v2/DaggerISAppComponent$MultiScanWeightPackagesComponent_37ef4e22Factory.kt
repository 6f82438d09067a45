package com.instacart.telvaren.v2

/**
 * Holds only the app component. It stores no per-screen ids or flow values.
 */
class `DaggerISAppComponent$MultiScanWeightPackagesComponent_37ef4e22Factory`(val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`)
