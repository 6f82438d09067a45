package com.instacart.telvaren.v2

/**
 * Holds only the app component and keeps no per-screen state.
 */
public class `DaggerISAppComponent$MultiScanPackagesComponent_3e5b4b42Factory`(
  public val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
)
