/*
 * Holds an alert's content: a title, an optional description, a required primary action, an
 * optional secondary action and an optional dismiss callback. Equality, hashing and the string
 * form are written by hand over the same five properties, so specs with equal contents compare
 * equal.
 */
package com.instacart.design.compose.organisms.specs

import androidx.compose.runtime.Immutable
import com.instacart.design.compose.atoms.text.TextSpec

class AlertSpec(
    val title: TextSpec,
    val description: TextSpec?,
    val primaryAction: Action,
    val secondaryAction: Action? = null,
    val onDismissRequest: (() -> Unit)?,
) {
    /**
     * The description and the dismiss request under the names most callers give them: message
     * and onDismiss.
     */
    constructor(
        title: TextSpec,
        message: TextSpec?,
        primaryAction: Action,
        onDismiss: (() -> Unit)?,
        secondaryAction: Action? = null,
    ) : this(title, message, primaryAction, secondaryAction, onDismissRequest = onDismiss)

    /**
     * As a data class, its equality includes onClick, so two Actions with the same label but
     * different lambda instances are unequal.
     */
    @Immutable
    data class Action(
        val label: TextSpec,
        val onClick: () -> Unit,
    )

    /**
     * Lambdas passed as onClick or onDismissRequest usually compare by identity, so a spec built
     * with new lambdas is not equal to an earlier one even when the text matches.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlertSpec) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (primaryAction != other.primaryAction) return false
        if (secondaryAction != other.secondaryAction) return false
        if (onDismissRequest != other.onDismissRequest) return false
        return true
    }

    /**
     * Mixes the fields checked in equals with the factor 31, and null fields add 0, so specs that
     * compare equal also get equal hashes.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + primaryAction.hashCode()
        result = 31 * result + (secondaryAction?.hashCode() ?: 0)
        result = 31 * result
        result = 31 * result + (onDismissRequest?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AlertSpec(title=$title, description=$description, primaryAction=$primaryAction, secondaryAction=$secondaryAction, tertiaryAction=null, onDismissRequest=$onDismissRequest)"
    }

}
