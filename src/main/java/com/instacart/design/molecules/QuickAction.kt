/*
 * Describes one quick action button with its label, icon, state flags and optional payload; id
 * defaults to the label, and only OnClick.Action carries a click lambda.
 */
package com.instacart.design.molecules

import com.instacart.design.compose.atoms.icons.Icons

@Deprecated("")
data class QuickAction<Payload>(
    val label: String,
    val icon: Icons,
    val contentDescription: String? = null,
    val badge: String? = null,
    val isPrimary: Boolean = false,
    val isEnabled: Boolean = true,
    val isLoading: Boolean = false,
    val isAlwaysOverflow: Boolean = false,
    val payload: Payload? = null,
    val id: String = label,
    val onClick: OnClick? = null
) {
    sealed class OnClick {
        class Action(val action: () -> Unit) : OnClick()
    }
}
