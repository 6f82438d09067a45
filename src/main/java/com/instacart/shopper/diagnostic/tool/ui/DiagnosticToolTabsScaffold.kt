/*
 * Renders the diagnostic tool screen: a top bar with a close button and text tabs, plus a body for
 * whichever tab is selected. DiagnosticToolTabsScaffold keeps the selected tab index and picks the
 * body from it. Index 0 shows the device page, and every other index shows
 * DiagnosticToolTabPageContent for that tab. A tab page shows a banner, a loading view, or a grid
 * of status tiles laid out by TileAdjustableGrid. User input reaches the caller only as
 * DiagnosticToolEvent values passed to eventConsumer, along with the tab type so the handler knows
 * which tab sent it.
 */
package com.instacart.shopper.diagnostic.tool.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.IconBox
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.foundation.Card
import com.instacart.design.compose.molecules.ServiceMessage
import com.instacart.design.compose.molecules.Tabs
import com.instacart.design.compose.molecules.buttons.specs.IconButtonSpec
import com.instacart.design.compose.molecules.specs.ServiceMessageSpec
import com.instacart.design.compose.molecules.specs.TabsSpec
import com.instacart.design.compose.organisms.navigation.TopNavigationDefault
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.diagnostic.tool.impl.R
import com.instacart.shopper.diagnostic.tool.vm.DiagnosticToolEvent
import com.instacart.shopper.diagnostic.tool.vm.RenderModel
import com.instacart.shopper.ext.StringExt
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.custom.FullScreenLoading
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.shopper.image.NetworkImage

@Composable
fun Banner(banner: RenderModel.Content.Banner) {
    // The banner column scrolls on its own, so a long title or message stays readable on a short
    // screen.
    val scrollState = rememberScrollState()
    Column(
        modifier = Modifier.verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val title = banner.title
        val subtitle = banner.subtitle
        // Critical banners use the Detriment color style, and Informational ones use the spec's
        // default style. A null subtitle drops the message, leaving a title-only message. Any
        // other banner type draws nothing inside the column.
        when (banner.type) {
            RenderModel.Content.Banner.BannerType.Critical -> {
                if (subtitle == null) {
                    ServiceMessage(
                        spec = ServiceMessageSpec(
                            ServiceMessageSpec.ColorStyle.Detriment,
                            title = title.stringValue(),
                        )
                    )
                } else {
                    ServiceMessage(
                        spec = ServiceMessageSpec(
                            ServiceMessageSpec.ColorStyle.Detriment,
                            title = title.stringValue(),
                            message = subtitle.stringValue(),
                        )
                    )
                }
            }
            RenderModel.Content.Banner.BannerType.Informational -> {
                if (subtitle == null) {
                    ServiceMessage(
                        spec = ServiceMessageSpec(
                            title = title.stringValue(),
                        )
                    )
                } else {
                    ServiceMessage(
                        spec = ServiceMessageSpec(
                            title = title.stringValue(),
                            message = subtitle.stringValue(),
                        )
                    )
                }
            }
            else -> {}
        }
    }
}

@Composable
fun DiagnosticToolTabPageContent(
    target: RenderModel.Content.Tab,
    tabType: String,
    eventConsumer: (DiagnosticToolEvent) -> Unit,
) {
    // The order of branches sets priority. A banner wins over loading, and loading wins over
    // tiles, so a tab holding both a banner and tiles shows only the banner.
    when {
        target.banner != null -> Banner(target.banner)
        target.isLoading -> FullScreenLoading()
        else -> {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The last-updated row appears only when lastUpdate is non-null, and it sits above
                // the grid.
                target.lastUpdate?.let {
                    LastUpdatedView(it)
                }
                // Null tiles become an empty list, giving an empty grid instead of a crash. Each
                // tile gets half of GridSpacing above and below, so two stacked rows end up a full
                // GridSpacing apart.
                TileAdjustableGrid(
                    modifier = Modifier.padding(horizontal = GridHorizontalPadding, vertical = GridVerticalPadding),
                    tiles = target.tiles.orEmpty(),
                    itemSpacing = GridSpacing,
                ) { statusBox ->
                    Tile(
                        tile = statusBox,
                        modifier = Modifier.padding(vertical = GridSpacing / 2),
                        eventConsumer = eventConsumer,
                        tabType = tabType,
                    )
                }
            }
        }
    }
}

@Composable
internal fun DiagnosticToolTabsScaffold(
    screen: RenderModel,
    eventConsumer: (DiagnosticToolEvent) -> Unit,
) {
    // The pinned behavior keeps the top bar fixed. Its nestedScrollConnection goes on the scaffold
    // below, so scrolling in the body reaches the bar.
    val topBarScroll = TopNavigationScrollBehavior.pinned()
    // The state is remembered without a key, so defaultTabIndex is read only on first composition.
    // A later screen with a different default does not move the selection.
    val (selectedTabIndex, setSelectedTabIndex) = remember { mutableIntStateOf(screen.defaultTabIndex) }
    ShopperScaffold(
        loadingSpec = (screen is RenderModel.Loading).toLoadingSpec(),
        edgeToEdgeSpec = EdgeToEdgeSpec(),
        modifier = Modifier.nestedScroll(topBarScroll.nestedScrollConnection),
        topBar = {
            TopNavigationDefault(
                title = screen.title,
                customScrim = topBarScroll,
                navigationIcon = IconButtonSpec.close(
                    onClick = remember(eventConsumer) { { eventConsumer(DiagnosticToolEvent.Close()) } },
                    contentDescription = ResourceText(R.string.exit_button),
                ),
            ) {
                // Tabs exist only for Content. While loading or in another state, the bar shows
                // just the title and the close button.
                if (screen is RenderModel.Content) {
                    Tabs(
                        TabsSpec.TextTabs(
                            screen.tabTitles.map { it.title },
                            remember(setSelectedTabIndex, eventConsumer, screen) {
                                { index: Int ->
                                    setSelectedTabIndex(index)
                                    // The local index changes first, so the body switches at once.
                                    // The event then reports the clicked tab's type so the caller
                                    // can react.
                                    eventConsumer(
                                        DiagnosticToolEvent.TabClicked(tabType = screen.tabTitles[index].type)
                                    )
                                }
                            },
                            selectedTabIndex,
                        ),
                        Modifier,
                        Keyline,
                    )
                }
            }
        }
    ) {
        // Index 0 is the device page, which has no entry in screen.tabs. For any other index n,
        // the body reads tabs[n - 1] but tabTitles[n]. For example, index 2 shows tabs[1] with the
        // type of tabTitles[2], so tabTitles must hold exactly one more entry than tabs.
        if (screen is RenderModel.Content) {
            if (selectedTabIndex == 0) {
                DiagnosticToolDevicePageContent(screen.devicePage)
            } else {
                DiagnosticToolTabPageContent(
                    target = screen.tabs[selectedTabIndex - 1],
                    tabType = screen.tabTitles[selectedTabIndex].type,
                    eventConsumer = eventConsumer,
                )
            }
        }
    }
}

@Composable
fun Pill(
    pill: RenderModel.Content.Tab.StatusBox.Pill,
    eventConsumer: (DiagnosticToolEvent) -> Unit,
    tabType: String,
) {
    // A pill is a rounded card stacked under its tile. PillSpacing serves both as the gap above it
    // and as its inner padding.
    Card(
        modifier = Modifier.padding(top = PillSpacing),
        shape = RoundedCornerShape(PillRadius),
        backgroundColor = pill.backgroundColor.value(),
        elevation = TileElevation,
        content = {
            val contentModifier = Modifier.fillMaxWidth().padding(PillSpacing)
            Row(
                modifier = if (StringExt.isNotEmptyNorNull(pill.actionUrl)) {
                    // The click handler is attached only when StringExt.isNotEmptyNorNull accepts
                    // actionUrl, which is what the non-null assertion below relies on. The pill's
                    // title text is sent as actionText.
                    contentModifier.clickable(
                        onClick = remember(eventConsumer, tabType, pill) {
                            {
                                eventConsumer(
                                    DiagnosticToolEvent.ActionClicked(
                                        tabType = tabType,
                                        actionText = pill.title.text,
                                        actionUrl = pill.actionUrl!!
                                    )
                                )
                            }
                        }
                    )
                } else contentModifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The optional leading image sits at LeadingIconSize. Its end padding falls inside
                // that size, so the image itself is drawn smaller than the box.
                pill.leadingImageUrl?.let {
                    ContentBox(
                        content = NetworkImage(it, null),
                        modifier = Modifier
                            .size(LeadingIconSize, LeadingIconSize)
                            .padding(end = PillLeadingIconSpacing),
                        alignment = Alignment.CenterStart,
                    )
                }
                // Weight 1 gives the title all width left after the icons, and it ellipsizes when
                // too long. This keeps the trailing icon pinned to the right edge.
                Text(
                    text = pill.title.text,
                    modifier = PillTextModifier
                        .weight(1f)
                        .padding(end = PillLeadingIconSpacing),
                    style = pill.title.styleSpec,
                    color = pill.title.colorSpec.value(),
                    overflow = TextOverflow.Ellipsis,
                )
                // The trailing icon uses its own tint, not the title color.
                pill.trailingIcon?.let {
                    IconBox(
                        icon = it,
                        modifier = Modifier.size(TrailingIconSize),
                        color = pill.trailingIconTint.value(),
                        alignment = Alignment.CenterEnd,
                    )
                }
            }
        }
    )
}

@Composable
fun Tile(
    modifier: Modifier = Modifier,
    tile: RenderModel.Content.Tab.StatusBox,
    eventConsumer: (DiagnosticToolEvent) -> Unit,
    tabType: String,
) {
    // Each tile is a card with a 1 dp border. Both the border and the background take their colors
    // from the status box model.
    Card(
        modifier = modifier,
        shape = TileDecorationShape,
        backgroundColor = tile.backgroundColor.value(),
        border = BorderStroke(1.dp, tile.borderColor.value()),
        elevation = TileElevation,
        content = {
            Column(
                modifier = GridColumnModifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The icon is optional, but the spacer after it is always added, so a tile without
                // an icon still starts with that gap.
                tile.icon?.let {
                    IconBox(
                        icon = it,
                        modifier = Modifier.size(LeadingIconSize),
                        color = tile.iconTint.value(),
                    )
                }
                Spacer(GridSpacingModifier)

                Text(
                    text = tile.title.text,
                    style = tile.title.styleSpec,
                    color = tile.title.colorSpec.value(),
                    overflow = TextOverflow.Ellipsis,
                )
                tile.subtitle?.let {
                    Text(
                        text = it.text,
                        style = it.styleSpec,
                        color = it.colorSpec.value(),
                        overflow = TextOverflow.Ellipsis,
                    )
                }
                // The deeplink row and any pills follow the text, in that order, so actions always
                // sit below the title and subtitle.
                tile.deeplinkAction?.let {
                    DeeplinkAction(
                        action = it,
                        eventConsumer = eventConsumer,
                        tabType = tabType,
                    )
                }
                tile.pills?.let { pills ->
                    pills.forEach { pill ->
                        Pill(
                            pill = pill,
                            eventConsumer = eventConsumer,
                            tabType = tabType,
                        )
                    }
                }
            }
        }
    )
}

/**
 * Lays tiles out in rows of numberOfCellsInRow inside a LazyColumn, one lazy item per row. Within
 * each row, every cell gets the same width and the height of the tallest cell.
 */
@Composable
fun <T> TileAdjustableGrid(
    modifier: Modifier,
    tiles: List<T>,
    numberOfCellsInRow: Int = 2,
    itemSpacing: Dp = GridSpacing,
    itemFactory: @Composable (item: T) -> Unit,
) {
    // The row-building lambda is rebuilt only when tiles, the cell count, the factory or the
    // spacing change.
    val content: LazyListScope.() -> Unit = remember(tiles, numberOfCellsInRow, itemFactory, itemSpacing) {
        {
            // Chunks are taken without overlap, and partialWindows keeps a short last row. For
            // example, five tiles with two per row give [0,1], [2,3] and [4]. The last row holds
            // one left-aligned cell, and the right half stays empty.
            tiles.windowed(size = numberOfCellsInRow, step = numberOfCellsInRow, partialWindows = true)
                .forEach { rowItem ->
                    item {
                        // Each row gives its items an equal width and the height of the tallest one.
                        SubcomposeLayout(modifier = Modifier.fillMaxWidth()) { constraints ->
                            val placeables = subcompose(SlotsEnum.Item) {
                                // Each item is expected to emit one layout node, because cell
                                // positions are worked out from the index in the subcomposed list.
                                rowItem.forEach { item ->
                                    itemFactory(item)
                                }
                            }

                            // Each cell's share of the width, minus the spacing. For example, with
                            // maxWidth 1000 px, 2 cells and spacing 16 px, itemWidth is 484.
                            val itemWidth = (constraints.maxWidth / numberOfCellsInRow) - itemSpacing.roundToPx()
                            // Intrinsic heights are asked for at the final cell width, so text
                            // wraps as it will once drawn. The tallest value becomes the row
                            // height.
                            val maxHeight = placeables.maxOf { it.maxIntrinsicHeight(itemWidth) }
                            val rowWidth = constraints.maxWidth
                            val rowHeight = maxHeight
                            // Exact min and max bounds force every cell in the row to the same
                            // width and height, so a shorter card stretches to match its neighbor.
                            val childConstraints = Constraints(
                                minWidth = itemWidth,
                                maxWidth = itemWidth,
                                minHeight = rowHeight,
                                maxHeight = rowHeight,
                            )
                            val placeable = placeables.map {
                                it.measure(childConstraints)
                            }

                            // Cell i starts at i * (itemWidth + spacing) + spacing / 2. In the
                            // example above, cells start at 8 and 508, and the second ends at 992,
                            // leaving half the spacing on each outer edge.
                            layout(rowWidth, rowHeight) {
                                placeable.forEachIndexed { index, placeable ->
                                    placeable.placeRelative(index * (itemWidth + itemSpacing.roundToPx()) + itemSpacing.roundToPx() / 2, 0)
                                }
                            }
                        }
                    }
                }
        }
    }
    LazyColumn(
        modifier = modifier,
        content = content
    )
}

@Composable
private fun DeeplinkAction(
    action: RenderModel.Content.Tab.StatusBox.DeeplinkAction,
    eventConsumer: (DiagnosticToolEvent) -> Unit,
    tabType: String,
) {
    // The whole row is clickable. It sends the action's display name and its deepLink as an
    // ActionClicked event for the tile's tab.
    Row(
        modifier = Modifier.clickable(
            onClick = remember(action, eventConsumer, tabType) {
                {
                    eventConsumer(
                        DiagnosticToolEvent.ActionClicked(
                            tabType = tabType,
                            actionText = action.name,
                            actionUrl = action.deepLink
                        )
                    )
                }
            }
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The link text always uses the emphasized body style and a fixed grayscale color,
        // whatever the tile's colors.
        Text(
            text = action.name.toTextSpec(),
            style = TextStyleSpec.BodyEmphasized,
            color = ColorSpec.SystemGrayscale80.value(),
        )
    }
}
