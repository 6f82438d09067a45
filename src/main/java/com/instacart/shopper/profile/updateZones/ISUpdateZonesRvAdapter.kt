/*
 * Shows ISUpdateZonesRow items in a RecyclerView: each row's viewType picks the layout and holder
 * in onCreateViewHolder, and onBindViewHolder casts the item back to the row class that matches
 * that holder. Retry taps and zone checkbox taps go to the activity's asyncEvents as
 * ISUpdateZonesEvent values. The canUnselect flag is read when a box is tapped and sent with each
 * ZoneClicked event. Description rows and zone rows share one row layout but use separate holder
 * classes, so binding can tell them apart.
 */
package com.instacart.shopper.profile.updateZones

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.instacart.design.atoms.TextColor
import com.instacart.design.molecules.Section
import com.instacart.design.row.Row
import com.instacart.design.row.RowBuilder
import com.instacart.shopper.core.utils.android.ISSimpleDiffAdapter
import com.instacart.shopper.ids.epoxy.databinding.DsRowEpoxyModelBinding
import com.instacart.shopper.ids.epoxy.databinding.DsSectionEpoxyModelBinding
import com.instacart.shopper.profile.impl.R
import com.instacart.shopper.profile.impl.databinding.ItemUpdateZonesErrorBinding
import com.instacart.design.R as DesignR
import com.instacart.shopper.ids.epoxy.R as EpoxyR

/**
 * These ids are stored in each row; any id not matched in onCreateViewHolder falls to the loading
 * holder, and that includes VIEW_TYPE_LOADING.
 */
const val VIEW_TYPE_LOADING = 1
const val VIEW_TYPE_ERROR = 2
const val VIEW_TYPE_DESCRIPTION = 3
const val VIEW_TYPE_REGION_TITLE = 4
const val VIEW_TYPE_ZONES_ROW = 5

/**
 * Passing false leaves the attaching to RecyclerView, while the parent still supplies the layout
 * params.
 */
private fun ViewGroup.inflate(layoutRes: Int): View =
    LayoutInflater.from(context).inflate(layoutRes, this, false)

internal class ISUpdateZonesRvAdapter(
        private val listener: ISUpdateZonesActivity
): ISSimpleDiffAdapter<ISUpdateZonesRow, ViewHolder>() {

    // The checkbox lambda reads this property when the box is tapped, not when the row is bound,
    // so a change takes effect without rebinding.
    var canUnselect: Boolean = true

    override fun getItemViewType(position: Int): Int = getItem(position).viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = when (viewType) {
        VIEW_TYPE_ERROR -> ErrorViewHolder(parent.inflate(R.layout.item_update_zones_error))
        VIEW_TYPE_DESCRIPTION -> DescriptionViewHolder(parent.inflate(EpoxyR.layout.ds_row_epoxy_model))
        VIEW_TYPE_REGION_TITLE -> RegionTitleViewHolder(parent.inflate(EpoxyR.layout.ds_section_epoxy_model))
        VIEW_TYPE_ZONES_ROW -> ZoneViewHolder(parent.inflate(EpoxyR.layout.ds_row_epoxy_model))
        else -> LoadingViewHolder(parent.inflate(R.layout.item_update_zones_loading))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when {
            // The cast holds only because the mapping is one to one: an ErrorViewHolder is created
            // only for VIEW_TYPE_ERROR, and only Error rows report that type.
            holder is ErrorViewHolder -> (getItem(position) as ISUpdateZonesRow.Error).let {
                holder.binding.isErrorText.setText(it.err)
                // Retry asks for a fresh load by sending ScreenLoad again.
                holder.binding.isRetryBtn.setOnClickListener {
                    listener.asyncEvents.accept(ISUpdateZonesEvent.ScreenLoad)
                }
            }

            holder is DescriptionViewHolder -> (getItem(position) as ISUpdateZonesRow.Description).let {
                val row = RowBuilder(
                    leadingLabelStyle = DesignR.style.ds_body_medium_1,
                    trailingLabelStyle = DesignR.style.ds_body_medium_2
                ).apply {
                    leading(label(it.descr, fontStyle = DesignR.attr.ds_font_regular))
                }.build("")
                holder.binding.rootView.setConfiguration(row)
            }

            holder is RegionTitleViewHolder -> (getItem(position) as ISUpdateZonesRow.RegionTitle).let {
                holder.binding.rootView.setSection(
                        Section.fromTitle(it.regionName)
                )
            }

            // The checked state comes from zone.selected. The callback ignores the new checked
            // value and sends the zone as it was bound, so the new selection is left to whoever
            // handles ZoneClicked.
            holder is ZoneViewHolder -> (getItem(position) as ISUpdateZonesRow.Zone).let {
                val row = RowBuilder(
                    leadingLabelStyle = DesignR.style.ds_body_large_1,
                    trailingLabelStyle = DesignR.style.ds_body_large_2,
                    remainingLabelStyle = DesignR.style.ds_body_medium_2,
                    trailingLabelColor = TextColor.PRIMARY
                ).apply {
                    leading(
                        it.zone.name,
                        it.zone.details,
                        Row.LeadingOption.Checkbox(
                            isChecked = it.zone.selected,
                            onChecked = { _ ->
                                listener.asyncEvents.accept(
                                        ISUpdateZonesEvent.ZoneClicked(
                                                zoneClicked = it.zone,
                                                canUnselect = canUnselect
                                        )
                                )

                            }
                        )
                    )
                }.build("")
                holder.binding.rootView.setConfiguration(row)
            }

            else -> {
               //nothing to bind
            }
        }
    }

    // Each holder binds its view once, when it is created, and reuses that binding on every
    // rebind.
    inner class ZoneViewHolder(view: View): ViewHolder(view) {
        val binding = DsRowEpoxyModelBinding.bind(view)
    }

    inner class RegionTitleViewHolder(view: View): ViewHolder(view) {
        val binding = DsSectionEpoxyModelBinding.bind(view)
    }

    // This holder uses the same binding as ZoneViewHolder; only the separate class sends binding
    // to the Description branch.
    inner class DescriptionViewHolder(view: View): ViewHolder(view) {
        val binding = DsRowEpoxyModelBinding.bind(view)
    }

    inner class ErrorViewHolder(view: View): ViewHolder(view) {
        val binding = ItemUpdateZonesErrorBinding.bind(view)
    }
    // The loading row has nothing to bind, so its holder wraps the view unchanged.
    inner class LoadingViewHolder(view: View): ViewHolder(view)
}
