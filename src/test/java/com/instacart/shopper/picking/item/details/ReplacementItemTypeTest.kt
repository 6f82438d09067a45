/*
 * Tests how a replacement is found by item id across a replacements payload, and the two
 * predicates on DisplayItemType. findReplacementItem returns the matching replacement paired with
 * a display type. The lists are searched in the order customer-selected, high confidence, then low
 * confidence, and the first list holding the id decides the type.
 */
package com.instacart.shopper.picking.item.details

import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItemReplacementsPayload
import com.instacart.shopper.data.orderitem.ReplacementItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReplacementItemTypeTest {

  private fun replacement(id: Long) = ReplacementItem(item = ISItem(id = id))

  /**
   * The ids overlap on purpose: 1 is in both the customer-selected and high-confidence lists, and
   * 2 is in both the high and low lists, so the search order shows in the result.
   */
  private val payload = ISOrderItemReplacementsPayload(
    customerSelectedReplacements = listOf(replacement(1L)),
    highConfidenceReplacements = listOf(replacement(1L), replacement(2L)),
    lowConfidenceReplacements = listOf(replacement(2L), replacement(3L)),
  )

  @Test
  fun shownItemTakesTheTypeOfTheFirstReplacementListHoldingIt() {
    // Id 1 is in the high-confidence list too, but the customer-selected list is searched first.
    assertEquals(DisplayItemType.CUSTOMER_SELECTED_REPLACEMENT, findReplacementItem(1L, payload)?.second)
    assertEquals(DisplayItemType.HIGH_CONFIDENT_REPLACEMENT, findReplacementItem(2L, payload)?.second)
    assertEquals(DisplayItemType.LOW_CONFIDENT_REPLACEMENT, findReplacementItem(3L, payload)?.second)
    assertEquals(3L, findReplacementItem(3L, payload)?.first?.item?.id)
    // An id found in no list gives null, not a default type.
    assertNull(findReplacementItem(4L, payload))
  }

  @Test
  fun onlySuggestedReplacementsAreRecommendedWhileEveryReplacementKindIsAReplacement() {
    val replacements = setOf(
      DisplayItemType.CUSTOMER_SELECTED_REPLACEMENT,
      DisplayItemType.HIGH_CONFIDENT_REPLACEMENT,
      DisplayItemType.LOW_CONFIDENT_REPLACEMENT,
      DisplayItemType.UNFOUND_OR_PARTIAL_REPLACEMENT,
      DisplayItemType.CHILD_OF_PARTIAL_REPLACEMENT,
    )
    // Loops over every enum value and passes the type name as the failure message. A constant that
    // is not in the set above is expected to be a non-replacement.
    for (type in DisplayItemType.values()) {
      assertEquals(type.name, type in replacements, type.isReplacementItem())
    }
    // Only these two types are checked for recommendation: a low-confidence suggestion is
    // recommended and a customer's own choice is not.
    assertTrue(DisplayItemType.LOW_CONFIDENT_REPLACEMENT.isRecommendedReplacement())
    assertFalse(DisplayItemType.CUSTOMER_SELECTED_REPLACEMENT.isRecommendedReplacement())
  }
}
