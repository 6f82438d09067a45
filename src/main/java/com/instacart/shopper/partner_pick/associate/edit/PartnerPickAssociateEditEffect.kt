/*
 * Defines one-shot outputs of the associate edit screen: an error with an optional throwable, a
 * finish signal, and two confirmation dialogs. Each Confirm variant bundles the title, the button
 * texts, the primary button style and the events to send back when either button is pressed. This
 * lets a dialog's choice come back as an ordinary PartnerPickAssociateEditEvent.
 */
package com.instacart.shopper.partner_pick.associate.edit

import com.instacart.design.molecules.Button

sealed class PartnerPickAssociateEditEffect {
    data class Error(val throwable: Throwable?) : PartnerPickAssociateEditEffect()
    class Finish : PartnerPickAssociateEditEffect()

    /**
     * Both subclasses only forward the same six values, so the subclass type alone tells the two
     * dialogs apart, RemoveShopper versus BackPress.
     */
    sealed class Confirm(
        val primaryButtonEvent: PartnerPickAssociateEditEvent,
        val secondaryButtonEvent: PartnerPickAssociateEditEvent,
        val titleResId: Int,
        val primaryButtonTextResId: Int,
        val secondaryButtonTextResId: Int,
        val primaryButtonStyle: Button.Style,
    ) : PartnerPickAssociateEditEffect() {
        class RemoveShopper(
            primaryButtonEvent: PartnerPickAssociateEditEvent,
            secondaryButtonEvent: PartnerPickAssociateEditEvent,
            titleResId: Int,
            primaryButtonTextResId: Int,
            secondaryButtonTextResId: Int,
            primaryButtonStyle: Button.Style,
        ) : Confirm(
            primaryButtonEvent = primaryButtonEvent,
            secondaryButtonEvent = secondaryButtonEvent,
            titleResId = titleResId,
            primaryButtonTextResId = primaryButtonTextResId,
            secondaryButtonTextResId = secondaryButtonTextResId,
            primaryButtonStyle = primaryButtonStyle,
        )

        class BackPress(
            primaryButtonEvent: PartnerPickAssociateEditEvent,
            secondaryButtonEvent: PartnerPickAssociateEditEvent,
            titleResId: Int,
            primaryButtonTextResId: Int,
            secondaryButtonTextResId: Int,
            primaryButtonStyle: Button.Style,
        ) : Confirm(
            primaryButtonEvent = primaryButtonEvent,
            secondaryButtonEvent = secondaryButtonEvent,
            titleResId = titleResId,
            primaryButtonTextResId = primaryButtonTextResId,
            secondaryButtonTextResId = secondaryButtonTextResId,
            primaryButtonStyle = primaryButtonStyle,
        )
    }

    /**
     * Equality is by runtime class alone, so two RemoveShopper effects with different buttons
     * compare equal and share a hash code; Error, being a data class, generates its own equals
     * over throwable.
     */
    override fun equals(other: Any?): Boolean {
        return this::class == other?.let { it::class }
    }

    override fun hashCode(): Int {
        var result = this::class.hashCode()
        return result
    }
}
