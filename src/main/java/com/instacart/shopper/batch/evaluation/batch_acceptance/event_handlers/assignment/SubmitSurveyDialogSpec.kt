/*
 * Describes a non-cancellable survey dialog with a centred title and description above a column of
 * option buttons. The button specs come from a composable lambda, so they are built during
 * composition each time Content runs.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.assignment

import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.dialog.DialogSpec
import com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.dialog.combineOnClickWith

data class SubmitSurveyDialogSpec(
    val title: ResourceText,
    val description: ResourceText,
    val options: @Composable () -> List<ButtonSpec>,
) : DialogSpec() {
    /**
     * Back presses and outside taps can no longer close the dialog. In the code shown, that leaves
     * the dismissing option buttons as the only way out.
     */
    override fun onDialogShown(dialog: AlertDialog) {
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
    }

    @Composable
    override fun Content() {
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
            Text(
                modifier = Modifier.padding(horizontal = Keyline),
                text = description,
                style = TextStyleSpec.BodyRegular,
                textAlign = TextAlign.Center,
            )
            // The column's spacedBy(8.dp) also applies around this spacer. That gives 8 + 8 + 8 =
            // 24 dp between the description and the first button, against 8 dp between the two
            // texts.
            Spacer(Modifier.size(8.dp))
            // options() is called again on each recomposition. The dismiss reference is
            // remembered, so the buttons do not get a new function object each time.
            options().forEach { spec ->
                // every option also dismisses the dialog after its own click handler
                Button(spec.combineOnClickWith(remember(this) { ::dismiss }))
            }
        }
    }
}
