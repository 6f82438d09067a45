/*
 * Renders the identification form from an IdentificationUiState and reports every user action back
 * through one eventConsumer callback as an Event. IdentificationScaffold builds the screen: a
 * collapsing top bar, loading and error states, a Next button footer, and a scrolling column of
 * fields whose optional entries follow the show flags in uiState. Typed fields go through
 * IdentificationInput, which sends Name and IdNumber edits as events. Picker fields go through
 * Selector, which is read-only and only sends InputClick, so the caller opens a picker and
 * supplies the chosen value back through uiState.
 */
package com.instacart.shopper.delivery.identification

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.icons.spec.NavigationIconSpec
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.textField.spec.Validity
import com.instacart.design.compose.molecules.ButtonFooter
import com.instacart.design.compose.molecules.inputs.Input
import com.instacart.design.compose.molecules.inputs.spec.InputSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.delivery.identification.impl.R
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.compose.toolbar.ShopperTopNavigationBase

@Composable
internal fun IdentificationScaffold(
    uiState: IdentificationUiState,
    eventConsumer: (Event) -> Unit,
) {
    // The same behaviour object goes to the scaffold's nestedScroll modifier and to the top bar,
    // so scrolling the form column collapses the title bar.
    val scrollBehavior = TopNavigationScrollBehavior.collapsing()

    ShopperScaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            ShopperTopNavigationBase(
                title = ResourceText(R.string.identification_form_title),
                scrollBehavior = scrollBehavior,
                navigationIcon = NavigationIconSpec.close(),
            )
        },
        loadingSpec = uiState.isLoading.toLoadingSpec(),
        errorContentSpec = uiState.throwable?.toErrorSpec {
            // Dismissing the error sends RemoveAlert. When throwable is null, errorContentSpec is
            // null and no error content is passed.
            eventConsumer(Event.RemoveAlert())
        },
        edgeToEdgeSpec = EdgeToEdgeSpec(),
        bottomBar = {
            ButtonFooter(
                buttonSpec = ButtonSpec(
                    text = ResourceText(R.string.is_next),
                    enabled = uiState.isNextEnabled,
                    type = ButtonType.Primary,
                    onClick = {
                        eventConsumer(Event.NextClickedEvent())
                    },
                )
            )
        },
        modalSheetDelegate = uiState.modalSheet,
        content = {
            if (!uiState.isLoading) {
                // The column leaves the composition while isLoading is true. After loading, every
                // IdentificationInput is created again and seeds its remembered text from the
                // current uiState.
                Column(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    // This selector has no top padding because it is the first field when shown.
                    // When it is hidden, the Name input keeps its own 8.dp top padding.
                    if (uiState.showIdTypeSelector) {
                        Selector(
                            text = uiState.selectedIdTypeText,
                            placeHolder = ResourceText(R.string.is_alcoholVerificationForm_headerType),
                            inputType = InputType.IdType,
                            eventConsumer = eventConsumer,
                            trailingIcon = Icons.ChevronDown,
                            hasTopPadding = false,
                        )
                    }
                    // Its validity comes from uiState, so an error state appears only after the
                    // caller updates recipientNameValidity.
                    IdentificationInput(
                        text = uiState.recipientName,
                        placeHolder = ResourceText(R.string.is_alcoholVerificationForm_headerName),
                        inputType = InputType.Name,
                        validity = uiState.recipientNameValidity,
                        eventConsumer = eventConsumer,
                    )
                    if (uiState.showCountrySelector) {
                        Selector(
                            text = uiState.selectedCountryText,
                            placeHolder = ResourceText(R.string.is_country),
                            inputType = InputType.Country,
                            eventConsumer = eventConsumer,
                            trailingIcon = Icons.ChevronDown,
                        )
                    }
                    if (uiState.showStateSelector) {
                        Selector(
                            text = uiState.selectedStateText,
                            placeHolder = ResourceText(R.string.is_identification_state),
                            inputType = InputType.State,
                            eventConsumer = eventConsumer,
                            trailingIcon = Icons.ChevronDown,
                        )
                    }
                    IdentificationInput(
                        text = uiState.idNumber,
                        placeHolder = ResourceText(R.string.is_alcoholVerificationForm_headerIdNumber_2),
                        inputType = InputType.IdNumber,
                        validity = uiState.idNumberValidity,
                        eventConsumer = eventConsumer,
                    )
                    // Date of birth is always shown, unlike the expiration field. It is read-only,
                    // so its text only changes when the caller updates dobDisplayText.
                    Selector(
                        text = uiState.dobDisplayText,
                        placeHolder = ResourceText(R.string.is_alcoholVerificationForm_headerDob),
                        inputType = InputType.Dob,
                        eventConsumer = eventConsumer,
                        leadingIcon = Icons.Date,
                        validity = uiState.dobValidity,
                    )
                    // Expiration appears only when showExpirationField is set. It carries its own
                    // validity from expiryValidity.
                    if (uiState.showExpirationField) {
                        Selector(
                            text = uiState.expirationDisplayText,
                            placeHolder = ResourceText(R.string.is_alcoholVerificationForm_headerDoe),
                            inputType = InputType.Expiration,
                            eventConsumer = eventConsumer,
                            leadingIcon = Icons.Date,
                            validity = uiState.expiryValidity,
                        )
                    }
                }
            }
        }
    )
}

/**
 * Editable form field that keeps its own TextFieldValue, so the cursor and selection survive
 * recomposition. The text argument only seeds that state on first composition, because remember
 * has no key. Later changes to text do not reset what the field shows.
 */
@Composable
fun IdentificationInput(
    text: String?,
    placeHolder: TextSpec,
    inputType: InputType,
    validity: Validity = Validity.Valid,
    eventConsumer: (Event) -> Unit,
) {
    // The caret starts at the end of the seeded text. For example, "Ann" gives TextRange(3), and
    // null gives "" with TextRange(0).
    var textFieldValue by remember {
        val tempText = text.orEmpty()
        mutableStateOf(
            TextFieldValue(
                text = tempText,
                selection = TextRange(tempText.length)
            )
        )
    }
    Input(
        spec = InputSpec(
            value = textFieldValue,
            onValueChange = {
                textFieldValue = it
                if (it.annotatedString.text != text) {
                    // Only Name and IdNumber map to edit events. Any other InputType passed here
                    // updates the local field only.
                    when (inputType) {
                        InputType.Name -> eventConsumer(Event.EditEvents.Name(it.annotatedString.text))
                        InputType.IdNumber -> eventConsumer(Event.EditEvents.IdNumber(it.annotatedString.text))
                        else -> Unit
                    }
                }
            },
            validity = validity,
            placeholderText = placeHolder,
            testTag = inputType.name,
            enabled = true,
        ),
        modifier = Modifier.padding(top = 8.dp)
    )
}

/**
 * Read-only field that is rebuilt from text on every recomposition, so it always shows what the
 * caller supplies. Presses on the field and taps on either icon both emit InputClick for this
 * inputType.
 */
@Composable
private fun Selector(
    text: String?,
    placeHolder: TextSpec,
    inputType: InputType,
    eventConsumer: (Event) -> Unit,
    leadingIcon: Icons? = null,
    trailingIcon: Icons? = null,
    validity: Validity = Validity.Valid,
    hasTopPadding: Boolean = true
) {
    // The source is remembered so that the same instance, and its pressed state, persists across
    // recompositions. It must also be the one passed to Input below.
    val interactionSource = remember { MutableInteractionSource() }

    // A press anywhere on the field opens the matching picker
    when (interactionSource.collectIsPressedAsState().value) {
        // This event is sent from composition whenever this code runs with the press state true,
        // not from an onClick handler.
        true -> eventConsumer(Event.InputClick(inputType))
        false -> Unit
    }

    // onValueChange ignores input and readOnly is set, so the shown text comes only from the text
    // parameter. The caret is placed at its end, as in IdentificationInput.
    Input(
        spec = InputSpec(
            value = TextFieldValue(
                text = text.orEmpty(),
                selection = TextRange(text.orEmpty().length)
            ),
            validity = validity,
            onValueChange = { },
            placeholderText = placeHolder,
            readOnly = true,
            leadingIcon = leadingIcon?.let { ClickableIcon(it) { eventConsumer(Event.InputClick(inputType)) } },
            trailingIcon = trailingIcon?.let { ClickableIcon(it) { eventConsumer(Event.InputClick(inputType)) } },
            enabled = true,
        ),
        source = interactionSource,
        modifier = if (hasTopPadding) Modifier.padding(top = 8.dp) else Modifier
    )
}
