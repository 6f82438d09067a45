/*
 * Models each text field on the edit form as a row that reads its current text from the shared
 * edit state and carries its hint, keyboard type and input mode. FirstName and LastName go through
 * the secondary constructor and get capitalized-word text input. Pin passes a numeric keyboard and
 * BAG_CODE mode directly.
 */
package com.instacart.shopper.partner_pick.associate.edit

import android.text.InputType
import androidx.annotation.StringRes
import com.instacart.shopper.ids.epoxy.models.InputMode
import com.instacart.shopper.partner.pick.impl.R

sealed class PartnerPickAssociateInputRow(
    val id: String,
    val text: String,
    @StringRes val hintResId: Int,
    open val state: PartnerPickAssociateEditState,
    val inputType: Int,
    val inputMode: InputMode,
) {
    /**
     * Turns typed text into a TextChange event that carries this row, so the handler can tell
     * which field changed.
     */
    val textChangeEvent: (String) -> PartnerPickAssociateEditEvent =
        { PartnerPickAssociateEditEvent.TextChange(this, it) }

    data class FirstName(override val state: PartnerPickAssociateEditState) : PartnerPickAssociateInputRow(
        id = "first-name",
        text = state.associate.firstName,
        hintResId = R.string.is_first_name,
        state = state,
    )

    data class LastName(override val state: PartnerPickAssociateEditState) : PartnerPickAssociateInputRow(
        id = "last-name",
        text = state.associate.lastName,
        hintResId = R.string.is_last_name,
        state = state,
    )

    data class Pin(override val state: PartnerPickAssociateEditState) : PartnerPickAssociateInputRow(
        id = "pin",
        text = state.associate.pin,
        hintResId = R.string.is_shopper_pin,
        state = state,
        inputType = InputType.TYPE_CLASS_NUMBER,
        inputMode = InputMode.BAG_CODE,
    )

    /**
     * Supplies the text-input defaults for rows that don't set their own keyboard type or mode.
     */
    constructor(
        id: String,
        text: String,
        hintResId: Int,
        state: PartnerPickAssociateEditState,
    ) : this(id, text, hintResId, state, InputType.TYPE_TEXT_FLAG_CAP_WORDS, InputMode.TEXT)
}
