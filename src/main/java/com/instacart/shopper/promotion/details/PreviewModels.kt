package com.instacart.shopper.promotion.details

import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.BrandPromotionalDark
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.icons.spec.ClickableIconSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.specs.DividerSpec
import com.instacart.shopper.composite_text.CompositeText
import com.instacart.shopper.composite_text.CompositeTextSpec
import com.instacart.shopper.ids.compose.text.AttributedText
import com.instacart.shopper.ids.compose.text.AttributedTextSpec
import com.instacart.shopper.promotions.common.ui.PromotionContent
import com.instacart.shopper.promotions.common.ui.PromotionTaskSpec
import com.instacart.shopper.promotions.common.ui.PromotionTimelineSpec

/**
 * Fixed sample data with nothing loaded from the service. It covers each PromotionContent kind the
 * screen draws: an image, composite and single-run text, a timeline, a divider, and icon rows. The
 * first text block ends its first run with a newline, so "Upcoming" starts a new line in a
 * different color. In the timeline, progress 1f draws a full bar for the finished task, which
 * matches its check-marked description. Progress .5f fills the second bar halfway, and both bars
 * set withAnimation to false. The two Row entries show that labels is a list: the first row carries two
 * labels and the second carries one. The help icon's click does nothing here, unlike the deeplink
 * handler built in GetPromotionDetailsImpl, so tapping it in a preview never navigates.
 */
internal val previewPromotionDetails: PromotionDetails = PromotionDetails(
    title = "Promotion details",
    content = listOf(
        PromotionContent.Image(
            width = 96.dp,
            height = 96.dp,
        ),
        PromotionContent.Text(
            text = CompositeTextSpec(
                compositeText = CompositeText(
                    listOf(
                        AttributedText(
                            text = "Guaranteed earnings\n".toTextSpec(),
                            style = TextStyleSpec.BodyEmphasized,
                        ),
                        AttributedText(
                            text = "Upcoming".toTextSpec(),
                            color = ColorSpec.BrandSecondaryRegular,
                            style = TextStyleSpec.BodyEmphasized,
                        )
                    )
                )
            ),
            alignment = Alignment.CenterHorizontally as BiasAlignment.Horizontal,
        ),
        PromotionContent.Timeline(
            spec = PromotionTimelineSpec(
                tasks = listOf(
                    PromotionTaskSpec(
                        leading = AttributedTextSpec(
                            text = AttributedText(
                                text = "Complete 1 batch".toTextSpec(),
                                style = TextStyleSpec.BodyEmphasized
                            )
                        ),
                        leadingSubtitle = AttributedTextSpec(
                            text = AttributedText(
                                text = "\u2713 +$15".toTextSpec(),
                                color = ColorSpec.BrandPromotionalDark,
                                style = TextStyleSpec.Title,
                            )
                        ),
                        progressBar = PromotionTaskSpec.ProgressBar(
                            progress = 1f,
                            color = ColorSpec.BrandPromotionalDark,
                            backgroundColor = ColorSpec.SystemGrayscale20,
                            withAnimation = false,
                        ),
                    ),
                    PromotionTaskSpec(
                        leading = AttributedTextSpec(
                            text = AttributedText(
                                text = "Complete 5 more batches".toTextSpec(),
                                style = TextStyleSpec.BodyEmphasized
                            )
                        ),
                        leadingSubtitle = AttributedTextSpec(
                            text = AttributedText(
                                text = "+$50".toTextSpec(),
                                color = ColorSpec.BrandPromotionalDark,
                                style = TextStyleSpec.Title,
                            )
                        ),
                        progressBar = PromotionTaskSpec.ProgressBar(
                            progress = .5f,
                            color = ColorSpec.BrandPromotionalDark,
                            backgroundColor = ColorSpec.SystemGrayscale20,
                            withAnimation = false,
                        ),
                    )
                )
            )
        ),
        PromotionContent.Divider(
            spec = DividerSpec.Section(key = "")
        ),
        PromotionContent.Text(
            spec = AttributedTextSpec(
                text = AttributedText(
                    text = "How it works".toTextSpec(),
                    style = TextStyleSpec.Subtitle
                )
            ),
        ),
        PromotionContent.Text(
            spec = CompositeTextSpec(
                compositeText = CompositeText(
                    listOf(
                        AttributedText(
                            text = "Complete one batch in lower Manhattan tomorrow and get $15. Complete 5 batches in NYC the next day and get $50. ".toTextSpec(),
                            style = TextStyleSpec.BodyRegular
                        ),
                        AttributedText(
                            text = "Learn more".toTextSpec(),
                            color = ColorSpec.BrandPrimaryRegular,
                            style = TextStyleSpec.BodyEmphasized
                        )
                    )
                )
            )
        ),
        PromotionContent.Row(
            image = PromotionContent.Row.Image.Icon(
                icon = Icons.Time
            ),
            labels = listOf("8am-6pm today".toTextSpec(), "8am-6pm tomorrow".toTextSpec())
        ),
        PromotionContent.Row(
            image = PromotionContent.Row.Image.Icon(
                icon = Icons.Marker
            ),
            labels = listOf("Lower Manhattan, NY".toTextSpec())
        ),
    ),
    helpCenter = ClickableIconSpec.Clickable(
        icon = Icons.Help,
        onClick = { /* no-op */ },
        contentDescription = "".toTextSpec()
    )
)
