/*
 * Lets a parent component provide the generated factory that builds this screen's component.
 */
package com.instacart.shopper.checkout.bypass.action_required

import com.instacart.telvaren.v2.DaggerISAppComponent.ISPSBypassActionRequiredComponent_844786eeFactory

interface ISPSBypassActionRequiredComponent {
    interface Parent {
        fun bypassActionRequiredComponent(): ISPSBypassActionRequiredComponent_844786eeFactory
    }
}
