/*
 * Shows a store image loaded from a URL inside a content box, with the store placeholder used both
 * while loading and on error. The stored modifier and alignment go to the box. The URL,
 * description and Coil transformations go to the network image slot inside it.
 */
package com.instacart.shopper.ids.shopper.image

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import coil.transform.Transformation

import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.placeholders.spec.StorePlaceholderSpec
import com.instacart.design.compose.atoms.text.toTextSpec

data class StoreImage(
    val url: String?,
    val contentDescription: String? = null,
    val modifier: Modifier,
    val contentAlignment: Alignment = Alignment.Center,
    val propagateMinConstraints: Boolean = false,
    val transformations: List<Transformation> = emptyList(),
) : ContentSlot {

    @Composable
    override fun BoxScope.Content() {
        ContentBox(
            contentSlot = NetworkImage(
                url = url,
                contentDescription = contentDescription?.toTextSpec(),
                placeholderSpec = StorePlaceholderSpec(),
                errorSpec = StorePlaceholderSpec(),
                transformations = transformations,
            ),
            modifier = modifier,
            alignment = contentAlignment
        )
    }
}
