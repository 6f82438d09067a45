/*
 * A dashboard list cell that shows a card as a design-system empty state. The view binding is
 * created once inflation finishes. setCard then stores the card and turns its icon key, title and
 * detail text into an EmptyState configuration.
 */
package com.instacart.shopper.dashboard.view

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.instacart.design.organisms.EmptyState
import com.instacart.telvaren.v2.model.dashboard.ISDashboardCard
import com.instacart.shopper.dashboard.ISDashboardFragmentPresenter
import com.instacart.shopper.dashboard.impl.databinding.CellEmptyStateCardBinding

class EmptyStateCardCell @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs, 0), ISCardCellIFace<ISDashboardCardListener> {

    var card: ISDashboardCard? = null
        private set
    private lateinit var binding: CellEmptyStateCardBinding

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Binding must wait until inflation has added the child views. A setCard call before this
        // point would read the uninitialized lateinit binding.
        binding = CellEmptyStateCardBinding.bind(this)
    }

    override fun setCard(card: ISDashboardCard, presenter: ISDashboardFragmentPresenter) {
        this.card = card
        // Only the exact key "ds_empty_state_shopper" selects the shopper art. Any other key,
        // including null, falls back to generic.
        val illustration = when (card.iconKey) {
            "ds_empty_state_shopper" -> EmptyState.Illustration.SHOPPER
            else -> EmptyState.Illustration.GENERIC
        }

        // Null title or detail text becomes an empty string, so the configuration never gets null
        // text.
        val emptyState = EmptyState(
            title = card.title ?: "",
            description = card.detailText ?: "",
            image = illustration
        )
        binding.emptyState.setConfiguration(emptyState)
    }
}
