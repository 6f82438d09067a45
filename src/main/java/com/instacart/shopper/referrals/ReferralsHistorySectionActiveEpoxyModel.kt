/*
 * Binds one active referral into a ConstraintLayout inflated from a layout resource: name and
 * status text views, plus amount and zone markers. Each child view is found by id through a getter
 * every time it is read, so bind always works on the model's current view rather than a cached
 * reference. Equality and hashing cover all four strings, so a model rebuilt with unchanged values
 * compares equal to the previous one.
 */
package com.instacart.shopper.referrals

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import com.instacart.design.molecules.Marker
import com.instacart.design.molecules.MarkerView
import com.instacart.design.atoms.TextColor
import com.instacart.shopper.epoxy.EpoxyViewModel
import com.instacart.shopper.ext.StringExt
import com.instacart.shopper.referrals.impl.R

class ReferralsHistorySectionActiveEpoxyModel(
    val name: String,
    val status: String,
    val amount: String,
    val zone: String
) : EpoxyViewModel<ConstraintLayout>(R.layout.referral_section_completed) {
    /**
     * These getters call findViewById on every read instead of storing the result.
     */
    private val nameView
        get() = view.findViewById<TextView>(R.id.name)
    private val statusView
        get() = view.findViewById<TextView>(R.id.status)
    private val amountView
        get() = view.findViewById<MarkerView>(R.id.amount)
    private val zoneView
        get() = view.findViewById<MarkerView>(R.id.zone)

    override fun bind() {
        nameView.text = name
        statusView.text = status
        // The amount and zone markers share one colour pair: disabled secondary text in the
        // enabled secondary outline.
        amountView.setConfiguration(
            Marker(
                text = amount,
                contentColor = TextColor.SECONDARY.disabled,
                strokeColor = TextColor.SECONDARY.enabled,
            )
        )
        // The zone marker is hidden when StringExt.isNotBlankNorNull(zone) is false. Its
        // configuration is still set either way, so the marker always holds this model's zone
        // text.
        zoneView.isGone = !StringExt.isNotBlankNorNull(zone)
        zoneView.setConfiguration(
            Marker(
                text = zone,
                contentColor = TextColor.SECONDARY.disabled,
                strokeColor = TextColor.SECONDARY.enabled,
            )
        )
    }

    /**
     * Compares the same four fields that hashCode combines, keeping the two methods consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReferralsHistorySectionActiveEpoxyModel) return false

        if (name != other.name) return false
        if (status != other.status) return false
        if (amount != other.amount) return false
        if (zone != other.zone) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + zone.hashCode()
        return result
    }

    override fun toString(): String {
        return "ReferralsHistorySectionActiveEpoxyModel(name=$name, status=$status, amount=$amount, zone=$zone)"
    }
}
