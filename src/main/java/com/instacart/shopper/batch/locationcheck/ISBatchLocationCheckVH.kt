/*
 * Looks up one row's radio button and row view by id when the holder is built, so binding code
 * reaches them directly. If the inflated layout lacks either view, construction fails at once.
 */
package com.instacart.shopper.batch.locationcheck

import android.view.View
import android.widget.RadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.instacart.shopper.batch.locationcheck.impl.R
import com.instacart.shopper.batch.locationcheck.impl.databinding.IsBatchLocationcheckRowBinding
import com.instacart.trailmix.TMRow

class ISBatchLocationCheckVH(view: View) :
    RecyclerView.ViewHolder(view) {

    val binding: IsBatchLocationcheckRowBinding  = bindRow(view)
    private fun bindRow(view: View): IsBatchLocationcheckRowBinding {
        // Id of the required view that is looked up and may be missing
        var missingId: Int
        missingId = R.id.is_batchLocationCheckRow_button
        // The button is looked up first, and missingId keeps the last id tried, so the error names
        // the view that was absent.
        val isBatchLocationCheckRowButton: RadioButton? = ViewBindings.findChildViewById(view, missingId)
        if (isBatchLocationCheckRowButton != null) {
            missingId = R.id.is_batchLocationCheckRow_tmrow
            val isBatchLocationCheckRowTmrow: TMRow? = ViewBindings.findChildViewById(view, missingId)
            if (isBatchLocationCheckRowTmrow != null) {
                return IsBatchLocationcheckRowBinding(view as ConstraintLayout,
                    isBatchLocationCheckRowButton,
                    isBatchLocationCheckRowTmrow)
            }
        }
        // Reached only when a lookup returned null. For example, if the button is found but the
        // row is not, the message gives the row's resource name.
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
    }

}
