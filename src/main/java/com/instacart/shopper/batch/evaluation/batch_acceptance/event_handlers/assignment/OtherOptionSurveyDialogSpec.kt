package com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.assignment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.buttons.Button
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.textFields.TextAreaTextField
import com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.dialog.DialogSpec
import com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.dialog.combineOnClickWith

/**
 * The "other" reason of the decline survey: a free-text field, a submit button built from the
 * typed text, and a skip button. Both buttons also close the dialog.
 */
data class OtherOptionSurveyDialogSpec(
    val title: ResourceText,
    val hint: ResourceText,
    val skipButtonSpec: ButtonSpec,
    val buildSubmitButtonSpec: (String) -> ButtonSpec,
) : DialogSpec() {

    @Composable
    override fun Content() {
        val input = rememberTextFieldState()
        val dismiss = remember(this) { ::dismiss }
        Column(
            modifier = Modifier.padding(vertical = Keyline),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                modifier = Modifier.padding(horizontal = Keyline),
                text = title,
                style = TextStyleSpec.BodyEmphasized,
                textAlign = TextAlign.Center,
            )
            TextAreaTextField(
                modifier = Modifier.padding(horizontal = Keyline),
                state = input,
                label = hint,
            )
            Spacer(Modifier.size(8.dp))
            // Rebuilt from the current text on each recomposition, so the submit button follows
            // what has been typed.
            Button(buildSubmitButtonSpec(input.text.toString()).combineOnClickWith(dismiss))
            Button(skipButtonSpec.combineOnClickWith(dismiss))
        }
    }
}
