/*
 * Renders the search field and forwards every text edit to the screen's event relay as
 * SearchQueryChanged. Binding checks that both the search button and the edit text are in the
 * inflated layout, and throws if either is absent. It also swaps out any watcher left on a
 * recycled view before attaching a new one. `events` must be assigned before the user types.
 */
package com.instacart.shopper.partner_pick.associate.list.epoxy

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.instacart.shopper.epoxy.EpoxyViewModel
import com.instacart.shopper.partner.pick.impl.R
import com.instacart.shopper.partner_pick.associate.list.PartnerPickAssociateListEvent
import com.jakewharton.rxrelay3.Relay

internal class PartnerPickAssociateListSearchEpoxyModel : EpoxyViewModel<ConstraintLayout>(layoutId = R.layout.is_partnerpick_list_search) {
    /**
     * This is read only when text changes. If it is still unassigned at that point, the lateinit
     * access throws.
     */
    lateinit var events: Relay<PartnerPickAssociateListEvent>
    var watcher: TextWatcher? = null

    /**
     * Equality and hashCode use only the id, so Epoxy sees a rebuilt model as unchanged even when
     * it holds a different relay.
     */
    override fun equals(other: Any?): Boolean {
        return this === other || other is PartnerPickAssociateListSearchEpoxyModel && other.id() == id()
    }

    override fun hashCode(): Int {
        return id().hashCode()
    }

    override fun bind(layout: ConstraintLayout) {
        super.bind(layout)
        // Both the search button and the search field must be present in the layout
        var missingId = R.id.is_partnerPick_searchButton
        if (ViewBindings.findChildViewById<ImageButton>(layout, missingId) != null) {
            missingId = R.id.is_partnerPick_searchEdit
            val searchEdit = ViewBindings.findChildViewById<EditText>(layout, missingId)
            if (searchEdit != null) {
                // The previous watcher is stored in the view's tag under the edit's own id.
                // Removing it first keeps a recycled view from stacking listeners that would emit
                // each change several times.
                val existingWatcher = searchEdit.getTag(R.id.is_partnerPick_searchEdit) as? TextWatcher
                if (existingWatcher != null) {
                    searchEdit.removeTextChangedListener(existingWatcher)
                }

                val newWatcher = object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                    override fun afterTextChanged(s: Editable) {
                        events.accept(PartnerPickAssociateListEvent.SearchQueryChanged(s.toString()))
                    }
                }

                watcher = newWatcher
                searchEdit.addTextChangedListener(newWatcher)
                // The tag is what the next bind of this view reads, so it must be written together
                // with adding the listener.
                searchEdit.setTag(R.id.is_partnerPick_searchEdit, newWatcher)
                return
            }
        }
        // This is reached only when a lookup failed: missingId is the button's id if the button is
        // absent, otherwise the edit's id.
        val resourceName = layout.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
