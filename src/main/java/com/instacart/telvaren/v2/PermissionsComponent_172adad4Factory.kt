package com.instacart.telvaren.v2

/**
 * The app component is typed as Any, so no member of it is reachable without a cast.
 */
class `DaggerISAppComponent$PermissionsComponent_172adad4Factory`(
    @JvmField val iSAppComponentImpl: Any
)
