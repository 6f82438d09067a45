package com.instacart.telvaren.v2

/**
 * Keeps the app component that PasswordLogin components are built against.
 */
class PasswordLoginComponent_0ec03df9Factory(
  val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
)
