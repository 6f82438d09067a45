/*
 * Looks up a plain string resource by id through Compose's stringResource, with no inline content
 * and no click handler.
 */
package com.instacart.design.compose.atoms.text.internal

import androidx.annotation.StringRes
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import com.instacart.design.compose.atoms.text.TextSpec

data class ResourceText(
    @StringRes val resource: Int
) : TextSpec {

    override fun inlineContent(): Map<String, InlineTextContent> = emptyMap()

    @Deprecated("Deprecated")
    override fun onAnnotatedStringClick(): ((AnnotatedString.Range<String>) -> Unit)? = null

    @Composable
    override fun stringValue(): String {
        // The string is looked up on each composition rather than stored, so it follows the
        // current configuration, such as a changed locale.
        return stringResource(id = resource)
    }
}
