/*
 * Lets a host supply the factory for the handoff verification component.
 */
package com.instacart.shopper.handoff.verification

import com.instacart.telvaren.v2.DaggerISAppComponent

interface HandoffVerificationComponent {

    interface Parent {

        fun handoffVerificationComponent(): DaggerISAppComponent.HandoffVerificationComponentFactory

    }
}
