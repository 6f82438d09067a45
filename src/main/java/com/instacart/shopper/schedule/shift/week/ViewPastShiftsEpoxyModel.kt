/*
 * Epoxy model for a single tappable row: bind builds a row configuration with one leading label
 * from a string resource in a design-system color, applies it to the bound RowView, and routes
 * each click to the onRowClick callback.
 */
package com.instacart.shopper.schedule.shift.week

import androidx.constraintlayout.widget.ConstraintLayout

import com.instacart.design.atoms.ResourceColor
import com.instacart.design.atoms.TextColor
import com.instacart.design.row.RowBuilder
import com.instacart.design.row.RowView
import com.instacart.design.view.ViewUtils
import com.instacart.shopper.epoxy.EpoxyViewModel
import com.instacart.shopper.epoxy.bindView
import com.instacart.shopper.schedule.impl.R

class ViewPastShiftsEpoxyModel(
    val onRowClick: () -> Unit
) : EpoxyViewModel<ConstraintLayout>(R.layout.view_past_shifts_epoxy_model) {

    private val pastShiftsRowView by bindView<RowView>(R.id.pastShiftsRowView)

    override fun bind() {
        // Leading and trailing styles are both set, but only a leading label is added, so the
        // trailing style has no text to apply to.
        val row = RowBuilder(
            leadingLabelStyle = com.instacart.design.R.style.ds_body_large_1,
            trailingLabelStyle = com.instacart.design.R.style.ds_body_large_2).apply {
            leading(
                label(
                    text = pastShiftsRowView.resources.getString(R.string.is_past_shifts_epoxy_label),
                    textColor = TextColor.toTextColor(ResourceColor(com.instacart.design.R.color.ds_celery_40))
                )
            )
        }.build(id = "")

        pastShiftsRowView.setConfiguration(row)
        ViewUtils.setOnClick(pastShiftsRowView) { onRowClick() }
    }
}
