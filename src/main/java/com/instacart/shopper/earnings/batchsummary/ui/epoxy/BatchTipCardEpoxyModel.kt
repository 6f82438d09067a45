/*
 * Binds a tip card from plain values. It sets the title, then sets the thanks button's label,
 * enabled flag, loading state and click listener from this model on every bind.
 */
package com.instacart.shopper.earnings.batchsummary.ui.epoxy

import android.view.View
import com.instacart.shopper.earnings.batchsummary.impl.R
import com.instacart.shopper.earnings.batchsummary.impl.databinding.BatchTipCardBinding
import com.instacart.shopper.epoxy.EpoxyBindingModel

data class BatchTipCardEpoxyModel(
    val title: String = "",
    val buttonText: String = "",
    val buttonEnabled: Boolean = false,
    val loading: Boolean = false
) : EpoxyBindingModel<BatchTipCardBinding>(
    R.layout.batch_tip_card,
    BatchTipCardBinding::bind
) {
    /**
     * Declared in the class body, so it is left out of the data class's equals, hashCode and copy.
     * Two models that differ only in this listener compare equal.
     */
    var onClickListener: View.OnClickListener? = null

    override fun bind(binding: BatchTipCardBinding): Unit = with(binding) {
        batchTipCardTitle.text = title

        batchTipCardThanksButton.apply {
            // The model's text: a bare buttonText here is the button's own label.
            setButtonText(this@BatchTipCardEpoxyModel.buttonText)
            setEnabled(buttonEnabled)
            setLoading(loading)
            setOnClickListener(onClickListener)
        }
    }
}
