/*
 * Draws a Compose screen of subjects sorted into tabs, with a top bar, an optional header, the
 * selected tab's list and a footer of action buttons. SubjectListScaffold reads everything it
 * shows from one ActionableSubjectListState. It sends every user action out through the
 * eventConsumer callback as an ActionableSubjectListEvent, and the only state it keeps itself is
 * the selected tab index. That index goes to SubjectListTabContent, which supplies the LazyColumn
 * body, while BottomBar turns the state's button list into footer controls. GroupTitleRow,
 * NavigationRow and EmptyTabState are smaller pieces: a section title line, a clickable card with
 * optional image, icon, texts, pill and image strip, and the image-and-text display for an empty
 * tab.
 */
package com.instacart.shopper.task.platform.actionableSubjectList

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.instacart.design.compose.organisms.navigation.nestedScroll
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.transform.RoundedCornersTransformation
import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.IconBox
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.SystemGrayscale00
import com.instacart.design.compose.atoms.icons.Icon
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.icons.spec.ClickableIconSpec
import com.instacart.design.compose.atoms.placeholders.spec.AvatarPlaceholderSpec
import com.instacart.design.compose.atoms.placeholders.spec.ItemPlaceholderSpec
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.foundation.Card
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.Footer
import com.instacart.design.compose.molecules.SectionDivider
import com.instacart.design.compose.molecules.buttons.PrimaryButton
import com.instacart.design.compose.molecules.buttons.SecondaryButton
import com.instacart.design.compose.molecules.specs.buttons.SliderSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.compose.organisms.navigation.ShowBottomDivider
import com.instacart.design.compose.organisms.navigation.TopNavigationDefault
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.design.compose.organisms.navigation.spec.TrailingActionsSpec
import com.instacart.design.shopper.molecules.buttons.Slider
import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.ext.isNotEmptyNorNull
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.animation.SlideUpAnimatedContent
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.shopper.icon.IconResourceToIconSlot
import com.instacart.shopper.ids.shopper.image.NetworkImage
import com.instacart.shopper.task.platform.impl.R
import com.instacart.shopper.toolbar.compose.TopNavViewState

/**
 * Apart from the remembered tab index, everything comes from viewState, so the screen redraws
 * whenever the caller supplies a new state. Events go out from several places: ShowBadge from the
 * badge icon, RemoveAlert from the error screen's primary action, and ButtonClick from both the
 * header button and the footer buttons. The remembered index has no key, so it keeps its value
 * when viewState changes, for example when the tab list is replaced.
 */
@Composable
fun SubjectListScaffold(
    viewState: ActionableSubjectListState,
    topNavViewState: TopNavViewState,
    eventConsumer: (ActionableSubjectListEvent) -> Unit,
) {
    // The same behavior object goes to TopNavigationDefault as customScrim and to the scaffold
    // through Modifier.nestedScroll, which connects the content's scrolling to the top bar. A
    // pinned behavior with ShowBottomDivider.Never keeps the bar in place and draws no divider
    // under it.
    val topNavigationScrollBehavior =
        TopNavigationScrollBehavior.pinned(
            showBottomDivider = ShowBottomDivider.Never,
        )
    // Index of the currently selected tab
    val (index, setIndex) = remember { mutableIntStateOf(0) }

    // The trailing actions are always the badge icon first, followed by the first entry of
    // topNavViewState.clickableIconSpec. getOrNull(0) passes null when that list is empty. The
    // error content exists only while viewState.throwable is non-null, and loading display follows
    // viewState.isLoading.
    ShopperScaffold(
        topBar = {
            TopNavigationDefault(
                title = viewState.title,
                navigationIcon = viewState.navigationIconSpec,
                customScrim = topNavigationScrollBehavior,
                titleHorizontalAlignment = Alignment.CenterHorizontally,
                actions = TrailingActionsSpec.Icons(
                    ClickableIconSpec.Clickable(
                        Icons.IdentificationCard,
                        { eventConsumer.invoke(ActionableSubjectListEvent.ShowBadge()) },
                        ResourceText(R.string.show_id_badge),
                    ),
                    topNavViewState.clickableIconSpec.getOrNull(0),
                ),
            ) {
                // Tab selector shown below the title
                TabRow(selectedTabIndex = index) {
                    // Each Tab's position in viewState.tabs is its index. Clicking one stores that
                    // position with setIndex, which recomposes the screen so SubjectListTabContent
                    // gets the new index and TabRow highlights the new tab.
                    viewState.tabs.forEachIndexed { tabIndex, tab ->
                        Tab(
                            selected = tabIndex == index,
                            onClick = { setIndex(tabIndex) },
                            text = { Text(tab.title) },
                        )
                    }
                }
            }
        },
        modifier = Modifier.nestedScroll(topNavigationScrollBehavior),
        loadingSpec = viewState.isLoading.toLoadingSpec(),
        errorContentSpec = viewState.throwable?.toErrorSpec(
            onPrimaryAction = { eventConsumer.invoke(ActionableSubjectListEvent.RemoveAlert()) },
        ),
        bottomBar = {
            SlideUpAnimatedContent(viewState.isLoading) {
                // A null button list becomes an empty list, so BottomBar still draws its footer,
                // just with no buttons in it. The same isLoading value also goes to the
                // SlideUpAnimatedContent wrapper.
                BottomBar(
                    buttons = viewState.buttons.orEmpty(),
                    isLoading = viewState.isLoading,
                    eventConsumer = eventConsumer,
                )
            }
        },
        modalSheetDelegate = viewState.sheetDelegate,
        edgeToEdgeSpec = EdgeToEdgeSpec(),
        content = {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                content = {
                    val description = viewState.header?.description
                    if (description != null) {
                        // The header description is shown in a design-system row where only the
                        // leading label is set. The three RowBuilder styles are all BodyRegular,
                        // so any slot shows the same text style.
                        DsRow(
                            RowBuilder(
                                TextStyleSpec.BodyRegular,
                                TextStyleSpec.BodyRegular,
                                TextStyleSpec.BodyRegular,
                            )
                                .apply {
                                    leading(label(description.toTextSpec()))
                                }
                                .build(""),
                        )
                    }
                    val actionButton = viewState.header?.actionButton
                    if (actionButton != null) {
                        // The header button sends the same ButtonClick as the footer buttons.
                        PrimaryButton(
                            actionButton.ctaText,
                            onClick = {
                                eventConsumer.invoke(ActionableSubjectListEvent.ButtonClick(actionButton.ctaEvent, actionButton.confirmationSheetData))
                            },
                            modifier = Modifier.padding(
                                top = 10.dp,
                            ),
                        )
                    }
                    if (viewState.header?.description.isNotEmptyNorNull() || viewState.header?.actionButton != null) {
                        // The divider appears only when there is header content above it. The
                        // description is tested with isNotEmptyNorNull here, while the row above
                        // only checks for null, so the two tests can give different answers for
                        // the same description. The LazyColumn that follows is always drawn, with
                        // Keyline horizontal padding, whatever the header holds.
                        SectionDivider(
                            modifier = Modifier.padding(
                                horizontal = Keyline,
                                vertical = 10.dp,
                            ),
                        )
                    }
                    LazyColumn(
                        modifier = Modifier
                            .padding(horizontal = Keyline)
                            .fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        content = SubjectListTabContent(viewState, index, eventConsumer),
                    )
                },
            )
        },
    )
}

/**
 * Stacks the given buttons vertically inside a Footer, in list order, with 12dp of padding above
 * and below the column. Every button, whatever its style, sends ButtonClick carrying its own
 * ctaEvent and confirmationSheetData, so the receiver cannot tell the styles apart by the event.
 * An empty list gives an empty padded footer.
 */
@Composable
fun BottomBar(
    buttons: List<SubjectListButton>,
    isLoading: Boolean,
    eventConsumer: (ActionableSubjectListEvent) -> Unit,
) {
    Footer {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 12.dp),
        ) {
            // Style decides the composable used for each button. Any style value other than
            // Secondary, Primary or Slider reaches the else branch and draws nothing, and the rest
            // of the list still renders.
            buttons.forEach { button ->
                when (button.style) {
                    // Only secondary buttons add 12dp of bottom padding. For example, a list of
                    // Secondary then Primary gets a gap between them, but Primary then Secondary
                    // does not.
                    SubjectListButton.Style.Secondary -> {
                        SecondaryButton(
                            button.ctaText,
                            onClick = { eventConsumer.invoke(ActionableSubjectListEvent.ButtonClick(button.ctaEvent, button.confirmationSheetData)) },
                            modifier = Modifier.padding(bottom = 12.dp),
                        )
                    }
                    SubjectListButton.Style.Primary -> {
                        PrimaryButton(
                            button.ctaText,
                            onClick = { eventConsumer.invoke(ActionableSubjectListEvent.ButtonClick(button.ctaEvent, button.confirmationSheetData)) },
                        )
                    }
                    // A slider fires ButtonClick only once the slide completes, not on a tap. It
                    // also receives isLoading from the screen state.
                    SubjectListButton.Style.Slider -> {
                        Slider(
                            SliderSpec(
                                button.ctaText,
                                isLoading,
                                onSlideCompleted = {
                                    eventConsumer.invoke(ActionableSubjectListEvent.ButtonClick(button.ctaEvent, button.confirmationSheetData))
                                },
                            ),
                        )
                    }
                    else -> {}
                }
            }
        }
    }
}

/**
 * Lays out a section title that takes all width left over from the trailing text, with 4dp above
 * and 24dp below. When trailingText is null, the title fills the whole row.
 */
@Composable
fun GroupTitleRow(
    title: TextSpec,
    trailingText: RichTextSpec? = null,
) {
    Row(
        modifier = Modifier.padding(top = 4.dp, bottom = 24.dp),
    ) {
        Text(
            title,
            modifier = Modifier.weight(1f),
            style = TextStyleSpec.BodyEmphasized,
            color = ColorSpec.SystemGrayscale80.value(),
            textAlign = TextAlign.Start,
        )
        if (trailingText != null) {
            Text(trailingText)
        }
    }
}

/**
 * Builds a bordered card. Its top row holds, in order, an optional leading image, an optional
 * leading icon, a column of up to three texts, an optional pill and a fixed chevron. An optional
 * horizontal strip of images sits under that row. Every optional part is skipped when its input is
 * null, so the smallest card shows only the title and the chevron.
 */
@Composable
fun NavigationRow(
    title: TextSpec,
    modifier: Modifier = Modifier,
    leadingAttribute: Attribute? = null,
    text1: TextSpec? = null,
    text2: TextSpec? = null,
    pill: Pill? = null,
    images: List<Attribute>? = null,
    onClick: () -> Unit = {},
) {
    // The caller's modifier comes first, and 24dp of bottom padding is added after it, so cards
    // stacked in a list are spaced apart without the caller adding a gap.
    Card(
        modifier = modifier.padding(bottom = 24.dp),
        shape = RoundedCornerShape(8.dp),
        border = BorderStroke(1.dp, ColorSpec.SystemGrayscale10.value()),
        elevation = 1.dp,
    ) {
        // The click handler is on the column holding both the top row and the image strip, so a
        // tap anywhere on the card content calls onClick. By default onClick does nothing.
        Column(
            modifier = Modifier.clickable(onClick = onClick),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
            ) {
                // The image and icon checks are independent. If leadingAttribute has both imageUrl
                // and iconId, the 100dp image and the icon are both shown, image first.
                if (leadingAttribute?.imageUrl != null) {
                    ContentBox(
                        NetworkImage(
                            leadingAttribute.imageUrl,
                            placeholder = ItemPlaceholderSpec(),
                            error = ItemPlaceholderSpec(),
                            transformations = listOf(RoundedCornersTransformation(8f, 8f, 8f, 8f)),
                        ),
                        Modifier.size(100.dp, 100.dp),
                        Alignment.Center,
                    )
                }
                if (leadingAttribute?.iconId != null) {
                    // The icon is looked up by name. A name that Icons.fromName does not resolve
                    // gives a null slot, and then no icon is drawn and no space is taken.
                    val slot = Icons.fromName(leadingAttribute.iconId)?.let { IconResourceToIconSlot(it) }
                    if (slot != null) {
                        val color = ColorSpec.SystemGrayscale80.value()
                        // Keyline padding is applied outside the square size. A size of 32 gives a
                        // 32dp icon, and a missing size falls back to 24dp.
                        IconBox(
                            slot,
                            Modifier
                                .padding(Keyline)
                                .size(
                                    (leadingAttribute.size?.toInt() ?: 24).dp,
                                    (leadingAttribute.size?.toInt() ?: 24).dp,
                                ),
                            color,
                        )
                    }
                }
                // weight(1f) lets the text column take the width left after the image, icon, pill
                // and chevron, which keeps the pill and chevron against the right edge.
                Column(
                    modifier = Modifier
                        .align(Alignment.Top)
                        .padding(12.dp)
                        .weight(1f),
                ) {
                    // The title and each optional text are limited to two lines. text1 and text2
                    // sit 2dp below the line above them.
                    Text(
                        title,
                        style = TextStyleSpec.Subtitle,
                        color = ColorSpec.SystemGrayscale80.value(),
                        maxLines = 2,
                    )
                    if (text1 != null) {
                        Text(
                            text1,
                            modifier = Modifier.padding(top = 2.dp),
                            style = TextStyleSpec.BodyRegular,
                            color = ColorSpec.SystemGrayscale80.value(),
                            maxLines = 2,
                        )
                    }
                    if (text2 != null) {
                        Text(
                            text2,
                            modifier = Modifier.padding(top = 2.dp),
                            style = TextStyleSpec.BodyRegular,
                            color = ColorSpec.SystemGrayscale80.value(),
                            maxLines = 2,
                        )
                    }
                }
                // The pill is drawn only when its text is non-null. Its rounded background uses
                // pill.backgroundColor and is aligned to the top of the row.
                if (pill?.text != null) {
                    Row(
                        modifier = Modifier.padding(horizontal = 8.dp, vertical = 12.dp),
                    ) {
                        Box(
                            modifier = Modifier
                                .background(pill.backgroundColor.value(), RoundedCornerShape(12.dp))
                                .align(Alignment.Top)
                                .padding(12.dp, 4.dp, 12.dp, 4.dp),
                        ) {
                            Text(pill.text)
                        }
                    }
                }
                // The chevron has a null content description and always ends the row, whatever
                // else is shown.
                Icon(
                    Icons.ChevronRight,
                    null,
                    Modifier
                        .padding(top = 16.dp, end = 16.dp, bottom = 16.dp)
                        .size(16.dp),
                    tint = ColorSpec.SystemGrayscale60.value(),
                )
            }
            // A null list leaves out the strip entirely. Each entry with a null imageUrl draws
            // nothing inside its item.
            if (images != null) {
                LazyRow(
                    modifier = Modifier.padding(start = 12.dp, end = 12.dp, bottom = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // Strip images are 100dp squares spaced 8dp apart. Unlike the leading image,
                    // they get no rounded-corners transformation.
                    items(images) { image ->
                        if (image.imageUrl != null) {
                            ContentBox(
                                NetworkImage(
                                    image.imageUrl,
                                    placeholder = ItemPlaceholderSpec(),
                                    error = ItemPlaceholderSpec(),
                                ),
                                Modifier.size(100.dp, 100.dp),
                                Alignment.Center,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Shows the empty-state content for a tab. A null tab, or a tab without emptyState, draws nothing.
 * The image and the description are checked separately, so either one can appear alone.
 */
@Composable
internal fun EmptyTabState(tab: SubjectListTab?) {
    val imageUrl = tab?.emptyState?.imageUrl
    if (imageUrl != null) {
        // The image is a 124dp avatar-style picture with 16dp vertical padding and a circle border
        // shape. It uses the avatar placeholder both while loading and on error.
        ContentBox(
            NetworkImage(
                imageUrl,
                placeholder = AvatarPlaceholderSpec,
                error = AvatarPlaceholderSpec,
            ),
            Modifier
                .padding(vertical = 16.dp)
                .size(124.dp)
                .border(0.dp, SystemGrayscale00, CircleShape),
            Alignment.TopCenter,
        )
    }
    // The description is centred in BodyEmphasized style and drawn in the BrandSecondaryRegular
    // color, 12dp below the image.
    val description = tab?.emptyState?.description
    if (description != null) {
        Text(
            description.toTextSpec(),
            modifier = Modifier.padding(top = 12.dp),
            style = TextStyleSpec.BodyEmphasized,
            color = ColorSpec.BrandSecondaryRegular.value(),
            textAlign = TextAlign.Center,
        )
    }
}
