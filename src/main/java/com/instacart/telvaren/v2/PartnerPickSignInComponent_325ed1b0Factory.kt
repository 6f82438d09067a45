package com.instacart.telvaren.v2

/**
 * Keeps the app component that PartnerPickSignIn components are built against.
 */
class PartnerPickSignInComponent_325ed1b0Factory(
  val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
)
