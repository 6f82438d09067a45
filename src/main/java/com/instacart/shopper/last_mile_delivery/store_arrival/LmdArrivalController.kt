/*
 * Renders the store-arrival screen of a last-mile delivery as Epoxy models built from an
 * IntroState, and sends user actions back through a Consumer<Event>. buildModels is the entry
 * point: it adds a subtitle row, then adds content for the current ArrivalStep. For the
 * notify-store step that is either a phone-call order summary or parking and vehicle inputs, and
 * for the wait step it is the call-store button. The controller keeps no state besides the view,
 * which it uses for resources and Context. Every displayed value comes from ArrivalData, and edits
 * leave only as events, so the screen changes only when new data triggers another build.
 */
package com.instacart.shopper.last_mile_delivery.store_arrival

import android.text.Html
import android.view.View
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.Typed2EpoxyController
import com.instacart.design.R as DesignR
import com.instacart.design.atoms.IdentifierIconDrawable
import com.instacart.design.atoms.Text
import com.instacart.design.atoms.TextColor
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.icons.internal.IconDrawableImpl
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.buttons.Button
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.molecules.Section
import com.instacart.design.row.Row
import com.instacart.design.row.RowBuilder
import com.instacart.shopper.data.R as DataR
import com.instacart.shopper.ext.DateExt
import com.instacart.shopper.ids.compose.epoxy.ComposeEpoxyModel
import com.instacart.shopper.ids.epoxy.models.DsRowEpoxyModel
import com.instacart.shopper.ids.epoxy.models.InputEpoxyModel
import com.instacart.shopper.ids.epoxy.utils.IDS_IDENTIFIER_ICON_COLORS
import com.instacart.shopper.ids.epoxy.utils.IDS_IDENTIFIER_LABELS
import com.instacart.shopper.last.mile.delivery.impl.R
import com.instacart.shopper.picking.utils.getTotalBagsCount
import io.reactivex.rxjava3.functions.Consumer
import java.util.concurrent.TimeUnit

/**
 * IntroState is the first typed input and the event consumer is the second; view supplies strings,
 * plurals, colors and drawables for every model built here.
 */
class LmdArrivalController(val view: View) : Typed2EpoxyController<IntroState, Consumer<Event>>() {

    private fun addSectionWithSubtitle(data: ArrivalData) {
        // Both whens are used as expressions, so they must cover every ArrivalStep and
        // StoreNotificationType value; adding an enum value requires a branch here.
        val subtitleRes = when (data.currentStep) {
            ArrivalStep.NOTIFY_STORE -> when (data.notificationType) {
                StoreNotificationType.PHONE_CALL -> Text.fromResource(R.string.lmd_notify_store_call_subTitle)
                StoreNotificationType.PARKING_AND_VEHICLE_INFO -> Text.fromResource(R.string.lmd_notify_store_enterParking_subTitle)
            }
            // The total wait is truncated to whole minutes, e.g. 150000 ms gives 2 and 59999 ms
            // gives 0.
            ArrivalStep.WAIT -> Text.fromResource(R.string.lmd_wait_subTitle, listOf(TimeUnit.MILLISECONDS.toMinutes(data.waitToCallStoreTotalTimeMs)))
        }.asText(view)

        // The fixed id lets Epoxy treat this subtitle row as the same model across rebuilds and
        // update it in place.
        DsRowEpoxyModel(
            configuration = RowBuilder(
                leadingLabelStyle = DesignR.style.ds_body_large_2,
                trailingLabelStyle = DesignR.style.ds_body_large_2
            ). also { row ->
                row.leading(subtitleRes)
            }.build(""),
        ).id("lmd-arrival-subtitle").addTo(this)
    }

    /**
     * Dispatches on the same notificationType that chose the subtitle, so the subtitle and body
     * always match.
     */
    private fun buildNotifyStore(data: ArrivalData, event: Consumer<Event>) {
        when (data.notificationType) {
            StoreNotificationType.PARKING_AND_VEHICLE_INFO -> buildNotifyStoreWithParkingInfo(data, event)
            StoreNotificationType.PHONE_CALL -> buildNotifyStoreViaPhone(data, event)
        }
    }

    private fun buildNotifyStoreViaPhone(data: ArrivalData, event: Consumer<Event>) {
        val title = Section.fromTitle(view.resources.getString(R.string.lmd_order_details))
        // Deliveries are sorted by batchRank, so the rows follow rank order whatever the order of
        // orderDeliveries.
        CallStoreEpoxyModel(
            section = title,
            orderRecyclerModels = data.batch.orderDeliveries.sortedBy { it.batchRank }.map { delivery ->
                val numBags = view.resources.getQuantityString(DataR.plurals.is_num_bags, delivery.getTotalBagsCount(), delivery.getTotalBagsCount())
                val numItems = view.resources.getQuantityString(com.instacart.shopper.core.utils.android.R.plurals.is_num_items, delivery.orderItemCount, delivery.orderItemCount)
                // With a positive item count, lmd_bulleted_2_arg joins the bag text and the item
                // text; with zero items, only the bag count is shown.
                val info = if (delivery.orderItemCount > 0) {
                    view.resources.getString(R.string.lmd_bulleted_2_arg, numBags, numItems)
                } else {
                    numBags
                }

                DsRowEpoxyModel(
                    configuration = RowBuilder(
                        DesignR.style.ds_body_large_1,
                        DesignR.style.ds_body_large_2,
                        DesignR.style.ds_body_medium_2,
                        TextColor.PRIMARY
                    ).also {
                        it.leading(
                            labelA = delivery.customerName ?: "",
                            labelB = delivery.lastMileExternalId ?: "",
                            labelC = info,
                            option = if (data.batch.orderDeliveries.size > 1) {
                                // The icon appears only when the batch has two or more deliveries.
                                // batchRank indexes both IDS_IDENTIFIER_ICON_COLORS and
                                // IDS_IDENTIFIER_LABELS directly, so every rank must be within
                                // both lists' bounds.
                                Row.LeadingOption.Icon(
                                    IconDrawableImpl(
                                        IdentifierIconDrawable(
                                            context = view.context,
                                            color = ContextCompat.getColor(view.context, IDS_IDENTIFIER_ICON_COLORS[delivery.batchRank]),
                                            textColor = -1,
                                            text = IDS_IDENTIFIER_LABELS[delivery.batchRank]
                                        ).mutate()
                                    )
                                )
                            } else {
                                null
                            }
                        )
                    }.build("")
                ).id("order_details_${delivery.id}")
            }.toCollection(ArrayList<EpoxyModel<*>>()),
        ).also {
            // The call-store model gets the same consumer, so the events it emits reach the same
            // stream as those from the other models.
            it.consumer = event
        }.id("call-store-model").addTo(this)
    }

    private fun buildNotifyStoreWithParkingInfo(data: ArrivalData, event: Consumer<Event>) {
        // Only this first input receives an errorMessage, and only when the parking spot, car
        // make/model and car color are all empty; otherwise it is null.
        InputEpoxyModel(
            text = data.parkingSpotInfo,
            startIcon = Icons.Parking.toDrawable(view.context, null),
            hint = view.resources.getString(R.string.lmd_parking_spot_hint),
            errorMessage = "".takeIf { data.parkingSpotInfo.length == 0 && data.carMakeModel.length == 0 && data.carColor.length == 0 }
        ).apply {
            // Edits are not kept in the controller: each change is sent as an event, and the field
            // shows the value in ArrivalData again on the next build.
            onTextChange = { text -> event.accept(Event.UpdateParkingInfo(text)) }
        }.id("parking-info-input").addTo(this)

        InputEpoxyModel(
            text = data.carMakeModel,
            startIcon = Icons.Car.toDrawable(view.context, null),
            hint = view.resources.getString(R.string.lmd_car_make_and_model_hint)
        ).apply {
            onTextChange = { text -> event.accept(Event.UpdateCarMakeModel(text)) }
        }.id("car-make-model-input").addTo(this)

        InputEpoxyModel(
            text = data.carColor,
            startIcon = ContextCompat.getDrawable(view.context, DesignR.drawable.ds_misc_placeholder),
            hint = view.resources.getString(R.string.lmd_car_color_hint)
        ).apply {
            onTextChange = { text -> event.accept(Event.UpdateCarColor(text)) }
        }.id("car-color-input").addTo(this)
    }

    /**
     * Always adds the call button. Once calling is allowed on a runner-to-driver batch, it also
     * adds a parking info row and bag details for each order.
     */
    private fun buildWaitInCar(data: ArrivalData, event: Consumer<Event>) {
        val timeRemainingInMs = data.waitToCallStoreTimeRemainingMs

        // The store can be called once the waiting time has run out.
        val isEnabled = timeRemainingInMs <= 0
        val title = if (isEnabled) {
            view.resources.getString(R.string.lmd_call_store)
        } else {
            // While time remains, the title carries a countdown that
            // DateExt.millisToMinutesSeconds formats from the remaining milliseconds.
            view.resources.getString(R.string.lmd_call_store_in, DateExt.millisToMinutesSeconds(data.waitToCallStoreTimeRemainingMs))
        }

        val buttonModel = ButtonSpec(
            ValueText(title),
            onClick = {
                event.accept(Event.CallStore())
            },
            enabled = isEnabled,
            type = ButtonType.Secondary
        )

        // Hosts the Compose Button spec inside an Epoxy model, so it sits in the same list as the
        // row models.
        ComposeEpoxyModel(buttonModel, false) { spec ->
            Button(spec)
        }.id("call-store-button").addTo(this)

        // Both conditions must hold: a runner-to-driver batch with 30000 ms still remaining shows
        // only the disabled button.
        if (data.isRunnerToDriver && isEnabled) {
            // lmd_call_store_info is formatted with parkingSpotInfo and parsed as HTML with flags
            // 0, no image getter and no tag handler.
            DsRowEpoxyModel(
                configuration = RowBuilder(
                    leadingLabelStyle = DesignR.style.ds_body_large_2,
                    trailingLabelStyle = DesignR.style.ds_body_large_2
                ). also { row ->
                    row.leading(
                        Html.fromHtml(
                            view.resources.getString(R.string.lmd_call_store_info, data.parkingSpotInfo),
                            0,
                            null,
                            null
                        )
                    )
                }.build(""),
            ).id("call-store-info").addTo(this)

            // Ids use the position after sorting by batchRank rather than the delivery id, so each
            // id follows rank order.
            data.batch.orderDeliveries.sortedBy { it.batchRank }.forEachIndexed { index, delivery ->
                DsRowEpoxyModel(
                    configuration = RowBuilder(
                        leadingLabelStyle = DesignR.style.ds_body_large_1,
                        trailingLabelStyle = DesignR.style.ds_body_large_2,
                        remainingLabelStyle = DesignR.style.ds_body_large_2,
                    ). also { row ->
                        row.leading(
                            labelA = view.resources.getString(R.string.lmd_customer_order, delivery.customerNameAndPeriod ?: ""),
                            labelB = view.resources.getString(
                                R.string.lmd_bulleted_2_arg,
                                view.resources.getString(R.string.lmd_bag_code, delivery.deliveryCode),
                                view.resources.getQuantityString(DataR.plurals.is_num_bags, delivery.getTotalBagsCount(), delivery.getTotalBagsCount())
                            ),
                        )
                    }.build(""),
                    verticalMarginResource = DesignR.dimen.ds_space_16pt,
                ).id("order-info-$index").addTo(this)
            }
        }
    }

    /**
     * A null data builds no models at all; otherwise the subtitle row is always added before the
     * step-specific models.
     */
    override fun buildModels(inputData: IntroState, event: Consumer<Event>) {
        inputData.data?.let { data ->
            addSectionWithSubtitle(data)

            when (data.currentStep) {
                ArrivalStep.NOTIFY_STORE -> buildNotifyStore(data, event)
                ArrivalStep.WAIT -> buildWaitInCar(data, event)
            }
        }
    }
}
