package com.instacart.shopper.picking.bagscan.force_mark_bags

import com.instacart.telvaren.v2.DaggerISAppComponent

/**
 * Exposes the factory that creates the force-mark-bags Dagger component.
 */
interface `ForceMarkBagsComponent$ForceMarkBagsParent` {
  fun forceMarkBagsComponents(): DaggerISAppComponent.ForceMarkBagsComponentFactory
}
