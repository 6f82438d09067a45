/*
 * Renders a quantity counter as a decrement control, an editable number field and an increment
 * control, and reports every change through eventConsumer instead of keeping any quantity state of
 * its own. The field always shows counter.quantity, so a typed value only stays on screen once the
 * caller sends back an updated counter. Typed text becomes a Manual quantity change. For Stow
 * counters the field grabs focus and opens the keyboard each time the title changes.
 */
package com.instacart.shopper.automate.stow.details.screen

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.shopper.automate.stow.details.QuantityChange
import com.instacart.shopper.automate.stow.details.QuantityCounter
import com.instacart.shopper.automate.stow.details.StowDetailsEvent

import kotlinx.coroutines.delay

@Composable
internal fun QuantityStepper(
    counter: QuantityCounter,
    eventConsumer: (StowDetailsEvent) -> Unit,
    modifier: Modifier,
) {
    // Stow titles come from a string resource and ReportItem titles are used as given; the result
    // also keys the focus effect below.
    val title = when (counter) {
        is QuantityCounter.Stow -> stringResource(counter.titleRes)
        is QuantityCounter.ReportItem -> counter.title
    }
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        IconButton(
            counter = counter,
            button = StepperButton.DECREMENT,
            eventConsumer = eventConsumer,
        )
        Spacer(Modifier.size(4.dp))
        val focusRequester = remember { FocusRequester() }
        val keyboardController = LocalSoftwareKeyboardController.current
        // The field value is rebuilt from the counter on every recomposition, which also resets
        // any selection to a cursor at the end.
        val quantityText = counter.quantity.toString()
        // Parsing in onValueChange: "" or spaces give 0, "007" gives 7, and "12a" or a number too
        // large for Int gives null from toIntOrNull, so the current quantity is sent again.
        BasicTextField(
            // Keep the cursor at the end of the current quantity
            value = TextFieldValue(quantityText, TextRange(quantityText.length)),
            onValueChange = {
                val text = it.text
                eventConsumer(
                    StowDetailsEvent.QuantityInputChanged(
                        counter,
                        QuantityChange.Manual(
                            if (text.isBlank()) 0 else text.toIntOrNull() ?: counter.quantity
                        )
                    )
                )
            },
            modifier = Modifier
                .width(IntrinsicSize.Min)
                .clip(RoundedCornerShape(4.dp))
                // Set up the automatic keyboard show for the Stow quantity counter UI.
                .focusRequester(focusRequester),
            textStyle = TextStyleSpec.BodyRegular.value(),
            keyboardOptions = KeyboardOptions(
                autoCorrectEnabled = false,
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Next,
            ),
            decorationBox = { innerTextField -> innerTextField() },
        )
        // Keyed on title, so the effect runs again only when the title changes; ReportItem
        // counters return early and never auto-focus.
        LaunchedEffect(title) {
            // Auto trigger the initial keyboard focus only for Stow counter
            if (counter !is QuantityCounter.Stow) return@LaunchedEffect
            focusRequester.requestFocus()
            // Waits 100 ms after the focus request before asking for the keyboard; if no keyboard
            // controller is available, nothing is shown.
            delay(100)
            keyboardController?.show()
        }
        Spacer(Modifier.size(4.dp))
        IconButton(
            counter = counter,
            button = StepperButton.INCREMENT,
            eventConsumer = eventConsumer,
        )
    }
}

@EightDpGridPreview
@Composable
fun QuantityStepperPreview() {
    // Uses the first random counter with a no-op consumer, so edits and taps in the preview never
    // change the shown quantity.
    PreviewThemeShopper { QuantityStepper(getRandomQuantityCounters(1).first(), {}, Modifier) }
}
