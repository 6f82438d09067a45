/*
 * A list item for the referral card. On bind it fills the title and message, forwards clicks,
 * optionally tints the background, and then calls onBindListener.
 */
package com.instacart.shopper.earnings.landing

import android.view.View
import android.widget.TextView
import com.instacart.shopper.earnings.landing.impl.R
import com.instacart.shopper.epoxy.EpoxyViewModel

data class ISEarningsReferrerBtn(
    val titleText: String? = null,
    val messageText: String? = null,
    val backgroundTintColorRes: Int? = null
) : EpoxyViewModel<View>(R.layout.item_earnings_referrer_btn) {
    /**
     * These are declared in the body, so the generated equals and hashCode ignore both listeners.
     */
    var onBindListener: (() -> Unit)? = null
    var onClickListener: View.OnClickListener? = null

    override fun bind(view: View) {
        super.bind(view)

        val title: TextView = view.findViewById(R.id.is_referCard_title)
        val message: TextView = view.findViewById(R.id.is_referCard_message)

        view.setOnClickListener {
            onClickListener?.onClick(it)
        }

        title.text = titleText
        message.text = messageText

        // A null tint leaves the view's current background tint as it is.
        backgroundTintColorRes?.let {
            view.backgroundTintList = view.resources.getColorStateList(it)
        }

        onBindListener?.invoke()
    }
}
