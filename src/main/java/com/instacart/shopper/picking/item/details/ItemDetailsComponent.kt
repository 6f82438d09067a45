package com.instacart.shopper.picking.item.details

import com.instabug.library.networkv2.service.userattributes.e

interface ItemDetailsComponent {

    /**
     * Only Parent declares a member, and ItemDetailsComponent itself stays empty.
     */
    interface Parent {
        fun itemDetailsComponent(): e
    }
}
