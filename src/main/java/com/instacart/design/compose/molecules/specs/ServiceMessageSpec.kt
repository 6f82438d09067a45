/*
 * Describes a service message with a color style, a title, an optional message, an optional icon
 * and an optional click callback. The raw title and message strings are turned into ValueText
 * once, when the object is built, and the rest of the class works only on those converted values.
 * Equality, hashing and toString are hand-written over the same five properties.
 */
package com.instacart.design.compose.molecules.specs

import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.atoms.text.toTextSpec

class ServiceMessageSpec(
    val colorStyle: ColorStyle = ColorStyle.Regular,
    title: String,
    message: String? = null,
    val icon: Icon? = null,
    val onClick: (() -> Unit)? = null,
) {
    val title: ValueText = title.toTextSpec()

    /**
     * A null message skips conversion and stays null, and hashCode then adds 0 for it.
     */
    val message: ValueText? = message?.let {
        it.toTextSpec()
    }

    enum class ColorStyle {
        Regular,
        Detriment
    }

    enum class Icon {
        Close,
        Chevron
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ServiceMessageSpec) return false

        if (colorStyle != other.colorStyle) return false
        if (title != other.title) return false
        if (message != other.message) return false
        if (icon != other.icon) return false
        if (onClick != other.onClick) return false

        return true
    }

    override fun hashCode(): Int {
        var result = colorStyle.hashCode()
        result = 31 * result + title.value.hashCode()
        result = 31 * result + (message?.value?.hashCode() ?: 0)
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + (onClick?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ServiceMessageSpec(colorStyle=$colorStyle, title=$title, message=$message, icon=$icon, onClick=$onClick)"
    }
}
