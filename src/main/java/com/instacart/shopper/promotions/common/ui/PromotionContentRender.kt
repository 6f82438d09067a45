/*
 * Renders one PromotionContent node with Compose. The public entry point adds horizontal keyline
 * padding to every kind except dividers. It then hands off to the internal function, which
 * dispatches on the sealed type to the matching composable. The preview draws each item of a
 * sample list in turn inside the shopper preview theme.
 */
package com.instacart.shopper.promotions.common.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.design.compose.molecules.Divider

@Composable
fun PromotionContentRender(
    content: PromotionContent,
    modifier: Modifier = Modifier,
) {
    // Dividers span the full width; everything else gets horizontal keyline padding.
    val composedModifier = if (content is PromotionContent.Divider) {
        modifier
    } else {
        modifier.padding(horizontal = Keyline)
    }
    PromotionContentRenderInternal(
        content = content,
        modifier = composedModifier
    )
}

/**
 * The modifier passes through unchanged, so any padding comes from the caller.
 * PromotionContentRender is the path that adds the keyline inset.
 */
@Composable
internal fun PromotionContentRenderInternal(
    content: PromotionContent,
    modifier: Modifier = Modifier,
) {
    // This when is returned as an expression over a sealed interface, so it must be exhaustive.
    // Adding a PromotionContent subtype stops compilation until a branch is added here.
    return when (content) {
        is PromotionContent.Button -> PromotionButton(button = content, modifier = modifier)
        is PromotionContent.Card -> PromotionCard(card = content, modifier = modifier)
        is PromotionContent.Divider -> Divider(spec = content.spec, modifier = modifier)
        is PromotionContent.Image -> PromotionImage(content = content, modifier = modifier)
        is PromotionContent.Timeline -> PromotionTimeline(spec = content.spec, modifier = modifier)
        is PromotionContent.Row -> PromotionRow(content = content, modifier = modifier)
        is PromotionContent.Text -> PromotionText(text = content, modifier = modifier)
        is PromotionContent.Map -> PromotionMap(spec = content.spec, modifier = modifier)
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewPromotionContentRender() {
    PreviewThemeShopper {
        // Each sample goes through the padded public entry point, so the preview shows the same
        // keyline insets and full-width dividers as other callers.
        previewPromotionContentRender.forEach { content -> PromotionContentRender(content = content) }
    }
}
