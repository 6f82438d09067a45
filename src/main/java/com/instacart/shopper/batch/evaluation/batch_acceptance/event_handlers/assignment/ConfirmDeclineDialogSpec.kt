/*
 * Renders a centered dialog body with a large icon, an optional bold title and an optional regular
 * description, then two stacked buttons with the primary first. A null title or description simply
 * omits that row. Each button's spec is passed through combineOnClickWith with the inherited
 * dismiss, so closing the dialog is added to whatever click the caller supplied.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.assignment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.IconBox
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.buttons.Button
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.dialog.DialogSpec
import com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.dialog.combineOnClickWith

/**
 * As a data class, two specs with equal fields compare equal, and it declares no state beyond
 * these five values.
 */
data class ConfirmDeclineDialogSpec(
    val icon: IconSlot,
    val title: ValueText?,
    val description: ValueText?,
    val primary: ButtonSpec,
    val secondary: ButtonSpec
): DialogSpec() {

    @Composable
    override fun Content() {
        // The 12dp gap appears only between children that are actually emitted, so a missing title
        // or description leaves no empty space.
        Column(
            modifier = Modifier.padding(vertical = Keyline),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Padding is applied before size, so the 96dp box sits inside a Keyline margin on each
            // side rather than shrinking to fit it.
            IconBox(icon, Modifier.padding(horizontal = Keyline).size(96.dp))

            title?.let {
                Text(
                    it,
                    Modifier.padding(horizontal = Keyline),
                    TextStyleSpec.BodyEmphasized,
                    textAlign = TextAlign.Center
                )
            }

            description?.let {
                Text(
                    it,
                    Modifier.padding(horizontal = Keyline),
                    TextStyleSpec.BodyRegular,
                    textAlign = TextAlign.Center
                )
            }

            // Both buttons close the dialog after running their own click handler
            Button(primary.combineOnClickWith(::dismiss))
            Button(secondary.combineOnClickWith(::dismiss))
        }
    }
}
