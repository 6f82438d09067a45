/*
 * Shows a rounded bottom sheet that summarises a batch's updated earnings. The constructor
 * inflates the layout, fills its rows from a BatchEarningsUpdateViewState, formats money with
 * CurrencyUtil, and wires up dismissal. All of this runs in init, so creating the object fills and
 * expands the sheet at once. The dismiss button closes the dialog, and the dialog's dismiss
 * listener is what calls onDismiss.
 */
package com.instacart.shopper.shopping.list.views

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.instacart.design.molecules.Button
import com.instacart.design.sheet.RoundedBottomSheetDialog
import com.instacart.shopper.core.utils.android.CurrencyUtil
import com.instacart.shopper.shopping.list.impl.R
import com.instacart.trailmix.TMRow

class BatchEarningsUpdateSheet(
    context: Context,
    state: BatchEarningsUpdateViewState,
    util: CurrencyUtil,
    onDismiss: () -> Unit
) {
    val bottomSheet = RoundedBottomSheetDialog(context)

    init {
        val sheetView = bottomSheet.layoutInflater.inflate(
            R.layout.shopping_list_sheet_batch_earnings_update,
            null,
            false
        )
        // Each lookup throws NullPointerException naming the missing ID, so a layout without any
        // one of these five views fails here, before the content view or any text is set.
        val batchEarningsUpdateDismiss = sheetView.requireChild<Button>(R.id.batchEarningsUpdate_dismiss)
        val batchEarningsUpdateHeader = sheetView.requireChild<TMRow>(R.id.batchEarningsUpdate_header)
        val batchEarningsUpdateHeavyPay = sheetView.requireChild<TMRow>(R.id.batchEarningsUpdate_heavyPay)
        val batchEarningsUpdateItems = sheetView.requireChild<TMRow>(R.id.batchEarningsUpdate_items)
        val batchEarningsUpdatePayment = sheetView.requireChild<TMRow>(R.id.batchEarningsUpdate_payment)

        bottomSheet.setContentView(sheetView as ConstraintLayout)

        batchEarningsUpdateHeader.startLabel1.text = state.title
        batchEarningsUpdateHeader.startLabel2.text = state.subtitle

        val totalEstimatedEarnings =
            context.getString(
                R.string.batchEarningsUpdate_estimatedEarnings,
                util.format(state.totalEstimatedEarnings, null)
            )
        // A tip of exactly zero shows the "no" string instead of a formatted amount; any other
        // value, negative included, goes through util.format.
        val tip =
            if (state.tipEarnings == 0L) context.getString(R.string.batchEarningsUpdate_no)
            else util.format(state.tipEarnings, null)
        val breakdown =
            context.getString(
                R.string.batchEarningsUpdate_earningsBatchEarningsBreakdown,
                util.format(state.instacartEarnings, null),
                tip
            )
        batchEarningsUpdatePayment.startLabel1.text = totalEstimatedEarnings
        batchEarningsUpdatePayment.startLabel2.text = breakdown

        // The item count is passed as a String format argument and the unit count as an Int. In
        // both calls the Int count chooses the plural form, so 1 item and 5 units use different
        // forms.
        batchEarningsUpdateItems.startLabel1.text =
                context.getString(
                    R.string.batchEarningsUpdate_itemsAndUnits,
                    context.resources.getQuantityString(
                        com.instacart.shopper.core.utils.android.R.plurals.is_num_items,
                        state.itemCount,
                        state.itemCount.toString()
                    ),
                    context.resources.getQuantityString(
                        com.instacart.shopper.core.utils.android.R.plurals.is_num_units,
                        state.unitCount,
                        state.unitCount
                    )
                )
        // A heavyPay that is empty or only whitespace hides the row; its text is set either way.
        batchEarningsUpdateHeavyPay.visibility =
            if (state.heavyPay.isBlank()) View.GONE else View.VISIBLE
        batchEarningsUpdateHeavyPay.startLabel1.text = state.heavyPay

        // Fires on any dismissal of the dialog, including the one triggered by the button below,
        // so onDismiss runs once per close.
        bottomSheet.setOnDismissListener {
            onDismiss.invoke()
        }

        batchEarningsUpdateDismiss.setOnClickListener {
            bottomSheet.dismiss()
        }

        bottomSheet.expandSheet()
    }

    // Looks up a required child view, failing with its resource name when it is absent.
    private fun <T : View> View.requireChild(id: Int): T =
        ViewBindings.findChildViewById<T>(this, id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
}
