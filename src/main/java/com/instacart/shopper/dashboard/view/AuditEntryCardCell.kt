/*
 * Shows a dashboard card's title and button text and, when the button is tapped, passes the whole
 * card to the presenter's handleUrl. setCard fills the views from the binding created in
 * onFinishInflate, so it must come after inflation.
 */
package com.instacart.shopper.dashboard.view

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import com.instacart.telvaren.v2.model.dashboard.ISDashboardCard
import com.instacart.shopper.dashboard.ISDashboardFragmentPresenter
import com.instacart.shopper.dashboard.impl.databinding.CellButtonWithBrowserCardBinding

class AuditEntryCardCell @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : CardView(context, attrs, 0),
    ISCardCellIFace<ISDashboardCardListener> {
    private lateinit var binding: CellButtonWithBrowserCardBinding
    var card: ISDashboardCard? = null
        private set

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = CellButtonWithBrowserCardBinding.bind(this)
    }

    override fun setCard(card: ISDashboardCard, listener: ISDashboardFragmentPresenter?) {
        this.card = card

        binding.auditEntryCardTitle.setText(card.title)
        binding.auditEntryCardButton.setButtonText(card.buttonText)
        // The lambda captures this card, so a tap always handles the card from the latest setCard
        // call; with a null listener the tap does nothing.
        binding.auditEntryCardButton.setOnClickListener { listener?.handleUrl(card) }
    }
}
