/*
 * Collects alert fields through chained setters and turns them into an Alert in build. description
 * and primaryAction are lateinit, so build throws UninitializedPropertyAccessException if either
 * was never set. primaryAction returns the narrower AlertBuilderOptions, which leaves only
 * secondaryAction and build on the chain.
 */
package com.instacart.design.alert

import com.instacart.design.atoms.ResourceText
import com.instacart.design.atoms.Text

class AlertBuilder : AlertBuilderOptions {
    private var title: Alert.Label? = null
    internal lateinit var description: Alert.Label
    internal lateinit var primaryAction: Alert.PrimaryAction
    private var secondaryAction: Alert.SecondaryAction? = null
    /**
     * Defaults to false; Alert.description sets it to true.
     */
    internal var cancelable: Boolean = false

    fun title(text: Text): AlertBuilder {
        return apply {
            this.title = Alert.Label(text)
        }
    }

    fun description(label: Alert.Label): AlertBuilder {
        return apply {
            this.description = label
        }
    }

    /**
     * Accepts only ResourceText. Its return type hides title, description and cancelable, though
     * secondaryAction returns the full builder again.
     */
    fun primaryAction(text: ResourceText, onSelected: () -> Unit = {}): AlertBuilderOptions {
        return apply {
            this.primaryAction = Alert.PrimaryAction(label = Alert.Label(text), onSelected = onSelected)
        }
    }

    fun cancelable(cancelable: Boolean): AlertBuilder {
        return apply {
            this.cancelable = cancelable
        }
    }

    override fun secondaryAction(text: ResourceText, onSelected: () -> Unit): AlertBuilder {
        return apply {
            this.secondaryAction = Alert.SecondaryAction(label = Alert.Label(text), onSelected = onSelected)
        }
    }

    /**
     * Unset title and secondaryAction pass through as null, and tertiaryAction keeps its null
     * default.
     */
    override fun build(): Alert {
        return Alert(
            title = title,
            description = description,
            primaryAction = primaryAction,
            secondaryAction = secondaryAction,
            cancelable = cancelable
        )
    }
}
