/*
 * Collects alert fields through mutable properties and chainable setters, then build turns them
 * into an AlertSpec and maps the dismiss handler to a nullable callback.
 */
package com.instacart.design.compose.organisms.internal

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.organisms.specs.AlertSpec

internal class AlertBuilder {

    /**
     * title, primaryAction and onDismissRequest are lateinit, so build throws if any of them was
     * never set.
     */
    lateinit var title: TextSpec
    var description: TextSpec? = null
    lateinit var primaryAction: AlertSpec.Action
    var secondaryAction: AlertSpec.Action? = null
    lateinit var onDismissRequest: DismissDialog

    fun onDismissRequest(onDismissRequest: () -> Unit): AlertBuilder {
        this.onDismissRequest = DismissDialog.Dismissable(onDismissRequest)
        return this
    }

    fun primaryAction(text: TextSpec, onClick: () -> Unit): AlertBuilder {
        primaryAction = AlertSpec.Action(text, onClick)
        return this
    }

    fun build(): AlertSpec {
        // A local copy lets the when smart-cast it, and NonDismissable becomes a null
        // onDismissRequest in the spec.
        val dismissRequest = onDismissRequest
        return AlertSpec(
            title = title,
            description = description,
            primaryAction = primaryAction,
            secondaryAction = secondaryAction,
            onDismissRequest = when (dismissRequest) {
                is DismissDialog.Dismissable -> dismissRequest.onDismissRequest
                is DismissDialog.NonDismissable -> null
            }
        )
    }
}
