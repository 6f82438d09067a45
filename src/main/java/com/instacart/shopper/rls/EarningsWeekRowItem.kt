/*
 * Binds one weekly earnings row in an Epoxy list. The date goes on the row's start label and the
 * cost on its end label, each with its own text appearance, and a trailing chevron is added. The
 * row's divider is removed when the row is last. Equality and hashing use only the five
 * constructor values, so Epoxy can tell when a row's content has changed.
 */
package com.instacart.shopper.rls

import android.view.View
import androidx.annotation.StyleRes
import com.instacart.shopper.earnings.rls.R
import com.instacart.shopper.epoxy.EpoxyViewModel
import com.instacart.trailmix.TMRow
import com.telvaren.coreui.R as CoreUiR

class EarningsWeekRowItem(
    val lastRow: Boolean,
    @StyleRes val startTextAppearance: Int,
    @StyleRes val endTextAppearance: Int,
    val date: String,
    val cost: String,
) : EpoxyViewModel<View>(R.layout.item_earnings_row_item) {

    /**
     * Must be assigned before bind runs, because reading an unset lateinit throws
     * UninitializedPropertyAccessException. It is left out of equals and hashCode, so two items
     * that differ only in their listener compare equal.
     */
    lateinit var priorWeekRowClickListener: View.OnClickListener

    private val isEarningsRowItemContainer by view<TMRow>(R.id.is_earnings_rowItem_container)
    override fun bind() {
        isEarningsRowItemContainer.apply {
            startLabel1.setTextAppearance(startTextAppearance)
            endLabel1.setTextAppearance(endTextAppearance)
            setOnClickListener(priorWeekRowClickListener)
            startLabel1.text = date
            endLabel1.text = cost
            endImage1.setImageResource(CoreUiR.drawable.ic_medium_chevron_right_pepper_30)
            // A lastRow value of false changes nothing here, so the only divider change this item
            // ever makes is to remove it.
            if (lastRow) {
                setDividerPlacement(TMRow.RowDividerPlacement.NONE)
            }
        }
    }

    /**
     * Compares the same five values that hashCode mixes, which keeps equal items hashing alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EarningsWeekRowItem) return false
        return date == other.date &&
            cost == other.cost &&
            lastRow == other.lastRow &&
            startTextAppearance == other.startTextAppearance &&
            endTextAppearance == other.endTextAppearance
    }

    /**
     * The values are mixed with multiplier 31 in the order date, cost, lastRow,
     * startTextAppearance, endTextAppearance.
     */
    override fun hashCode(): Int {
        var result = date.hashCode()
        result = 31 * result + cost.hashCode()
        // The always-null peak level contributes 0 to the hash.
        result = 961 * result
        result = 31 * result + lastRow.hashCode()
        result = 31 * result + startTextAppearance.hashCode()
        result = 31 * result + endTextAppearance.hashCode()
        return result
    }

    override fun toString(): String =
        "EarningsWeekRowItem(date=$date, cost=$cost, peakLevel=null, lastRow=$lastRow, " +
            "startTextAppearance=$startTextAppearance, endTextAppearance=$endTextAppearance)"
}
