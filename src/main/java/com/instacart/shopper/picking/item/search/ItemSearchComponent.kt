package com.instacart.shopper.picking.item.search

interface ItemSearchComponent {
    /**
     * The parent graph provides this screen's factory.
     */
    interface Parent : ItemSearchComponentParent
}
