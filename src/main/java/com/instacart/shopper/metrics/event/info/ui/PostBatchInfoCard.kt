/*
 * Shows post-batch info cards in a bottom sheet with a drag handle on top and one action button at
 * the bottom. The carousel decides how many cards there are. One card is drawn directly; two or
 * more go into a horizontal pager with a page indicator. Each card stacks its optional parts in a
 * fixed order: background animation, illustration, avatar, title, message, icons row and logo.
 * Only the parts whose spec values are non-null are drawn. All output goes through eventConsumer:
 * ScreenshotTaken carries a captured bitmap, and EventInfoViewed carries a card's
 * analyticsProperties.
 */
package com.instacart.shopper.metrics.event.info.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.foundation.sheet.DragHandle
import com.instacart.design.compose.molecules.buttons.Button
import com.instacart.shopper.ids.compose.indicator.HorizontalIndicator
import com.instacart.shopper.metrics.event.info.EventInfoEvent
import com.instacart.shopper.metrics.event.info.EventInfoSpec

@Composable
fun PostBatchCardIconsRow(
    icons: List<EventInfoSpec.PostBatchCard.Icon>,
    modifier: Modifier = Modifier,
) {
    // An empty list draws nothing, so the row's 12dp bottom padding takes no space.
    if (icons.isEmpty()) return
    Row(
        modifier = modifier.padding(bottom = 12.dp).fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.Top,
    ) {
        // Only the first three icons are drawn and any extra ones are dropped; SpaceAround spreads
        // the drawn ones across the full width.
        val iconsToShow = icons.take(3)
        iconsToShow.forEach { icon ->
            PostBatchInfoCardIcon(icon)
        }
    }
}

@Composable
fun PostBatchInfoCard(
    spec: EventInfoSpec.PostBatchCard,
    modifier: Modifier = Modifier,
    takeScreenshot: Boolean = false,
    eventConsumer: (EventInfoEvent) -> Unit,
) {
    // One shape is used both for the card background and for clipping the background animation, so
    // their 20dp corners line up.
    val cardShape = RoundedCornerShape(20.dp)
    Box(
        modifier = modifier.padding(horizontal = Keyline),
        contentAlignment = Alignment.TopStart,
    ) {
        // The callback wraps each bitmap in ScreenshotTaken for eventConsumer; the crop radius is
        // 22dp while the card corners are 20dp.
        BoxWithScreenshot(
            takeScreenshot = takeScreenshot,
            cropCornerRadius = 22.dp,
            callback = { bitmap -> eventConsumer(EventInfoEvent.ScreenshotTaken(bitmap)) }
        ) {
            Box(
                modifier = Modifier.background(spec.backgroundColor?.value ?: Color.Unspecified, cardShape).wrapContentSize(),
                contentAlignment = Alignment.TopStart,
            ) {
                // This is composed before the Column, so it sits behind the content;
                // matchParentSize takes the Box's size without adding to its measurement.
                spec.backgroundAnimationSlot?.let {
                    ContentBox(
                        contentSlot = it,
                        modifier = Modifier.matchParentSize().clip(cardShape),
                    )
                }
                Column(
                    modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp)
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Top,
                ) {
                    (spec.illustrationAnimationSlot ?: spec.illustrationSlot)?.let {
                        // When an illustration animation is present it is used and the static
                        // illustration is skipped; only one of the two is ever drawn, in a
                        // 160dp-tall area.
                        ContentBox(
                            contentSlot = it,
                            modifier = Modifier.height(160.dp).fillMaxWidth(),
                            alignment = Alignment.Center,
                        )
                    }
                    spec.avatarSlot?.let { slot ->
                        Box(
                            contentAlignment = Alignment.TopCenter,
                            modifier = Modifier.wrapContentSize(),
                        ) {
                            ContentBox(
                                contentSlot = slot,
                                modifier = Modifier.let {
                                    // Modifier order sets the final size: background, then 4dp
                                    // padding, then size(72) gives an 80dp circle around a 72dp
                                    // avatar; with no color the avatar stays 72dp.
                                    if (spec.avatarBackgroundColor != null) {
                                        it.background(spec.avatarBackgroundColor.value, CircleShape).padding(4.dp)
                                    } else {
                                        it
                                    }
                                }.size(72.dp),
                            )
                            // This goes in the same TopCenter Box as the avatar, so the 108x33dp
                            // overlay is drawn over the top of the avatar.
                            spec.avatarAnimationSlot?.let {
                                ContentBox(
                                    contentSlot = it,
                                    modifier = Modifier.size(width = 108.dp, height = 33.dp)
                                )
                            }
                        }
                    }
                    spec.title?.let {
                        // The title is centered, limited to three lines and ellipsized, with 12dp
                        // above and below.
                        Text(
                            text = it,
                            modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 3,
                        )
                    }
                    spec.message?.let {
                        // The message allows up to four lines and has bottom padding only, because
                        // the title's padding already separates the two.
                        Text(
                            text = it,
                            modifier = Modifier.fillMaxWidth().padding(bottom = 12.dp),
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 4,
                        )
                    }
                    // An empty icon list draws nothing here, so the logo then follows the message
                    // directly.
                    PostBatchCardIconsRow(spec.icons)
                    spec.logoSlot?.let {
                        ContentBox(
                            contentSlot = it,
                            modifier = Modifier.padding(top = 16.dp).size(width = 120.dp, height = 20.dp),
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun PostBatchInfoCardIcon(
    spec: EventInfoSpec.PostBatchCard.Icon,
    modifier: Modifier = Modifier,
) {
    // The fixed 104dp width minus 12dp padding on each side leaves 80dp for each icon's text.
    Column(
        modifier = modifier.width(104.dp).padding(horizontal = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // An animation is preferred over a static image, the same rule the card uses for its
        // illustration.
        val slot = spec.animationSlot ?: spec.imageSlot
        slot?.let {
            ContentBox(
                contentSlot = it,
                modifier = Modifier.size(40.dp),
            )
        }
        spec.text?.let {
            // The text is Start-aligned but wrapped to its own width, so the Column's centering
            // still centers it; it is cut to one line.
            Text(
                text = it,
                modifier = Modifier.wrapContentWidth().padding(top = 12.dp),
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
        // The subtext allows up to three centered lines inside the same 80dp.
        spec.subtext?.let {
            Text(
                text = it,
                modifier = Modifier.wrapContentWidth(),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
            )
        }
    }
}

@Composable
internal fun PostBatchInfoCardsCarousel(
    spec: List<EventInfoSpec.PostBatchCard>,
    takeScreenshot: Boolean,
    modifier: Modifier = Modifier,
    eventConsumer: (EventInfoEvent) -> Unit,
) {
    // An empty list shows no sheet at all: no drag handle, no indicator and no button.
    if (spec.isEmpty()) return
    Column(
        modifier = modifier.statusBarsPadding()
            .background(ColorSpec.SystemGrayscale00.value, RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp, bottomEnd = 0.dp, bottomStart = 0.dp))
            .padding(top = 8.dp, bottom = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        DragHandle(Modifier.padding(bottom = 4.dp))
        // Because empty lists returned early, singleOrNull is null only for two or more cards, so
        // the null branch builds the pager.
        val buttonSpec = when (val singleCardSpec = spec.singleOrNull()) {
            null -> {
                // The page count comes from spec.size.
                val pagerState = rememberPagerState { spec.size }
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.testTag("horizontal-pager"),
                    verticalAlignment = Alignment.Bottom,
                ) { index ->
                    PostBatchInfoCard(spec[index], takeScreenshot = takeScreenshot, eventConsumer = eventConsumer)
                }
                // This is keyed on settledPage, so it reports once for page 0 when first shown and
                // again each time a swipe settles on a new page, not while a swipe is in progress.
                LaunchedEffect(pagerState.settledPage) {
                    eventConsumer(EventInfoEvent.EventInfoViewed(spec[pagerState.settledPage].analyticsProperties))
                }
                // The indicator and the button follow currentPage, which can change during a
                // swipe, while the viewed event waits for settledPage.
                HorizontalIndicator(spec.size, pagerState.currentPage, modifier = Modifier.padding(top = 16.dp))
                // This is the value of the branch: the button shown is the one belonging to the
                // current card.
                spec[pagerState.currentPage].buttonSpec
            }

            // Don't show carousel if only one card
            else -> {
                PostBatchInfoCard(singleCardSpec, takeScreenshot = takeScreenshot, eventConsumer = eventConsumer)
                // A Unit key runs this once each time the single card enters composition, not on
                // recompositions.
                LaunchedEffect(Unit) {
                    eventConsumer(EventInfoEvent.EventInfoViewed(singleCardSpec.analyticsProperties))
                }
                singleCardSpec.buttonSpec
            }
        }
        // The 36dp top padding keeps the button away from the card, and navigationBarsPadding
        // keeps it above the system navigation bar.
        Button(buttonSpec, modifier = Modifier.padding(top = 36.dp).navigationBarsPadding())
    }
}
