/*
 * Declares what a parent Dagger component must provide: the item-replace component factory and
 * injection into SendPickingImageWorker.
 */
package com.instacart.shopper.picking.item.replace

import com.instacart.telvaren.v2.DaggerISAppComponent
import com.instacart.shopper.picking.item.replace.oosfriction.workers.SendPickingImageWorker

interface ItemReplaceComponent {
    interface Parent {
        fun itemReplaceComponent(): DaggerISAppComponent.ItemReplaceComponentFactory

        fun inject(worker: SendPickingImageWorker)
    }
}
