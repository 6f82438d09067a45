/*
 * Declares what a parent component must supply to FullOrientationActivity: the orientation relay
 * and the analytics helper.
 */
package com.instacart.shopper.orientation

import com.jakewharton.rxrelay3.Relay

interface FullOrientationComponent {
    interface Parent {
        fun orientationsReplay(): Relay<OrientationData>
        fun orientationAnalytics(): OrientationAnalyticsImpl
    }
}
