/*
 * Holds the title, subtitle, input hint and keyboard input type for manual barcode entry, with one
 * preset per barcode kind: ITEM, LOCATION and ANY. Item entry uses a numeric keyboard, while
 * location and any entry ask for capital letters and no suggestions.
 */
package com.instacart.shopper.automate.scan.manual

import android.text.InputType
import androidx.annotation.StringRes
import com.instacart.shopper.automate.scan.impl.R

/**
 * inputType is a bit set of android.text.InputType constants, so a preset can combine several with
 * or.
 */
data class ManualBarcodeEntryContent(
    @StringRes val titleRes: Int,
    @StringRes val subTitleRes: Int,
    @StringRes val inputHintRes: Int,
    val inputType: Int
) {
    companion object {
        val ITEM = ManualBarcodeEntryContent(
            titleRes = R.string.manual_entry_item_title,
            subTitleRes = R.string.manual_entry_item_sub_title,
            inputHintRes = R.string.manual_entry_item_input_hint,
            inputType = InputType.TYPE_CLASS_NUMBER
        )

        val LOCATION = ManualBarcodeEntryContent(
            titleRes = R.string.manual_entry_location_title,
            subTitleRes = R.string.manual_entry_location_sub_title,
            inputHintRes = R.string.manual_entry_location_input_hint,
            inputType = InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS or
                    InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        )

        val ANY = ManualBarcodeEntryContent(
            titleRes = R.string.manual_entry_any_title,
            subTitleRes = R.string.manual_entry_any_sub_title,
            inputHintRes = R.string.manual_entry_any_input_hint,
            inputType = InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS or
                    InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        )
    }
}
