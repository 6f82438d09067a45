/*
 * Describes a search bar as one of two variants: Button, which carries no data, and Input, which
 * holds everything an editable field needs. Input's padding defaults to DefaultPadding of 16.dp on
 * every side, and each edit reaches onValueChangeEvent as a TextValueChangedEvent that pairs the
 * new TextFieldValue with the typed string.
 */
package com.instacart.design.compose.molecules.specs

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.colors.ColorSpec
import kotlin.time.Duration

sealed class SearchBarSpec {

    /**
     * Every Button equals every other Button, so instances are interchangeable wherever they are
     * compared.
     */
    class Button : SearchBarSpec() {
        override fun equals(other: Any?): Boolean {
            return this === other || other is Button
        }

        // Hashing is not supported for this spec.
        override fun hashCode(): Int = throw NullPointerException()

        override fun toString(): String =
            "Button(searchHint=null, padding=null, borderColor=null, elevation=null, backgroundColor=null, startSlot=null, endSlot=null, fixedEndSlot=null, onClick=null)"
    }

    /**
     * Data-class equality compares the callback lambdas by reference, so two Inputs built with
     * separate lambdas are unequal.
     */
    data class Input(
        val searchHint: SearchHint,
        val padding: PaddingValues = PaddingValues(DefaultPadding),
        val borderColor: ColorSpec = ColorSpec.Default,
        val elevation: Dp? = null,
        val startSlot: SearchSlot? = null,
        val endSlot: SearchSlot? = null,
        val fixedEndSlot: SearchSlot? = null,
        val closeAction: SearchSlot.Action? = null,
        val value: TextFieldValue,
        val onValueChangeEvent: (TextValueChangedEvent) -> Unit = {},
        val onSearch: () -> Unit = { },
        val shouldAutofocus: Boolean = true,
        val autofocusDelay: Duration
    ) : SearchBarSpec()

    companion object {
        val DefaultPadding = 16.dp
    }

    data class TextValueChangedEvent(
        val value: TextFieldValue,
        val typed: String,
    )
}
