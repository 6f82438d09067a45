/*
 * Defines Parent, whose implementers hand out the landing-component factory nested in
 * DaggerISAppComponent.
 */
package com.instacart.shopper.performance.legacy

import com.instacart.telvaren.v2.DaggerISAppComponent

interface ISPerfMetricsLandingComponent {
    interface Parent {
        fun perfMetricsLandingComponent(): DaggerISAppComponent.ISPerfMetricsLandingComponentFactory
    }
}
