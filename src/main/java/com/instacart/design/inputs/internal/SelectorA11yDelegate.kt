/*
 * Fills a Selector's accessibility node with its hint, its current text and any error, so a screen
 * reader announces the error together with the value.
 */
package com.instacart.design.inputs.internal

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.instacart.design.R
import com.instacart.design.inputs.Selector

internal class SelectorA11yDelegate(private val input: Selector) : AccessibilityDelegateCompat() {

    override fun onInitializeAccessibilityNodeInfo(
        host: View,
        info: AccessibilityNodeInfoCompat
    ) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        // An error with an empty message falls back to a default string, and no error gives null,
        // which clears the node's error.
        val errorMessage: String? = when {
            !input.isError -> null
            input.errorMessage.isEmpty() -> input.context.resources.getString(R.string.ds_input_error_default)
            else -> input.errorMessage
        }
        info.apply {
            error = errorMessage
            if (!errorMessage.isNullOrBlank()) {
                // The node text joins the current value and the error through a formatted string
                // resource.
                text = input.context.resources.getString(
                    R.string.ds_input_error_node_info,
                    input.textView.text,
                    errorMessage
                )
            } else {
                text = input.textView.text
            }
            hintText = input.hint
        }
    }
}
