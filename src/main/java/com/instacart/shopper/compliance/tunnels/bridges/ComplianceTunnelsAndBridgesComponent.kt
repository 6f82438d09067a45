/*
 * Declares what a parent must expose, a factory for this screen's component, which the activity's
 * inject calls.
 */
package com.instacart.shopper.compliance.tunnels.bridges

import com.instacart.telvaren.v2.DaggerISAppComponent

interface ComplianceTunnelsAndBridgesComponent {
    interface Parent {
        fun complianceTunnelsAndBridgesComponentFactory(): DaggerISAppComponent.ComplianceTunnelsAndBridgesComponent_93e4ed16Factory
    }
}
