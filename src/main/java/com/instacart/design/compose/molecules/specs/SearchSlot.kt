/*
 * Models what can sit in a search bar slot: a clickable Action with an icon, content description
 * and optional handler, or a plain Icon. Both override equals, hashCode and toString by hand,
 * comparing fields by value and keeping hashCode consistent with equals.
 */
package com.instacart.design.compose.molecules.specs

import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.internal.ValueText

sealed class SearchSlot {
    class Action(
        val icon: Icons,
        val contentDescription: ValueText,
        val onClick: (() -> Unit)?
    ) : SearchSlot() {
        /**
         * onClick is compared with ==, so lambdas match only when they are the same instance, and
         * two null handlers count as equal.
         */
        override fun equals(other: Any?): Boolean {
            return when {
                (this === other) -> return true
                (other is Action) ->
                    (icon == other.icon &&
                        contentDescription == other.contentDescription &&
                        onClick == other.onClick)
                else -> false
            }
        }

        // The action test tag is never set, so it hashes as 0 and prints as null.
        override fun hashCode(): Int {
            // The extra factor of 31 keeps a place for the unset test tag at 0. For example, icon
            // hash 1, description hash 2 and a null onClick give (31 + 2) * 961 = 31713.
            val result = (icon.hashCode() * 31 + contentDescription.hashCode()) * 31 * 31
            return result + (onClick?.hashCode() ?: 0)
        }

        override fun toString(): String =
            "Action(icon=$icon, contentDescription=$contentDescription, actionTestTag=null, onClick=$onClick)"
    }

    /**
     * Equality and hashing depend on the icon alone.
     */
    class Icon(val icon: Icons) : SearchSlot() {
        override fun equals(other: Any?): Boolean {
            return when {
                (this === other) -> return true
                (other is Icon) -> (icon == other.icon)
                else -> false
            }
        }

        // The icon test tag is never set, so it hashes as 0 and prints as null.
        override fun hashCode(): Int = icon.hashCode() * 31

        override fun toString(): String = "Icon(icon=$icon, iconTestTag=null)"
    }
}
