/*
 * Holds the sections of a dashboard and answers whether any card in them has a given CardType.
 */
package com.instacart.telvaren.v2.model.dashboard

import com.instacart.shopper.data.dashboard.ISDashboardSection
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ISDashboardPresentation(
        @Json(name = "sections")
        val sections: List<ISDashboardSection> = emptyList()
) : Serializable {
    /**
     * Returns false when sections is empty or no card matches, and stops at the first match.
     */
    private fun hasCardType(type: CardType): Boolean {
        return sections.any { section -> section.cards.any { card -> card.type == type } }
    }

    fun hasBatchCards(): Boolean {
        return hasCardType(CardType.batch)
    }

    fun hasBreakCard(): Boolean {
        return hasCardType(CardType.shift_break)
    }
}
