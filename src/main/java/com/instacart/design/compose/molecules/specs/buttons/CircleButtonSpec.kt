/*
 * Describes one circle button with a label, icon, optional callback, type, enabled flag and string
 * key. Equality comes from the generated data-class equals over these six properties. The
 * hand-written hashCode and toString also account for loading fixed at false and badge fixed at
 * null.
 */
package com.instacart.design.compose.molecules.specs.buttons

import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText

data class CircleButtonSpec(
    val label: TextSpec,
    val icon: IconSlot,
    val onClick: (() -> Unit)?,
    val type: CircleButtonType,
    val enabled: Boolean,
    val key: String
) {

    /**
     * In this constructor a null onClick disables the button, the type is always Secondary, and
     * the key defaults to text.toString().
     */
    constructor(
        text: ResourceText,
        icons: Icons,
        onClick: (() -> Unit)?,
        key: String = text.toString()
    ) : this(
        label = text,
        icon = icons,
        onClick = onClick,
        type = CircleButtonType.Secondary,
        enabled = onClick != null,
        key = key
    )

    override fun hashCode(): Int {
        var result = label.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + (onClick?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + enabled.hashCode()
        // loading is always false
        result = 31 * result + false.hashCode()
        // badge is always null and adds nothing
        result = 31 * result
        result = 31 * result + key.hashCode()
        return result
    }

    override fun toString(): String {
        return "CircleButtonSpec(label=$label, icon=$icon, onClick=$onClick, type=$type, enabled=$enabled, loading=false, badge=null, key=$key)"
    }
}
