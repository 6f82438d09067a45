package com.instacart.shopper.picking.bagscan.force_mark_bags

import com.instacart.telvaren.v2.DaggerISAppComponent

interface ForceMarkBagsComponent {

    /**
     * Exposes the factory that creates the force-mark-bags Dagger component.
     */
    interface ForceMarkBagsParent {
        fun forceMarkBagsComponents(): DaggerISAppComponent.ForceMarkBagsComponentFactory
    }
}
