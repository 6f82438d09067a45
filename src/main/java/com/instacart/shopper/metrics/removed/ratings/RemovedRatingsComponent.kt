/*
 * Declares what a host component must expose so the activity can reach the removed ratings
 * component factory.
 */
package com.instacart.shopper.metrics.removed.ratings

import com.instacart.telvaren.v2.DaggerISAppComponent

interface RemovedRatingsComponent {
    interface Parent {
        fun removedRatingsComponent(): DaggerISAppComponent.RemovedRatingsComponentFactory
    }
}
