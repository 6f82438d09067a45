/*
 * Lets a parent expose the Dagger factory that creates the report-missing-bags component.
 */
package com.instacart.shopper.picking.bagscan.missing_bags

import com.instacart.telvaren.v2.DaggerISAppComponent

interface ReportMissingBagsComponent {

    interface ReportMissingBagsParent {
        fun reportMissingBagsComponent(): DaggerISAppComponent.ReportMissingBagsComponentFactory
    }
}
