/*
 * Exposes the internal tools subcomponent factory from whatever implements it.
 */
package com.instacart.shopper.internaltools

import com.instacart.telvaren.v2.DaggerISAppComponent

interface InternalToolsComponentParent {
    fun internalToolsComponent(): DaggerISAppComponent.InternalToolsComponent_10099b28Factory
}
