/*
 * Renders a tracker as a card with a minimum height of 160 dp, stacking a header, a body and a
 * call-to-action footer from top to bottom. The header shows an optional network image, the header
 * text and a close icon. The body shows the title with optional trailing text, then either a
 * progress bar with optional side text or just the optional subtitle. The close icon reports
 * ExpandedState(false, index) together with the tracker to onExpandedChanged, and tapping the
 * footer passes the tracker to onDeeplink. The composables keep no state of their own: every value
 * comes from the tracker's card and the parameters.
 */
package com.instacart.shopper.progress.tracker.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.IconBox
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.BrandPromotionalDark
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.placeholders.spec.ItemPlaceholderSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.foundation.Card
import com.instacart.shopper.ids.compose.clickable.paddedClickable
import com.instacart.shopper.ids.shopper.image.NetworkImage
import com.instacart.shopper.progress.tracker.Configuration
import kotlin.Unit

/**
 * index is used only to build the ExpandedState sent when the close icon is tapped. progress and
 * titleTrailing default to null, which hides the bar and the trailing text.
 */
@Composable
fun BaseCard(
    tracker: Configuration.Tracker,
    titleStyle: TextStyleSpec,
    onDeeplink: (Configuration.Tracker) -> Unit,
    onExpandedChanged: (ProgressTrackerSpec.ExpandedState, Configuration.Tracker) -> Unit,
    index: Int,
    modifier: Modifier = Modifier,
    progress: Configuration.Tracker.Progress? = null,
    titleTrailing: String? = null,
) {

    Card(modifier = modifier.heightIn(min = 160.dp)) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start,
        ) {
            Header(tracker, onExpandedChanged, index)

            Body(tracker.card, titleStyle, progress, titleTrailing)

            Footer(tracker = tracker, onDeeplink = onDeeplink)
        }
    }
}

@Composable
private fun Header(
    tracker: Configuration.Tracker,
    onExpandedChanged: (ProgressTrackerSpec.ExpandedState, Configuration.Tracker) -> Unit,
    index: Int
) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The image is drawn only when a URL is present. The header text's start padding depends
        // on the same check: 8 dp after the image, or Keyline when it starts at the card edge.
        if (tracker.card.headerImageUrl != null) {
            val iconPlaceholder = ItemPlaceholderSpec()
            ContentBox(
                contentSlot = NetworkImage(
                    tracker.card.headerImageUrl,
                    null,
                    iconPlaceholder,
                ),
                modifier = Modifier
                    .padding(start = Keyline, top = 19.dp)
                    .size(24.dp)
            )
        }

        Text(
            text = tracker.card.header,
            modifier = Modifier
                .padding(
                    start = if (tracker.card.headerImageUrl != null) 8.dp else Keyline,
                    top = Keyline,
                    end = Keyline
                )
                .weight(1f),
            style = TextStyleSpec.Subtitle,
        )

        // Clip comes before clickable so the press ripple is circular. Padding(4) then size(24)
        // gives a 32 dp round touch target around a 24 dp icon, inset 12 dp from the top and end.
        IconBox(icon = Icons.Close,
            modifier = Modifier
                .padding(top = 12.dp, end = 12.dp)
                .clip(CircleShape)
                .clickable {
                    // The false flag goes out with this card's index and tracker, so the listener
                    // can tell which card asked to change state.
                    onExpandedChanged(
                        ProgressTrackerSpec.ExpandedState(false, index),
                        tracker
                    )
                }
                .padding(4.dp)
                .size(24.dp)
        )
    }
}

@Composable
private fun Body(
    card: Configuration.Tracker.Card,
    spec: TextStyleSpec,
    progress: Configuration.Tracker.Progress?,
    titleTrailing: String?
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The two padding calls stack: 4 dp on top plus Keyline on each side.
        Row(
            modifier = Modifier
                .padding(top = 4.dp)
                .padding(horizontal = Keyline),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) lets the title take whatever width is left. The trailing text keeps its
            // natural width at the row's end.
            Text(
                text = card.title,
                modifier = Modifier.weight(1f),
                style = spec
            )
            if (titleTrailing != null) {
                Text(
                    text = titleTrailing,
                    style = TextStyleSpec.Title,
                    color = ColorSpec.BrandPromotionalDark.value()
                )
            }
        }

        // Copied to a local so the null checks below narrow it to a non-null String.
        val subtitle = card.subtitle

        if (progress != null) {
            Row(
                modifier = Modifier.padding(horizontal = Keyline),
                horizontalArrangement = Arrangement.spacedBy(Keyline),
                verticalAlignment = Alignment.Top
            ) {
                Column(
                    modifier = Modifier.weight(1f),
                    horizontalAlignment = Alignment.Start,
                ) {

                    // The division is done in Float, so 3 of 4 gives 0.75. A total of 0 yields
                    // Infinity or NaN instead of throwing. The bar sits 4 dp below the title when
                    // trailing text is shown and 10 dp below otherwise.
                    LinearProgressIndicator(
                        progress = progress.current.toFloat() / progress.total,
                        color = ColorSpec.BrandPromotionalDark.value(),
                        backgroundColor = ColorSpec.SystemGrayscale20.value(),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = if (titleTrailing != null) 4.dp else 10.dp)
                    )
                    if (subtitle != null) {
                        Subtitle(subtitle, Modifier.padding(top = 8.dp))
                    }
                }
                // Progress text sits beside the bar column, not under it
                val progressText = progress.text
                if (progressText != null) {
                    Text(
                        text = progressText,
                        style = TextStyleSpec.BodyEmphasized,
                        color = ColorSpec.BrandPromotionalDark.value()
                    )
                }
            }
        } else {
            // Without the progress Row's horizontal padding, the subtitle needs its own Keyline
            // inset to line up with the title.
            if (subtitle != null) {
                Subtitle(subtitle, Modifier
                    .padding(top = 8.dp)
                    .padding(horizontal = Keyline)
                )
            }
        }
    }
}

/**
 * Public, and used by Body in both branches with different padding supplied by the caller.
 */
@Composable
fun Subtitle(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        style = TextStyleSpec.AccentRegular,
        modifier = modifier,
    )
}

@Composable
private fun Footer(
    tracker: Configuration.Tracker,
    onDeeplink: (Configuration.Tracker) -> Unit
) {
    val cta = tracker.card.cta
    // Padding placed before paddedClickable falls outside its area, and padding placed after it
    // falls inside. The text therefore sits 12 dp from each side, while the tappable strip is
    // inset only 4 dp from the card's side and bottom edges.
    Text(
        text = cta.text,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 4.dp, top = 0.dp, end = 4.dp, bottom = 4.dp)
            .paddedClickable { onDeeplink(tracker) }
            .padding(start = 8.dp, top = 4.dp, end = 8.dp, bottom = 8.dp),
        style = TextStyleSpec.BodyEmphasized
    )
}
