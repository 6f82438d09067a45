/*
 * Declares a Parent contract that supplies
 * DaggerISAppComponent.EditAddressComponent_daf7d93cFactory.
 */
package com.instacart.shopper.profile.address

import com.instacart.telvaren.v2.DaggerISAppComponent

interface EditAddressComponent {
  interface Parent {
    fun editAddressComponent(): DaggerISAppComponent.EditAddressComponent_daf7d93cFactory
  }
}
