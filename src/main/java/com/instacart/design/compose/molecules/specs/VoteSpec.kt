/*
 * Describes a like/dislike vote: the current selection, a callback that receives the chosen
 * Selection, and a text description for each option. Equality compares all four properties, and
 * hashCode combines the selection, the callback and each description's value.
 */
package com.instacart.design.compose.molecules.specs

import com.instacart.design.compose.atoms.text.internal.ValueText

class VoteSpec(
    val selection: Selection,
    val onSelect: (Selection) -> Unit,
    val likeDescription: ValueText,
    val dislikeDescription: ValueText
) {
    enum class Selection {
        Like,
        Dislike,
        None
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VoteSpec) return false

        if (selection != other.selection) return false
        if (onSelect != other.onSelect) return false
        if (likeDescription != other.likeDescription) return false
        return dislikeDescription == other.dislikeDescription
    }

    override fun hashCode(): Int {
        var result = selection.hashCode()
        result = 31 * result + onSelect.hashCode()
        // The hash uses each description's underlying value rather than the ValueText objects that
        // equals compares.
        result = 31 * result + likeDescription.value.hashCode()
        result = 31 * result + dislikeDescription.value.hashCode()
        return result
    }

    override fun toString(): String {
        return "VoteSpec(selection=$selection, onSelect=$onSelect, likeDescription=$likeDescription, dislikeDescription=$dislikeDescription)"
    }
}
