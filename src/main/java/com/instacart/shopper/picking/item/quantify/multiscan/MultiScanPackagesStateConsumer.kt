/*
 * Draws each view state onto the activity's binding: the toolbar title from the suggestion title
 * and weight unit, the package list through an Epoxy builder, and the footer buttons. The footer
 * shows while either button is visible. Submit asks to confirm the total weight whenever some
 * package has a weight but no quantity.
 */
package com.instacart.shopper.picking.item.quantify.multiscan

import androidx.core.view.isVisible
import io.reactivex.rxjava3.functions.Consumer
import java.text.DecimalFormat

class MultiScanPackagesStateConsumer(private val activity: MultiScanPackagesActivity) : Consumer<MultiScanPackagesViewState> {

    override fun accept(state: MultiScanPackagesViewState) {
        // The binding must exist before any state arrives, or the !! throws.
        val binding = activity._binding!!
        binding.toolbar.title = state.suggestionTitle.getString(activity.resources, state.weightUnit)
        binding.recycler.withModels(MultiScanPackagesEpoxyBuilder(state, activity))

        with(state) {
            // With an empty list, add package shows even when canProceed is false.
            binding.addPackage.isVisible = canProceed || packages.isEmpty()
            binding.submit.isVisible = canProceed
            binding.footer.isVisible = binding.submit.isVisible || binding.addPackage.isVisible

            // Packages weighed but not counted get the total weight on the button
            if (packages.any { it.weight != null && it.quantity == null }) {
                // The "0.###" pattern drops trailing zeros and keeps at most three decimals: 2.0
                // becomes "2" and 1.2504 becomes "1.25".
                val args = arrayOf(
                    DecimalFormat("0.###").format(totalWeightSuggestion),
                    weightUnit
                )
                val confirmWeightText = activity.getString(R.string.confirm_weight, *args)
                binding.submit.setButtonText(confirmWeightText)
            } else {
                binding.submit.setButtonText(activity.getString(R.string.confirm))
            }
        }
    }
}
