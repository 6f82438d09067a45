/*
 * Fills an earnings header row from this model's fields: a title with a set text appearance and
 * visibility, a total string, an optional batch-type label and an optional peak icon beside the
 * total. Because it is a data class, two models with equal field values compare equal.
 */
package com.instacart.shopper.rls

import androidx.core.view.isVisible

import com.instacart.design.R.style
import com.instacart.shopper.earnings.rls.R.layout
import com.instacart.shopper.earnings.rls.databinding.ItemEarningsHeaderBinding
import com.instacart.shopper.epoxy.EpoxyBindingModel
import com.telvaren.coreui.R.color
import com.telvaren.coreui.R.drawable
import com.telvaren.coreui.extensions.setCompoundDrawablesVector

import androidx.viewbinding.ViewBinding

@Deprecated("use HeaderView")
data class EarningsHeaderEpoxyModel(
    val showTitle: Boolean,
    val showPeak: Boolean = false,
    val totalTextColor: Int? = null,
    val title: String? = null,
    val batchType: String? = null,
    val total: String,
    val titleAppearance: Int = style.ds_body_large_2,
    val titleTextColor: Int? = null
) : EpoxyBindingModel<ItemEarningsHeaderBinding>(layout.item_earnings_header, ItemEarningsHeaderBinding::bind) {

    override fun bind(binding: ItemEarningsHeaderBinding) {
        binding as ItemEarningsHeaderBinding
        binding.isHeaderTotalsTitle.apply {
            setTextAppearance(titleAppearance)
            isVisible = showTitle
            text = title
        }
        binding.isHeaderTotalsTotal.apply {
            text = total
        }
        // The batch-type label is hidden first so that, when batchType is null, the view does not
        // keep a label from an earlier bind; only the let block shows it again.
        binding.isEarningsHeaderTotalsBatchType.isVisible = false
        batchType?.let {
            binding.isEarningsHeaderTotalsBatchType.apply {
                text = it
                isVisible = true
                // The batch-type label uses the same text appearance as the title.
                setTextAppearance(this@EarningsHeaderEpoxyModel.titleAppearance)
            }
        }

        if (showPeak) {
            binding.isHeaderTotalsTotal.setCompoundDrawablesVector(
                right = drawable.peak,
                tintColorRes = color.peak
            )
        } else {
            // Passing zero for all four sides clears the compound drawables, which removes any
            // peak icon left from an earlier bind.
            binding.isHeaderTotalsTotal.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
    }
}
