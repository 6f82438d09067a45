/*
 * Declares the factory a host must expose so the stowing type activity can build its component.
 */
package com.instacart.shopper.automate.stow.stowingtype

import com.instacart.telvaren.v2.DaggerISAppComponent.StowingTypeComponent_edcc7c7eFactory

interface StowingTypeComponent {
    interface Parent {
        fun stowingTypeComponent(): StowingTypeComponent_edcc7c7eFactory
    }
}
