/*
 * Renders the bag-staging flow as an Epoxy list. buildModels reads the current step of the
 * delivery's step list and adds models for that step only, mixing Compose-backed models with older
 * view-based models. User actions leave the controller only as Event values sent to the Consumer
 * that comes with each state. The controller keeps no list state of its own; it only adds the
 * splash timer to the injected disposable. The state's uiVersion switches between the V2 layouts
 * (titles, a bags-staged progress bar, a reprint tip) and the older layout (a multi-batch progress
 * header). The top-level composables below draw the locker code and a previously-staged message,
 * and the previews render them next to temperature rows.
 */
package com.instacart.shopper.picking.bagstaging

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.text.InputType
import androidx.appcompat.content.res.AppCompatResources
import com.airbnb.epoxy.Typed2EpoxyController
import com.airbnb.epoxy.VisibilityState
import com.instacart.design.R as DesignR
import com.instacart.design.atoms.TextColor
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.LabelSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.specs.row.ActionLabelStyle
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder as DsRowBuilder
import com.instacart.design.compose.organisms.BagScanProgressIndicator
import com.instacart.design.molecules.Stepper
import com.instacart.design.row.Row
import com.instacart.design.row.RowBuilder
import com.instacart.roulette.Features
import com.instacart.shopper.auth.passkey.featureswitch.PasskeyRouletteImpl
import com.instacart.shopper.data.delivery.BagLocationEntry
import com.instacart.shopper.data.delivery.ISBagLocation
import com.instacart.shopper.ext.StringExt
import com.instacart.shopper.ids.compose.epoxy.ComposeEpoxyModel
import com.instacart.shopper.ids.epoxy.models.InputEpoxyModel
import com.instacart.shopper.ids.epoxy.models.SplashMultiBatchEpoxyModel
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_bagstagingimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.picking.bagstaging.impl.R as ImplR
import com.instacart.shopper.scan.barcode.BarcodeImageEncoder
import com.instacart.shopper.store_status.orders.OrdersRouletteFilterModule
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.design.compose.molecules.DsRow

/**
 * disposable is owned by the caller, and the splash timer subscription is added to it, so clearing
 * it before the delay ends cancels the automatic advance. stagingCountFixRoulette is read only in
 * the bag-location rows, where it is cast to PasskeyRouletteImpl to evaluate an experiment.
 */
class BagStagingController(
    val context: Context,
    val resources: Resources,
    val disposable: CompositeDisposable,
    val barcodeImageEncoder: BarcodeImageEncoder,
    private val splashDuration: OrdersRouletteFilterModule,
    private val stagingCountFixRoulette: BagStagingStagingCountFixRoulette
) : Typed2EpoxyController<ViewState, Consumer<Event>>() {

    /**
     * Builds nothing, which leaves an empty list, while loading, when there is no delivery data,
     * or when stepIndex falls outside steps. For example, with 3 steps a stepIndex of 3 fails the
     * 3 > 2 check and returns. Otherwise exactly one step-specific builder runs.
     */
    override fun buildModels(state: ViewState, consumer: Consumer<Event>) {
        if (state.isLoading) {
            return
        }
        val data = state.dataForDelivery ?: return
        if (data.steps.isEmpty() || data.stepIndex > data.steps.size - 1) {
            return
        }
        if (data.stepIndex < 0) {
            return
        }

        val currentStep = data.steps[data.stepIndex]
        // Splash and Printerless are handled before uiVersion is read because their layouts do not
        // depend on it.
        if (currentStep is BagStagingStep.MultiBatchSplash) {
            buildSplash(data, consumer)
            return
        }
        if (currentStep is BagStagingStep.Printerless) {
            buildPrinterless(data)
            return
        }

        val uiVersion = state.uiVersion
        // Step types not listed here fall to the else branch and add no models.
        when (currentStep) {
            is BagStagingStep.LabelQuantity -> buildLabelQuantity(
                uiVersion = uiVersion,
                data = data,
                step = currentStep,
                consumer = consumer
            )
            is BagStagingStep.LabelPrinting -> buildLabelPrinting(
                uiVersion = uiVersion,
                data = data,
                step = currentStep,
                consumer = consumer
            )
            is BagStagingStep.BagLocation -> buildBagLocation(
                uiVersion = uiVersion,
                data = data,
                consumer = consumer
            )
            is BagStagingStep.LockerCode -> buildLockerCode(data)
            is BagStagingStep.DropOffInformation -> buildDropOffInformation(currentStep, consumer)
            else -> Unit
        }
    }

    /**
     * Adds one Compose item per drop-off step, each tagged with its index. Every item receives the
     * active step, so it can draw itself relative to that step. Ids built from the index stay
     * stable across rebuilds.
     */
    private fun buildDropOffInformation(
        step: BagStagingStep.DropOffInformation,
        consumer: Consumer<Event>
    ) {
        val currentStep = step.currentStep
        // One lambda is shared by every item, so tapping next on any item sends the same
        // DropOffNextStepClicked event and the receiver decides what comes next.
        val onNextClick = { consumer.accept(Event.DropOffNextStepClicked) }
        step.steps.forEachIndexed { index, dropOffStep ->
            val model = ComposeEpoxyModel(Pair(currentStep, dropOffStep), false) { pair ->
                DropOffInformationItem(index, currentStep, dropOffStep, onNextClick)(pair)
            }
            model.id("drop_off_step_$index")
            add(model)
        }
    }

    @SuppressLint("RxDefaultScheduler")
    private fun buildSplash(data: BagStagingData, consumer: Consumer<Event>) {
        val deliveryId = data.deliveryId
        val delivery = data.batch.orderDeliveries.firstOrNull { it.id == deliveryId } ?: return
        val model = SplashMultiBatchEpoxyModel(
            delivery.user?.nameWithLastInitialAndPeriod ?: "",
            delivery.batchRank
        )
        model.id("splash-$deliveryId")
        // The listener runs on every visibility change, but only a full impression starts a timer.
        // Each full impression starts a new timer.
        model.visibilityStateChangedListener = { visibilityState, _ ->
            if (visibilityState == VisibilityState.FULL_IMPRESSION_VISIBLE) {
                val team = Codeowner_sharedshopper_picking_bagstagingimpl.CODEOWNER
                // Uses the team's logger from teamTimberLoggers when a code owner is set;
                // otherwise it uses the shared TimberLogger.
                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                // interval with a 1200 ms initial delay plus take(1) emits once after 1.2 s and
                // then completes. The advance is tied to onComplete, so MoveForward(true) is sent
                // on the main thread once, 1.2 s after the splash became fully visible.
                Observable.interval(
                        1200L, 1L, TimeUnit.MILLISECONDS,
                        Schedulers.computation()
                    )
                    .take(1)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onError = logger::w,
                        onComplete = { consumer.accept(Event.MoveForward(true)) }
                    )
                    .addTo(disposable)
            }
        }
        add(model)
    }

    private fun buildLabelQuantity(
        uiVersion: UIVersion,
        data: BagStagingData,
        step: BagStagingStep.LabelQuantity,
        consumer: Consumer<Event>
    ) {
        // Only the non-V2 multi-batch layout gets the progress header here. Quantity variants
        // other than Default and TemperatureRegulated add nothing after it.
        if (data.showMultiBatchUi && uiVersion != UIVersion.V2) {
            progressModelForStep(data)
        }

        when (val bagLabelQuantity = data.bagLabelQuantity) {
            is BagLabelQuantity.Default -> bagLabelQuantity.content(step, consumer)
            is BagLabelQuantity.TemperatureRegulated -> bagLabelQuantity.content(
                showMultiBatchUI = data.showMultiBatchUi,
                uiVersion = uiVersion,
                consumer = consumer
            )
            else -> Unit
        }
    }

    /**
     * Adds a subtitle row and a numeric input bound to quantity. A quantity of 0 is shown as an
     * empty field, not "0".
     */
    fun BagLabelQuantity.Default.content(
        step: BagStagingStep.LabelQuantity,
        consumer: Consumer<Event>
    ) {
        val builder = DsRowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular)
        builder.leading(
            builder.label(ResourceText(ImplR.string.bag_staging_title_label_quantity_subtitle), style = TextStyleSpec.BodyRegular)
        )
        val subtitleModel = ComposeEpoxyModel(builder.build(""), false) { DsRow(it) }
        subtitleModel.id("label-quantity-subtitle")
        add(subtitleModel)

        val inputModel = InputEpoxyModel(
            text = if (quantity != 0) "$quantity" else "",
            startIcon = AppCompatResources.getDrawable(this@BagStagingController.context, R.drawable.ds_units_bag_label),
            inputType = InputType.TYPE_CLASS_NUMBER
        )
        // The id includes selectedDeliveryId, so switching deliveries creates a separate input
        // model instead of reusing the previous one.
        inputModel.id("${step.selectedDeliveryId}-input-quantity")
        // Empty text counts as 0. Text that is not an Int, such as an overflowing "99999999999",
        // gives null and is ignored. An event is sent only when the parsed value differs, so "03"
        // with quantity 3 sends nothing.
        inputModel.onTextChange = { string ->
            val newValue = if (string.isEmpty()) 0 else string.toIntOrNull()
            if (newValue != null && newValue != quantity) {
                consumer.accept(Event.LabelsEntered(newValue))
            }
        }
        add(inputModel)
    }

    /**
     * Adds a headline-style row. The id contains the resource id, so different titles get distinct
     * ids even though every caller shares the "label-quantity-title-" prefix.
     */
    private fun displayTitle(id: Int) {
        val builder = DsRowBuilder(TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular)
        builder.leading(builder.label(ResourceText(id), style = TextStyleSpec.Headline))
        val model = ComposeEpoxyModel(builder.build(""), false) { DsRow(it) }
        model.id("label-quantity-title-$id")
        add(model)
    }

    /**
     * Same as displayTitle but in regular style. The "subtitle" id prefix keeps it distinct from a
     * title that uses the same resource id.
     */
    private fun displaySubtitle(id: Int) {
        val builder = DsRowBuilder(TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular)
        builder.leading(builder.label(ResourceText(id)))
        val model = ComposeEpoxyModel(builder.build(""), false) { DsRow(it) }
        model.id("label-quantity-subtitle-$id")
        add(model)
    }

    /**
     * Uses the row type name plus "_row" as the id, so the divider does not collide with the row
     * itself, whose id is the bare type name.
     */
    private fun divider(row: TemperatureLabelRowSpec) {
        val model = ComposeEpoxyModel(row, false) { BagStagingTemperatureDivider(it) }
        model.id("${row.type.name}_row")
        add(model)
    }

    /**
     * Every event emitted by the temperature row is forwarded unchanged to the consumer.
     */
    private fun displayRow(
        row: TemperatureLabelRowSpec,
        consumer: Consumer<Event>
    ) {
        val model = ComposeEpoxyModel(row, false) { spec ->
            TemperatureLabelRow(spec) { event -> consumer.accept(event) }
        }
        model.id(row.type.name)
        add(model)
    }

    fun BagLabelQuantity.TemperatureRegulated.content(
        showMultiBatchUI: Boolean,
        uiVersion: UIVersion,
        consumer: Consumer<Event>
    ) {
        // The title appears only for V2 multi-batch. The subtitle wording depends only on whether
        // uiVersion is V2.
        if (showMultiBatchUI && uiVersion == UIVersion.V2) {
            displayTitle(ImplR.string.bag_staging_title_label_quantity)
        }
        when (uiVersion) {
            UIVersion.V2 -> displaySubtitle(ImplR.string.bag_staging_title_temperature_label_quantity_subtitle_v2)
            else -> displaySubtitle(ImplR.string.bag_staging_title_temperature_label_quantity_subtitle)
        }
        val rows = rows(false)
        // A divider follows each row except the last. Three rows give row, divider, row, divider,
        // row, and each divider takes the id of the row above it.
        rows.forEachIndexed { index, spec ->
            displayRow(spec, consumer)
            if (index < rows.size - 1) {
                divider(spec)
            }
        }
    }

    /**
     * The V2 multi-batch title and the older multi-batch progress header exclude each other. After
     * them come the subtitle, the QR code, an optional printer-issue action and, for V2, the
     * reprint tip.
     */
    private fun buildLabelPrinting(
        uiVersion: UIVersion,
        data: BagStagingData,
        step: BagStagingStep.LabelPrinting,
        consumer: Consumer<Event>
    ) {
        if (uiVersion == UIVersion.V2) {
            if (data.showMultiBatchUi) {
                displayTitle(ImplR.string.bag_staging_title_label_print)
            }
        }

        if (data.showMultiBatchUi && uiVersion != UIVersion.V2) {
            progressModelForStep(data)
        }

        val builder = DsRowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular)
        builder.leading(
            builder.label(ResourceText(ImplR.string.bag_staging_title_label_print_subtitle), style = TextStyleSpec.BodyRegular)
        )
        val subtitleModel = ComposeEpoxyModel(builder.build(""), false) { DsRow(it) }
        subtitleModel.id("label-print-subtitle")
        add(subtitleModel)

        // The callback handed to the QR model sends BarcodeImageGenerateSuccess carrying the same
        // labelQRCode string the model was built with.
        val qrCodeModel = ScanQRCodeEpoxyModel(data.labelQRCode, barcodeImageEncoder) {
            consumer.accept(Event.BarcodeImageGenerateSuccess(data.labelQRCode))
        }
        qrCodeModel.id("${step.selectedDeliveryId}-scan-qr-code")
        add(qrCodeModel)

        // The report-printer-issue action row is skipped when hideReportPrinterIssue is set.
        // Tapping it sends a new PrinterHelpSelected event.
        if (!data.hideReportPrinterIssue) {
            val reportBuilder = DsRowBuilder(
                TextStyleSpec.BodyRegular,
                TextStyleSpec.BodyEmphasized,
                TextStyleSpec.BodyRegular,
                ActionLabelStyle
            )
            reportBuilder.action(
                reportBuilder.label(
                    ResourceText(R.string.report_printer_issue),
                    style = TextStyleSpec.BodyEmphasized,
                    color = ColorSpec.SystemSuccessRegular
                ),
                { consumer.accept(Event.PrinterHelpSelected()) },
                null
            )
            val reportModel = ComposeEpoxyModel(reportBuilder.build(""), false) { DsRow(it) }
            reportModel.id("report_printer_issue")
            add(reportModel)
        }

        addReprintLabelsTipMaybe(uiVersion)
    }

    /**
     * The reprint tip is added only for V2. Its model data is Unit.
     */
    private fun addReprintLabelsTipMaybe(uiVersion: UIVersion) {
        if (uiVersion == UIVersion.V2) {
            val model = ComposeEpoxyModel(Unit, false) { BagStagingReprintLabelsTip() }
            model.id("reprint_labels_tip")
            add(model)
        }
    }

    /**
     * Adds the header rows, an optional previously-staged tip, and then one row per common
     * location type. A type with no bags gets a plain "Add" row. A type with bags gets a toggled
     * row with a stepper.
     */
    private fun buildBagLocation(
        uiVersion: UIVersion,
        data: BagStagingData,
        consumer: Consumer<Event>
    ) {
        // In multi-batch, V2 shows a title instead of the step progress header. The V2 bags-staged
        // progress bar and subtitle below are added whether or not multi-batch is on.
        if (data.showMultiBatchUi) {
            when (uiVersion) {
                UIVersion.V2 -> displayTitle(ImplR.string.bag_staging_add_bag_locations_title)
                else -> progressModelForStep(data)
            }
        }

        when (uiVersion) {
            UIVersion.V2 -> {
                progressModelForNumberOfBagsStaged(data)
                displaySubtitle(ImplR.string.bag_staging_add_bag_locations_subtitle)
            }
            else -> displaySubtitle(ImplR.string.bag_staging_title_bag_locations_subtitle)
        }

        // The tip appears when any entry, of any type, has an uneditableCount above zero.
        if (data.enteredLocations.any { it.uneditableCount > 0 }) {
            val tip = Pair(
                resources.getString(R.string.bag_staging_previously_staged_bags_locations_title),
                resources.getString(R.string.bag_staging_previously_staged_bags_locations_subtitle)
            )
            val model = ComposeEpoxyModel(tip, false) { pair ->
                BagStagingPreviouslyStagedPair(pair)
            }
            model.id("group_bags_nearby_service_message")
            add(model)
        }

        // enteredCount adds editable and uneditable bags over every entry of this type. For
        // example, entries of 2 editable and 1 uneditable give 3.
        ISBagLocation.BagLocationType.commonTypes.forEachIndexed { index, type ->
            val enteredCount = data.enteredLocations.filter { it.bagLocationType == type }.sumOf {
                it.editableCount + it.uneditableCount
            }
            // With no bags of this type, tapping Add opens the bottom sheet (with false) when the
            // type has staging locations. Otherwise it directly adds an entry with one editable
            // bag.
            if (enteredCount <= 0) {
                val builder = DsRowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular)
                builder.leading(
                    builder.label(type.displayName(resources).toTextSpec(), style = TextStyleSpec.BodyEmphasized)
                )
                builder.trailing(
                    builder.label(
                        ResourceText(R.string.bag_staging_text_add),
                        style = TextStyleSpec.BodyEmphasized,
                        color = ColorSpec.BrandPrimaryRegular
                    ),
                    DsRowSpec.TrailingOption.Clickable {
                        if (data.hasStagingLocations(type)) {
                            consumer.accept(Event.OpenBottomSheet(type, false))
                        } else {
                            consumer.accept(Event.AddLocationEntry(BagLocationEntry(type, editableCount = 1)))
                        }
                    }
                )
                val labelRowModel = ComposeEpoxyModel(builder.build(""), false) { DsRow(it) }
                labelRowModel.id("location-row-${type.name}")
                add(labelRowModel)
                // Both branches add a divider after every type except the last in commonTypes.
                if (index != ISBagLocation.BagLocationType.commonTypes.lastIndex) {
                    val dividerModel = ComposeEpoxyModel(Unit, false) { BagStagingDivider() }
                    dividerModel.id("divider-$type")
                    add(dividerModel)
                }
            } else {
                // With staging locations, the trailing action reads Edit if any entry of this type
                // has editable bags and Add otherwise. The same flag goes into OpenBottomSheet.
                // Without staging locations, the row has no action and an empty id.
                val row: Row = if (data.hasStagingLocations(type)) {
                    val builder = RowBuilder(
                        DesignR.style.ds_body_large_1,
                        DesignR.style.ds_body_large_1,
                        trailingLabelColor = TextColor.ACTION
                    )
                    builder.leading(type.displayName(resources))
                    val hasEditable = data.enteredLocations.any {
                        it.bagLocationType == type && it.editableCount > 0
                    }
                    builder.trailing(
                        resources.getString(
                            when {
                                hasEditable -> R.string.bag_staging_text_edit
                                else -> R.string.bag_staging_text_add
                            }
                        ),
                        Row.TrailingOption.Selectable {
                            consumer.accept(Event.OpenBottomSheet(type, hasEditable))
                        }
                    )
                    builder.build(type.name)
                } else {
                    val builder = RowBuilder(DesignR.style.ds_body_large_1, DesignR.style.ds_body_large_2)
                    builder.leading(type.displayName(resources))
                    builder.build("")
                }
                // The stepper shows the combined count. When the type has staging locations, both
                // directions open the bottom sheet. Otherwise Increment adds a one-bag entry, and
                // Decrement sends RemoveLocationEntry with an empty label and count 0, leaving the
                // receiver to choose what to remove.
                val stepper = Stepper(
                    quantity = enteredCount.toBigDecimal(),
                    onAction = { action ->
                        when (action) {
                            Stepper.Action.Increment -> {
                                if (data.hasStagingLocations(type)) {
                                    consumer.accept(Event.OpenBottomSheet(type, false))
                                } else {
                                    consumer.accept(Event.AddLocationEntry(BagLocationEntry(type, editableCount = 1)))
                                }
                            }
                            Stepper.Action.Decrement -> {
                                if (data.hasStagingLocations(type)) {
                                    consumer.accept(Event.OpenBottomSheet(type, false))
                                } else {
                                    consumer.accept(Event.RemoveLocationEntry(BagLocationEntry(type, "", 0)))
                                }
                            }
                            else -> Unit // NoOp
                        }
                    }
                )

                // Collects the entries of this type that carry a label that is neither empty nor
                // null. These go to the toggled model as listOfEntries.
                val toggledEntries = data.enteredLocations.filter {
                    it.bagLocationType == type && StringExt.isNotEmptyNorNull(it.label)
                }
                // Any experiment result other than "CONTROL" toggles when the type has no staging
                // locations. CONTROL toggles when there are no labelled entries. The experiment is
                // evaluated again on every build of this row.
                val roulette = stagingCountFixRoulette as PasskeyRouletteImpl
                val experiment = Features.newExperiment("mp_shopper_ept_top_up_staging_count_fix")
                val shouldToggle = when (roulette.client.evaluate(experiment) != "CONTROL") {
                    true -> !data.hasStagingLocations(type)
                    false -> toggledEntries.isEmpty()
                }
                val toggledModel = BagStagingToggledLocationEpoxyModel(row, stepper, shouldToggle)
                // The id ends with the count of labelled entries; a type named T with two gives
                // "T--2". Adding or removing one changes the id, so Epoxy swaps in a new model
                // instead of rebinding. listOfEntries is set after construction.
                toggledModel.id("location-row-toggled-${type.name}--${toggledEntries.size}")
                toggledModel.listOfEntries = toggledEntries
                add(toggledModel)
                if (index != ISBagLocation.BagLocationType.commonTypes.lastIndex) {
                    val dividerModel = ComposeEpoxyModel(Unit, false) { BagStagingDivider() }
                    dividerModel.id("divider-$type")
                    add(dividerModel)
                }
            }
        }
    }

    /**
     * Adds the progress header for multi-batch, then the subtitle and the delivery's locker pin.
     * When the pin is null, the literal fallback text is shown. The id includes deliveryId.
     */
    private fun buildLockerCode(data: BagStagingData) {
        if (data.showMultiBatchUi) {
            progressModelForStep(data)
        }
        val subtitle = resources.getString(ImplR.string.bag_staging_title_locker_code_subtitle)
        val deliveryCode = data.delivery().lockerShopperPin ?: "error: no pin"
        val model = ComposeEpoxyModel(Unit, false) {
            LockerCode(subtitle, deliveryCode)
        }
        model.id("locker-code-${data.deliveryId}")
        add(model)
    }

    /**
     * The customer's first name, or an empty string, is formatted into the subtitle. The delivery
     * code goes to the printerless model below it.
     */
    private fun buildPrinterless(data: BagStagingData) {
        if (data.showMultiBatchUi) {
            progressModelForStep(data)
        }
        val shopperName = data.delivery().user?.firstName ?: ""
        val deliveryCode = data.delivery().deliveryCode
        val builder = DsRowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular)
        builder.leading(
            builder.label(
                ResourceTextWithFormatArgs(ImplR.string.bag_staging_title_printerless_subtitle, listOf(shopperName)),
                style = TextStyleSpec.BodyRegular
            )
        )
        val subtitleModel = ComposeEpoxyModel(builder.build(""), false) { DsRow(it) }
        subtitleModel.id("printerless-subtitle")
        add(subtitleModel)
        val printerlessModel = BagStagingPrinterlessEpoxyModel(deliveryCode)
        printerlessModel.id("printerless")
        add(printerlessModel)
    }

    /**
     * progress is editable staged bags divided by the label quantity; 3 of 4 gives 0.75, and the
     * label text is formatted with 3 and 4. Only editableCount counts here, while the location
     * rows also include uneditable bags.
     */
    private fun progressModelForNumberOfBagsStaged(data: BagStagingData) {
        val staged = data.enteredLocations.sumOf { it.editableCount }
        val model = ComposeEpoxyModel(staged.toFloat() / data.bagLabelQuantity.quantity, false) { progress ->
            BagScanProgressIndicator(
                progress = { progress },
                label = LabelSpec(
                    text = resources.getString(
                        R.string.bag_staging_locations_button_text,
                        data.enteredLocations.sumOf { it.editableCount },
                        data.bagLabelQuantity.quantity
                    ).toTextSpec(),
                    color = ColorSpec.BrandPrimaryExtraDark
                )
            )
        }
        model.id("progress-bags-staged")
        add(model)
    }

    private fun progressModelForStep(data: BagStagingData) {
        // Adds no header when the delivery is not in the batch. progress counts completed progress
        // steps and is later divided by progressSteps.size.
        val delivery = data.batch.orderDeliveries.firstOrNull { it.id == data.deliveryId } ?: return
        val step = data.steps[data.stepIndex]

        val progress = when {
            // When the label quantity is above zero and every labelled bag has a location, the bar
            // is full. For example, with 4 progress steps, quantity 3 and 3 entered, progress is
            // 4/4 = 1.0; with 2 entered it is 3/4 = 0.75.
            step is BagStagingStep.BagLocation -> {
                val enteredLocationCount = data.enteredLocations.sumOf { it.editableCount }
                when {
                    data.bagLabelQuantity.quantity > 0 && enteredLocationCount == data.bagLabelQuantity.quantity -> data.progressSteps.size
                    else -> data.progressSteps.size - 1
                }
            }
            // A quantity of 0 shows no progress. Otherwise progress is the position of the
            // following step in progressSteps, which needs a step after LabelQuantity in steps.
            // indexOf gives -1 when that step is absent from progressSteps.
            step is BagStagingStep.LabelQuantity -> when {
                data.bagLabelQuantity.quantity == 0 -> 0
                else -> data.progressSteps.indexOf(data.steps[data.stepIndex + 1])
            }
            else -> data.progressSteps.indexOf(data.steps[data.stepIndex]) + 1
        }

        // For every other step, progress is the current step's position plus one; a step at index
        // 1 of 4 gives 2/4 = 0.5. The customer name falls back to an empty string.
        val multiBatchProgress = MultiBatchProgress(
            customerName = delivery.user?.safeFirstName ?: "",
            batchRank = delivery.batchRank,
            progress = progress.toFloat() / data.progressSteps.size
        )
        val model = ComposeEpoxyModel(multiBatchProgress, false) {
            MultiBatchProgress(it)
        }
        model.id("progress")
        add(model)
    }

}

/**
 * Shows the subtitle as a regular row, then the code as a full-width headline with 16 dp of
 * vertical padding.
 */
@Composable
fun LockerCode(
    subTitle: String,
    lockerCode: String
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        DsRow(
            DsRowBuilder(
                TextStyleSpec.BodyRegular,
                TextStyleSpec.BodyRegular,
                TextStyleSpec.BodyRegular
            ).apply {
                leading(subTitle)
            }.build("")
        )
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp),
            text = lockerCode,
            style = TextStyleSpec.Headline,
        )
    }
}

/**
 * Draws a card with 12 dp rounded corners on the light highlight color. The emphasized title sits
 * above a regular subtitle, both in the dark highlight color.
 */
@Composable
fun PreviouslyStagedBagsMessage(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = ColorSpec.BrandHighlightLight.value(),
                shape = RoundedCornerShape(12.dp),
            )
            .padding(horizontal = Keyline, vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = title.toTextSpec(),
            style = TextStyleSpec.BodyEmphasized,
            color = ColorSpec.BrandHighlightDark.value()
        )
        Text(
            text = subtitle.toTextSpec(),
            style = TextStyleSpec.BodyRegular,
            color = ColorSpec.BrandHighlightDark.value()
        )
    }
}

/**
 * Previews a Freezer temperature row with quantity 1 above the reprinting tip, at 1.5× font scale.
 */
@Preview(name = "PicturedBagComment - label printing", group = "temperature-bag", fontScale = 1.5f)
@Composable
private fun PreviewLabelPrintingTip() {
    PreviewThemeShopper {
        Box(modifier = Modifier.padding(10.dp)) {
            Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                TemperatureLabelRow(
                    spec = TemperatureLabelRowSpec(
                        BagLabelQuantity.TemperatureRegulated.Types.Freezer,
                        1,
                        emptyList()
                    ),
                    onEvent = ::BagStagingEmptyEventHandler
                )
                LabelReprintingTip()
            }
        }
    }
}

/**
 * Previews the locker code composable below a Freezer temperature row, with sample subtitle and
 * code text.
 */
@Preview(name = "PicturedBagComment - locker code", group = "temperature-bag", fontScale = 1.5f)
@Composable
private fun PreviewLockerCode() {
    PreviewThemeShopper {
        Box(modifier = Modifier.padding(10.dp)) {
            Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                TemperatureLabelRow(
                    spec = TemperatureLabelRowSpec(
                        BagLabelQuantity.TemperatureRegulated.Types.Freezer,
                        1,
                        emptyList()
                    ),
                    onEvent = ::BagStagingEmptyEventHandler
                )
                LockerCode(
                    subTitle = "Use locker: ",
                    lockerCode = "C10"
                )
            }
        }
    }
}

/**
 * Previews the previously-staged message below a Freezer temperature row, using sample copy.
 */
@Preview(name = "PicturedBagComment - previously staged bags", group = "temperature-bag", fontScale = 1.5f)
@Composable
private fun PreviewPreviouslyStagedBagsMessage() {
    PreviewThemeShopper {
        Box(modifier = Modifier.padding(10.dp)) {
            Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                TemperatureLabelRow(
                    spec = TemperatureLabelRowSpec(
                        BagLabelQuantity.TemperatureRegulated.Types.Freezer,
                        1,
                        emptyList()
                    ),
                    onEvent = ::BagStagingEmptyEventHandler
                )
                PreviouslyStagedBagsMessage(
                    title = "Last order is already in the bags.",
                    subtitle = "Set this one aside."
                )
            }
        }
    }
}

/**
 * Stacks three temperature rows with 10 dp spacing and no outer padding, unlike the other
 * previews.
 */
@Preview(name = "PicturedBagComment - temperature label row", group = "temperature-bag", fontScale = 1.5f)
@Composable
private fun PreviewTemperatureLabelRow() {
    PreviewThemeShopper {
        Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
            // Covers the Freezer, Shelf and Fridge rows. Only the Shelf row has no labels.
            TemperatureLabelRow(
                spec = TemperatureLabelRowSpec(
                    type = BagLabelQuantity.TemperatureRegulated.Types.Freezer,
                    quantity = 1,
                    imageBadgeSpecs = emptyList()
                ),
                onEvent = ::BagStagingEmptyEventHandler
            )
            TemperatureLabelRow(
                spec = TemperatureLabelRowSpec(
                    type = BagLabelQuantity.TemperatureRegulated.Types.Shelf,
                    quantity = 0,
                    imageBadgeSpecs = emptyList()
                ),
                onEvent = ::BagStagingEmptyEventHandler
            )
            TemperatureLabelRow(
                spec = TemperatureLabelRowSpec(
                    type = BagLabelQuantity.TemperatureRegulated.Types.Fridge,
                    quantity = 1,
                    imageBadgeSpecs = emptyList()
                ),
                onEvent = ::BagStagingEmptyEventHandler
            )
        }
    }
}
