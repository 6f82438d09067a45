/*
 * Renders a photo-capture screen with a collapsing top bar, a two-column grid of captured photos
 * under an instruction row, and a footer holding capture and submit buttons. TakePhotosScaffold
 * reads its loading flag, error, labels and photo list from TakePhotosState and draws each photo
 * with an overlay that PhotoState picks from the photo's status. Click handlers change no state
 * here and only send a TakePhotosEvent through eventConsumer. The only local state is the
 * completed-checkmark timer inside PhotoState. CircleBackground provides the round backdrop used
 * by the remove button and by every status badge.
 */
package com.instacart.shopper.task.platform.takePhotos

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.instacart.design.compose.organisms.navigation.nestedScroll
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icon
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.icons.spec.ClickableIconSpec
import com.instacart.design.compose.atoms.placeholders.spec.ItemPlaceholderSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.Footer
import com.instacart.design.compose.molecules.buttons.PrimaryButton
import com.instacart.design.compose.molecules.buttons.SecondaryButton
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.navigation.TopNavigationDefault
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.design.compose.organisms.navigation.components.TrailingActions
import com.instacart.design.compose.organisms.navigation.spec.TrailingActionsSpec
import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.shopper.image.NetworkImage
import com.instacart.shopper.task.platform.impl.R
import com.instacart.shopper.toolbar.compose.TopNavViewState

import coil.transform.RoundedCornersTransformation

import kotlinx.coroutines.delay

/**
 * Draws a circle, 40dp by default, with its content centered. The caller's modifier is applied
 * before size(40.dp), so a size the caller sets comes first in the chain and wins. For example,
 * the 36dp passed for the remove button and for the failed badge gives a 36dp circle.
 */
@Composable
internal fun CircleBackground(
    modifier: Modifier = Modifier,
    color: ColorSpec = ColorSpec.Background,
    content: @Composable BoxScope.() -> Unit
) {
    Box(
        modifier = modifier
            .size(40.dp)
            .background(color = color.value(), shape = CircleShape),
        contentAlignment = Alignment.Center,
        content = content
    )
}

/**
 * Builds the whole screen from viewState and topNavViewState and sends user actions to
 * eventConsumer. It keeps no state itself, so what it shows changes only when new view states
 * arrive.
 */
@Composable
internal fun TakePhotosScaffold(
    viewState: TakePhotosState,
    topNavViewState: TopNavViewState,
    modifier: Modifier = Modifier,
    eventConsumer: (TakePhotosEvent) -> Unit
) {
    // The same instance goes to the nestedScroll modifier and to TopNavigationDefault, so
    // scrolling the grid collapses the top bar. If two separate instances were used, the grid's
    // scroll would not reach the bar.
    val scrollBehavior = TopNavigationScrollBehavior.collapsing()
    // errorContentSpec is null unless viewState.throwable is set, and its primary action sends
    // DismissError. In the top bar, icon2 is the first icon of topNavViewState, or null when that
    // list is empty.
    ShopperScaffold(
        modifier = modifier.nestedScroll(scrollBehavior),
        loadingSpec = viewState.isLoading.toLoadingSpec(),
        errorContentSpec = viewState.throwable?.toErrorSpec(
            onPrimaryAction = { eventConsumer(TakePhotosEvent.DismissError()) }
        ),
        edgeToEdgeSpec = EdgeToEdgeSpec(),
        topBar = {
            TopNavigationDefault(
                scrollBehavior = scrollBehavior,
                navigationIcon = {},
                title = {
                    Text(
                        text = viewState.title,
                        modifier = Modifier.padding(horizontal = Keyline),
                        style = TextStyleSpec.Title,
                        textAlign = TextAlign.Start,
                    )
                },
                actions = {
                    TrailingActions(
                        TrailingActionsSpec.Icons(
                            icon1 = ClickableIconSpec.Clickable(
                                Icons.IdentificationCard,
                                { eventConsumer(TakePhotosEvent.ShowBadge()) },
                                ResourceText(R.string.show_id_badge),
                            ),
                            icon2 = topNavViewState.clickableIconSpec.getOrNull(0)
                        )
                    )
                }
            )
        },
        bottomBar = {
            Footer {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 12.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Starts another capture. It shows a spinner only while the screen-level
                    // isLoading flag is set, not while individual photos are processing.
                    SecondaryButton(
                        text = viewState.secondaryAction,
                        onClick = { eventConsumer(TakePhotosEvent.StartPhotoCapture()) },
                        loading = viewState.isLoading,
                    )

                    // The button is enabled once at least one photo exists, and it shows a spinner
                    // while the screen loads or any photo is Processing. The click handler checks
                    // Processing again, so a click during an upload sends no event.
                    PrimaryButton(
                        modifier = Modifier.testTag("Submit photos"),
                        spec = viewState.primaryAction,
                        onClick = {
                            if (!viewState.photos.any { it.status is TakePhotosVMData.Photo.Status.Processing }) {
                                // Only Completed photos are counted, so Waiting and Failed photos
                                // are left out. For example, three completed photos plus one
                                // failed photo give countCompleted = 3.
                                val completedCount = viewState
                                    .photos
                                    .count { it.status == TakePhotosVMData.Photo.Status.Completed }
                                // promptConfig is passed through unchanged from the state,
                                // together with the count.
                                eventConsumer(
                                    TakePhotosEvent.Submit(
                                        countCompleted = completedCount,
                                        promptConfig = viewState.promptConfig
                                    )
                                )
                            } else {
                                // do nothing
                            }
                        },
                        isEnabled = viewState.photos.isNotEmpty(),
                        isLoading = viewState.isLoading || viewState.photos.any {
                            it.status is TakePhotosVMData.Photo.Status.Processing
                        }
                    )
                }
            }
        },
        modalSheetDelegate = viewState.sheetDelegate,
    ) {
        // Horizontally, the grid's 10dp content padding plus each cell's own 6dp padding leave
        // 16dp between a photo and the screen edge. The gap between the two columns is 6dp + 6dp =
        // 12dp. The header row gets only the grid padding.
        LazyVerticalGrid(
            modifier = Modifier.fillMaxSize(),
            columns = GridCells.Fixed(2),
            contentPadding = PaddingValues(start = 10.dp, top = 6.dp, end = 10.dp, bottom = 6.dp),
        ) {
            // Spanning both fixed columns puts the instruction on its own full-width row above the
            // photos.
            item(span = { GridItemSpan(2) }) {
                DsRow(
                    spec = RowBuilder(
                        TextStyleSpec.BodyRegular,
                        TextStyleSpec.BodyRegular,
                        TextStyleSpec.BodyRegular,
                    ).apply {
                        // Only the leading slot is filled, with the instruction text, and all
                        // three styles are the same body style.
                        leading(label(viewState.instruction))
                    }.build("")
                )
            }
            // Draws one cell per photo, in the order of viewState.photos.
            items(viewState.photos) { photo ->
                Column(
                    modifier = Modifier.padding(6.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The Box stacks the image, then the remove button at the top end, then the
                    // status badge. Because contentAlignment is Center, the badge sits in the
                    // middle of the image.
                    Box(contentAlignment = Alignment.Center) {
                        // aspectRatio(1f) makes every cell square, and ContentScale.Crop fills it.
                        // Coil's RoundedCornersTransformation rounds the image's corners by 8
                        // pixels.
                        ContentBox(
                            contentSlot = NetworkImage(
                                url = photo.photoPath,
                                placeholder = ItemPlaceholderSpec(),
                                contentScale = ContentScale.Crop,
                                transformations = listOf(RoundedCornersTransformation(8F)),
                            ),
                            modifier = Modifier
                                .aspectRatio(1f)
                                .clickable {
                                    // Tapping a Failed photo asks for a retry, and tapping a photo
                                    // in any other status opens it. Both events identify the photo
                                    // by its photoPath.
                                    if (photo.status == TakePhotosVMData.Photo.Status.Failed) {
                                        eventConsumer(TakePhotosEvent.RetryPhoto(photo.photoPath))
                                    } else {
                                        eventConsumer(TakePhotosEvent.ViewImage(photo.photoPath))
                                    }
                                }
                        )
                        // The remove button is shown for every status, including Processing and
                        // Failed. Its 36dp size overrides CircleBackground's 40dp, and it is inset
                        // 4dp from the top-end corner.
                        CircleBackground(
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .padding(4.dp)
                                .size(36.dp)
                                .clickable { eventConsumer(TakePhotosEvent.RemovePhoto(photo.photoPath)) },
                            content = {
                                Icon(
                                    icon = Icons.CloseX,
                                    contentDescription = null,
                                    tint = ColorSpec.InteractivePrimaryOnRegular.value()
                                )
                            }
                        )
                        // Adds the status overlay last, so it draws above the image.
                        PhotoState(status = photo.status)
                    }
                    // Failed photos also get the retryAction text in the detrimental color, which
                    // matches the tap-to-retry behavior on the image.
                    if (photo.status == TakePhotosVMData.Photo.Status.Failed) {
                        Text(
                            modifier = Modifier.padding(vertical = 4.dp),
                            text = viewState.retryAction,
                            color = ColorSpec.SystemDetrimentalRegular.value(),
                            style = TextStyleSpec.BodyRegular
                        )
                    }
                }
            }
        }
        // The alert is composed after the grid in the same content, so when a spec is present it
        // draws over the grid.
        topNavViewState.alertSpec?.let { spec ->
            Alert(spec = spec)
        }
    }
}

/**
 * Picks a centered badge for a photo status. Any status not matched below falls through to else
 * and draws nothing.
 */
@Composable
private fun PhotoState(status: TakePhotosVMData.Photo.Status) {
    when (status) {
        TakePhotosVMData.Photo.Status.Completed -> {
            // remember and LaunchedEffect(Unit) are tied to this branch being in composition.
            // Recomposing with Completed does not restart the timer, but leaving Completed and
            // returning to it starts a new one.
            var indicatorVisibility: Boolean by remember { mutableStateOf(true) }
            // Hide the checkmark a second after the photo completes
            LaunchedEffect(key1 = Unit) {
                delay(1000L)
                indicatorVisibility = false
            }
            // With the 1000ms delay and a 500ms fade-out, the checkmark stays fully visible for
            // one second and is gone about 1.5s after it appears. The fade-in only runs if
            // visibility becomes true again.
            AnimatedVisibility(
                visible = indicatorVisibility,
                enter = fadeIn(animationSpec = tween(500)),
                exit = fadeOut(animationSpec = tween(500)),
            ) {
                CircleBackground {
                    Icon(
                        icon = Icons.Check,
                        contentDescription = null,
                        tint = ColorSpec.InteractivePrimaryOnRegular.value()
                    )
                }
            }
        }

        is TakePhotosVMData.Photo.Status.Processing -> CircleBackground {
            // The target is raised to at least 0.05, so an upload at 0 still shows a small arc: 0
            // becomes 0.05, while 0.4 stays 0.4. animateFloatAsState smooths the jumps between
            // progress updates.
            val progress by animateFloatAsState(
                maxOf(status.progress.toFloat(), 0.05F),
                label = "progress_indicator_animation",
                animationSpec = ProgressIndicatorDefaults.ProgressAnimationSpec,
            )
            // The 6dp padding keeps the 2dp ring inside the 40dp circle.
            CircularProgressIndicator(
                progress = progress,
                modifier = Modifier.padding(6.dp),
                color = ColorSpec.SystemGrayscale60.value(),
                strokeWidth = 2.dp
            )
        }

        // Waiting shows a static clock icon on the default background.
        TakePhotosVMData.Photo.Status.Waiting -> CircleBackground {
            Icon(
                icon = Icons.ClockLine,
                contentDescription = null,
                tint = ColorSpec.TextRegular.value()
            )
        }

        // Failed uses a 36dp detrimental-colored circle, slightly smaller than the other badges,
        // with a bold detrimental exclamation icon.
        TakePhotosVMData.Photo.Status.Failed -> {
            CircleBackground(
                modifier = Modifier.size(36.dp),
                color = ColorSpec.SystemDetrimentalRegular
            ) {
                Icon(
                    icon = Icons.Exclamation,
                    contentDescription = null,
                    tint = ColorSpec.SystemDetrimentalBold.value()
                )
            }
        }

        else -> Unit
    }
}
