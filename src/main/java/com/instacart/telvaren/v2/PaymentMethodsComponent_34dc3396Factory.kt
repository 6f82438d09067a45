package com.instacart.telvaren.v2

/**
 * Keeps the app component that PaymentMethods components are built against.
 */
class PaymentMethodsComponent_34dc3396Factory(
  val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
)
