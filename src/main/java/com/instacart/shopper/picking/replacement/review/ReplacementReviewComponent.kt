package com.instacart.shopper.picking.replacement.review

import com.instacart.shopper.profile.address.`ISEditAddressActivity$bindInputEvents$3`

interface ReplacementReviewComponent {
    /**
     * A parent implements this to supply the component this screen uses.
     */
    interface Parent {
        fun replacementReviewComponent(): `ISEditAddressActivity$bindInputEvents$3`
    }
}
