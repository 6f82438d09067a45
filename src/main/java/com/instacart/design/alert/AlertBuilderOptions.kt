/*
 * Limits the builder chain after a primary action to secondaryAction or build.
 */
package com.instacart.design.alert

import com.instacart.design.atoms.ResourceText

interface AlertBuilderOptions {
    fun secondaryAction(text: ResourceText, onSelected: () -> Unit = {}): AlertBuilder

    fun build(): Alert
}
