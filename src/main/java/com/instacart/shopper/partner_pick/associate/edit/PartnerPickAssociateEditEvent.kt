/*
 * Lists the user actions the associate edit screen reacts to, from text edits and pin generation
 * to the two-step back and remove-shopper flows, where a click or press comes before its confirm
 * event.
 */
package com.instacart.shopper.partner_pick.associate.edit

sealed class PartnerPickAssociateEditEvent {
    class GeneratePin : PartnerPickAssociateEditEvent()
    class NoOp : PartnerPickAssociateEditEvent()
    class SubmitForm : PartnerPickAssociateEditEvent()

    data class TextChange(
        val row: PartnerPickAssociateInputRow,
        val text: String,
    ) : PartnerPickAssociateEditEvent()

    class BackConfirm : PartnerPickAssociateEditEvent()
    class BackPress : PartnerPickAssociateEditEvent()

    class RemoveShopperClick : PartnerPickAssociateEditEvent()
    class RemoveShopperConfirm : PartnerPickAssociateEditEvent()

    /**
     * Plain subclasses are equal whenever their classes match; TextChange, a data class, compares
     * row and text instead.
     */
    override fun equals(other: Any?): Boolean {
        return this::class == other?.let { it::class }
    }

    override fun hashCode(): Int {
        var result = this::class.hashCode()
        return result
    }
}
