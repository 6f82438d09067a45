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
 * Static sample data for previews. Every callback is a no-op, so taps do nothing. Each section id
 * is a new Any(), which equals only itself, so the two sections stay distinct. The "Past"
 * section's ExpandCollapse has no toggle callback, and its third argument is true where
 * GetPromotionsImpl passes false. Within each composite text, line breaks come from the "\n"
 * ending every piece except the last; nothing else inserts a separator. The single "Past" task
 * sets no timeframe and no color, so those fields have defaults. Each Card passes null for its
 * last three arguments.
 */
val previewPromotions = Promotions(
  title = "Promotions",
  action = ClickableIconSpec.Clickable(Icons.Help, {}, "".toTextSpec()),
  sections = listOf(
    Section(
      id = Any(),
      title = "Available",
      trailingOption = null,
      content = listOf(
        PromotionContent.Card(
          content = listOf(
            PromotionContent.Text(
              compositeTextSpec = CompositeTextSpec(
                compositeText = CompositeText(
                  availableTexts = listOf(
                    AttributedText(
                      availableText = "Guaranteed earnings\n".toTextSpec(),
                      textStyle = TextStyleSpec.BodyEmphasized
                    ),
                    AttributedText(
                      availableText = "8am, Jun 5 - 8pm, Jun 8\n".toTextSpec(),
                      textStyle = TextStyleSpec.BodyRegular
                    ),
                    AttributedText(
                      availableText = "Lower Manhattan, NY".toTextSpec(),
                      textStyle = TextStyleSpec.BodyRegular
                    )
                  )
                )
              )
            ),
            PromotionContent.Timeline(
              timelineSpec = PromotionTimelineSpec(
                tasks = listOf(
                  PromotionTaskSpec(
                    instructions = AttributedTextSpec(
                      AttributedText(
                        availableText = "Complete 5 batches".toTextSpec(),
                        textStyle = TextStyleSpec.BodyEmphasized
                      )
                    ),
                    reward = AttributedTextSpec(
                      AttributedText(
                        availableText = "$45".toTextSpec(),
                        textStyle = TextStyleSpec.Title,
                        color = ColorSpec.BrandPromotionalDark
                      )
                    ),
                    timeframe = AttributedTextSpec(
                      AttributedText(
                        availableText = "Jun 5-12".toTextSpec(),
                        textStyle = TextStyleSpec.BodyRegular
                      )
                    )
                  ),
                  PromotionTaskSpec(
                    instructions = AttributedTextSpec(
                      AttributedText(
                        availableText = "Complete 8 more batches".toTextSpec(),
                        textStyle = TextStyleSpec.BodyEmphasized
                      )
                    ),
                    reward = AttributedTextSpec(
                      AttributedText(
                        availableText = "$65".toTextSpec(),
                        textStyle = TextStyleSpec.Title,
                        color = ColorSpec.BrandPromotionalDark
                      )
                    ),
                    timeframe = AttributedTextSpec(
                      AttributedText(
                        availableText = "Jun 13-21".toTextSpec(),
                        textStyle = TextStyleSpec.BodyRegular
                      )
                    )
                  ),
                  PromotionTaskSpec(
                    instructions = AttributedTextSpec(
                      AttributedText(
                        availableText = "Complete 12 more batches".toTextSpec(),
                        textStyle = TextStyleSpec.BodyEmphasized
                      )
                    ),
                    reward = AttributedTextSpec(
                      AttributedText(
                        availableText = "$95".toTextSpec(),
                        textStyle = TextStyleSpec.Title,
                        color = ColorSpec.BrandPromotionalDark
                      )
                    ),
                    timeframe = AttributedTextSpec(
                      AttributedText(
                        availableText = "Jun 21-28".toTextSpec(),
                        textStyle = TextStyleSpec.BodyRegular
                      )
                    )
                  )
                )
              )
            ),
            PromotionContent.Button(
              text = "View details",
              action = {}
            )
          ),
          null,
          null,
          null
        )
      )
    ),
    Section(
      id = Any(),
      title = "Past",
      trailingOption = DsRowSpec.TrailingOption.ExpandCollapse(null, null, true),
      content = listOf(
        PromotionContent.Card(
          content = listOf(
            PromotionContent.Text(
              compositeTextSpec = CompositeTextSpec(
                compositeText = CompositeText(
                  availableTexts = listOf(
                    AttributedText(
                      availableText = "Extra earnings\n".toTextSpec(),
                      textStyle = TextStyleSpec.BodyEmphasized
                    ),
                    AttributedText(
                      availableText = "Lower Manhattan, NY".toTextSpec(),
                      textStyle = TextStyleSpec.BodyRegular
                    )
                  )
                )
              )
            ),
            PromotionContent.Timeline(
              timelineSpec = PromotionTimelineSpec(
                tasks = listOf(
                  PromotionTaskSpec(
                    instructions = AttributedTextSpec(
                      AttributedText(
                        availableText = "Earn extra per batch".toTextSpec(),
                        textStyle = TextStyleSpec.BodyEmphasized
                      )
                    ),
                    reward = AttributedTextSpec(
                      AttributedText(
                        availableText = "$15".toTextSpec(),
                        textStyle = TextStyleSpec.Title
                      )
                    )
                  )
                )
              )
            ),
            PromotionContent.Button(
              text = "View details",
              action = {}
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
