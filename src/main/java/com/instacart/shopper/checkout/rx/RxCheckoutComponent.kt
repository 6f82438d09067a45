/*
 * Declares the parent contract that supplies this checkout screen's component factory.
 */
package com.instacart.shopper.checkout.rx

import com.instacart.telvaren.v2.DaggerISAppComponent

interface RxCheckoutComponent {
  interface Parent {
      fun rxCheckoutComponent(): DaggerISAppComponent.RxCheckoutComponent_7a4690b0Factory
  }
}
