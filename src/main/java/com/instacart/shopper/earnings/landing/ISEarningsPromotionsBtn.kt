/*
 * A list item for the promotions button that attaches its click listener on bind. Equality and
 * hash use only id().
 */
package com.instacart.shopper.earnings.landing

import android.view.View
import com.instacart.shopper.earnings.landing.impl.R
import com.instacart.shopper.epoxy.EpoxyViewModel

class ISEarningsPromotionsBtn : EpoxyViewModel<View>(R.layout.item_earnings_promotions_btn) {
    /**
     * This must be set before bind runs, or reading the lateinit property throws.
     */
    lateinit var onClickListener: View.OnClickListener

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ISEarningsPromotionsBtn &&
            other.id() == id()
    }

    override fun hashCode(): Int {
        return id().hashCode()
    }

    override fun bind(view: View) {
        super.bind(view)
        view.setOnClickListener(onClickListener)
    }
}
