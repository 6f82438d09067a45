/*
 * Checks two transforms on a dashboard presentation: MergeBatchCardsFunction puts the given active
 * batches into a new leading section, and RemoveBatchCardsFunction strips the plain batch cards.
 * All three tests share one fixed dashboard, so each assertion can be traced against its layout:
 * "work" holds batch card b1 and active batch card a1, and "offers" holds batch card b2.
 */
package com.instacart.shopper.dashboard

import com.instacart.shopper.data.dashboard.BatchCardViewData
import com.instacart.shopper.data.dashboard.ISDashboardSection
import com.instacart.telvaren.v2.model.dashboard.CardType
import com.instacart.telvaren.v2.model.dashboard.ISDashboardCard
import com.instacart.telvaren.v2.model.dashboard.ISDashboardPresentation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * How the dashboard's sections are rebuilt around the driver's active batches.
 */
@RunWith(RobolectricTestRunner::class)
class ISDashboardRepoApiImplTest {

    /**
     * The card type is assigned through apply after the card is built from its identifier.
     */
    private fun card(id: String, cardType: CardType) = ISDashboardCard(identifier = id).apply { type = cardType }

    /**
     * The first argument is the batch id, which the merge test reads back as batchId.
     */
    private fun batch(id: Long) = BatchCardViewData(id, "Batch $id", null, null, emptyList(), "Open")

    private val dashboard = ISDashboardPresentation(
        sections = listOf(
            ISDashboardSection("work", cards = listOf(card("b1", CardType.batch), card("a1", CardType.active_batch))),
            ISDashboardSection("offers", cards = listOf(card("b2", CardType.batch))),
        )
    )

    @Test
    fun activeBatchesArePutInFrontAsTheirOwnSection() {
        val merged = ISDashboardRepoApiImpl.MergeBatchCardsFunction.apply(dashboard, listOf(batch(7), batch(8)))

        // With batches 7 and 8, the new active_cards section comes first and the two existing
        // sections keep their order behind it.
        assertEquals(listOf("active_cards", "work", "offers"), merged.sections.map { it.type })
        val activeCards = merged.sections.first().cards
        assertEquals(listOf(7L, 8L), activeCards.map { it.data?.batchCardViewData?.batchId })
        assertEquals(listOf(CardType.active_batch, CardType.active_batch), activeCards.map { it.type })
    }

    @Test
    fun noActiveBatchesLeavesTheDashboardAsItIs() {
        // assertSame, not assertEquals: an empty batch list must return the very same presentation
        // object.
        assertSame(dashboard, ISDashboardRepoApiImpl.MergeBatchCardsFunction.apply(dashboard, emptyList()))
    }

    @Test
    fun onlyPlainBatchCardsAreRemovedAndEmptiedSectionsStay() {
        val removed = ISDashboardRepoApiImpl.RemoveBatchCardsFunction.apply(dashboard)

        assertEquals(listOf("work", "offers"), removed.sections.map { it.type })
        // Only b1 and b2, the CardType.batch cards, are removed, and a1 stays. Offers is kept even
        // though it is left with no cards.
        assertEquals(listOf("a1"), removed.sections[0].cards.map { it.identifier })
        assertEquals(emptyList<String>(), removed.sections[1].cards.map { it.identifier })
    }
}
