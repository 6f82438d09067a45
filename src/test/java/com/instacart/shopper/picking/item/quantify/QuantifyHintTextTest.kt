/*
 * Tests ItemQuantifyTransformer.resolveHintText, which builds the amount-to-pick hint for an item.
 * No hint is given unless the input is visible and not already showing a validation suggestion.
 * The amount comes from the first replacement validation info, findSub before hint, whose item id
 * matches the picked item. The hint function chooses quantity or weight, and the amount is
 * formatted together with the unit text.
 */
package com.instacart.shopper.picking.item.quantify

import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.PickingAmount
import com.instacart.shopper.picking.item.quantify.impl.R
import com.instacart.shopper.picking.validations.ReplacementValidationInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QuantifyHintTextTest {

  /**
   * Every match in these tests compares against this id, 7.
   */
  private val picked = ISItem(id = 7L)
  /**
   * An input state that allows a hint.
   */
  private val shown = InputStatus(isVisible = true, hasInputValidationSuggestion = false)

  /**
   * Carries only an item id and a picking amount; the list argument stays empty.
   */
  private fun info(itemId: Long, quantity: Double?, weight: Double? = null) =
    ReplacementValidationInfo(ISItem(id = itemId), PickingAmount(quantity, weight), emptyList())

  @Test
  fun hintNamesTheAmountToPickOfTheFirstMatchingReplacement() {
    // Both infos match id 7, but findSub is checked first, so its 2.0 wins over hint's 5.0.
    val hint = ItemQuantifyTransformer.resolveHintText(
      item = picked,
      findSub = info(itemId = 7L, quantity = 2.0),
      hint = info(itemId = 7L, quantity = 5.0),
      inputStatus = shown,
      hintText = "items",
      hintFunction = QuantityHintFunction,
    )

    assertEquals(R.string.amount_to_pick_hint_text, hint?.resource)
    // 2.0 is shown as "2", without a decimal part, followed by the unit text.
    assertEquals(listOf("2", "items"), hint?.formatArgs)
  }

  @Test
  fun weightHintSkipsReplacementsForOtherItems() {
    // findSub belongs to item 8 and is skipped, so the weight 1.25 from hint is used.
    val hint = ItemQuantifyTransformer.resolveHintText(
      item = picked,
      findSub = info(itemId = 8L, quantity = null, weight = 9.0),
      hint = info(itemId = 7L, quantity = null, weight = 1.25),
      inputStatus = shown,
      hintText = "lb",
      hintFunction = WeightHintFunction,
    )

    assertEquals(listOf("1.25", "lb"), hint?.formatArgs)
  }

  @Test
  fun noHintWhileTheInputIsHiddenOrAlreadyShowsASuggestion() {
    val match = info(itemId = 7L, quantity = 2.0)

    // The input is hidden, so no hint is given even though the item matches.
    assertNull(
      ItemQuantifyTransformer.resolveHintText(
        picked, match, null, InputStatus(isVisible = false, hasInputValidationSuggestion = false), "items", QuantityHintFunction,
      )
    )
    // The input is visible but already shows a suggestion.
    assertNull(
      ItemQuantifyTransformer.resolveHintText(
        picked, match, null, InputStatus(isVisible = true, hasInputValidationSuggestion = true), "items", QuantityHintFunction,
      )
    )
  }

  @Test
  fun noHintWhenTheMatchingReplacementHasNoAmount() {
    // findSub matches but has no quantity, and the result is null instead of falling back to
    // hint's 3.0.
    val hint = ItemQuantifyTransformer.resolveHintText(
      item = picked,
      findSub = info(itemId = 7L, quantity = null),
      hint = info(itemId = 7L, quantity = 3.0),
      inputStatus = shown,
      hintText = "items",
      hintFunction = QuantityHintFunction,
    )

    assertNull(hint)
  }
}
