package com.instacart.shopper.picking.item.scan

interface ItemScanComponent {
    /**
     * The parent graph provides this screen's factory.
     */
    interface Parent : ItemScanComponentParent
}
