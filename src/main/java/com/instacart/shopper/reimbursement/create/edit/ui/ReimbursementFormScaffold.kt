/*
 * Renders the reimbursement create/edit form in Compose: a scaffold with a top bar, a submit
 * footer and a scrolling column of sections for status header, selected order, amount, receipt
 * photos and description. Everything shown is read from `ReimbursementCreateEditState`, and user
 * actions go back out as `ReimbursementCreateEditEvent` values through an RxJava `Consumer`. The
 * only local state is the photo-limit alert flag and the description field's validity. The
 * description text is hoisted: the caller owns the `TextFieldValue` and its update lambda. The
 * footer reads that same text to disable submit when it passes the length limit.
 */
package com.instacart.shopper.reimbursement.create.edit.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.atoms.textField.spec.Validity
import com.instacart.design.compose.molecules.ButtonFooter
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.SectionTitle
import com.instacart.design.compose.molecules.ServiceMessage
import com.instacart.design.compose.molecules.SubSectionDivider
import com.instacart.design.compose.molecules.inputs.Input
import com.instacart.design.compose.molecules.inputs.spec.InputSize
import com.instacart.design.compose.molecules.inputs.spec.InputSpec
import com.instacart.design.compose.molecules.specs.SectionTitleSpec
import com.instacart.design.compose.molecules.specs.ServiceMessageSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.molecules.specs.row.ActionLabelStyle
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.internal.AlertBuilder
import com.instacart.design.compose.organisms.navigation.TopNavigationDefault
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.backIcon
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.shopper.order.Carousel
import com.instacart.shopper.log.legacy.Timber
import com.instacart.shopper.reimbursement.api.ReimbursementFormResponse
import com.instacart.shopper.reimbursement.api.ReimbursementRequestState
import com.instacart.shopper.reimbursement.create.edit.impl.R
import com.instacart.shopper.reimbursement.edit.requested.amount.currency.currency.CurrencyTextFormatter
import com.instacart.shopper.reimbursement.edit.requested.amount.currency.currency.getCurrencyForLocale
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.instacart.shopper.toolbar.compose.toTrailingActionSpec
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.launch

@Composable
fun ReimbursementFormScaffold(
    state: ReimbursementCreateEditState,
    consumer: Consumer<ReimbursementCreateEditEvent>,
    topNavViewState: TopNavViewState,
    standardTextValue: TextFieldValue,
    standardTextValueUpdate: (TextFieldValue) -> Unit
) {

    // The same scroll behavior goes to the top bar as its scrim and to the scaffold's
    // nested-scroll modifier, so the top bar can react to scrolling in the content column.
    val topNavScrollBehavior = TopNavigationScrollBehavior.pinned()

    // The response is null until the form data is loaded. The top bar and footer use `orEmpty()`
    // on its texts, so they still render with empty strings before that.
    val reimbursementFormResponse = state.reimbursementFormResponse

    // The full-screen loading spec is on while loading, on error or while submitting. The footer
    // button shows its own spinner while submitting or while any network photos are still caching,
    // since `networkPhotosCaching` is a count. The button is disabled only when a response exists
    // and the description is longer than `maxChars`. For example, with `maxChars` 200, 201
    // characters disable it and 200 do not. With no response the button stays enabled. The click
    // action also receives the loading flag and the current description value.
    ShopperScaffold(
        topBar = {
            TopNavigationDefault(
                title = reimbursementFormResponse?.title.orEmpty().toTextSpec(),
                navigationIcon = backIcon(),
                customScrim = topNavScrollBehavior,
                actions = topNavViewState.clickableIconSpec.toTrailingActionSpec()
            )
        },
        modifier = Modifier.nestedScroll(topNavScrollBehavior.nestedScrollConnection),
        bottomBar = {
            val isLoading = state.isSubmitting || state.networkPhotosCaching > 0
            ButtonFooter(
                spec = ButtonSpec(
                    text = reimbursementFormResponse?.ctaText.orEmpty().toTextSpec(),
                    onClick = ReimbursementFormSubmitAction(isLoading, state, consumer, standardTextValue),
                    loading = isLoading,
                    enabled = !(reimbursementFormResponse != null &&
                        standardTextValue.text.length > reimbursementFormResponse.descriptionSection.maxChars),
                    type = ButtonType.Primary
                ),
                modifier = Modifier.imePadding()
            )
        },
        modalSheetDelegate = state.sheetSpec,
        loadingSpec = (state.isLoading || state.isError || state.isSubmitting).toLoadingSpec(),
        edgeToEdgeSpec = EdgeToEdgeSpec(),
        content = {
            state.reimbursementFormResponse?.let {
                // The sections are drawn only once the response exists. The column scrolls
                // vertically, and its "column" test tag lets UI tests find it.
                Column(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .testTag("column"),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Sections render top to bottom in this order. The header draws nothing if its
                    // section is null.
                    HeaderInfoSection(it.headerInfoSection)
                    SelectedOrderSection(it.orderSection)
                    AmountSection(state, consumer)
                    ReceiptPhotosSection(state, consumer)
                    // The description section is the only one that gets the caller-owned text
                    // value and its update callback rather than the state and consumer.
                    DescriptionSection(
                        descriptionSection = it.descriptionSection,
                        standardTextValue,
                        standardTextValueUpdate
                    )
                }
            }
        }
    )
}

/**
 * Renders the amount title, a row with the formatted amount, and an optional trailing label with
 * an edit click. It draws nothing while the form response is null.
 */
@Composable
internal fun ColumnScope.AmountSection(
    state: ReimbursementCreateEditState,
    event: Consumer<ReimbursementCreateEditEvent>
) {
    state.reimbursementFormResponse?.let {
        SectionTitle(
            SectionTitleSpec.A(
                key = "amount_section_title",
                title = it.amountSection.title.toTextSpec()
            )
        )

        // Formatting uses the first locale in the device configuration.
        val locale = LocalContext.current.resources.configuration.locales[0]
        // A saved amount of 0 counts as "nothing saved", so the server's amount value is shown
        // instead. Any non-zero saved amount takes precedence.
        val input = if (state.savedAmountValue != 0L) {
            state.savedAmountValue
        } else {
            it.amountSection.value
        }
        // The Long amount is passed as a string, with the fraction-digit count taken from the
        // default currency of the same locale.
        val formattedAmount = CurrencyTextFormatter.formatText(
            input = input.toString(),
            locale = locale,
            edi = getCurrencyForLocale(locale).defaultFractionDigits
        )

        DsRow(
            spec = DsRowSpec(
                leading = DsRowSpec.Leading(
                    DsRowSpec.Label(
                        text = formattedAmount.toTextSpec(),
                        textStyle = TextStyleSpec.BodyRegular,
                        textColor = ColorSpec.SystemGrayscale80
                    )
                ),
                trailing = if (it.headerInfoSection?.state != ReimbursementRequestState.STATE_IN_REVIEW) {
                    // The trailing label and edit option are left out while the request is in
                    // review. A null header section counts as not in review, so the trailing part
                    // is shown. The row is clickable only when the response has an edit section,
                    // and that edit section is passed to the click handler with the state and
                    // consumer.
                    DsRowSpec.Trailing(
                        DsRowSpec.Label(
                            text = it.amountSection.trailingText.toTextSpec(),
                            textStyle = TextStyleSpec.BodyEmphasized,
                            textColor = ColorSpec.SystemSuccessRegular
                        ),
                        trailingOption = it.amountSection.editSection?.let { editSection ->
                            DsRowSpec.TrailingOption.Clickable(
                                onClick = AmountSectionEditClick(state, event, editSection)
                            )
                        }
                    )
                } else null,
                id = "amount_section_row",
            )
        )

        // Each section ends with a divider, which keeps the sections visually separated in the
        // column.
        SubSectionDivider()
    }
}

/**
 * Renders the order title and one row: leading text, content text and a store logo image on the
 * left, trailing text on the right. The three text styles given to `RowBuilder` apply to those row
 * texts, and the row id is "selected_order_Row".
 */
@Composable
private fun ColumnScope.SelectedOrderSection(orderSection: ReimbursementFormResponse.OrderSection) {
    SectionTitle(
        SectionTitleSpec.A(
            key = "selected_order_title",
            title = orderSection.title.toTextSpec()
        )
    )

    DsRow(
        RowBuilder(
            TextStyleSpec.BodyEmphasized,
            TextStyleSpec.BodyRegular,
            TextStyleSpec.BodyRegular
        ).apply {
            leading(
                orderSection.order.leadingText,
                orderSection.order.leadingContentText,
                DsRowSpec.LeadingOption.Image(
                    ReimbursementStoreNetworkImageSpec(
                        logoUrl = orderSection.order.logoUrl
                    ),
                    null
                )
            )
            trailing(orderSection.order.trailingText)
        }
            .build("selected_order_Row")
    )

    SubSectionDivider()
}

/**
 * Renders the photo title, a carousel of receipt photos, the add-photos action row and a gray
 * footer text. It draws nothing while the response is null.
 */
@Composable
internal fun ReceiptPhotosSection(
    state: ReimbursementCreateEditState,
    event: Consumer<ReimbursementCreateEditEvent>
) {
    state.reimbursementFormResponse?.let { reimbursementFormResponse ->
        SectionTitle(
            SectionTitleSpec.A(
                key = "receipt_photos_section_title",
                title = reimbursementFormResponse.photosSection.title.toTextSpec()
            )
        )

        // The box holds the carousel with 8dp vertical padding, aligned to the top start.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp)
                .size(40.dp, 40.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // `ReceiptPhotosListContent` returns content for the carousel, which is invoked here
            // with the carousel's own scope as receiver.
            Carousel(
                horizontalArrangement = Arrangement.spacedBy(Keyline),
                carouselContent = { ReceiptPhotosListContent(state, event).invoke(this) }
            )
        }

        // The action row gets the already null-checked response, so it can read the photo section
        // and alert without null checks.
        ActionRow(state, reimbursementFormResponse, event)

        DsRow(
            RowBuilder(
                TextStyleSpec.BodyRegular,
                TextStyleSpec.BodyRegular
            ).apply {
                leading(
                    label(
                        reimbursementFormResponse.photosSection.footer,
                        color = ColorSpec.SystemGrayscale60
                    )
                )
            }
                .build("receipt_photos_section_footer")
        )

        SubSectionDivider()
    }
}

/**
 * Renders the add-photos action and owns the limit alert flag. A click either opens the alert or
 * asks, through an event, for a confirmation sheet about adding more photos.
 */
@Composable
fun ActionRow(
    state: ReimbursementCreateEditState,
    response: ReimbursementFormResponse,
    consumer: Consumer<ReimbursementCreateEditEvent>,
) {
    // The alert flag is kept in remembered local state so it survives recomposition. It is never
    // stored in the shared form state.
    val (showAlert, setAlert) = remember { mutableStateOf(false) }

    // While network photos are still caching, the count comes from the server's photo URLs, or 0
    // if any part is null. Otherwise it is the number of local photo references. For example, 10
    // local references show the alert, while 9 send the sheet event.
    val onClick = {
        val photosCount = if (state.networkPhotosCaching > 0) {
            state.reimbursementFormResponse?.photosSection?.photoUrls?.size ?: 0
        } else {
            state.photoReferences.size
        }
        // At the photo limit the alert is shown instead of the add-more sheet
        if (photosCount >= 10) {
            setAlert(true)
        } else {
            // The sheet texts are resource strings for its title, description, secondary action
            // and primary action.
            consumer.accept(
                ReimbursementCreateEditEvent.ShowAddMorePhotosConfirmationSheet(
                    ConfirmationSheetData(
                        ResourceText(R.string.reimbursement_add_more_photos_title),
                        ResourceText(R.string.reimbursement_add_more_photos_description),
                        ResourceText(R.string.reimbursement_add_more_photos_secondary_action),
                        ResourceText(R.string.reimbursement_add_more_photos_primary_action),
                    )
                )
            )
        }
    }

    DsRow(
        RowBuilder(
            TextStyleSpec.BodyRegular,
            TextStyleSpec.BodyEmphasized,
            TextStyleSpec.BodyRegular,
            ActionLabelStyle,
        ).apply {
            leading(
                RowBuilder.Label(
                    label = response.photosSection.ctaText,
                    textColor = ColorSpec.BrandPrimaryRegular,
                    textStyle = TextStyleSpec.BodyEmphasized
                ),
                DsRowSpec.LeadingOption.Clickable(onClick)
            )
        }
            .build("receipt_photos_section_action")
    )

    // The dialog is composed on every pass but draws only while the flag is true.
    AlertDialog(response, showAlert, setAlert)
}

/**
 * Shows the response's alert with a title, description and one primary action while `alert` is
 * true. Both the primary action and a dismiss request reset the flag to false, which hides the
 * dialog on the next composition.
 */
@Composable
fun AlertDialog(
    response: ReimbursementFormResponse,
    alert: Boolean,
    setAlert: (Boolean) -> Unit
) {
    val reimbursementAlert = response.alert
    if (alert) {
        val onClick = { setAlert(false) }
        val onDismiss = { setAlert(false) }
        Alert(
            AlertBuilder().apply {
                title = reimbursementAlert.title.toTextSpec()
                primaryAction(reimbursementAlert.ctaText.toTextSpec()) { onClick() }
                onDismissRequest { onDismiss() }
                description = reimbursementAlert.description.toTextSpec()
            }.build()
        )
    }
}

/**
 * Renders the description title followed by the hoisted description input.
 */
@Composable
internal fun DescriptionSection(
    descriptionSection: ReimbursementFormResponse.DescriptionSection,
    standardTextValue: TextFieldValue,
    standardTextValueUpdate: (TextFieldValue) -> Unit
) {
    SectionTitle(
        SectionTitleSpec.A(
            key = "description_section_title",
            title = descriptionSection.title.toTextSpec()
        )
    )

    DescriptionInput(descriptionSection, standardTextValue, standardTextValueUpdate)
}

/**
 * Renders the multi-line description field, reports each edit to the caller and keeps its own
 * validity state. It also scrolls the field into view whenever it gains focus.
 */
@Composable
fun DescriptionInput(
    descriptionSection: ReimbursementFormResponse.DescriptionSection,
    standardTextValue: TextFieldValue,
    standardTextValueUpdate: (TextFieldValue) -> Unit
) {
    // Validity starts as Valid and is recomputed only inside `onValueChange`. Text that is already
    // too long when the field first appears is not marked until it is edited.
    var validity by remember { mutableStateOf<Validity>(Validity.Valid) }
    val coroutineScope = rememberCoroutineScope()
    val bringIntoViewRequester = remember { BringIntoViewRequester() }

    Input(
        spec = InputSpec(
            value = standardTextValue,
            onValueChange = {
                standardTextValueUpdate(it)
                validity = if (it.text.length > descriptionSection.maxChars) {
                    // The error shows the current length against the limit. For example, 205
                    // characters with a limit of 200 show "205/200". At exactly 200 the field is
                    // valid again.
                    Validity.Error(text = "${it.text.length}/${descriptionSection.maxChars}".toTextSpec())
                } else Validity.Valid
            },
            size = InputSize.Standard,
            placeholderText = descriptionSection.placeholderText.toTextSpec(),
            validity = validity,
            singleLine = false,
            testTag = "description",
        ),
        modifier = Modifier
            .navigationBarsPadding()
            .bringIntoViewRequester(bringIntoViewRequester)
            .onFocusEvent { focusState ->
                if (focusState.isFocused || focusState.hasFocus) {
                    // On focus, the bring-into-view requester attached to this field is handed to
                    // `DescriptionInputFocusDelay` inside a coroutine from the remembered scope,
                    // so the work can suspend without blocking the focus callback.
                    coroutineScope.launch {
                        DescriptionInputFocusDelay(bringIntoViewRequester).invoke(this)
                    }
                }
            }
    )
}

/**
 * Shows a status banner for the header section: an error-styled message for rejected requests and
 * a plain message for requests in review. A null section draws nothing. Any other state is logged
 * as an error and draws nothing.
 */
@Composable
internal fun ColumnScope.HeaderInfoSection(headerInfoSection: ReimbursementFormResponse.HeaderInfoSection?) {
    headerInfoSection?.let {
        val title = it.title
        val subTitle = it.subtitle

        when (it.state) {
            ReimbursementRequestState.STATE_REJECTED -> {
                ServiceMessage(
                    spec = ServiceMessageSpec(
                        colorStyle = ServiceMessageSpec.ColorStyle.Detriment,
                        title = title,
                        message = subTitle,
                    )
                )
            }

            ReimbursementRequestState.STATE_IN_REVIEW -> {
                ServiceMessage(
                    spec = if (subTitle.isEmpty()) {
                        // An empty subtitle is left out, so the in-review banner shows only its
                        // title.
                        ServiceMessageSpec(title = title)
                    } else {
                        ServiceMessageSpec(
                            title = title,
                            message = subTitle,
                        )
                    }
                )

            }

            else -> {
                Timber.e("Reimbursement State with unknown was found")
            }
        }
    }
}
