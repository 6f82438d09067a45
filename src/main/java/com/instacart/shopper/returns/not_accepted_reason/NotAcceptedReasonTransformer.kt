/*
 * Builds the screen's UI specs from the current ViewState and wires each input and the submit
 * button to send Events through the given consumer. invoke rebuilds the whole UIState from the
 * store name and details text on every call and carries over only the error spec. withError and
 * removeAlert change just that error spec. The view model runs invoke right after either one, so
 * an error that was set or cleared survives the rebuild.
 */
package com.instacart.shopper.returns.not_accepted_reason

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.inputs.spec.InputSize
import com.instacart.design.compose.molecules.inputs.spec.InputSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.returns.impl.R

class NotAcceptedReasonTransformer {
    operator fun invoke(
        state: ViewState,
        eventConsumer: (Event) -> Unit,
    ): ViewState {
        // One body style fills all three row slots.
        val style = TextStyleSpec.Companion.BodyRegular
        // copy replaces only uiState, so the typed storeName and details stay as they are. The
        // existing errorContentSpec is copied forward so that a rebuild never drops an alert.
        return state.copy(
            uiState = UIState(
                descriptionRowSpec = RowBuilder(style, style, style).run {
                    leading(label(ResourceText(R.string.returns_not_accepted_description)))
                    build("")
                },
                storeNameInputSpec = InputSpec(
                    value = state.storeName,
                    onValueChange = { eventConsumer(Event.UpdateStoreName(it)) },
                    size = InputSize.Standard,
                    hint = ResourceText(R.string.returns_not_accepted_store_manager),
                    keyboardOptions = KeyboardOptions(
                        imeAction = ImeAction.Done
                    ),
                    singleLine = true
                ),
                detailsInputSpec = InputSpec(
                    value = state.details,
                    onValueChange = { eventConsumer(Event.UpdateDetails(it)) },
                    size = InputSize.Standard,
                    hint = ResourceText(R.string.returns_not_accepted_details),
                    keyboardOptions = KeyboardOptions(
                        imeAction = ImeAction.Done
                    ),
                    minLines = 5
                ),
                submitButtonSpec = run {
                    // The texts are read once here, so the click lambda submits exactly the values
                    // that this render's enabled check tested.
                    val storeName = state.storeName.text
                    val details = state.details.text
                    // The button is enabled only if both fields have non-whitespace text. For
                    // example, a store name of "A" with details of "   " leaves it disabled.
                    ButtonSpec(
                        text = ResourceText(R.string.returns_not_accepted_submit),
                        onClick = { eventConsumer(Event.SubmitClicked(storeName, details)) },
                        enabled = storeName.isNotBlank() && details.isNotBlank(),
                        type = ButtonType.Primary
                    )
                },
                errorContentSpec = state.uiState.errorContentSpec
            )
        )
    }

    /**
     * Turns the throwable into an alert spec whose dismiss action sends RemoveAlert. That event
     * goes back through the view model to removeAlert.
     */
    fun withError(
        state: ViewState,
        throwable: Throwable,
        eventConsumer: (Event) -> Unit,
    ): ViewState {
        return state.copy(
            uiState = state.uiState.copy(
                errorContentSpec = throwable.toErrorSpec {
                    eventConsumer(Event.RemoveAlert())
                }
            )
        )
    }

    /**
     * Clears the alert and leaves the inputs untouched.
     */
    fun removeAlert(state: ViewState): ViewState {
        return state.copy(
            uiState = state.uiState.copy(errorContentSpec = null)
        )
    }
}
