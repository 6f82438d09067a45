/*
 * Builds the shopper checkout screen from a CheckoutState and turns every user action into a
 * CheckoutEvent passed to one callback. CheckoutScaffold lays out a pinned top bar, a done-button
 * footer and a scrolling list that walks data.steps in order, drawing one card per step. Each card
 * gets its heading from sectionTitleFromStep, which numbers the steps. For the tracking barcode
 * step, sectionTitleFromStep calls buildComplianceTitle to describe the cards to scan or enter.
 * The scaffold shows its loading state until state.data is present, and the step list stays blank
 * until both data and trackingCardData exist.
 */
package com.instacart.shopper.checkout

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.icons.IconSize
import com.instacart.design.compose.atoms.icons.spec.NavigationIconSpec
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.PluralsText
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.foundation.click.DisabledOverrideAction
import com.instacart.design.compose.molecules.ButtonFooter
import com.instacart.design.compose.molecules.SectionTitle
import com.instacart.design.compose.molecules.specs.CoachmarkPosition
import com.instacart.design.compose.molecules.specs.CoachmarkSpec
import com.instacart.design.compose.molecules.specs.SectionTitleSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.navigation.TopNavigationDefault
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.design.compose.organisms.navigation.components.NavigationIcon
import com.instacart.design.compose.organisms.navigation.components.TrailingActions
import com.instacart.design.shopper.atoms.icons.IdentifierIcon
import com.instacart.telvaren.v2.model.TrackingCardType
import com.instacart.shopper.checkout.impl.R
import com.instacart.shopper.checkout.steps.ui.CheckoutItemCarousel
import com.instacart.shopper.checkout.steps.ui.CheckoutItemCarouselSpec
import com.instacart.shopper.checkout.steps.ui.R as UiR
import com.instacart.shopper.checkout.step_models.PaymentContainer
import com.instacart.shopper.checkout.step_models.PaymentContainerSpec
import com.instacart.shopper.checkout.step_models.QRScan
import com.instacart.shopper.checkout.step_models.QRScanComplete
import com.instacart.shopper.checkout.step_models.QRScanCompleteSpec
import com.instacart.shopper.checkout.step_models.QRScanCompleteStatus
import com.instacart.shopper.checkout.step_models.RestrictedItemVerificationCard
import com.instacart.shopper.checkout.step_models.Shop2Bag
import com.instacart.shopper.checkout.step_models.TrackingCardContainer
import com.instacart.shopper.checkout.step_models.TrackingCardContainerSpec
import com.instacart.shopper.data.scan.ISTrackingBarcode
import com.instacart.shopper.ext.StringExt
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.compose.orEmpty
import com.instacart.shopper.omega.state.CodeScanTiming
import com.instacart.shopper.omega.state.OmegaStateCheckout
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.instacart.shopper.toolbar.compose.toTrailingActionSpec
import com.instacart.shopper.util.tapandpay.VirtualCardData
import io.reactivex.rxjava3.functions.Consumer

/**
 * Draws the checkout screen from state and holds nothing of its own beyond a remembered scroll
 * behavior and remembered specs. Every click, dismiss and back press is forwarded through
 * eventConsumer instead of being handled here. Step cards that expect an RxJava Consumer get that
 * same callback wrapped in a Consumer.
 */
@Suppress("LongMethod")
@Composable
internal fun CheckoutScaffold(
    state: CheckoutState,
    topNavViewState: TopNavViewState,
    eventConsumer: (CheckoutEvent) -> Unit,
) {
    val data = state.data
    val trackingCardData = state.trackingCardData

    // The pinned behavior keeps the top bar fixed. Its nestedScrollConnection is attached to the
    // scaffold modifier just below, so scrolling in the list is routed through it.
    val topNavBarBehavior = TopNavigationScrollBehavior.pinned()

    // A null data counts as loading, so the scaffold shows its loading spec until the first data
    // arrives.
    ShopperScaffold(
        modifier = Modifier.nestedScroll(topNavBarBehavior.nestedScrollConnection),
        loadingSpec = (data?.isLoading ?: true).toLoadingSpec(),
        topBar = {
            TopNavigationDefault(
                scrollBehavior = topNavBarBehavior,
                navigationIcon = {
                    NavigationIcon(
                        spec = NavigationIconSpec.close(onClick = {
                            eventConsumer(CheckoutEvent.OnBackPress())
                        })
                    )
                },
                actions = {
                    topNavViewState.clickableIconSpec.toTrailingActionSpec()?.let {
                        // Trailing actions are drawn only when the clickable icon spec converts to
                        // a non-null trailing action spec.
                        TrailingActions(it)
                    }
                },
                title = {
                    if (data?.isMultiBatch == true) {
                        // The title slot shows the delivery's badge icon only for multi-batch
                        // checkouts; otherwise it stays empty.
                        IdentifierIcon(
                            data.delivery.badgeIdentifier,
                            IconSize.Large,
                            null
                        )
                    }
                },
                titleHorizontalAlignment = Alignment.CenterHorizontally,
            )
        },
        bottomBar = {
            if (state.doneButtonVisibility) {
                // This single completeness check decides the enabled flag, the button type and
                // which click action is used.
                val doneButtonEnabled = state.allStepsAreComplete()
                // This is true when all cards are confirmed, when the meta marks a bypass
                // fallback, or when the delivery carries a payment bypass card. With no data it is
                // false.
                val hasAgreedToAllCards =
                    data?.let { state.hasConfirmedAllCards(it) || data.meta.isBypassFallback || data.delivery.trackingCards.hasPaymentBypassCard() }
                        ?: false
                // A null data still gets the done label. Only loaded data that has not agreed to
                // all cards switches the label to the compliance title.
                val text =
                    if (data == null || hasAgreedToAllCards) R.string.checkout_button_text_done else R.string.tracking_card_compliance_primary_button_title
                // A zero resource id is not wrapped in ResourceText, so orEmpty supplies the text
                // in that case.
                val buttonText = text.takeIf { it != 0 }?.let { ResourceText(it) }.orEmpty()
                // While steps are incomplete the button stays clickable and opens the compliance sheet
                val action: () -> Unit = if (!doneButtonEnabled) DisabledOverrideAction {
                    // Incomplete steps give a Secondary-styled button whose click, through the
                    // override action, still opens the compliance sheet instead of finishing.
                    eventConsumer(
                        CheckoutEvent.ComplianceSheet()
                    )
                } else {
                    {
                        // This action is chosen only when allStepsAreComplete returned true.
                        eventConsumer(CheckoutEvent.CheckoutFinished())
                    }
                }
                // The loading flag comes from state independently of completion, so it is passed
                // next to the enabled flag and the type chosen above.
                ButtonFooter(
                    ButtonSpec(
                        buttonText,
                        action,
                        state.doneButtonLoading,
                        doneButtonEnabled,
                        if (doneButtonEnabled) ButtonType.Primary else ButtonType.Secondary,
                    )
                )
            }
        },
        modalSheetDelegate = state.sheetDelegate,
        edgeToEdgeSpec = EdgeToEdgeSpec(),
        content = {
            if (data == null || trackingCardData == null) {
                // Returning here also skips the two alerts at the end of this block, so no alert
                // is drawn while either data or trackingCardData is missing.
                return@ShopperScaffold
            }
            LazyColumn {
                // Steps render in list order, and each branch adds one or more lazy items. Only
                // the restricted items, show items, tracking barcodes, Shop2Bag and skip payment
                // branches add a 16 dp spacer after their card.
                data.steps.forEach { step ->
                    when (step) {
                        is CheckoutStep.RestrictedItemsCheck -> {
                            item {
                                RestrictedItemVerificationCard(
                                    sectionString = data.sectionTitleFromStep(step, null),
                                    spec = step.restrictedItemsSpec,
                                )
                            }
                            item { Spacer(Modifier.height(16.dp)) }
                        }

                        is CheckoutStep.Payment -> {
                            item {
                                // The virtual card state is read from the checkout data and passed
                                // to the container unchanged.
                                val tapAndPayState: VirtualCardData? =
                                    data.checkoutVirtualCard.tapAndPayState
                                // The step's status spec is copied with its title replaced by the
                                // numbered section title, so the heading always follows the step's
                                // position in the list.
                                PaymentContainer(
                                    PaymentContainerSpec(
                                        consumer = Consumer<CheckoutEvent> { eventConsumer(it) },
                                        tapAndPayState = tapAndPayState,
                                        paymentStatusSpec = step.paymentStatusSpec.copy(sectionTitleString = data.sectionTitleFromStep(
                                            step = step,
                                            trackingCardData = null
                                        ))
                                    ),
                                )
                            }
                        }

                        is CheckoutStep.ShowItems -> {
                            item {
                                // The keys are the title, the item specs and the callback, so the
                                // spec and its click lambda are rebuilt only when one of them
                                // changes.
                                val carouselSpec = remember(
                                    data.delivery.itemDetailsStepTitle,
                                    data.delivery.orderItemSpecs,
                                    eventConsumer
                                ) {
                                    // Without a delivery-specific title, the carousel falls back
                                    // to the generic items label.
                                    CheckoutItemCarouselSpec(
                                        title = data.delivery.itemDetailsStepTitle
                                            ?: ResourceText(UiR.string.items_label),
                                        actionText = ResourceText(UiR.string.items_view_all),
                                        carouselModels = data.delivery.orderItemSpecs,
                                        onClick = {
                                            eventConsumer(CheckoutEvent.ViewItemsForDelivery())
                                        }
                                    )
                                }
                                CheckoutItemCarousel(carouselSpec)
                            }
                            item { Spacer(Modifier.height(16.dp)) }
                        }

                        is CheckoutStep.TrackingBarcodes -> {
                            // The whole tracking section, including the tax exempt label and the
                            // spacer, is skipped when there are no cards and neither bypass
                            // checkout nor skip pay is enabled.
                            if (trackingCardData.cards.isNotEmpty() || data.delivery.isBypassCheckoutEnabled || data.delivery.isSkipPayEnabled) {
                                item {
                                    // The key is only needsBarcodeCoachMark, so the coachmark spec
                                    // is rebuilt when that flag flips. Dismissing the coachmark
                                    // sends CoachMarkShown.
                                    val firstCoachmark =
                                        remember(trackingCardData.needsBarcodeCoachMark) {
                                            CoachmarkSpec(
                                                expanded = trackingCardData.needsBarcodeCoachMark,
                                                text = ResourceText(R.string.coachmark_barcode_compliance),
                                                position = CoachmarkPosition.AboveAnchor,
                                                onDismiss = { eventConsumer(CheckoutEvent.CoachMarkShown()) },
                                            )
                                        }

                                    // The container receives the full trackingCardData, the
                                    // numbered title built from that same data, the warehouse logo
                                    // and the checkout process.
                                    TrackingCardContainer(
                                        spec = TrackingCardContainerSpec(
                                            logoUrl = data.warehouse.logoUrl,
                                            containerTitle = data.sectionTitleFromStep(
                                                step,
                                                trackingCardData
                                            ),
                                            cardData = trackingCardData,
                                            checkoutProcess = data.delivery.checkoutProcess,
                                            topCoachmark = firstCoachmark,
                                            consumer = eventConsumer,
                                        )
                                    )
                                }
                                // The tax exempt label sits between the tracking card and its
                                // spacer, and only when the meta flag is set.
                                if (data.meta.displayTaxExemptLabel) {
                                    item { BasicText(stringResource(R.string.tax_exempt_label)) }
                                }
                                item { Spacer(Modifier.height(16.dp)) }
                            }
                        }

                        is CheckoutStep.QRScan -> {
                            item {
                                // The client settings response, not the step, decides whether the
                                // scan's done button is hidden.
                                val publixQr =
                                    data.delivery.clientSettings.checkoutPublixScanQRResponse
                                // doneButtonHidden is true only when a response exists and carries
                                // a code that is not yet processed. A missing response, a missing
                                // code or a processed code all leave the button visible.
                                QRScan(
                                    onClick = Consumer<CheckoutEvent> { eventConsumer(it) },
                                    sectionTitle = data.sectionTitleFromStep(step, null),
                                    doneButtonHidden = publixQr != null && publixQr.qrCode != null && !publixQr.processed,
                                )
                            }
                        }

                        is CheckoutStep.QRScanComplete -> {
                            item {
                                // Worked cases: if the response is unprocessed with a code and its
                                // previous response is processed, the result is SUCCESS. If the
                                // previous response has a null code, the result is SKIPPED. If
                                // there is no previous response, the result is PROCESSING.
                                val qrCompleteStatus = step.response.let { stepQR ->
                                    when {
                                        // processed is checked before qrCode, so a processed
                                        // response counts as success even when its code is null.
                                        stepQR.processed -> QRScanCompleteStatus.SUCCESS
                                        stepQR.qrCode == null -> QRScanCompleteStatus.SKIPPED
                                        else -> {
                                            // The previous response is consulted only when the
                                            // current one has a code that is not processed.
                                            val previousQR = stepQR.previousQRResponse
                                            when {
                                                // A previous response that is both processed and
                                                // code-less matches this branch first, so the result
                                                // is SUCCESS rather than SKIPPED.
                                                previousQR != null && previousQR.processed -> QRScanCompleteStatus.SUCCESS
                                                previousQR != null && previousQR.qrCode == null -> QRScanCompleteStatus.SKIPPED
                                                else -> QRScanCompleteStatus.PROCESSING
                                            }
                                        }
                                    }
                                }
                                // loading uses the same rule as the QRScan step, again
                                // from client settings rather than step.response.
                                QRScanComplete(
                                    QRScanCompleteSpec(
                                        status = qrCompleteStatus,
                                        consumer = Consumer<CheckoutEvent> { eventConsumer(it) },
                                        sectionString = data.sectionTitleFromStep(step = step, trackingCardData = null),
                                        loading = data.delivery.clientSettings.checkoutPublixScanQRResponse.let { response ->
                                            response != null && response.qrCode != null && !response.processed
                                        }
                                    ),
                                )
                            }
                        }

                        is CheckoutStep.Shop2Bag -> {
                            // Step events reach eventConsumer through the wrapping Consumer. The
                            // section heading follows the same numbering as the other cards.
                            item {
                                Shop2Bag(
                                    consumer = Consumer<CheckoutEvent> { eventConsumer(it) },
                                    sectionString = data.sectionTitleFromStep(step, null)
                                )

                            }
                            item { Spacer(Modifier.height(16.dp)) }
                        }

                        is CheckoutStep.SkipPayment -> {
                            item {
                                // The skip payment step draws only a section title with a fixed
                                // key, with no card or action under it.
                                SectionTitle(
                                    SectionTitleSpec(
                                        key = "skip-pay-section",
                                        titleTextStyle = TextStyleSpec.Title,
                                        title = data.sectionTitleFromStep(step = step, trackingCardData = null),
                                    )
                                )
                            }
                            item { Spacer(Modifier.height(16.dp)) }
                        }
                    }
                }
            }
            state.alertSpec?.let { Alert(it) }
            topNavViewState.alertSpec?.let { Alert(it) }
        }
    )
}

/**
 * Title of a checkout section. With more than one step the title is prefixed with the step's
 * position, not counting the item list step.
 */
fun CheckoutData.sectionTitleFromStep(
    step: CheckoutStep,
    trackingCardData: TrackingCardData?
): TextSpec {
    // ShowItems steps are left out of the numbering, so the other steps count from 1 in list
    // order.
    val filteredShowItemSteps = steps.filterNot { it is CheckoutStep.ShowItems }
    // isSingleStep counts the unfiltered list. Steps of [ShowItems, Payment] are therefore not
    // single, and Payment gets the numbered title "1." even though it is the only numbered step.
    val isSingleStep = steps.size == 1
    // A step missing from the filtered list gives indexOf -1, which becomes 0. With [ShowItems,
    // TrackingBarcodes, Payment], TrackingBarcodes is 1, Payment is 2 and ShowItems is 0.
    val currentStepIndex = filteredShowItemSteps.indexOf(step) + 1

    if (isSingleStep) {
        // A lone step gets a plain, unnumbered title. ShowItems gets empty text, and QRScan and
        // QRScanComplete share one title.
        return when (step) {
            is CheckoutStep.RestrictedItemsCheck -> ResourceText(R.string.alcohol_section_title)
            is CheckoutStep.Payment -> ResourceText(R.string.payment_section_text)
            is CheckoutStep.QRScan -> ResourceText(R.string.qr_card_section_scan_after_1st_item)
            is CheckoutStep.QRScanComplete -> ResourceText(R.string.qr_card_section_scan_after_1st_item)
            is CheckoutStep.TrackingBarcodes -> buildComplianceTitle(meta, trackingCardData)
            is CheckoutStep.ShowItems -> ValueText("")
            is CheckoutStep.Shop2Bag -> ResourceText(R.string.is_checkout_shop2bag_section)
            is CheckoutStep.SkipPayment -> ResourceText(R.string.payment_section_text_skip_pay)
        }
    }

    // The number text, such as "2.", is the first of the two format args. The step's own title is
    // the second.
    val stepNumber = "$currentStepIndex."
    return when (step) {
        is CheckoutStep.RestrictedItemsCheck -> ResourceTextWithFormatArgs(
            R.string.is_checkout_2_arg_string,
            formatArgs = listOf(stepNumber, ResourceText(R.string.alcohol_section_title))
        )
        is CheckoutStep.Payment -> ResourceTextWithFormatArgs(
            R.string.is_checkout_2_arg_string,
            formatArgs = listOf(stepNumber, ResourceText(R.string.payment_section_text))
        )
        is CheckoutStep.QRScan -> ResourceTextWithFormatArgs(
            R.string.is_checkout_2_arg_string,
            formatArgs = listOf(stepNumber, ResourceText(R.string.qr_card_section_scan_after_1st_item))
        )
        is CheckoutStep.QRScanComplete -> ResourceTextWithFormatArgs(
            R.string.is_checkout_2_arg_string,
            formatArgs = listOf(stepNumber, ResourceText(R.string.qr_card_section_scan_after_1st_item))
        )
        is CheckoutStep.TrackingBarcodes -> when {
            (trackingCardData?.cards?.any { it.cardType == TrackingCardType.PAYMENT_BYPASS } == true) -> {
                // The payment bypass title carries no step number. The card data's scanTitle wins
                // when present, otherwise the fixed bypass resource is used. trackingCardData is
                // non-null here because the any check returned true.
                trackingCardData.scanTitle?.let { ValueText(it) }
                    ?: ResourceText(R.string.payment_bypass_tracking_card_title)
            }
            else -> ResourceTextWithFormatArgs(
                R.string.is_checkout_2_arg_string,
                formatArgs = listOf(stepNumber, buildComplianceTitle(meta, trackingCardData))
            )
        }
        is CheckoutStep.ShowItems -> when {
            // shouldLeaveItemsInCart swaps the scan-items instruction for the leave-in-cart
            // instruction, keeping the same number prefix.
            shouldLeaveItemsInCart -> ResourceTextWithFormatArgs(
                R.string.is_checkout_2_arg_string,
                formatArgs = listOf(stepNumber, ResourceText(R.string.leave_items_in_cart))
            )
            else -> ResourceTextWithFormatArgs(
                R.string.is_checkout_2_arg_string,
                formatArgs = listOf(stepNumber, ResourceText(R.string.checkout_instruction_scan_items_0922))
            )
        }
        is CheckoutStep.Shop2Bag -> ResourceTextWithFormatArgs(
            R.string.is_checkout_2_arg_string,
            formatArgs = listOf(stepNumber, ResourceText(R.string.is_checkout_shop2bag_section))
        )
        is CheckoutStep.SkipPayment -> ResourceTextWithFormatArgs(
            R.string.is_checkout_2_arg_string,
            formatArgs = listOf(stepNumber, ResourceText(R.string.payment_section_text_skip_pay))
        )
    }
}

/**
 * Builds the tracking card section label by filling three parts into the compliance format string:
 * how to record the card, how many cards there are, and when to do it.
 */
fun buildComplianceTitle(
    meta: OmegaStateCheckout.MetaCheckout,
    trackingCardData: TrackingCardData?
): TextSpec {
    // A missing card data object and an empty card list both give empty text. In a multi-step
    // list, the caller then formats that empty text after the step number.
    val cards = trackingCardData?.cards ?: return ValueText("")
    if (cards.isEmpty()) {
        return ValueText("")
    }

    // Only the first card decides between scan and enter wording, even when there are several
    // cards.
    val trackingBarcode: ISTrackingBarcode = cards.first().trackingBarcode
    // Scan wording needs both a non-null encoding and a non-empty encoded value. If either is
    // missing, the label asks the shopper to enter the card instead.
    val entryText =
        if (trackingBarcode.encoding != null && StringExt.isNotEmptyNorNull(trackingBarcode.encodedValue)) {
            ResourceText(R.string.tracking_card_section_scan)
        } else {
            ResourceText(R.string.tracking_card_section_enter)
        }
    // cards.size selects the plural form. No format args are passed, and the zero override is left
    // null.
    val cardsCountText = PluralsText(
        R.plurals.number_of_tracking_cards,
        cards.size,
        formatArgs = emptyList(),
        zero = null
    )
    // Only BEFORE_ITEMS and DURING_ITEM_SCAN add timing wording. Any other timing leaves the third
    // argument as empty text.
    val timingText = when (meta.codeScanTiming) {
        CodeScanTiming.BEFORE_ITEMS -> ResourceText(R.string.tracking_card_section_before_items)
        CodeScanTiming.DURING_ITEM_SCAN -> ResourceText(R.string.tracking_card_section_after_1st_item)
        else -> ValueText("")
    }

    // Example: two cards whose first has an encoding and an encoded value, with timing
    // BEFORE_ITEMS. The args are the scan text, the plural for 2 and the before-items text.
    return ResourceTextWithFormatArgs(
        R.string.tracking_card_section_label_compliance,
        formatArgs = listOf(entryText, cardsCountText, timingText)
    )
}
