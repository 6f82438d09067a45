/*
 * Turns one Batch into the flat, ordered list of Items (rows, dividers, warehouse headers,
 * translation rows) that the batch details screen renders. It chooses one of three layouts. A
 * runner-customer batch gets one hand-off group per customer. A runner-driver batch gets a driver
 * hand-off header followed by per-order bag rows. Any other batch gets warehouse groups, each with
 * per-order customer, instructions, items, due-by and address rows, plus an optional cancel row.
 * transform builds the list in one pass, while orderItems, divider and contactCustomer append into
 * that same list and formatDueBy turns each delivery's due-by state into localized text. Taps only
 * pass BatchDetailsEvent values to the events callback supplied to the constructor, so the caller
 * handles navigation; DeliveryNoteTranslationAction also logs analytics first.
 */
package com.instacart.shopper.batch.details.usecase

import android.content.res.Resources
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.PluralsText
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.specs.DividerSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.compose.molecules.specs.row.leading.leading
import com.instacart.shopper.analytics.structured.TranslationMsgType
import com.instacart.shopper.batch.details.impl.R
import com.instacart.shopper.batch.details.models.Batch
import com.instacart.shopper.batch.details.models.BatchDetailsEvent
import com.instacart.shopper.batch.details.models.Divider
import com.instacart.shopper.batch.details.models.Item
import com.instacart.shopper.batch.details.models.OrderDelivery
import com.instacart.shopper.batch.details.models.Row
import com.instacart.shopper.batch.details.models.TranslationRow
import com.instacart.shopper.batch.details.models.Warehouse
import com.instacart.shopper.batch.details.models.WarehouseLocationSpec
import com.instacart.shopper.data.driver.ISDriver
import com.instacart.shopper.delivery.due.by.formatter.impl.R as DueByR
import com.instacart.shopper.data.R as DataR
import com.instacart.shopper.core.utils.android.R as CoreUtilsR
import com.instacart.shopper.delivery.formatter.DueByFormatterImpl
import com.instacart.shopper.delivery.formatter.DueBySpec
import com.instacart.shopper.delivery.formatter.FormatInput
import com.instacart.shopper.delivery.translation.TranslatedTextSpec
import com.instacart.shopper.delivery.translation.translationitem.toTranslationSpec
import com.instacart.shopper.demo.DemoModeApi
import com.instacart.shopper.ext.DateExt
import com.instacart.shopper.ids.compose.identifierIconsId
import com.instacart.shopper.images.FullscreenImageViewerRoute
import com.instacart.shopper.localization.getShortDayOfTheMonthString
import com.instacart.shopper.localization.getTimeHoursFormat
import com.instacart.shopper.localization.getTimeHoursMinutesFormat
import com.instacart.shopper.roulette.instore.InStoreRouletteImpl
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Each instance is bound to one batch and one events callback, so every transform call reads the
 * same batch fields and every click ends up at the same listener.
 */
class ItemsTransformerImpl(
    private val driver: ISDriver,
    private val batch: Batch,
    private val events: (BatchDetailsEvent) -> Unit,
    private val dueByFormatter: DueByFormatterImpl,
    private val appResources: Resources,
    private val analytics: NoOpBatchDetailsAnalytics,
    inStoreRouletteImpl: InStoreRouletteImpl,
    private val demoModeApi: DemoModeApi,
    customerAddressTransformerFactory: CustomerAddressTransformer.Factory
) {

    /**
     * The address transformer is created once with the same events callback, so taps raised from
     * address rows reach the same listener as every other row in the list.
     */
    private val customerAddressTransformer = customerAddressTransformerFactory.create(events)
    /**
     * Builds a new list on every call. The flags are checked in order, so a batch flagged as both
     * runner-customer and runner-driver gets the runner-customer layout.
     */
    fun transform(): List<Item> {
        return buildList<Item> {
            if (batch.isRunnerCustomer) {
                // Each delivery gets a group in this order: hand-off row, item summary,
                // sub-section divider, pickup time, sub-section divider, then contact section. A
                // section divider goes between groups but not after the last one.
                batch.allOrderDeliveries.forEachIndexed { index, it ->
                    val handOffBuilder = RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular)
                    val handOffLabel = handOffBuilder.label(
                        ResourceTextWithFormatArgs(R.string.hand_off_to, listOf(it.customer.firstNameWithLastInitialAndPeriod))
                    )
                    // The explicit cast to a nullable Label selects the leading overload that
                    // takes a second label, leaving both that label and the icon empty.
                    handOffBuilder.leading(handOffLabel, null as RowBuilder.Label?, null)
                    add(Row(handOffBuilder.build("")))

                    // Item rows are added straight after the hand-off row, with no cart icon in
                    // this layout; orderItems adds nothing when the delivery has zero items.
                    orderItems(
                        list = this,
                        orderDelivery = it,
                        showCartIcon = false
                    )

                    // The delivery id is appended so each group's divider key differs, since the
                    // same prefix repeats for every delivery.
                    divider("below-order-items-divider-${it.id}", true)

                    val pickupBuilder = RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular)
                    // Pickup time is a two-line row with a fixed title and the text from
                    // formatDueBy, the same due-by logic the warehouse layout uses.
                    pickupBuilder.leading(
                        pickupBuilder.label(ResourceText(R.string.pickup_time)),
                        pickupBuilder.label(formatDueBy(it)),
                        null
                    )
                    add(Row(pickupBuilder.build("")))

                    divider("below-pickup-time-divider-${it.id}", true)

                    contactCustomer(this, it)

                    // Example: with three deliveries, indices 0 and 1 get a trailing section
                    // divider and index 2, the lastIndex, does not.
                    if (index != batch.allOrderDeliveries.lastIndex) {
                        divider("order-delivery-group-trailing-divider-${it.id}")
                    }
                }
            } else if (batch.isRunnerDriver) {
                // Driver hand-off header: three rows with account, parking and car icons, shown
                // once for the whole batch before any per-order rows.
                val handOffBuilder = RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular)
                val handOffLabel = handOffBuilder.label(ResourceTextWithFormatArgs(R.string.hand_off_to, listOf("")))
                handOffBuilder.leading(handOffLabel, DsRowSpec.LeadingOption.Icon(Icons.Account, null))
                add(Row(handOffBuilder.build("")))

                val parkingBuilder = RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular)
                val parkingLabel = parkingBuilder.label(ResourceTextWithFormatArgs(R.string.parking_spot, listOf("")))
                parkingBuilder.leading(parkingLabel, DsRowSpec.LeadingOption.Icon(Icons.Parking, null))
                add(Row(parkingBuilder.build("")))

                val vehicleBuilder = RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular)
                val vehicleLabel = vehicleBuilder.label("".toTextSpec())
                vehicleBuilder.leading(vehicleLabel, DsRowSpec.LeadingOption.Icon(Icons.Car, null))
                add(Row(vehicleBuilder.build("")))

                // Uses the sub-section style only when the batch has exactly one order. With
                // several orders, a full section divider separates the header from the numbered
                // order groups.
                divider("below-vehicle-description-divider", batch.allOrderDeliveries.size == 1)

                batch.allOrderDeliveries.forEachIndexed { index, it ->
                    if (batch.allOrderDeliveries.size > 1) {
                        val numberBuilder = RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular)
                        numberBuilder.leading(
                            numberBuilder.label(
                                ResourceTextWithFormatArgs(R.string.order_number, listOf(index + 1)),
                                style = TextStyleSpec.Title
                            )
                        )
                        add(Row(numberBuilder.build("")))
                    }
                    // A two-line row with the customer's name on top and a bag code line below.
                    val orderBuilder = RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular)
                    val orderForLabel = orderBuilder.label(
                        ResourceTextWithFormatArgs(R.string.order_for, listOf(it.customer.firstNameWithLastInitialAndPeriod))
                    )
                    val bagCodeLabel = orderBuilder.label(ResourceTextWithFormatArgs(R.string.bag_code, listOf("")))
                    // The rank-based identifier icon is only there to tell several orders apart,
                    // so a single order gets no leading icon.
                    val orderIcon = if (batch.allOrderDeliveries.size > 1) {
                        DsRowSpec.LeadingOption.Icon(identifierIconsId(it.rank), null)
                    } else null
                    orderBuilder.leading(orderForLabel, bagCodeLabel, orderIcon)
                    add(Row(orderBuilder.build("")))

                    val bagsBuilder = RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular)
                    val bagsLabel = bagsBuilder.label(PluralsText(DataR.plurals.is_num_bags, 0, listOf(0), null))
                    // itemCount is both the plural quantity and the format argument. For example,
                    // 1 picks the singular form with "1" and 5 picks the plural form with "5".
                    val itemsLabel = bagsBuilder.label(
                        PluralsText(CoreUtilsR.plurals.is_num_items, it.itemCount, listOf(it.itemCount.toString()), null)
                    )
                    bagsBuilder.leading(bagsLabel, itemsLabel, DsRowSpec.LeadingOption.Icon(Icons.Bag, null))
                    // The chevron and tap handler are added only when the delivery has an
                    // order-items route. A tap emits a RouteEvent carrying that route.
                    val trailingOption = if (it.routes.orderItems != null) {
                        DsRowSpec.TrailingOption.Icon(trailingChevron()) {
                            events(BatchDetailsEvent.RouteEvent(it.routes.orderItems))
                        }
                    } else null
                    if (trailingOption != null) {
                        bagsBuilder.trailing(option = trailingOption)
                    }
                    add(Row(bagsBuilder.build("")))

                    if (index != batch.allOrderDeliveries.lastIndex) {
                        divider("order-delivery-group-trailing-divider-${it.id}")
                    }
                }
            } else {
                // Default layout: one block per warehouse group. Each block opens with a store
                // header showing logo, name and address, and its WarehouseLocationAction routes to
                // the batch map only if the warehouse has one.
                batch.warehouseGroups.forEachIndexed { index, warehouseGroup ->
                    add(
                        WarehouseLocationSpec(
                            imageUrl = warehouseGroup.warehouse.logoUrl,
                            title = warehouseGroup.warehouse.name.toTextSpec(),
                            subtitle = warehouseGroup.warehouseLocation.address.toTextSpec(),
                            trailingIcon = trailingChevron(),
                            onClick = WarehouseLocationAction(this@ItemsTransformerImpl, warehouseGroup.warehouse)
                        )
                    )

                    divider("below-warehouse-details-section-${warehouseGroup.warehouse.id}", true)

                    // Within a warehouse, each delivery gets these sections in order: customer,
                    // optional picking instructions, items, due-by, optional address, contact.
                    warehouseGroup.orderDeliveries.forEachIndexed { deliveryIndex, orderDelivery ->
                        val customerBuilder = RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular)
                        // Delivery-only batches use the delivering-to wording; all other batches
                        // use the shopping-for wording.
                        val customerText = if (batch.isDeliveryOnly) {
                            R.string.delivering_to_customer
                        } else {
                            R.string.shopping_for_customer
                        }
                        val customerLabel = customerBuilder.label(
                            ResourceTextWithFormatArgs(customerText, listOf(orderDelivery.customer.firstNameWithLastInitialAndPeriod))
                        )
                        // The count is taken over all deliveries in the batch, not just this
                        // warehouse group. A warehouse holding one order still shows a rank icon
                        // when the batch has several orders.
                        val customerIcon: IconSlot = if (batch.allOrderDeliveries.size > 1) {
                            identifierIconsId(orderDelivery.rank)
                        } else Icons.Account
                        customerBuilder.leading(customerLabel, null, DsRowSpec.LeadingOption.Icon(customerIcon, null))
                        add(Row(customerBuilder.build("")))

                        val pickingInstructions = orderDelivery.customer.pickingInstructions
                        // Null and empty instructions both skip the whole instructions section.
                        if (!pickingInstructions.isNullOrEmpty()) {
                            // First asks the batch's translation result for a translatable spec.
                            // DeliveryNoteTranslationAction is passed to it as the callback that
                            // receives a TranslatedTextSpec.
                            val translatedTextSpec = batch.translationResult.toTranslationSpec(
                                pickingInstructions,
                                null,
                                DeliveryNoteTranslationAction(
                                    outer = this@ItemsTransformerImpl,
                                    orderDelivery = orderDelivery,
                                    note = pickingInstructions
                                )
                            )
                            // When no spec comes back, it falls back to a plain row with the
                            // instructions quoted, a picking-instructions caption and a chat icon.
                            if (translatedTextSpec != null) {
                                add(
                                    TranslationRow(spec = translatedTextSpec)
                                )
                            } else {
                                val instructionsBuilder = RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular)
                                val quoteLabel = instructionsBuilder.label(
                                    ResourceTextWithFormatArgs(R.string.format_quote, listOf(pickingInstructions))
                                )
                                val instructionsLabel = instructionsBuilder.label(ResourceText(R.string.picking_instructions))
                                instructionsBuilder.leading(quoteLabel, instructionsLabel, DsRowSpec.LeadingOption.Icon(Icons.Chat, null))
                                add(Row(instructionsBuilder.build("")))
                            }
                        }
                        orderItems(
                            list = this,
                            orderDelivery = orderDelivery,
                            showCartIcon = true
                        )

                        // The due-by text comes from formatDueBy, which covers the completed, ASAP
                        // and timed cases.
                        val dueByBuilder = RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular)
                        val dueByLabel = dueByBuilder.label(formatDueBy(orderDelivery))
                        dueByBuilder.leading(dueByLabel, DsRowSpec.LeadingOption.Icon(Icons.Time, null))
                        add(Row(dueByBuilder.build("")))

                        orderDelivery.address?.let {
                            // The transformer receives both address lines, a fallback message
                            // resource and the delivered flag. An empty navigationAddress is
                            // passed as null.
                            val rowInfo = customerAddressTransformer.transformToDsRow(
                                it.line1,
                                it.line2,
                                null,
                                ResourceText(R.string.address_will_be_shown_during_delivery_with_no_map_option),
                                it.navigationAddress.ifEmpty { null },
                                null,
                                null,
                                orderDelivery.isDelivered
                            )
                            val addressBuilder = RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular)
                            // Every label and the leading option come from the transformer's
                            // result; a trailing option is set only when the result has one.
                            addressBuilder.leading(rowInfo.label1, rowInfo.label2, rowInfo.label3, rowInfo.leadingOption)
                            rowInfo.trailingOption?.let { trailingOption ->
                                addressBuilder.trailing(option = trailingOption)
                            }
                            add(Row(addressBuilder.build("")))
                        }
                        contactCustomer(this, orderDelivery)

                        // Sub-section dividers separate deliveries within the same warehouse only.
                        // The warehouse-level section divider below separates whole groups.
                        if (deliveryIndex != warehouseGroup.orderDeliveries.lastIndex) {
                            divider("below-order-delivery-group-${orderDelivery.id}", true)
                        }
                    }

                    if (index != batch.warehouseGroups.lastIndex) {
                        divider("below-warehouse-group-${warehouseGroup.warehouse.id}")
                    }
                }

                // The cancel row appears only in the warehouse layout and only when the batch has
                // a cancel route. It is placed after every group.
                if (batch.cancelBatchRoute != null) {
                    val cancelBuilder = RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular)
                    val cancelLabel = cancelBuilder.label(
                        ResourceText(R.string.cancel_batch),
                        color = ColorSpec.SystemDetrimentalRegular
                    )
                    cancelBuilder.leading(
                        cancelLabel,
                        DsRowSpec.LeadingOption.Clickable {
                            // Tapping the row emits a CancelBatchRequestEvent carrying the batch's
                            // cancel route.
                            events(BatchDetailsEvent.CancelBatchRequestEvent(batch.cancelBatchRoute))
                        }
                    )
                    add(Row(cancelBuilder.build("")))
                }
            }
        }
    }

    /**
     * Appends one item-summary row for the delivery to the caller's list. It returns early without
     * adding anything when itemCount is 0, so callers need no check of their own.
     */
    private fun orderItems(
        list: MutableList<Item>,
        orderDelivery: OrderDelivery,
        showCartIcon: Boolean
    ) {
        if (orderDelivery.itemCount == 0) return

        val builder = RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular)
        // The label text is built from both itemCount and unitCount of the delivery.
        val label = builder.label(ItemRowTextSpec(orderDelivery.itemCount, orderDelivery.unitCount))
        builder.leading(
            label,
            if (showCartIcon) DsRowSpec.LeadingOption.Icon(Icons.Cart, null) else null
        )
        // Same route rule as the bag rows: the chevron and tap handler are added only when an
        // order-items route exists.
        val trailingOption = if (orderDelivery.routes.orderItems != null) {
            DsRowSpec.TrailingOption.Icon(trailingChevron()) {
                events(BatchDetailsEvent.RouteEvent(orderDelivery.routes.orderItems))
            }
        } else null
        if (trailingOption != null) {
            builder.trailing(option = trailingOption)
        }
        list.add(Row(builder.build("")))
    }

    /**
     * An extension on the list being built, so calls inside buildList read as divider(...). By
     * default it adds a Section divider; subSection = true adds a SubSection divider with the same
     * key.
     */
    private fun MutableList<Item>.divider(
        key: String,
        subSection: Boolean = false
    ) {
        add(
            Divider(
                spec = if (subSection) DividerSpec.SubSection(key) else DividerSpec.Section(key)
            )
        )
    }

    /**
     * Builds a gray right chevron on every call. All trailing tap icons in the list share this
     * look.
     */
    private fun trailingChevron(): IconSlot = Icons.ChevronRight.customize(ColorSpec.SystemGrayscale30)

    /**
     * Produces due-by text for three cases: completed, no due time (ASAP), or a due time formatted
     * in the device's default time zone and locale.
     */
    private fun formatDueBy(orderDelivery: OrderDelivery): TextSpec {
        val spec: DueBySpec = orderDelivery.dueBySpec(false)
        // Completed takes priority over any due time, so a finished delivery never shows a time.
        val input = if (spec.isCompleted) {
            FormatInput(DueByR.string.cbi_order_completed, DueByR.string.cbi_order_completed_with_badge_label)
        } else {
            val dueAt = spec.dueAt
            if (dueAt == null) {
                FormatInput(DueByR.string.cbi_due_asap, DueByR.string.cbi_due_asap_with_badge_label)
            } else {
                // The default zone and locale are read on every call, so the formatted time
                // follows the device settings at build time.
                val zone = TimeZone.getDefault()
                val locale = Locale.getDefault()
                val calendar = Calendar.getInstance(zone)
                calendar.time = dueAt
                // The am/pm marker is worked out from the due time's hour in the default zone. It
                // is wrapped in single quotes so the date pattern treats it as literal text.
                val amPmMarker = if (calendar.get(Calendar.AM_PM) == Calendar.AM) "'am'" else "'pm'"
                val appContext = dueByFormatter.appContext
                val minuteCalendar = Calendar.getInstance()
                minuteCalendar.time = dueAt
                // Example: a 14:00 due time uses the hours-only format, while 14:30 uses hours and
                // minutes.
                val timeFormat = if (minuteCalendar.get(Calendar.MINUTE) == 0) {
                    getTimeHoursFormat(appContext, amPmMarker)
                } else {
                    getTimeHoursMinutesFormat(appContext, amPmMarker)
                }
                // Arguments are the formatted time followed by the short day-of-month string, in
                // that order.
                FormatInput(
                    DueByR.string.cbi_due_by,
                    DueByR.string.cbi_due_by_with_badge_label_v2,
                    listOf(
                        DateExt.toStringFormat(dueAt, timeFormat, zone, locale),
                        dueAt.getShortDayOfTheMonthString()
                    )
                )
            }
        }
        // Builds the text from the no-badge resource of the chosen FormatInput and its arguments.
        return ResourceTextWithFormatArgs(input.noBadgeLabel, input.args)
    }

    /**
     * Called after each delivery's rows in the runner-customer and warehouse layouts, with the
     * same list and delivery as orderItems. Its body depends on batch.isChatAllowed.
     */
    private fun contactCustomer(
        list: MutableList<Item>,
        orderDelivery: OrderDelivery
    ) {
        if (batch.isChatAllowed) {
        }
    }

    /**
     * A named function object rather than a lambda, holding the outer instance and the warehouse.
     * When invoked, it emits a RouteEvent to the batch map only if the warehouse has a
     * batchMapRoute; otherwise it does nothing.
     */
    private class WarehouseLocationAction(
        private val outer: ItemsTransformerImpl,
        private val warehouse: Warehouse
    ) : () -> Unit {

        override fun invoke() {
            warehouse.batchMapRoute?.let { outer.events(BatchDetailsEvent.RouteEvent(it)) }
        }
    }

    /**
     * In demo mode it emits ActionDisabledInDemoModeEvent. Otherwise it routes to the club
     * membership route; if that route is null, the return leaves invoke before any event is
     * emitted.
     */
    private class ClubMembershipAction(
        private val outer: ItemsTransformerImpl,
        private val warehouse: Warehouse
    ) : () -> Unit {

        override fun invoke() {
            outer.events(
                if (outer.demoModeApi.isDemoMode) {
                    BatchDetailsEvent.ActionDisabledInDemoModeEvent()
                } else {
                    BatchDetailsEvent.RouteEvent(warehouse.clubMembershipRoute ?: return)
                }
            )
        }
    }

    /**
     * Uses the same demo-mode guard. Otherwise it opens the license image full screen, with the
     * title read from appResources only when the action is invoked.
     */
    private class AlcoholLicenseAction(
        private val outer: ItemsTransformerImpl,
        private val licenseImage: String
    ) : () -> Unit {

        override fun invoke() {
            outer.events(
                if (outer.demoModeApi.isDemoMode) {
                    BatchDetailsEvent.ActionDisabledInDemoModeEvent()
                } else {
                    BatchDetailsEvent.RouteEvent(
                        FullscreenImageViewerRoute(
                            imageUrl = licenseImage,
                            title = outer.appResources.getString(R.string.alcohol_permit)
                        )
                    )
                }
            )
        }
    }

    /**
     * Emits a RouteEvent for the delivery's contact-customer route, or nothing when that route is
     * null.
     */
    private class ContactCustomerAction(
        private val outer: ItemsTransformerImpl,
        private val orderDelivery: OrderDelivery
    ) : () -> Unit {

        override fun invoke() {
            orderDelivery.routes.contactCustomer?.let { outer.events(BatchDetailsEvent.RouteEvent(it)) }
        }
    }

    /**
     * Translation callback for picking instructions. It first logs the tap with the spec's state,
     * the delivery id and the ORDER_ITEM message type. It then emits TranslationTextClicked
     * carrying both the spec and the original note text.
     */
    private class DeliveryNoteTranslationAction(
        private val outer: ItemsTransformerImpl,
        private val orderDelivery: OrderDelivery,
        private val note: String
    ) : ((TranslatedTextSpec) -> Unit) {

        override fun invoke(translatedTextSpec: TranslatedTextSpec) {
            outer.analytics.translationIconClicked(
                translatedTextState = translatedTextSpec.state,
                id = orderDelivery.id,
                msgType = TranslationMsgType.ORDER_ITEM
            )

            outer.events(
                BatchDetailsEvent.TranslationTextClicked(
                    spec = translatedTextSpec,
                    originalText = note
                )
            )
        }
    }
}
