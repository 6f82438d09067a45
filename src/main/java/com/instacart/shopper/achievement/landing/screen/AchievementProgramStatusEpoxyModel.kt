/*
 * Renders a Compose card that summarizes an achievement program's status for the landing screen.
 * The card shows points earned, the earning period, an optional progress bar, optional HTML body
 * text, an optional announcement row, the first eligibility requirement and an optional details
 * button. Each optional section is drawn only when its status field is non-null, non-blank or
 * non-empty, so the card shrinks instead of showing placeholders. Taps are not handled here: they
 * are sent as AchievementLandingScreenEvent values to the caller's RxJava Consumer. Private
 * helpers draw the top bar, the progress row and the eligibility row inside the card's column.
 */
package com.instacart.shopper.achievement.landing.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.foundation.Card
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.SubSectionDivider
import com.instacart.design.compose.molecules.buttons.Button
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.compose.organisms.StandardProgressIndicator
import com.instacart.shopper.achievement.api.data.AchievementProgramStatus
import com.instacart.shopper.achievement.api.data.Progress
import com.instacart.shopper.achievement.extensions.AchievementSurface
import com.instacart.shopper.achievement.extensions.R
import com.instacart.shopper.composite_text.spanned.parseAsHtmlRichText
import com.instacart.shopper.log.Codeowner_sharedshopper_achievement_landing_screenimpl
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import io.reactivex.rxjava3.functions.Consumer

@Composable
fun AchievementProgramStatusRow(
    status: AchievementProgramStatus,
    consumer: Consumer<AchievementLandingScreenEvent>
) {
    // The outer Box stacks its children in order, so the 72dp colored band is drawn first. The
    // card, which has no top padding, is drawn over it and overlaps the band as a header backdrop.
    Box {
        Box(
            Modifier
                .background(colorResource(R.color.achievement_primary_color))
                .height(72.dp)
                .fillMaxWidth()
        )
        // Start and end padding of Keyline leave strips of the colored band visible beside the
        // card. The bottom 8dp separates the card from whatever follows.
        Card(modifier = Modifier.padding(start = Keyline, end = Keyline, bottom = 8.dp)) {
            Column(modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 20.dp)) {
                TopBar(
                    status.pointsEarnedText,
                    status.earningsPeriodHeading,
                    status.earningPeriod
                )

                // Progress is declared on ColumnScope, so it can only be called inside this
                // Column. A null progress draws neither the bar nor its labels.
                status.progress?.let { progress ->
                    Progress(progress)
                }

                // Blank HTML is skipped so that no empty text block with 12dp top padding is left
                // behind.
                if (status.contentHtml.isNotBlank()) {
                    Text(
                        status.contentHtml.parseAsHtmlRichText(),
                        Modifier.padding(start = Keyline, top = 12.dp, end = Keyline),
                        TextStyleSpec.BodyRegular
                    )
                }

                // Padding is applied before clip and background, so the gray rounded background is
                // inset by Keyline from the card edges and starts Keyline below the previous
                // section.
                status.announcement?.let { announcement ->
                    val modifier = Modifier
                        .padding(top = Keyline)
                        .padding(horizontal = Keyline)
                        .clip(RoundedCornerShape(12.dp))
                        .background(ColorSpec.SystemGrayscale10.value())
                    val spec = RowBuilder(
                        TextStyleSpec.BodyEmphasized,
                        TextStyleSpec.BodyRegular,
                        TextStyleSpec.BodyRegular
                    ).apply {
                        leading(
                            label(announcement.label.toTextSpec(), style = TextStyleSpec.BodyRegular),
                            DsRowSpec.LeadingOption.Icon(announcement.icon, null)
                        )
                        // Only the trailing chevron icon carries a click handler. Tapping it sends
                        // a NavigateEvent with the announcement's deeplink, and the label itself
                        // does nothing on tap.
                        trailing(
                            null,
                            DsRowSpec.TrailingOption.Icon(
                                Icons.ChevronRight.customize(ColorSpec.SystemGrayscale30)
                            ) {
                                consumer.accept(AchievementLandingScreenEvent.NavigateEvent(announcement.deeplink))
                            }
                        )
                    }.build("")
                    DsRow(spec, modifier)
                }

                // The divider always draws, with 20dp above it, even when none of the sections
                // below are shown.
                SubSectionDivider(Modifier, PaddingValues(top = 20.dp))

                status.eligibilityRequirements.let { requirements ->
                    if (requirements.isNotEmpty()) {
                        // Only the first requirement is shown; any extra ones are reported as unhandled.
                        if (requirements.size > 1) {
                            // A team-specific logger is looked up when a codeowner is set.
                            // Otherwise the shared TimberLogger is used.
                            val team = Codeowner_sharedshopper_achievement_landing_screenimpl.CODEOWNER
                            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                            // The error records the landing-screen surface name and the whole
                            // requirement list. For example, with three requirements one error is
                            // logged, and only the first requirement is drawn.
                            logger.e(
                                "Unhandled eligibility requirements",
                                LogValue("achievement_program.screen", AchievementSurface.LANDING_SCREEN.name),
                                LogValue("achievement_program.properties", requirements.toString())
                            )
                        }
                        // The list is known to be non-empty here, so this always draws exactly one
                        // row.
                        requirements.firstOrNull()?.let { requirement ->
                            AchievementEligibilityRow(requirement)
                        }
                    }
                }

                // When the button is present, tapping it sends ViewProgramDetailsTapped with the
                // button's deepLinkUrl rather than navigating directly.
                status.viewProgramDetailsButton?.let { button ->
                    Button(
                        spec = ButtonSpec(
                            text = ValueText(button.label),
                            type = ButtonType.Secondary,
                            onClick = {
                                consumer.accept(
                                    AchievementLandingScreenEvent.ViewProgramDetailsTapped(
                                        button.deepLinkUrl
                                    )
                                )
                            }
                        ),
                        modifier = Modifier.padding(top = 12.dp)
                    )
                }
            }
        }
    }
}

/**
 * Draws a requirement as a single line. The leading text takes all width left over by weight(1f),
 * which pushes the trailing text and the 24dp accessory icon to the end edge.
 */
@Composable
private fun AchievementEligibilityRow(requirement: AchievementProgramStatus.EligibilityRequirement) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = Keyline, top = 12.dp, end = Keyline)
    ) {
        Text(
            ValueText(requirement.leading),
            Modifier.weight(1f),
            TextStyleSpec.BodyEmphasized
        )
        Text(
            ValueText(requirement.trailing),
            Modifier.padding(end = 10.dp)
        )
        // The accessory is drawn from its resource id with a null content description, so
        // accessibility services treat it as decorative.
        Image(
            painter = painterResource(id = requirement.accessory.resId),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
    }
}

/**
 * Converts the percentage to the 0–1 fraction the indicator expects by dividing by 100. For
 * example, 45 becomes 0.45, and the bar is filled a little under halfway.
 */
@Composable
private fun ColumnScope.Progress(progress: Progress) {
    StandardProgressIndicator(
        { progress.progressPercentage / 100f },
        Modifier.fillMaxWidth()
    )

    // SpaceBetween places the start text at the left edge and the end text at the right edge,
    // under the two ends of the bar.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = Keyline, end = Keyline),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            ValueText(progress.startText),
            Modifier,
            TextStyleSpec.BodyEmphasized,
            ColorSpec.SystemGrayscale60.value()
        )
        Text(
            ValueText(progress.endText),
            Modifier,
            TextStyleSpec.BodyEmphasized,
            ColorSpec.SystemGrayscale60.value()
        )
    }
}

/**
 * Lays out the points text as a title on the left, with the period heading and the period value
 * stacked on the right.
 */
@Composable
private fun TopBar(
    pointsEarnedText: String,
    earningsPeriodHeading: String,
    earningPeriod: String
) {
    // Top alignment keeps the title level with the heading even when the two-line column on the
    // right is taller than the title.
    Row(verticalAlignment = Alignment.Top) {
        // weight(1f) lets the title take all width the right column does not need. The 8dp end
        // padding keeps a gap between the title and the column.
        Text(
            ValueText(pointsEarnedText),
            Modifier
                .padding(start = Keyline, end = 8.dp)
                .weight(1f),
            TextStyleSpec.Title
        )
        Column {
            Text(
                ValueText(earningsPeriodHeading),
                Modifier.padding(end = Keyline),
                TextStyleSpec.BodyEmphasized,
                ColorSpec.SystemGrayscale60.value()
            )
            // The period value uses a darker gray than the heading above it.
            Text(
                ValueText(earningPeriod),
                Modifier.padding(end = Keyline),
                TextStyleSpec.BodyEmphasized,
                ColorSpec.SystemGrayscale80.value()
            )
        }
    }
}
