package com.instacart.telvaren.v2

/**
 * Holds only the app component and keeps no per-screen state.
 */
public class `DaggerISAppComponent$MultiScanAddPackagesComponent_55edcf5cFactory`(
  public val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
)
