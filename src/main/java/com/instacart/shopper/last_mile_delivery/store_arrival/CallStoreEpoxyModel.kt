/*
 * Shows a call-store card made of a section, a call button and a nested list of order models. On
 * bind it fills the section, gives the models to the inner recycler and sets the button to send a
 * CallStore event to the consumer.
 */
package com.instacart.shopper.last_mile_delivery.store_arrival

import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyRecyclerView
import com.instacart.design.molecules.Button
import com.instacart.design.molecules.Section
import com.instacart.design.molecules.SectionView
import com.instacart.shopper.epoxy.EpoxyViewModel
import com.instacart.shopper.epoxy.viewById
import com.instacart.shopper.last.mile.delivery.impl.R
import io.reactivex.rxjava3.functions.Consumer
import java.util.ArrayList

internal data class CallStoreEpoxyModel(
    val section: Section,
    val orderRecyclerModels: ArrayList<EpoxyModel<*>>,
) : EpoxyViewModel<ConstraintLayout>(R.layout.call_store_model) {
    /**
     * Must be set before the button is tapped. The click lambda reads it only at tap time, so if
     * it is unset the tap throws, but bind does not.
     */
    lateinit var consumer: Consumer<Event>

    private val callStoreButton: Button by viewById(id = R.id.lmd_call_store_button)
    private val sectionView: SectionView by viewById(id = R.id.lmd_call_store_section)
    private val recycler: EpoxyRecyclerView by viewById(id = R.id.lmd_call_store_rv)

    override fun bind() {
        callStoreButton.setOnClickListener {
            consumer.accept(Event.CallStore())
        }

        sectionView.setSection(section)
        recycler.setModels(orderRecyclerModels)
    }
}
