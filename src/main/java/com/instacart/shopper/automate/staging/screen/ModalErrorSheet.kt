/*
 * Builds the information sheet used for modal errors, a sheet with one button.
 */
package com.instacart.shopper.automate.staging.screen

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.organisms.specs.SheetSpec
import com.instacart.shopper.automate.staging.StageBagsEvent

fun createInformationSheetSpec(
    title: TextSpec,
    description: TextSpec,
    buttonText: TextSpec,
    eventConsumer: (StageBagsEvent) -> Unit,
): SheetSpec.StandardSheet.InformationSheet {
    // Tapping the button and dismissing the sheet both emit HideModalSheet, so every exit closes
    // it through the consumer; loading is fixed false, so the button never shows progress.
    return SheetSpec.StandardSheet.InformationSheet(
        title = title,
        description = description,
        primaryButton = SheetSpec.StandardSheet.InformationSheet.InformationButton(
            button = SheetSpec.Button(
                text = buttonText,
                onClick = { eventConsumer(StageBagsEvent.HideModalSheet()) },
                loading = false,
            )
        ),
        onDismissRequest = { eventConsumer(StageBagsEvent.HideModalSheet()) },
    )
}
