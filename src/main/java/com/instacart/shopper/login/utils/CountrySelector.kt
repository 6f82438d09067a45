/*
 * Builds a selection sheet that lists every country in the map, marks the current one, and reports
 * picks and closes through callbacks.
 */
package com.instacart.shopper.login.utils

import com.instacart.design.compose.atoms.asContentSlot
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.organisms.specs.SheetSpec
import com.instacart.shopper.core.utils.android.R

fun countrySelectorSheetSpec(
    countryMap: Map<String, Country>,
    selected: Country,
    onItemSelected: (Country) -> Unit,
    onSheetClose: () -> Unit,
): SheetSpec.StandardSheet.SelectionSheet {
    // There is one row per map value, in map iteration order. A row counts as selected when its
    // name equals selected.name, so matching is by name rather than id.
    val selections = countryMap.values.map {
        SheetSpec.Selection(
            label = it.name.toTextSpec(),
            isSelected = it.name == selected.name,
            imageSlot = it.flag.asContentSlot {
                ImageSpec(src = it, contentDescription = "country_flag")
            },
            onSelected = {
                onItemSelected(it)
            }
        )
    }

    // The close button and dismissing the sheet both call onSheetClose. Picking a row calls only
    // onItemSelected.
    return SheetSpec.StandardSheet.SelectionSheet(
        selectionItems = selections,
        secondaryButton = SheetSpec.Button(
            text = ResourceText(R.string.text_close),
            loading = false,
            onClick = { onSheetClose() },
        ),
        onDismissRequest = { onSheetClose() }
    )
}
