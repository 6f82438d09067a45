package com.instacart.shopper.picking.ui.components

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.internal.DesignTextStyle
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.shopper.composite_text.CompositeText
import com.instacart.shopper.composite_text.CompositeTextSpec
import com.instacart.shopper.core.utils.android.R
import com.instacart.shopper.ids.compose.text.AttributedText

/**
 * Rich text spec for rating protection text with clickable "Learn More" link.
 *
 * Features:
 * - Composite text with styled spans
 * - Clickable "Learn More" for rating protection context
 * - Supports custom base text and styling
 *
 * @param baseText The base text content
 * @param linkText The "Learn More" link text
 * @param textStyle Text style to apply
 * @param onLearnMoreClick Callback for Learn More click
 */
data class RatingProtectionTextSpec(
  private val baseText: TextSpec,
  private val linkText: ResourceText = ResourceText(R.string.learn_more),
  private val textStyle: DesignTextStyle,
  private val onLearnMoreClick: () -> Unit = {},
) : RichTextSpec {

  /**
   * Composite spec combining all text elements with appropriate styling
   */
  private val compositeTextSpec = CompositeTextSpec(
    CompositeText(
      listOf(
        AttributedText(baseText, ColorSpec.SystemGrayscale60, textStyle),
        AttributedText(ValueText(" ")),
        AttributedText(
          linkText,
          ColorSpec.BrandPrimaryRegular,
          textStyle,
          AttributedText.FontWeight.SemiBold,
          AttributedText.OnClick(onLearnMoreClick)
        )
      )
    )
  )

  // Taps are routed through the composite, so tapping the link span invokes onLearnMoreClick,
  // which was captured when this spec was built.
  override fun onAnnotatedStringClick(): ((AnnotatedString.Range<String>) -> Unit)? {
    return compositeTextSpec.onAnnotatedStringClick()
  }

  // The text has no inline content slots, so this map is always empty.
  override fun inlineContent(): Map<String, InlineTextContent> = emptyMap()

  // Must be read from composition. The result is the grey base text, a space, then the semibold
  // brand-colored link.
  @Composable
  override fun value(): AnnotatedString = compositeTextSpec.value()
}
