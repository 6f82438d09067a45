/*
 * Declares the hook a parent graph implements to supply the update-zones component factory used by
 * inject.
 */
package com.instacart.shopper.profile.updateZones

import com.instacart.telvaren.v2.DaggerISAppComponent

interface ISUpdateZonesComponent {
  interface Parent {
    fun updateZonesComponent(): DaggerISAppComponent.ISUpdateZonesComponentFactory
  }
}
