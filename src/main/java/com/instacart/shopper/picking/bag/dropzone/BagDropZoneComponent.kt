/*
 * Declares what a parent component must provide so the bag drop zone activity can inject itself.
 */
package com.instacart.shopper.picking.bag.dropzone

import com.instacart.shopper.picking.p2l.PickToLightRouletteImpl

interface BagDropZoneComponent {
    interface Parent {
        fun bagDropZoneComponentFactory(): PickToLightRouletteImpl
    }
}
