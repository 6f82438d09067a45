package com.instacart.shopper.profile.updateZones

import com.instacart.shopper.picking.training.ISUpdateZonesComponentHolder

interface ISUpdateZonesComponent {
  interface Parent {
    /**
     * The activity casts its parent to this and reads the holder's batch component.
     */
    fun updateZonesComponent(): ISUpdateZonesComponentHolder
  }
}
