/*
 * Describes a clickable icon as one of two sealed variants that share an optional icon,
 * accessibility text, badge and coachmark. Clickable requires an icon, a description and a click
 * callback, while Toggleable carries a checked value and an optional toggle callback, with every
 * field defaulted.
 */
package com.instacart.design.compose.atoms.icons.spec

import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.molecules.specs.BadgeSpec
import com.instacart.design.compose.molecules.specs.CoachmarkSpec

/**
 * Construct ClickableIcon with its spec.
 * [IconSlot]
 *
 */
sealed interface ClickableIconSpec {

    /**
     * These are nullable here so Toggleable can omit them, while Clickable overrides icon and
     * contentDescription as non-null.
     */
    val icon: IconSlot?
    val contentDescription: TextSpec?
    val badge: BadgeSpec?
    val coachmark: CoachmarkSpec?

    data class Clickable(
        override val icon: IconSlot,
        val onClick: () -> Unit,
        override val contentDescription: TextSpec,
        override val badge: BadgeSpec? = null,
        override val coachmark: CoachmarkSpec? = null,
    ) : ClickableIconSpec

    companion object {

        /**
         * Lets callers write ClickableIconSpec(icon, text, onClick) to get a Clickable whose badge
         * and coachmark stay null.
         */
        operator fun invoke(icon: Icons, contentDescription: TextSpec, onClick: () -> Unit): Clickable {
            return Clickable(icon = icon, contentDescription = contentDescription, onClick = onClick)
        }
    }

    @Suppress("SimplifyBooleanWithConstants")
    data class Toggleable(
        override val icon: IconSlot? = null,
        val value: Boolean = false,
        val onToggle: ((Boolean) -> Unit)? = null,
        override val contentDescription: TextSpec? = null,
        override val badge: BadgeSpec? = null,
        override val coachmark: CoachmarkSpec? = null,
    ) : ClickableIconSpec
}
