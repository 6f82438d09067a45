/*
 * Defines the content view shown inside a carousel card, which takes typed card data and a
 * carousel listener; create picks the implementation from the data class.
 */
package com.belritra.datacapture.core.internal.sdk.ui.cardscarousel

import android.content.Context

internal interface CardSubView<C : CardData> {

    var listener: CardsCarouselView.Listener?

    fun setCardData(cardData: C)

    companion object {
        fun <C : CardData> create(
            context: Context,
            cardData: Class<C>
        ): CardSubView<C> {
            @Suppress("UNCHECKED_CAST")
            return when (cardData) {
                // Only exact class matches are accepted, so subclasses reach the error branch.
                EditableCardData::class.java -> EditableCardView(context) as CardSubView<C>
                TextCardData::class.java -> TextCardView(context) as CardSubView<C>
                else -> error("Unsupported configuration type")
            }
        }
    }
}
