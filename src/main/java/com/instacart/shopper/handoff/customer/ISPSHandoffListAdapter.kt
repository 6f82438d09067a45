/*
 * Renders each delivery in the handoff list as either a compact done label or the full bag,
 * parking, vehicle and action-button content, and sends taps out through Rx relays. Rows are
 * diffed by deliveryId for identity and by equality for content, so a changed delivery rebinds its
 * existing row. During binding, Compose content is set on the holder's views for the parking row
 * and the circle buttons. The circle buttons get callbacks that push the tapped delivery, or an
 * action list paired with it, into the matching relay for subscribers to handle.
 */
package com.instacart.shopper.handoff.customer

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.instacart.design.R as DesignR
import com.instacart.design.atoms.TextColor
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.molecules.Section
import com.instacart.design.row.Row
import com.instacart.design.row.RowBuilder
import com.instacart.shopper.handoff.customer.ISPSHandoffListVm.ISOrderDeliveryVs
import com.instacart.shopper.handoff.impl.R as HandoffR
import com.instacart.shopper.core.utils.android.R as CoreR
import com.telvaren.fulfillment_utils.R as FulfillmentR
import com.jakewharton.rxrelay3.PublishRelay

class ISPSHandoffListAdapter :
    ListAdapter<ISOrderDeliveryVs, RecyclerView.ViewHolder>(DiffCallback()) {
    /**
     * Each relay and its on-prefixed property are the same instance, so emitting on one reaches
     * subscribers of either; PublishRelay does not replay, so only taps after subscription are
     * delivered.
     */
    val callClickRelay = PublishRelay.create<ISOrderDeliveryVs>()
    val onCallClicked: PublishRelay<ISOrderDeliveryVs> = callClickRelay

    val refundClickRelay = PublishRelay.create<ISOrderDeliveryVs>()
    val onRefundClicked: PublishRelay<ISOrderDeliveryVs> = refundClickRelay

    val noCustomerClickRelay = PublishRelay.create<ISOrderDeliveryVs>()
    val onNoCustomerClicked: PublishRelay<ISOrderDeliveryVs> = noCustomerClickRelay

    /**
     * Emits the quick actions offered for a delivery together with that delivery as one pair.
     */
    val quickActionSheetRelay = PublishRelay.create<Pair<List<HandOffQuickAction>, ISOrderDeliveryVs>>()
    val quickActionSheet: PublishRelay<Pair<List<HandOffQuickAction>, ISOrderDeliveryVs>> =
        quickActionSheetRelay

    class DiffCallback : DiffUtil.ItemCallback<ISOrderDeliveryVs>() {
        /**
         * Uses equals of the whole view state to decide whether a row with the same identity must
         * be rebound.
         */
        override fun areContentsTheSame(
            oldItem: ISOrderDeliveryVs,
            newItem: ISOrderDeliveryVs
        ): Boolean = oldItem == newItem

        /**
         * Rows count as the same item when deliveryId matches, so DiffUtil treats an edit as a
         * change rather than a removal plus an insert.
         */
        override fun areItemsTheSame(
            oldItem: ISOrderDeliveryVs,
            newItem: ISOrderDeliveryVs,
        ): Boolean = oldItem.deliveryId == newItem.deliveryId
    }

    /**
     * There is a single view type; every row inflates item_runnerhandoff unattached and leaves
     * adding it to RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(HandoffR.layout.item_runnerhandoff, parent, false)
        return PSHandoffListViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast relies on onCreateViewHolder, which always returns PSHandoffListViewHolder.
        with(holder as PSHandoffListViewHolder) {
            val item = getItem(position)
            binding.run {
                // Visibility is set for every view on each bind because holders are reused; a
                // completed item shows only the done label, and a pending one shows everything
                // else.
                runnerHandOffItemDoneLayout.isVisible = item.isCompleted

                runnerHandOffItemTitle.isVisible = item.isCompleted.not()
                runnerHandOffItemBag.isVisible = item.isCompleted.not()
                runnerHandOffItemCarTitle.isVisible = item.isCompleted.not()
                runnerHandOffItemCarIconContainer.isVisible = item.isCompleted.not()
                runnerHandOffCircleContainer.isVisible = item.isCompleted.not()
                // Parking info shows only for pending items that carry a parkingInfo value.
                runnerHandOffParkingInfo.isVisible = item.isCompleted.not() && item.parkingInfo != null

                if (item.isCompleted) {
                    runnerHandOffItemDoneLayout.text = item.title
                } else {
                    runnerHandOffItemTitle.setSection(Section.fromTitleAndSubtitle(
                        item.title,
                        item.subtitle.orEmpty()
                    ))

                    // Both row builders share this color for their trailing labels.
                    val doneColor = TextColor.PRIMARY

                    val bagRowBuilder = RowBuilder(
                        leadingLabelStyle = DesignR.style.ds_body_large_1,
                        remainingLabelStyle = DesignR.style.ds_body_large_2,
                        trailingLabelStyle = DesignR.style.ds_body_medium_2,
                        trailingLabelColor = doneColor
                    ).apply {
                        // In each getQuantityString call, the first count chooses the plural form
                        // and the remaining arguments fill the format; e.g. bagCount 3 with
                        // bagCode X picks the form for 3 and formats with 3 and X. The item-count
                        // label nests a units string as its last argument.
                        leading(
                            labelA = view.resources.getQuantityString(
                                FulfillmentR.plurals.formatted_bags_code,
                                item.bagCount,
                                item.bagCount,
                                item.bagCode
                            ),
                            labelB = view.resources.getQuantityString(
                                if (item.alcoholState == ISPSHandoffListVm.AlcoholState.None) {
                                    FulfillmentR.plurals.formatted_bag_items
                                } else {
                                    FulfillmentR.plurals.formatted_bag_items_alcohol
                                },
                                item.itemCount,
                                item.itemCount,
                                view.resources.getQuantityString(
                                    CoreR.plurals.is_num_units,
                                    item.unitCount,
                                    item.unitCount
                                )
                            ),
                            option = Row.LeadingOption.Icon(Icons.Bag)
                        )
                    }

                    runnerHandOffItemBag.configuration = bagRowBuilder.build("")

                    // With no parkingInfo the previous Compose content is left in place, but the
                    // view is hidden by the rule above.
                    item.parkingInfo?.let { parkingInfo ->
                        runnerHandOffParkingInfo.setContent {
                            ParkingInfoRow(parkingInfo = parkingInfo)()
                        }
                    }

                    val carInfoRowBuilder = RowBuilder(
                        leadingLabelStyle = DesignR.style.ds_body_large_1,
                        remainingLabelStyle = DesignR.style.ds_body_large_2,
                        trailingLabelStyle = DesignR.style.ds_body_medium_2,
                        trailingLabelColor = doneColor
                    ).apply {
                        // Falls back to a generic no-car string when there is no vehicle or its
                        // description is null.
                        leading(
                            label = item.customerVehicle?.description
                                ?: view.resources.getString(FulfillmentR.string.is_no_car_info),
                            option = Row.LeadingOption.Icon(Icons.Car)
                        )
                    }

                    runnerHandOffItemCarTitle.configuration = carInfoRowBuilder.build("")

                    // Coil shows the placeholder while loading, the error drawable on a failed
                    // load and the fallback when the url is null, so each case ends with the same
                    // car image.
                    runnerHandOffItemCarIcon.load(item.customerVehicle?.iconUrl) {
                        placeholder(FulfillmentR.drawable.ic_runner_placeholder_car)
                        error(FulfillmentR.drawable.ic_runner_placeholder_car)
                        fallback(FulfillmentR.drawable.ic_runner_placeholder_car)
                    }
                    // Clears any tint left by a previously bound delivery before this vehicle's
                    // color is applied.
                    runnerHandOffItemCarIcon.clearColorFilter()
                    // The tint applies only when a color string is present and is drawn over
                    // whichever image was loaded.
                    item.customerVehicle?.colorHex?.let { colorHex ->
                        runnerHandOffItemCarIcon.setColorFilter(Color.parseColor(colorHex))
                    }

                    // Each callback forwards whatever delivery HandoffCircleButtons passes it to
                    // its relay.
                    val onCallClick = { delivery: ISOrderDeliveryVs ->
                        callClickRelay.accept(delivery)
                    }

                    val onRefundClick = { delivery: ISOrderDeliveryVs ->
                        refundClickRelay.accept(delivery)
                    }

                    val onNoCustomerClicked = { delivery: ISOrderDeliveryVs ->
                        noCustomerClickRelay.accept(delivery)
                    }

                    val openQuickActionSheet = { actionsAndDelivery: Pair<List<HandOffQuickAction>, ISOrderDeliveryVs> ->
                        quickActionSheetRelay.accept(actionsAndDelivery)
                    }

                    // Setting content on each bind replaces the previous composition with one
                    // built for this item and its callbacks.
                    runnerHandOffCircleContainer.setContent {
                        HandoffCircleButtons(onCallClick, item, onNoCustomerClicked, onRefundClick, openQuickActionSheet)()
                    }
                }
            }
        }
    }
}
