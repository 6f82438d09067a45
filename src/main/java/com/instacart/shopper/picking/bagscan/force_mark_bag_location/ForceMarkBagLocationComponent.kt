/*
 * Declares what a parent component must expose so the activity can obtain this screen's component
 * factory.
 */
package com.instacart.shopper.picking.bagscan.force_mark_bag_location

import com.instacart.telvaren.v2.DaggerISAppComponent.ForceMarkBagLocationComponent_11257f6fFactory

interface ForceMarkBagLocationComponent {

    interface Parent {
        fun forceMarkBagLocationComponent(): ForceMarkBagLocationComponent_11257f6fFactory
    }
}
