/*
 * Adds the how-to-improve section to a lazy list: an optional navigation row first, then one card
 * per lesson, then a closing spacer. The row and each lesson card send a Navigate event carrying
 * their action's deep link to the caller's eventConsumer. If the section has no action, a warning
 * is logged and the row is left out.
 */
package com.instacart.shopper.metrics.how.to.improve.utils

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import coil.transform.RoundedCornersTransformation
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.placeholders.spec.ItemPlaceholderSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.compose.organisms.card.StandardCard
import com.instacart.design.compose.organisms.specs.card.ActionSpec
import com.instacart.design.compose.organisms.specs.card.CardSpec
import com.instacart.design.compose.organisms.specs.card.DecorationSpec
import com.instacart.shopper.ids.shopper.image.NetworkImage
import com.instacart.shopper.log.Codeowner_sharedshopper_metrics_how_to_improveimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.metrics.DeeplinkAction
import com.instacart.shopper.metrics.how.to.improve.HowToImprove
import com.instacart.shopper.metrics.how.to.improve.HowToImproveEvent

/**
 * Used in dp for the placeholder shape and converted to pixels for the image transformation, so
 * both have the same corner rounding.
 */
private val LessonImageCornerRadius = 12.dp

@Composable
private fun LessonCard(
    lesson: HowToImprove.Lesson,
    eventConsumer: (HowToImproveEvent) -> Unit
) {
    // A blank duration becomes a null label rather than an empty one. The image transformation
    // needs pixels, so the radius is converted with the current density. At density 2.0, for
    // example, 12dp becomes 24px on all four corners.
    StandardCard(
        spec = CardSpec.Standard(
            title = lesson.title,
            label = lesson.duration.takeIf(String::isNotBlank),
            decoration = DecorationSpec.Image(
                NetworkImage(
                    url = lesson.image_url,
                    contentDescription = lesson.title.toTextSpec(),
                    placeholderSpec = ItemPlaceholderSpec(cornerRadius = LessonImageCornerRadius),
                    transformations = listOf(
                        with(LocalDensity.current) { LessonImageCornerRadius.toPx() }.let { radius ->
                            RoundedCornersTransformation(radius, radius, radius, radius)
                        }
                    )
                )
            ),
            firstAction = ActionSpec.Navigation(lesson.action.name) {
                // Uses the lesson's own action, so every card opens its own deep link.
                eventConsumer.invoke(HowToImproveEvent.Navigate(lesson.action.deepLink))
            },
            description = lesson.description
        )
    )
}

@Composable
private fun NavigationActionRow(
    action: DeeplinkAction,
    eventConsumer: (HowToImproveEvent) -> Unit
) {
    // The build key joins the action name with the action's hash code.
    DsRow(
        spec = RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular).apply {
            // The label is clickable, not the whole row, and it uses the success color.
            leading(
                RowBuilder.Label(
                    text = action.name.toTextSpec(),
                    color = ColorSpec.SystemSuccessRegular
                ),
                option = DsRowSpec.LeadingOption.Clickable(
                    onClick = {
                        eventConsumer.invoke(HowToImproveEvent.Navigate(action.deepLink))
                    }
                )
            )
        }.build("${action.name}_${action.hashCode()}")
    )
}

/**
 * Items are added in this order: the action row, then the lessons in list order, then the spacer.
 */
internal fun LazyListScope.howToImprove(
    improve: HowToImprove,
    eventConsumer: (HowToImproveEvent) -> Unit
) {
    // When there is no action, only a warning is logged; the lesson cards are still added.
    if (improve.action == null) {
        val team: Team? = Codeowner_sharedshopper_metrics_how_to_improveimpl.CODEOWNER
        // The !! throws if a non-null team has no entry in teamTimberLoggers. A null team falls
        // back to TimberLogger.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        logger.w("How to improve is missing View all lessons action")
    } else item {
        NavigationActionRow(
            action = improve.action,
            eventConsumer = eventConsumer
        )
    }
    // An empty lesson list adds no cards, and the section then holds at most the row and the
    // spacer.
    improve.lessons.forEach { lesson ->
        item {
            LessonCard(
                lesson = lesson,
                eventConsumer = eventConsumer
            )
        }
    }
    // The spacer is always added, even with no row or lessons, so the section always ends with
    // Keyline height.
    item {
        Spacer(modifier = Modifier.height(Keyline))
    }
}
