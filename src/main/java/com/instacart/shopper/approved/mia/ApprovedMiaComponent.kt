/*
 * Dagger hook: a component implementing Parent exposes the factory that builds the approved MIA
 * subcomponent.
 */
package com.instacart.shopper.approved.mia

import com.instacart.telvaren.v2.DaggerISAppComponent.ApprovedMiaComponentFactory

interface ApprovedMiaComponent {
    interface Parent {
        fun approvedMiaModuleComponent(): ApprovedMiaComponentFactory
    }
}
