/*
 * Turns a text part into display text by putting the entered and total package counts into its
 * placeholders. The companion holds the two placeholder keys.
 */
package com.instacart.shopper.staging.add.bag.locations

import com.instacart.shopper.data.delivery.BagLocationEntry
import instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeTextPart

// Fills the count placeholders of a text part with the entered and total package counts.
internal class ResolveProgressText(
    private val enteredLocations: List<BagLocationEntry>,
    private val model: StagingAddBagLocationsServiceModel
) : (CompositeTextPart) -> CharSequence {
    override fun invoke(part: CompositeTextPart): CharSequence {
        // A missing text gives an empty string, so the result is then empty whatever the
        // placeholders are.
        var result = part.text?.text.orEmpty()
        // Keys other than the two constants stay in the text as they are. A matched key replaces
        // every place it appears.
        part.placeholders.forEach { placeholder ->
            when(placeholder.key) {
                CURRENT_COUNT_KEY -> {
                    // The current count is the sum of editableCount over the entered locations.
                    // For example, entries of 2 and 3 give "5", and no entries give "0".
                    result = result.replace(CURRENT_COUNT_KEY, enteredLocations.sumOf { it.editableCount }.toString())
                }
                TOTAL_COUNT_KEY -> {
                    result = result.replace(TOTAL_COUNT_KEY, model.totalPackageCount.toString())
                }
            }
        }

        return result
    }

    companion object {
        private const val TOTAL_COUNT_KEY = "{total_count}"
        private const val CURRENT_COUNT_KEY = "{current_count}"
    }
}
