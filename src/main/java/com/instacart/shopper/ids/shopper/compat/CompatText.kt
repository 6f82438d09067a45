package com.instacart.shopper.ids.shopper.compat

import com.instacart.design.atoms.Text
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.toTextSpec

/**
 * A single object that serves as text to both the View-based API and Compose.
 */
interface CompatText : Text, RichTextSpec {
    companion object {
        init {
            // Builds an empty text spec when the companion is loaded.
            "".toTextSpec()
        }
    }
}
