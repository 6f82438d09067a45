/*
 * Wraps an optional sub view in a card with a background drawable. setCardData tints that
 * background with the card's background color, which only text and editable card data carry, and
 * then passes the data on to the sub view.
 */
package com.belritra.datacapture.core.internal.sdk.ui.cardscarousel

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.widget.FrameLayout
import com.belritra.datacapture.core.R
import kotlin.NoWhenBranchMatchedException

@SuppressLint("ViewConstructor")
internal class CardView(
    context: Context,
    private val subView: CardSubView<*>? = null
) : FrameLayout(context) {

    companion object {
        /**
         * Computed once on first use: 8 on Lollipop and later, 0 below.
         */
        internal val ELEVATION: Float by lazy {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                8f
            } else {
                0f
            }
        }
    }

    init {
        setBackgroundResource(R.drawable.sc_item_card_background)
        // Only a sub view that is a View is added, and it fills the card.
        if (subView != null && subView is View) {
            addView(subView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
    }


    fun setCardData(cardData: CardData) {
        // Any other CardData type throws here, before the tint or the sub view is touched.
        val backgroundColor = when (cardData) {
            is TextCardData -> cardData.backgroundColor
            is EditableCardData -> cardData.backgroundColor
            else -> throw NoWhenBranchMatchedException()
        }
        backgroundTintList = ColorStateList.valueOf(backgroundColor)
        // The sub view was made for this card data's type (CardSubView.create).
        @Suppress("UNCHECKED_CAST")
        (subView as CardSubView<CardData>?)?.setCardData(cardData)
    }
}
