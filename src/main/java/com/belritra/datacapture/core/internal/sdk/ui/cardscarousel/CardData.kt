/*
 * Describes a carousel card: its id, height, accessibility description and title.
 */
package com.belritra.datacapture.core.internal.sdk.ui.cardscarousel

internal interface CardData {
    val itemId: String
    val cardHeight: Int
    val contentDescription: String?
    val title: String?
}
