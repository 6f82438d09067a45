/*
 * Builds fixed sample data for promotion previews: one standalone task spec and an ordered list of
 * PromotionContent items. The list covers images, text, timelines, a divider, a card, rows with
 * icons and, inside the card, a button. This is the same content type that PromotionCard hands to
 * PromotionContentRender. Multi-line text is made by ending AttributedText parts with "\n" inside
 * one CompositeText, not by using separate items. Because each "$" is followed by a digit or a
 * space, none of these strings is a Kotlin template, so amounts show literally.
 */
package com.instacart.shopper.promotions.common.ui

import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.BrandPromotionalDark
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.specs.DividerSpec
import com.instacart.shopper.composite_text.CompositeText
import com.instacart.shopper.composite_text.CompositeTextSpec
import com.instacart.shopper.ids.compose.text.AttributedText
import com.instacart.shopper.ids.compose.text.AttributedTextSpec

/**
 * Preview data for a single task. The header and caption are deliberately long so wrapping can be
 * checked. The reward joins a Title part and a BodyRegular part in one CompositeText. A progress
 * of .6f draws the bar 60% filled, and withAnimation stays false. In "+$5000", a $ followed by a
 * digit is not a Kotlin string template, so it shows literally; a $ before a letter would need
 * escaping.
 */
val previewPromotionTaskSpec = PromotionTaskSpec(
  leading = AttributedTextSpec(
    AttributedText(
      "Earn extra per batch and then some more text to fill the horizontal space".toTextSpec(),
      style = TextStyleSpec.BodyEmphasized
    )
  ),
  trailing = CompositeTextSpec(
    CompositeText(
      listOf(
        AttributedText("✓ +$5000".toTextSpec(), ColorSpec.BrandPromotionalDark, TextStyleSpec.Title),
        AttributedText("/batch".toTextSpec(), ColorSpec.BrandPromotionalDark, TextStyleSpec.BodyRegular),
      )
    )
  ),
  leadingSubtitle = AttributedTextSpec(
    AttributedText(
      "June 5-12 and then some more text to fill the horizontal space".toTextSpec(),
      ColorSpec.BrandSecondaryRegular
    )
  ),
  progressBar = PromotionTaskSpec.ProgressBar(
    progress = .6f,
    color = ColorSpec.BrandPromotionalDark,
    backgroundColor = ColorSpec.SystemGrayscale20,
    withAnimation = false
  )
)

/**
 * Item order here is display order. The Card nests Text, Timeline and Button items, so a card's
 * content reuses the same item types as the top level. The three trailing nulls are passed
 * positionally. PromotionCard falls back to SystemStroke, surfaceColor and the non-clickable Card
 * when border, background and onClick are null. The timeline task with progress .5f fills half its
 * bar. The card's tasks carry no progressBar and show only text. The button's onClick is an empty
 * lambda, so tapping it does nothing. The Text item's alignment casts Alignment.CenterHorizontally
 * to BiasAlignment.Horizontal, which is that value's Compose type.
 */
val previewPromotionContentRender = listOf(
  PromotionContent.Image(
    width = 96.dp,
    height = 96.dp,
  ),
  PromotionContent.Text(
    text = CompositeTextSpec(
      CompositeText(
        listOf(
          AttributedText("Guaranteed earnings\n".toTextSpec(), style = TextStyleSpec.BodyEmphasized),
          AttributedText("Upcoming".toTextSpec(), ColorSpec.BrandSecondaryRegular, TextStyleSpec.BodyEmphasized),
        )
      )
    ),
    alignment = Alignment.CenterHorizontally as BiasAlignment.Horizontal
  ),
  PromotionContent.Timeline(
    PromotionTimelineSpec(
      listOf(
        PromotionTaskSpec(
          leading = AttributedTextSpec(
            AttributedText("Complete 5 more batches".toTextSpec(), style = TextStyleSpec.BodyEmphasized)
          ),
          trailing = AttributedTextSpec(
            AttributedText("+$50".toTextSpec(), ColorSpec.BrandPromotionalDark, TextStyleSpec.Title)
          ),
          progressBar = PromotionTaskSpec.ProgressBar(
            progress = .5f,
            color = ColorSpec.BrandPromotionalDark,
            backgroundColor = ColorSpec.SystemGrayscale20,
            withAnimation = false
          )
        ),
      )
    )
  ),
  PromotionContent.Divider(spec = DividerSpec.Section("")),
  PromotionContent.Card(
    listOf(
      PromotionContent.Text(
        spec = CompositeTextSpec(
          CompositeText(
            listOf(
              AttributedText("Guaranteed earnings\n".toTextSpec(), style = TextStyleSpec.BodyEmphasized),
              AttributedText("8am, Jun 5 - 8pm, Jun 8\n".toTextSpec(), style = TextStyleSpec.BodyRegular),
              AttributedText("Lower Manhattan, NY".toTextSpec(), style = TextStyleSpec.BodyRegular),
            )
          )
        ),
      ),
      PromotionContent.Timeline(
        PromotionTimelineSpec(
          listOf(
            PromotionTaskSpec(
              leading = AttributedTextSpec(
                AttributedText("Complete 5 batches".toTextSpec(), style = TextStyleSpec.BodyEmphasized)
              ),
              trailing = AttributedTextSpec(
                AttributedText("$45".toTextSpec(), ColorSpec.BrandPromotionalDark, TextStyleSpec.Title)
              ),
              leadingSubtitle = AttributedTextSpec(
                AttributedText("Jun 5-12".toTextSpec(), style = TextStyleSpec.BodyRegular)
              ),
            ),
            PromotionTaskSpec(
              leading = AttributedTextSpec(
                AttributedText("Complete 8 more batches".toTextSpec(), style = TextStyleSpec.BodyEmphasized)
              ),
              trailing = AttributedTextSpec(
                AttributedText("$65".toTextSpec(), ColorSpec.BrandPromotionalDark, TextStyleSpec.Title)
              ),
              leadingSubtitle = AttributedTextSpec(
                AttributedText("Jun 13-21".toTextSpec(), style = TextStyleSpec.BodyRegular)
              ),
            ),
          )
        )
      ),
      PromotionContent.Button(
        label = "View details",
        onClick = {}
      )
    ),
    null,
    null,
    null
  ),
  PromotionContent.Text(
    spec = AttributedTextSpec(
      AttributedText("How it works".toTextSpec(), style = TextStyleSpec.Subtitle)
    )
  ),
  PromotionContent.Text(
    spec = CompositeTextSpec(
      CompositeText(
        listOf(
          AttributedText(
            "Complete one batch in lower Manhattan tomorrow and get $15. Complete 5 batches in NYC the next day and get $50. ".toTextSpec(),
            style = TextStyleSpec.BodyRegular
          ),
          AttributedText("Learn more".toTextSpec(), ColorSpec.BrandPrimaryRegular, TextStyleSpec.BodyEmphasized),
        )
      )
    ),
  ),
  PromotionContent.Row(
    image = PromotionContent.Row.Image.Icon(Icons.Time),
    labels = listOf(
      "8am-6pm today".toTextSpec(),
      "8am-6pm tomorrow".toTextSpec(),
    )
  ),
  PromotionContent.Row(
    image = PromotionContent.Row.Image.Icon(Icons.Marker),
    labels = listOf("Lower Manhattan, NY".toTextSpec())
  ),
)
