/*
 * Shows the selections in a rounded bottom sheet dialog through SelectionAdapter, and expands the
 * dialog on creation. setConfiguration casts its argument to SelectionSheet and fills the list. It
 * wires item taps and the close button to dismiss the dialog and then run their callbacks, and
 * wires cancellation to run closeAction.
 */
package com.instacart.design.sheet.selection

import android.content.Context
import android.view.View
import com.instacart.design.icon.R
import com.instacart.design.icon.databinding.DsInternalSelectionSheetBinding
import com.instacart.design.sheet.RoundedBottomSheetDialog
import com.instacart.design.view.setOnClick

internal class SelectionSheetView(context: Context) {
    val bottomSheet: RoundedBottomSheetDialog = RoundedBottomSheetDialog(context)
    private val adapter = SelectionAdapter(SelectionDiff()).apply {
        itemSelectedCallback = {}
    }

    /**
     * The content view must be set before the binding looks up sheet_content, and requireNotNull
     * throws if that view is absent.
     */
    private val viewBinding = run {
        bottomSheet.setContentView(R.layout.ds_internal_selection_sheet)
        DsInternalSelectionSheetBinding
            .bind(requireNotNull(bottomSheet.findViewById<View>(R.id.sheet_content)))
    }

    init {
        bottomSheet.expandSheet()
    }

    fun setConfiguration(config: Any) {
        val model = config as SelectionSheet

        viewBinding.recyclerView.adapter = adapter

        adapter.itemSelectedCallback = {
            bottomSheet.delayedDismiss {
                it.onItemSelected()
            }
        }

        adapter.submitList(model.selectionItems)
        viewBinding.secondaryActionView.apply {
            setButtonText(model.closeLabel.text.asText(this))
            contentDescription = null
            this.setOnClick {
                bottomSheet.delayedDismiss {
                    model.closeAction.invoke()
                }
            }
        }

        // When this is false, back presses and outside touches no longer cancel the dialog, so the
        // cancel listener does not fire from them.
        bottomSheet.setCancelable(model.dismissOnOutsideTouch)
        bottomSheet.setOnCancelListener {
            model.closeAction.invoke()
        }
    }
}
