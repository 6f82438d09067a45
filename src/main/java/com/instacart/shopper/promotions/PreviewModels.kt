/*
 * Provides fixed sample promotions data for UI previews, with no service call and no transformer.
 * It builds the same Promotions, Section and PromotionContent types that GetPromotionsImpl
 * produces, so a preview can render the screen without a backend. Every click handler is an empty
 * lambda, so interacting with a preview changes nothing. The two sections cover both header cases:
 * one with no expand control and one with an expand control that has no toggle callback.
 */
package com.instacart.shopper.promotions

import com.instacart.design.compose.atoms.colors.BrandPromotionalDark
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.icons.spec.ClickableIconSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.shopper.composite_text.CompositeText
import com.instacart.shopper.composite_text.CompositeTextSpec
import com.instacart.shopper.ids.compose.text.AttributedText
import com.instacart.shopper.ids.compose.text.AttributedTextSpec
import com.instacart.shopper.promotions.common.ui.PromotionContent
import com.instacart.shopper.promotions.common.ui.PromotionTaskSpec
import com.instacart.shopper.promotions.common.ui.PromotionTimelineSpec

/**
 * Section keys are plain Any() instances, unique only by identity, in place of the random UUIDs
 * used at runtime. Each section holds one Card whose list runs text, then timeline, then button,
 * followed by three null trailing arguments. Line breaks inside the composite text come from the
 * "\n" ending each part, not from separate rows. The first section's three timeline tasks each
 * have a leading line, a subtitle and a trailing amount colored BrandPromotionalDark. The second
 * section's single task sets no subtitle and no color, so the preview also shows the sparser task
 * layout.
 */
val previewPromotions = Promotions(
  title = "Promotions",
  helpCenter = ClickableIconSpec.Clickable(Icons.Help, {}, "".toTextSpec()),
  sections = listOf(
    Section(
      key = Any(),
      title = "Available",
      expandCollapse = null,
      content = listOf(
        PromotionContent.Card(
          content = listOf(
            PromotionContent.Text(
              spec = CompositeTextSpec(
                compositeText = CompositeText(
                  parts = listOf(
                    AttributedText(
                      text = "Guaranteed earnings\n".toTextSpec(),
                      style = TextStyleSpec.BodyEmphasized
                    ),
                    AttributedText(
                      text = "8am, Jun 5 - 8pm, Jun 8\n".toTextSpec(),
                      style = TextStyleSpec.BodyRegular
                    ),
                    AttributedText(
                      text = "Lower Manhattan, NY".toTextSpec(),
                      style = TextStyleSpec.BodyRegular
                    )
                  )
                )
              )
            ),
            PromotionContent.Timeline(
              spec = PromotionTimelineSpec(
                tasks = listOf(
                  PromotionTaskSpec(
                    leading = AttributedTextSpec(
                      AttributedText(
                        text = "Complete 5 batches".toTextSpec(),
                        style = TextStyleSpec.BodyEmphasized
                      )
                    ),
                    trailing = AttributedTextSpec(
                      AttributedText(
                        text = "$45".toTextSpec(),
                        style = TextStyleSpec.Title,
                        color = ColorSpec.BrandPromotionalDark
                      )
                    ),
                    leadingSubtitle = AttributedTextSpec(
                      AttributedText(
                        text = "Jun 5-12".toTextSpec(),
                        style = TextStyleSpec.BodyRegular
                      )
                    )
                  ),
                  PromotionTaskSpec(
                    leading = AttributedTextSpec(
                      AttributedText(
                        text = "Complete 8 more batches".toTextSpec(),
                        style = TextStyleSpec.BodyEmphasized
                      )
                    ),
                    trailing = AttributedTextSpec(
                      AttributedText(
                        text = "$65".toTextSpec(),
                        style = TextStyleSpec.Title,
                        color = ColorSpec.BrandPromotionalDark
                      )
                    ),
                    leadingSubtitle = AttributedTextSpec(
                      AttributedText(
                        text = "Jun 13-21".toTextSpec(),
                        style = TextStyleSpec.BodyRegular
                      )
                    )
                  ),
                  PromotionTaskSpec(
                    leading = AttributedTextSpec(
                      AttributedText(
                        text = "Complete 12 more batches".toTextSpec(),
                        style = TextStyleSpec.BodyEmphasized
                      )
                    ),
                    trailing = AttributedTextSpec(
                      AttributedText(
                        text = "$95".toTextSpec(),
                        style = TextStyleSpec.Title,
                        color = ColorSpec.BrandPromotionalDark
                      )
                    ),
                    leadingSubtitle = AttributedTextSpec(
                      AttributedText(
                        text = "Jun 21-28".toTextSpec(),
                        style = TextStyleSpec.BodyRegular
                      )
                    )
                  )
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
        )
      )
    ),
    Section(
      key = Any(),
      title = "Past",
      expandCollapse = DsRowSpec.TrailingOption.ExpandCollapse(true, null, null),
      content = listOf(
        PromotionContent.Card(
          content = listOf(
            PromotionContent.Text(
              spec = CompositeTextSpec(
                compositeText = CompositeText(
                  parts = listOf(
                    AttributedText(
                      text = "Extra earnings\n".toTextSpec(),
                      style = TextStyleSpec.BodyEmphasized
                    ),
                    AttributedText(
                      text = "Lower Manhattan, NY".toTextSpec(),
                      style = TextStyleSpec.BodyRegular
                    )
                  )
                )
              )
            ),
            PromotionContent.Timeline(
              spec = PromotionTimelineSpec(
                tasks = listOf(
                  PromotionTaskSpec(
                    leading = AttributedTextSpec(
                      AttributedText(
                        text = "Earn extra per batch".toTextSpec(),
                        style = TextStyleSpec.BodyEmphasized
                      )
                    ),
                    trailing = AttributedTextSpec(
                      AttributedText(
                        text = "$15".toTextSpec(),
                        style = TextStyleSpec.Title
                      )
                    )
                  )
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
        )
      )
    )
  )
)
