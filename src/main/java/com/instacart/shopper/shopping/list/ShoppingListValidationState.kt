/*
 * Carries the result of a shopping list check: an optional error dialog (title text,
 * string-resource description and drawable icon) and the conversations still unread. success is
 * computed once at construction. equals, hashCode and toString cover the four constructor values
 * and leave success out, since it follows from them.
 */
package com.instacart.shopper.shopping.list

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.instacart.shopper.data.communication.Conversation

/**
 * A value of -1 marks an unset resource, so an all-default instance has success = true. The icon
 * is not part of success: an icon set alone, with a blank title, no description and no unread
 * chat, still counts as success.
 */
class ShoppingListValidationState(
    val errorDialogTitle: String = "",
    @StringRes
    val errorDialogDescription: Int = -1,
    @DrawableRes
    val errorDialogIcon: Int = -1,
    val unreadChats: List<Conversation> = arrayListOf()
) {
    // Valid only when nothing is unread and no error is set
    val success = unreadChats.isEmpty() && errorDialogTitle.isBlank() && errorDialogDescription == -1

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShoppingListValidationState) return false

        if (errorDialogTitle != other.errorDialogTitle) return false
        if (errorDialogDescription != other.errorDialogDescription) return false
        if (errorDialogIcon != other.errorDialogIcon) return false
        if (unreadChats != other.unreadChats) return false

        return true
    }

    override fun hashCode(): Int {
        var result = errorDialogTitle.hashCode()
        result = 31 * result + errorDialogDescription
        result = 31 * result + errorDialogIcon
        result = 31 * result + unreadChats.hashCode()
        return result
    }

    override fun toString(): String {
        return "ShoppingListValidationState(errorDialogTitle=$errorDialogTitle, errorDialogDescription=$errorDialogDescription, errorDialogIcon=$errorDialogIcon, unreadChats=$unreadChats)"
    }
}
