/*
 * Binds one store to a TMRow: a checkbox image, the name, two address lines, the distance and a
 * divider. Tapping the checkbox or the start labels runs selectListener, and tapping the end
 * labels runs clickMapListener. The controller must set store and both listeners before bind,
 * since all three are lateinit.
 */
package com.telvaren.onboarding.ui.storeSelector

import android.view.View
import android.widget.TextView
import com.instacart.shopper.epoxy.EpoxyViewModel
import com.instacart.trailmix.TMRow
import com.telvaren.coreui.extensions.getDrawable
import com.telvaren.onboarding.R
import com.telvaren.onboarding.model.ISStore

/**
 * Only selected and lastInList are constructor properties, so they alone take part in the
 * data-class equals and hashCode; store and the listeners do not.
 */
data class IssStoreSelectorModel(
    val selected: Boolean = false,
    val lastInList: Boolean = false
) : EpoxyViewModel<TMRow>(R.layout.item_onboarding_iss_store_selector) {

    lateinit var store: ISStore

    lateinit var selectListener: View.OnClickListener

    lateinit var clickMapListener: View.OnClickListener

    override fun bind(view: TMRow) {
        super.bind(view)
        view.apply {
            listOf<View>(
                startImage1,
                startLabel1,
                startLabel2,
                startLabel3
            ).forEach {
                it.setOnClickListener(selectListener)
            }
            listOf<TextView>(
                endLabel2,
                endLabel3
            ).forEach {
                it.setOnClickListener(clickMapListener)
            }

            startImage1.apply {
                setImageDrawable(
                    getDrawable(
                        if (selected) R.drawable.ic_checkbox_selected else R.drawable.ic_checkbox_deselected,
                        this
                    )
                )
            }

            startLabel1.text = store.name
            startLabel2.text =
                startLabel2.context.getString(
                    R.string.address_format_line1,
                    store.address.streetAddress,
                    store.address.unitNumber ?: ""
                )
            startLabel3.text =
                startLabel2.context.getString(
                    R.string.address_format_line2,
                    store.address.city,
                    store.address.state,
                    store.address.zipCode
                )

            endLabel3.text = store.distance

            // The last row gets no divider, and every other row gets one along its bottom edge.
            setDividerPlacement(if (lastInList) TMRow.RowDividerPlacement.NONE else TMRow.RowDividerPlacement.BOTTOM)
        }
    }
}
