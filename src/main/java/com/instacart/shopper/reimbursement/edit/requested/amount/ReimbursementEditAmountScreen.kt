/*
 * Renders a screen where the shopper enters a requested reimbursement amount and saves it.
 * ReimbursementEditAmountScaffold draws a close icon in the top bar, a header and the amount input
 * in a lazy list, an optional alert and a footer button. Every user action leaves through
 * eventConsumer as a ReimbursementEditAmountEvent, and the state arrives as
 * ReimbursementEditAmountState. CurrencyInput hosts an inflated CurrencyEditText inside a Compose
 * BaseInput. The view's text watcher sends raw values up, and the AndroidView update block pushes
 * state values down, skipping values that already match. Focus is set by hand by emitting Focus
 * into one MutableInteractionSource that both the placeholder and the input frame read.
 */
package com.instacart.shopper.reimbursement.edit.requested.amount

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.instacart.design.compose.atoms.icons.spec.NavigationIconSpec
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.atoms.textField.spec.Validity
import com.instacart.design.compose.molecules.ButtonFooter
import com.instacart.design.compose.molecules.SectionTitle
import com.instacart.design.compose.molecules.inputs.BaseInput
import com.instacart.design.compose.molecules.inputs.spec.InputSize
import com.instacart.design.compose.molecules.specs.SectionTitleSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.navigation.TopNavigationDefault
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.design.compose.organisms.navigation.components.NavigationIcon
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.reimbursement.edit.requested.amount.currency.CurrencyEditText
import com.instacart.shopper.reimbursement.edit.requested.amount.currency.CurrencyMaxInputFilter
import com.instacart.shopper.reimbursement.edit.requested.amount.currency.CurrencyValue
import com.instacart.shopper.reimbursement.edit.requested.amount.currency.CustomPlaceholder
import com.instacart.shopper.reimbursement.edit.requested.amount.impl.R
import kotlinx.coroutines.launch

@Composable
fun ReimbursementEditAmountScaffold(
    eventConsumer: (ReimbursementEditAmountEvent) -> Unit,
    state: ReimbursementEditAmountState,
) {
    // The same behavior object goes to the top bar and to the nested-scroll modifier, so both work
    // from one scroll connection.
    val appbarScrollBehavior = TopNavigationScrollBehavior.pinned()
    // Routes nested scroll from the content to the app bar, through the behavior's connection.
    val modifier = Modifier.Companion.nestedScroll(
        connection = appbarScrollBehavior.nestedScrollConnection
    )

    // The chrome emits only Back and Save; UpdateValue comes from the input row.
    ShopperScaffold(
        topBar = {
            TopNavigationDefault(
                title = {
                },
                navigationIcon = {
                    NavigationIcon(spec = NavigationIconSpec.close(onClick = {
                        eventConsumer(ReimbursementEditAmountEvent.Back())
                    }))
                },
                scrollBehavior = appbarScrollBehavior,
                titleHorizontalAlignment = Alignment.CenterHorizontally
            )
        },
        modifier = modifier,
        bottomBar = {
            // The CTA is enabled once an amount has been entered (-1 means none yet)
            val isEnabled = state.ctaInitiallyEnabled ||
                state.requestedAmount.longValue != -1L

            val button = state.ctaText.toTextSpec()
            ButtonFooter(
                ButtonSpec(
                    text = button,
                    onClick = {
                        eventConsumer(
                            ReimbursementEditAmountEvent.Save(
                                value = state.requestedAmount.longValue,
                            )
                        )
                    },
                    enabled = isEnabled,
                    type = ButtonType.Primary
                ),
                modifier = Modifier.imePadding()
            )
        },
        edgeToEdgeSpec = EdgeToEdgeSpec()
    ) {
        // The stable keys "header" and "input" keep each row's remembered state, including the
        // hosted edit text, tied to that row across recompositions.
        LazyColumn {
            item(
                key = "header"
            ) {
                SectionTitle(
                    SectionTitleSpec.C(
                        "Header",
                        state.title.toTextSpec(),
                        state.description.toTextSpec()
                    )
                )
            }
            item(
                key = "input"
            ) {
                // Save sends state.requestedAmount, so the footer saves whatever value the last
                // UpdateValue round trip put into state.
                CurrencyInput(
                    hint = state.hint.toTextSpec(),
                    textField = state.requestedAmount,
                    textFieldUpdate = {
                        eventConsumer(ReimbursementEditAmountEvent.UpdateValue(it))
                    }
                )
            }
        }

        // The alert appears only while state carries an alertSpec, and it is removed on the next
        // recomposition once that is null.
        state.alertSpec?.let { alertState ->
            Alert(alertState)
        }
    }
}

/**
 * The touch listener below never calls performClick, which is what the suppressed lint check
 * flags.
 */
@SuppressLint("ClickableViewAccessibility")
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun CurrencyInput(
    hint: TextSpec,
    textField: CurrencyValue,
    textFieldUpdate: (CurrencyValue) -> Unit,
) {
    // The error shows when the raw value is 0 or less, and validity returns to Valid as soon as it
    // is positive; remember keeps it across recompositions.
    var rememberValidity by remember { mutableStateOf<Validity>(Validity.Valid) }
    // BaseInput, the isFocused reader and every emitFocus call share this one source; this
    // function emits only Focus interactions, never an unfocus.
    val interactionSource = remember { MutableInteractionSource() }
    // Needed because emit suspends, while the touch listener, the text watcher and the update
    // block are plain callbacks.
    val scope = rememberCoroutineScope()
    // The factory runs once, so without this the text watcher would keep comparing against the
    // first textField it captured instead of the latest one.
    val currentTextField by rememberUpdatedState(textField)

    BaseInput(
        inputSize = InputSize.Standard,
        validity = rememberValidity,
        source = interactionSource
    ) { _, _ ->
        val isFocused by interactionSource.collectIsFocusedAsState()

        Box(
            modifier = Modifier
                .padding(horizontal = 12.dp),
            contentAlignment = Alignment.TopStart
        )  {
            // The placeholder sits at 22dp top padding when focused and 14dp otherwise, which
            // matches the input's 20dp top padding below.
            CustomPlaceholder(
                isFocused = isFocused,
                textStyle = TextStyleSpec.BodyRegular,
                topPadding = if (isFocused) 22.dp else 14.dp,
                placeholderText = hint
            )

            // The factory runs only when the view is created, so the inflation, listeners, filter
            // and layout params here are set up once for that view.
            AndroidView(factory = { context ->
                val editText = View.inflate(
                    context,
                    R.layout.currency_edit_text,
                    null
                ) as CurrencyEditText

                val error = Validity.Error(
                    ResourceText(R.string.reimbursement_amount_too_low)
                )

                if (editText.rawValue == 0L) {
                    // Writing state from inside the factory shows the too-low error at once when
                    // the freshly inflated view starts at 0.
                    rememberValidity = error
                }

                editText.setOnTouchListener { _, event ->
                    if (MotionEvent.ACTION_UP == event.action && !isFocused) {
                        // A finger lift on an unfocused field marks it focused in Compose terms,
                        // so the placeholder and frame switch to their focused look.
                        scope.launch { interactionSource.emitFocus() }
                    }
                    // Returning false leaves the event unconsumed, so the EditText still handles
                    // the touch itself.
                    false
                }

                editText.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                        //Do nothing
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        //Do nothing
                    }

                    // For example, if the raw value becomes 150 while state holds 120, validity
                    // turns Valid and UpdateValue(150) is sent. If the raw value becomes 0, the
                    // error is set, and UpdateValue(0) is still sent when state differs.
                    override fun afterTextChanged(p0: Editable?) {
                        rememberValidity = if (editText.rawValue > 0) {
                            Validity.Valid
                        } else {
                            error
                        }
                        // When the change came from setValue in the update block, the raw value
                        // already equals state, so no event is echoed back.
                        if (currentTextField.longValue != editText.rawValue) {
                            textFieldUpdate.invoke(CurrencyValue(longValue = editText.rawValue))
                        }
                        // Any text change, including one set from state, also marks the field
                        // focused.
                        if (!isFocused) {
                            scope.launch { interactionSource.emitFocus() }
                        }
                    }
                })
                editText.imeOptions = EditorInfo.IME_ACTION_DONE
                editText.filters = arrayOf(CurrencyMaxInputFilter())
                editText.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    1f
                )

                editText
            },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = 20.dp,
                        bottom = 8.dp,
                    ),
                update = { editText ->
                    val newValue = if (textField.longValue != -1L) {
                        // Only -1, meaning no amount yet, maps to null and leaves the view
                        // untouched. Any other value, including 0, is pushed into the view.
                        textField
                    } else {
                        null
                    }

                    if (newValue != null) {
                        //this editText is our input for amount
                        if (newValue.longValue != editText.rawValue) {
                            // Writing only when the values differ avoids rewriting the text on
                            // each recomposition; for example, state 150 with a view already
                            // showing 150 does nothing.
                            editText.setValue(newValue.longValue)
                        }
                        if (!isFocused) {
                            // A real amount in state keeps the field in its focused look, so the
                            // placeholder uses its 22dp position whenever an amount is shown.
                            scope.launch { interactionSource.emitFocus() }
                        }
                    }
                })
        }
    }
}

/**
 * Emits a focus interaction on this source.
 */
private suspend fun MutableInteractionSource.emitFocus() {
    // This file emits no matching Unfocus, so once a Focus is collected, the isFocused state stays
    // true unless something else emits one.
    emit(FocusInteraction.Focus())
}
