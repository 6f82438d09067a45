/*
 * Exposes the sign-in component's factory to whichever component acts as its parent.
 */
package com.instacart.shopper.partner_pick.signin

import com.instacart.telvaren.v2.DaggerISAppComponent.PartnerPickSignInComponent_325ed1b0Factory

interface PartnerPickSignInComponent {
    interface Parent {
        fun partnerPickSignInComponent(): PartnerPickSignInComponent_325ed1b0Factory
    }
}
