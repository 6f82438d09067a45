/*
 * Lets a parent component expose the factory that builds the item-photo subcomponent.
 */
package com.instacart.shopper.picking.item.photo

import com.instacart.telvaren.v2.DaggerISAppComponent.ItemPhotoComponentFactory

interface ItemPhotoComponent {
    fun interface Parent {
        fun itemPhotoComponent(): ItemPhotoComponentFactory
    }
}
