/*
 * Renders the header of one checkout instruction step: a status badge, the title, an optional
 * batch-rank identifier icon and, for the current step only, a subtitle below the title.
 * InstructionTitle places these in a ConstraintLayout, where the badge, title and identifier form
 * a packed horizontal chain between the parent's edges and the subtitle sits under the title. The
 * spec's InstructionStatus decides the title's text style, the badge that the private
 * InstructionIdentifier draws, and whether a subtitle appears.
 */
package com.instacart.shopper.checkout.bypass.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import com.instacart.design.compose.atoms.IconBox
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.IconSize
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.design.shopper.atoms.icons.IdentifierIcon
import com.instacart.shopper.ids.compose.custom.BadgeCustomIcon
import com.instacart.shopper.ids.compose.identifierIconsId

@Composable
fun InstructionTitle(
    spec: InstructionTitleSpec,
    modifier: Modifier = Modifier.Companion
) {
    ConstraintLayout(
        modifier = modifier
            .padding(horizontal = Keyline, vertical = 12.dp)
    ) {
        // All four references are created up front because the title's constraints name
        // identifierRef and subtitleRef even when those composables are not emitted.
        val (iconRef, textRef, identifierRef, subtitleRef) = createRefs()

        // A packed chain keeps the badge, title and identifier together as one group instead of
        // spreading them across the available width.
        constrain(
            createHorizontalChain(
                iconRef,
                textRef,
                identifierRef,
                chainStyle = ChainStyle.Packed
            )
        ) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }

        InstructionIdentifier(
            status = spec.status,
            modifier = Modifier.constrainAs(iconRef) {
                // The badge's top and bottom link to the title rather than the parent, so it lines
                // up with the title line and not with the title plus subtitle block.
                linkTo(
                    start = parent.start,
                    top = textRef.top,
                    end = textRef.start,
                    bottom = textRef.bottom
                )
            }
        )

        // The title is emphasized only for the Current step; Upcoming and Completed fall through
        // to the regular style.
        Text(
            text = spec.title,
            modifier = Modifier
                .constrainAs(textRef) {
                    linkTo(
                        start = iconRef.end,
                        top = parent.top,
                        end = identifierRef.start,
                        bottom = subtitleRef.top
                    )
                }.padding(horizontal = 8.dp),
            style = when (spec.status) {
                is InstructionStatus.Current -> TextStyleSpec.BodyEmphasized
                else -> TextStyleSpec.BodyRegular
            }
        )

        // The identifier icon is drawn only when batchRank is non-null.
        spec.batchRank?.let {
            IdentifierIcon(
                it.identifierIconsId(),
                IconSize.Medium,
                null,
                Modifier.constrainAs(identifierRef) {
                    linkTo(
                        start = textRef.end,
                        top = textRef.top,
                        end = parent.end,
                        bottom = textRef.bottom
                    )
                }
            )
        }

        // Only Current has a subtitle, and the smart cast in this branch is what allows
        // spec.status.subtitle to be read.
        when (spec.status) {
            is InstructionStatus.Current -> {
                Text(
                    text = spec.status.subtitle,
                    modifier = Modifier
                        .constrainAs(subtitleRef) {
                            linkTo(
                                start = textRef.start,
                                top = textRef.bottom,
                                end = parent.end,
                                bottom = parent.bottom
                            )
                        }.padding(start = 8.dp, end = Keyline),
                    style = TextStyleSpec.BodyRegular
                )
            }

            else -> {}
        }
    }
}

@Composable
private fun InstructionIdentifier(
    status: InstructionStatus,
    modifier: Modifier = Modifier.Companion
) {
    // This when is an expression without an else branch, so any new InstructionStatus case must be
    // handled here. Upcoming and Current both show the step number, differing only in grey shade
    // (60 versus 80), while Completed shows the Approved icon in the success colour.
    IconBox(
        icon = when (status) {
            is InstructionStatus.Upcoming -> BadgeCustomIcon(status.stepNumber.toString().toTextSpec(), ColorSpec.SystemGrayscale60)
            is InstructionStatus.Current -> BadgeCustomIcon(status.stepNumber.toString().toTextSpec(), ColorSpec.SystemGrayscale80)
            InstructionStatus.Completed -> Icons.Approved.customize(ColorSpec.SystemSuccessRegular)
        },
        size = IconSize.Medium,
        modifier = modifier
    )
}

@Preview
@Composable
internal fun InstructionTitlePreview() {
    PreviewThemeShopper {
    }
}
