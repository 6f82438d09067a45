/*
 * Renders a task step screen with Jetpack Compose and turns user input into TaskStepEvent values.
 * TaskStepScaffold is the entry point. It wires a pinned top navigation bar, loading and error
 * specs, a bottom bar that animates with isLoading, and a LazyColumn whose content is built from
 * the state. The other composables each draw one piece of a step: action buttons, image carousels,
 * links, dates, insights and design-system rows. None of the shown composables changes step state
 * itself. Every interaction goes out through the eventConsumer callback, and the TaskStepState
 * that comes back drives the next recomposition.
 */
package com.instacart.shopper.task.platform.taskStep.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.instacart.design.compose.organisms.navigation.nestedScroll
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.transform.RoundedCornersTransformation
import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icon
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.placeholders.spec.ItemPlaceholderSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.foundation.Card
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.Footer
import com.instacart.design.compose.molecules.buttons.PrimaryButton
import com.instacart.design.compose.molecules.buttons.SecondaryButton
import com.instacart.design.compose.molecules.specs.buttons.SliderSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.compose.organisms.navigation.ShowBottomDivider
import com.instacart.design.compose.organisms.navigation.TopNavigationDefault
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.design.shopper.molecules.buttons.Slider
import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.ext.StringExt.isNotBlankNorNull
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.animation.SlideUpAnimatedContent
import com.instacart.shopper.ids.compose.custom.BadgeCustomIcon
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.icon.customize
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.shopper.icon.IconResourceToIconSlot
import com.instacart.shopper.ids.shopper.image.NetworkImage
import com.instacart.shopper.task.platform.taskStep.Button
import com.instacart.shopper.task.platform.taskStep.ButtonInfo
import com.instacart.shopper.task.platform.taskStep.DataUpdate
import com.instacart.shopper.task.platform.taskStep.Element
import com.instacart.shopper.task.platform.taskStep.ElementStyle
import com.instacart.shopper.task.platform.taskStep.RowPosition
import com.instacart.shopper.task.platform.taskStep.TaskStepEvent
import com.instacart.shopper.task.platform.taskStep.TaskStepState
import com.instacart.shopper.toolbar.compose.TopNavViewState

/**
 * Stacks the step's buttons top to bottom in list order, with one composable per button chosen by
 * its style. Styles other than Secondary, Primary and Slider render nothing. Each click builds a
 * fresh ButtonInfo that carries the button's own style, auxiliaryAction and ctaEvents, so the
 * handler can tell which button fired without an index.
 */
@Composable
internal fun BottomBar(
    buttons: List<Button>,
    isLoading: Boolean,
    eventConsumer: (TaskStepEvent) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        buttons.forEach { buttonDetail ->
            when (buttonDetail.style) {
                Button.TaskStepButtonStyle.Secondary -> {
                    // Only the secondary button gets a 12dp bottom padding. Two primary buttons in
                    // a row therefore sit directly against each other inside the column's 12dp
                    // vertical padding.
                    SecondaryButton(
                        text = buttonDetail.ctaText,
                        onClick = {
                            eventConsumer(
                                TaskStepEvent.ButtonClick(
                                    ButtonInfo(
                                        Button.TaskStepButtonStyle.Secondary,
                                        buttonDetail.auxiliaryAction,
                                        buttonDetail.ctaEvents,
                                        false
                                    )
                                )
                            )
                        },
                        modifier = Modifier.padding(bottom = 12.dp),
                        enabled = buttonDetail.isEnabled,
                    )
                }

                Button.TaskStepButtonStyle.Primary -> {
                    PrimaryButton(
                        text = buttonDetail.ctaText,
                        onClick = {
                            eventConsumer(
                                TaskStepEvent.ButtonClick(
                                    ButtonInfo(
                                        Button.TaskStepButtonStyle.Primary,
                                        buttonDetail.auxiliaryAction,
                                        buttonDetail.ctaEvents,
                                        false
                                    )
                                )
                            )
                        },
                        enabled = buttonDetail.isEnabled,
                    )
                }

                // The slider is the only style that reads isLoading, passed on as its
                // loading state. Its click arrives through onSlideCompleted.
                Button.TaskStepButtonStyle.Slider -> {
                    Slider(
                        spec = SliderSpec(
                            text = buttonDetail.ctaText,
                            loading = isLoading,
                            onSlideCompleted = {
                                eventConsumer(
                                    TaskStepEvent.ButtonClick(
                                        ButtonInfo(
                                            Button.TaskStepButtonStyle.Slider,
                                            buttonDetail.auxiliaryAction,
                                            buttonDetail.ctaEvents,
                                            false
                                        )
                                    )
                                )
                            }
                        ),
                    )
                }

                else -> {}
            }
        }
    }
}

@Composable
internal fun CarouselContent(
    data: Element.ImageCarouselData,
    eventConsumer: (TaskStepEvent) -> Unit,
) {
    LazyRow {
        // Each image becomes its own lazy item. The layout is picked by the carousel-level text,
        // not the image's own text. When data.text is non-blank, every image is wrapped in a
        // column that can show a caption. Otherwise only the bare box is emitted.
        data.images.forEach { image ->
            val text = data.text
            if (text != null && text.isNotBlank()) {
                item {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        CarouselContentBox(
                            url = image.url,
                            imageStyle = data.imageStyle,
                            imageSize = data.imageSize,
                            isClickable = data.isDetailViewEnabled,
                            eventConsumer = eventConsumer,
                        )
                        // The caption appears only for images whose own text is non-null. In one
                        // captioned carousel, some images can have text beneath them and others
                        // none.
                        image.text?.let {
                            Text(
                                text = it,
                                style = TextStyleSpec.BodyRegular,
                                modifier = Modifier
                                    .padding(vertical = 8.dp),
                                color = ColorSpec.SystemGrayscale80.value(),
                            )
                        }
                    }
                }
            } else {
                // if there is no text, we just add the image
                item {
                    CarouselContentBox(
                        url = image.url,
                        imageStyle = data.imageStyle,
                        imageSize = data.imageSize,
                        isClickable = data.isDetailViewEnabled,
                        eventConsumer = eventConsumer,
                    )
                }
            }
        }
        // The divider is the last item inside the LazyRow, so it scrolls horizontally after the
        // images rather than sitting below them.
        item { HorizontalDivider() }
    }
}

@Composable
fun DateView(contextText: TextSpec, dateText: TextSpec, modifier: Modifier = Modifier) {
    // The date sits above the context headline. Both are single-line and unwrapped, so long text
    // is cut at the available width instead of growing the view.
    Column(
        modifier = modifier.padding(start = Keyline, end = Keyline, bottom = 12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = dateText,
            style = TextStyleSpec.BodyRegular,
            color = ColorSpec.SystemGrayscale60.value,
            textAlign = TextAlign.Start,
            softWrap = false,
            maxLines = 1,
        )
        Text(
            text = contextText,
            style = TextStyleSpec.Headline,
            color = ColorSpec.SystemGrayscale80.value,
            textAlign = TextAlign.Start,
            softWrap = false,
            maxLines = 1,
        )
    }
}

@Composable
fun InsightView(
    text: TextSpec,
    modifier: Modifier = Modifier,
) {
    val color = ColorSpec.SystemGrayscale10.value
    // The border uses the same color as the container and elevation is zero, so the card reads as
    // a flat tinted block with 12dp rounded corners.
    Card(
        modifier = modifier.padding(
            start = Keyline,
            end = Keyline,
            bottom = 12.dp
        ),
        shape = RoundedCornerShape(12.dp),
        containerColor = color,
        border = BorderStroke(1.dp, color),
        elevation = 0.dp,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Keyline),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The icon has no content description, so accessibility services announce only the
            // insight text.
            Icon(
                com.instacart.design.compose.atoms.icons.Icons.Insight,
                contentDescription = null,
                alignment = Alignment.TopCenter,
            )
            Spacer(modifier = Modifier.width(8.dp))
            // With softWrap off, the text breaks only at explicit line breaks in the spec.
            Text(
                text = text,
                style = TextStyleSpec.BodyRegular,
                color = ColorSpec.SystemGrayscale80.value,
                textAlign = TextAlign.Start,
                softWrap = false,
            )
        }
    }
}

@Composable
fun TaskStepScaffold(
    viewState: TaskStepState,
    topNavViewState: TopNavViewState,
    eventConsumer: (TaskStepEvent) -> Unit,
) {
    // Pinned behavior keeps the top bar fixed while content scrolls. The same instance goes to the
    // bar and to nestedScroll on the scaffold, so list scrolling reaches the bar.
    val scrollBehavior = TopNavigationScrollBehavior.pinned(ShowBottomDivider.Never)
    // The loading spec, error spec and modal sheet delegate come straight from viewState, and the
    // bottom bar slides with isLoading. The scaffold holds no state of its own beyond the scroll
    // behavior.
    ShopperScaffold(
        topBar = {
            TopNavigationDefault(
                title = { },
                navigationIcon = { NavigationIconContent(viewState, eventConsumer)() },
                scrollBehavior = scrollBehavior,
                actions = { TopNavTrailingActions(eventConsumer, topNavViewState).invoke(this) },
            ) {
                TaskStepTitle(viewState)()
            }
        },
        modifier = Modifier.nestedScroll(scrollBehavior),
        loadingSpec = viewState.isLoading.toLoadingSpec(),
        errorContentSpec = viewState.throwable?.toErrorSpec(remember(eventConsumer) {{
            // Dismissing the error sends RemoveAlert. The callback is remembered per
            // eventConsumer, so recomposition does not hand the error spec a new lambda each time.
            eventConsumer(TaskStepEvent.RemoveAlert())
        }}),
        bottomBar = {
            SlideUpAnimatedContent(targetState = viewState.isLoading) { BottomBarVisibility(viewState, eventConsumer).invoke(this, it) }
        },
        modalSheetDelegate = viewState.sheetDelegate,
        edgeToEdgeSpec = EdgeToEdgeSpec(),
    ) {
        // The list builder is remembered with viewState and eventConsumer as keys. A new content
        // block is built only when the state or callback stops being equal to the previous one.
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            content = remember(viewState, eventConsumer) {TaskStepListContent(viewState, eventConsumer)}
        )
    }
}

/**
 * This overload spaces images 12dp apart and uses a caller-supplied start padding, so the first
 * image lines up with the carousel heading. It adds no captions and no divider.
 */
@Composable
internal fun CarouselContent(
    data: Element.ImageCarouselData,
    startPadding: Dp,
    eventConsumer: (TaskStepEvent) -> Unit,
) {
    LazyRow(
        modifier = Modifier.padding(start = startPadding, top = 4.dp, bottom = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Items carry no key, so the row tracks them by position.
        items(data.images) { image ->
            CarouselContentBox(image.url, data.imageStyle, data.imageSize, data.isDetailViewEnabled, eventConsumer)
        }
    }
}

@Composable
internal fun CarouselContentBox(
    url: String,
    imageStyle: Element.ImageCarouselData.ImageStyle,
    imageSize: Element.ImageCarouselData.ImageSize,
    isClickable: Boolean,
    eventConsumer: (TaskStepEvent) -> Unit,
) {
    // SMALL maps to 64dp, MEDIUM to 150dp and LARGE to 240dp. For ordinal 0 this value is the side
    // of a square; for ordinal 1 it is a minimum height.
    val size = when (imageSize) {
        Element.ImageCarouselData.ImageSize.SMALL -> 64
        Element.ImageCarouselData.ImageSize.MEDIUM -> 150
        Element.ImageCarouselData.ImageSize.LARGE -> 240
    }.dp
    // The branch is chosen by the style's declaration position. For ordinal 1 with MEDIUM, the
    // height is at least 150dp. Because height constraints are matched first, the width follows as
    // 150 × 16 / 9 ≈ 266.7dp.
    var modifier = when (imageStyle.ordinal) {
        0 -> Modifier.size(size)
        // Wide 16:9 image constrained by its minimum height
        1 -> Modifier.requiredHeightIn(min = size).aspectRatio(16f / 9f, true)
        else -> throw NoWhenBranchMatchedException()
    }
    // Only PICTURE images get Coil's rounded-corner transformation, with 16px radii applied to the
    // loaded bitmap. Other styles load unchanged.
    val transformations = if (imageStyle == Element.ImageCarouselData.ImageStyle.PICTURE) {
        listOf(RoundedCornersTransformation(16f, 16f, 16f, 16f))
    } else {
        emptyList()
    }
    val image = NetworkImage(url, null, ItemPlaceholderSpec(), ItemPlaceholderSpec(), transformations = transformations)
    // The click handler is appended after the size modifier, and only when the detail view is
    // enabled. It sends the image URL in LaunchDetailImageView.
    if (isClickable) {
        modifier = modifier.then(Modifier.clickable { eventConsumer(TaskStepEvent.LaunchDetailImageView(url)) })
    }
    ContentBox(image, modifier)
}

@Composable
internal fun CarouselView(
    data: Element.ImageCarouselData,
    index: Int,
    eventConsumer: (TaskStepEvent) -> Unit,
) {
    Column {
        // The heading, carousel and toggle all share this start padding. PaddingLeft adds 32dp on
        // top of Keyline to indent the whole block.
        val startPadding = if (data.alignedConfig?.style == ElementStyle.AlignedConfig.AlignmentStyle.PaddingLeft) {
            32.dp + Keyline
        } else {
            Keyline
        }
        // A null heading is skipped. A non-null blank heading still takes a Text with its 12dp
        // bottom padding.
        if (data.text != null) {
            Text(
                data.text,
                modifier = Modifier.padding(start = startPadding, end = Keyline, bottom = 12.dp),
                style = TextStyleSpec.BodyEmphasized,
                color = ColorSpec.BrandSecondaryDark.value,
            )
        }
        val isCollapsed = data.isCollapsed
        // Collapsing animates only the carousel out, while the heading and toggle stay in place.
        AnimatedVisibility(visible = !isCollapsed) {
            CarouselContent(data, startPadding, eventConsumer)
        }
        // The toggle appears only with a collapsibleConfig and shows the text for the current
        // state. The click reports only the element index, and the flip of isCollapsed happens
        // wherever ToggleCarouselState is handled.
        data.collapsibleConfig?.let { config ->
            val toggleText = if (isCollapsed) config.collapsedStateTextSpec else config.expandedStateTextSpec
            Text(
                toggleText,
                modifier = Modifier
                    .padding(start = startPadding, end = Keyline, bottom = 12.dp)
                    .fillMaxWidth()
                    .clickable { eventConsumer(TaskStepEvent.ToggleCarouselState(index)) },
            )
        }
    }
}

@Composable
internal fun LinkView(
    data: Element.LinkData,
    eventConsumer: (TaskStepEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The link is drawn as a design-system row whose success-colored label is the click target. It
    // sends the link's event as a primary button click.
    val spec = RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular).run {
        val label = label(data.text.toTextSpec(), color = ColorSpec.SystemSuccessRegular)
        leading(
            label,
            DsRowSpec.LeadingOption.Clickable(LinkButtonClick(eventConsumer, data)),
        )
        build("")
    }
    DsRow(spec, modifier)
}

/**
 * Adds at most one list item for a row element. It adds none when neither the title nor the
 * subtext passes isNotBlankNorNull. The leading accessory is mapped first and reused by whichever
 * text layout is chosen.
 */
fun LazyListScope.createRowViewMaybe(
    row: Element.RowData,
    rowPositionData: RowPosition?,
    eventConsumer: (TaskStepEvent) -> Unit,
    taskActionId: Long?,
    index: Int,
) {
    val leadingOption = row.leadingAccessory?.let { accessory ->
        when (accessory) {
            is Element.RowData.RowAccessory.Icon -> {
                // An icon name that Icons.fromName does not resolve falls back to Icons.Account,
                // and in that case the accessory's tint is not applied.
                val icon = Icons.fromName(accessory.iconId)
                    ?.let { icons -> IconResourceToIconSlot(icons).customize(accessory.iconTint) }
                    ?: Icons.Account
                DsRowSpec.LeadingOption.Icon(icon = icon)
            }
            is Element.RowData.RowAccessory.Image -> DsRowSpec.LeadingOption.Image(
                image = NetworkImage(accessory.url, null, ItemPlaceholderSpec(), ItemPlaceholderSpec())
            )
            is Element.RowData.RowAccessory.ListRank -> DsRowSpec.LeadingOption.Icon(
                icon = BadgeCustomIcon(accessory.rank.toString().toTextSpec(), ColorSpec.BrandSecondaryDark)
            )
            is Element.RowData.RowAccessory.Radio -> DsRowSpec.LeadingOption.Radio(
                isChecked = row.isChecked,
                onChecked = { _ ->
                    if (rowPositionData != null) {
                        // A tap sends nothing unless the row has position data and its action
                        // result has a choice id. The checked value handed to the callback is
                        // ignored, and the drawn state comes from row.isChecked, so the radio
                        // changes only once a new state arrives.
                        val actionResult = row.actionResult
                        if (actionResult?.actionResultChoiceId != null) {
                            // A new RowPosition is built from the same three indices rather than
                            // passing rowPositionData through.
                            eventConsumer(
                                TaskStepEvent.RowSelected(
                                    positionData = RowPosition(
                                        indexOfElementInState = rowPositionData.indexOfElementInState,
                                        indexOfElementInForm = rowPositionData.indexOfElementInForm,
                                        indexOfRowInChoice = rowPositionData.indexOfRowInChoice,
                                    ),
                                    dataUpdate = DataUpdate.SingleChoiceUpdate(
                                        actionResultChoiceId = actionResult.actionResultChoiceId,
                                        taskActionId = taskActionId,
                                        actionResultId = actionResult.actionResultId
                                    )
                                )
                            )
                        }
                    }
                }
            )
        }
    }
    val title = row.text
    val subtext = row.subtext
    // Title wins over subtext. A title row uses emphasized text with the subtext as a second
    // label. A subtext-only row shows the subtext as a single regular-weight label.
    val rowSpec = when {
        title.isNotBlankNorNull() -> RowBuilder(
            TextStyleSpec.BodyEmphasized,
            TextStyleSpec.BodyRegular,
            TextStyleSpec.BodyRegular,
        ).run {
            val titleLabel = label(title!!.toTextSpec())
            // A null subtext leaves the title alone in the row.
            val subtextLabel = if (subtext != null) label(subtext) else null
            leading(titleLabel, subtextLabel, leadingOption)
            build("")
        }
        subtext.isNotBlankNorNull() -> RowBuilder(
            TextStyleSpec.BodyRegular,
            TextStyleSpec.BodyRegular,
            TextStyleSpec.BodyRegular,
        ).run {
            leading(label(subtext!!.toTextSpec()), leadingOption)
            build("")
        }
        else -> null
    }
    rowSpec?.let {
        // The item key comes from the element index; for example, index 3 gives task-step-row-3.
        // LazyColumn rejects duplicate keys, so each call into one list needs a distinct index.
        item("task-step-row-$index") { DsRow(spec = it) }
    }
}
