package com.instacart.shopper.picking.checkout.common.epoxy

import android.view.View

// Forwards clicks to a Kotlin function
class EpoxyTrackingCardExternalSyntheticLambda2(val function: (View) -> Unit) : View.OnClickListener {
    /**
     * Passes the clicked view unchanged to the wrapped function.
     */
    override fun onClick(view: View) {
        function(view)
    }
}
