/*
 * Draws a top navigation bar, and every overload here ends up calling the first one, which takes
 * composable slots. That first overload picks the system-bar insets, wraps everything in
 * TopNavigationSurface with the container color and scroll behavior, and passes the title,
 * navigation icon, actions row and custom row to TopNavigationBarLayout together with the current
 * scroll offset. The spec-based overloads turn each nullable spec into a slot lambda that draws
 * nothing when the spec is null or empty. They also replace Color.Unspecified with the background
 * color from LocalComponentsConfig and decide which title spacing applies. The last overload has
 * no color, alignment or spacing parameters, so it always uses the configured color and alignment
 * and the updated spacing.
 */
package com.instacart.design.compose.organisms.navigation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.systemBars
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.LocalComponentsConfig
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.surfaceColor
import com.instacart.design.compose.atoms.icons.spec.NavigationIconSpec
import com.instacart.design.compose.atoms.icons.spec.toIconButtonSpec
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.molecules.buttons.IconButton
import com.instacart.design.compose.molecules.buttons.specs.IconButtonConfig
import com.instacart.design.compose.molecules.buttons.specs.IconButtonSpec
import com.instacart.design.compose.organisms.navigation.components.DefaultTitle
import com.instacart.design.compose.organisms.navigation.components.InsetsZero
import com.instacart.design.compose.organisms.navigation.components.NavigationActions
import com.instacart.design.compose.organisms.navigation.components.TopNavigationSurface
import com.instacart.design.compose.organisms.navigation.internal.TopNavigationBarLayout
import com.instacart.design.compose.organisms.navigation.internal.toIconButtonSpec as toMigrationIconButtonSpec
import com.instacart.design.compose.organisms.navigation.spec.NavigationActionSpec
import com.instacart.design.compose.organisms.navigation.spec.NavigationActionsSpec
import com.instacart.design.compose.organisms.navigation.spec.TrailingActionsSpec

/**
 * Horizontal padding for the title row, used only when useUpdatedTitleSpacing is true; otherwise
 * Keyline is used.
 */
internal val TitleRowHorizontalPadding = 8.dp

/**
 * Primary overload that draws whatever the slots contain. When scrollBehavior is null, the surface
 * gets no behavior and the layout gets an offset of 0f. customRow defaults to an empty lambda, so
 * the custom row is still passed to the layout but holds nothing.
 */
@Composable
public fun TopNavigationDefault(
    title: @Composable () -> Unit,
    navigationIcon: @Composable () -> Unit,
    scrollBehavior: TopNavigationScrollBehavior? = null,
    modifier: Modifier = Modifier,
    containerColor: Color = surfaceColor(),
    titleHorizontalAlignment: Alignment.Horizontal = Alignment.Start,
    useUpdatedTitleSpacing: Boolean = false,
    actions: @Composable RowScope.() -> Unit = {},
    useSystemBarInsets: Boolean = true,
    customRow: @Composable RowScope.() -> Unit = {},
) {
    // Arrangement.End pushes the caller's action items toward the row's end edge, and
    // CenterVertically centers them within the row's height, whatever their size.
    val actionsRow = @Composable {
        Row(
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
            content = actions
        )
    }
    // Only the horizontal and top sides of the system bars are applied.
    val insets = if (useSystemBarInsets) {
        // Leaving out the bottom side means a bottom system bar such as a gesture or navigation
        // bar does not add padding below this top bar.
        WindowInsets.systemBars.only(WindowInsetsSides.Horizontal + WindowInsetsSides.Top)
    } else {
        // With insets turned off, the surface adds no system-bar padding, so the caller has to
        // keep the content clear of the status bar.
        InsetsZero
    }
    TopNavigationSurface(
        modifier = modifier,
        color = containerColor,
        behavior = scrollBehavior,
        insets = insets,
    ) {
        // This is null-safe at two levels: a missing behavior or a missing state both give 0f,
        // which is passed on as offsetPx without changing the bar's height.
        val height = scrollBehavior?.state?.heightOffset ?: 0f
        // For example, alignTitleDefault = true in the deprecated overloads maps to 8.dp here,
        // while the primary overload's default of false gives Keyline.
        val titlePadding = if (useUpdatedTitleSpacing) TitleRowHorizontalPadding else Keyline

        // The caller's customRow needs a RowScope receiver, so it is wrapped in a plain Row before
        // it is handed to the layout's slot.
        TopNavigationBarLayout(
            offsetPx = height,
            horizontalPadding = titlePadding,
            title = title,
            navigationIcon = navigationIcon,
            actions = actionsRow,
            customRow = { Row { customRow() } },
            scrollBehavior = scrollBehavior,
            titleHorizontalAlignment = titleHorizontalAlignment
        )
    }
}

/**
 * Deprecated overload that takes the older NavigationIconSpec and TrailingActionsSpec types;
 * customScrim is passed on as the scroll behavior. Because alignTitleDefault defaults to true,
 * callers get the 8.dp title padding unless they pass false.
 */
@Deprecated("use composable version")
@Composable
public fun TopNavigationDefault(
    title: TextSpec? = null,
    navigationIcon: NavigationIconSpec? = null,
    customScrim: TopNavigationScrollBehavior? = null,
    modifier: Modifier = Modifier,
    containerColor: Color = Color.Unspecified,
    titleHorizontalAlignment: Alignment.Horizontal = LocalComponentsConfig.current.topNavigations.titleHorizontalAlignment,
    actions: TrailingActionsSpec? = null,
    alignTitleDefault: Boolean = true,
    useSystemBarInsets: Boolean = true,
    customRow: @Composable RowScope.() -> Unit = {},
) {
    // Delegates to the slot overload. Each spec is captured in a lambda and only checked for null
    // when that slot composes, so a null spec still produces a slot that simply draws nothing.
    TopNavigationDefault(
        title = {
            if (title != null) {
                // DefaultTitle turns the TextSpec into the title text; when title is null, the
                // title slot is left empty.
                DefaultTitle(title)
            }
        },
        navigationIcon = {
            if (navigationIcon != null) {
                // The navigation icon is converted through the public toIconButtonSpec, not the
                // migration one used for actions, and is always drawn with
                // IconButtonConfig.IconOnly.
                IconButton(navigationIcon.toIconButtonSpec(), IconButtonConfig.IconOnly)
            }
        },
        scrollBehavior = customScrim,
        modifier = modifier,
        containerColor = if (containerColor != Color.Unspecified) {
            // Color.Unspecified acts as a "no color chosen" value: any other color, even a
            // transparent one, is used exactly as given.
            containerColor
        } else {
            // Reads the configured background color when the caller left containerColor
            // unspecified. It is read at composition time, so the color follows whatever config is
            // provided above this call.
            LocalComponentsConfig.current.topNavigations.backgroundColor.value()
        },
        titleHorizontalAlignment = titleHorizontalAlignment,
        useUpdatedTitleSpacing = alignTitleDefault,
        actions = {
            if (actions != null) {
                // Icons uses the internal migration conversion. A null icon2 stays null, so only
                // one icon is shown. Cart and LinkButton carry no content of their own: the cart
                // shows the default cart, and a link button shows nothing.
                val navigationActions = when (actions) {
                    is TrailingActionsSpec.Cart -> NavigationActionsSpec.Cart()
                    is TrailingActionsSpec.Icons -> NavigationActionsSpec.Icons(
                        actions.icon1.toMigrationIconButtonSpec(),
                        actions.icon2?.toMigrationIconButtonSpec()
                    )
                    is TrailingActionsSpec.LinkButton -> null
                }
                // A null result from LinkButton, or actions being null, leaves the Row from the
                // primary overload in place but with no children.
                navigationActions?.let { NavigationActions(it) }
            }
        },
        useSystemBarInsets = useSystemBarInsets,
        customRow = customRow
    )
}

/**
 * Deprecated overload whose navigation icon must be a non-null IconButtonSpec.Button. The same
 * iconConfig is applied to both the navigation icon and the NavigationActions, so changing it
 * restyles both. As in the previous overload, Color.Unspecified is replaced with the configured
 * background color, and alignTitleDefault is mapped to useUpdatedTitleSpacing.
 */
@Deprecated("use composable version")
@Composable
public fun TopNavigationDefault(
    title: TextSpec? = null,
    customScrim: TopNavigationScrollBehavior? = null,
    actions: NavigationActionsSpec? = null,
    modifier: Modifier = Modifier,
    navigationIcon: IconButtonSpec.Button,
    iconConfig: IconButtonConfig = IconButtonConfig.IconOnly,
    containerColor: Color = Color.Unspecified,
    titleHorizontalAlignment: Alignment.Horizontal = LocalComponentsConfig.current.topNavigations.titleHorizontalAlignment,
    alignTitleDefault: Boolean = true,
    useSystemBarInsets: Boolean = true,
    customRow: @Composable RowScope.() -> Unit = {},
): Unit = TopNavigationDefault(
    title = { if (title != null) DefaultTitle(title) },
    navigationIcon = { IconButton(navigationIcon, iconConfig) },
    scrollBehavior = customScrim,
    modifier = modifier,
    containerColor = if (containerColor != Color.Unspecified) containerColor else LocalComponentsConfig.current.topNavigations.backgroundColor.value(),
    titleHorizontalAlignment = titleHorizontalAlignment,
    useUpdatedTitleSpacing = alignTitleDefault,
    actions = { if (actions != null) NavigationActions(actions, config = iconConfig) },
    useSystemBarInsets = useSystemBarInsets,
    customRow = customRow
)

/**
 * [TopNavigationDefault] with navigator icon spec of type [IconButtonSpec.Button]
 */
@Composable
public fun TopNavigationDefault(
    title: TextSpec? = null,
    customScrim: TopNavigationScrollBehavior? = null,
    modifier: Modifier = Modifier,
    navigationIcon: IconButtonSpec.Button?,
    iconConfig: IconButtonConfig = IconButtonConfig.IconOnly,
    containerColor: Color = Color.Unspecified,
    titleHorizontalAlignment: Alignment.Horizontal = LocalComponentsConfig.current.topNavigations.titleHorizontalAlignment,
    actions: List<NavigationActionSpec> = emptyList(),
    useSystemBarInsets: Boolean = true,
    customRow: @Composable RowScope.() -> Unit = {},
): Unit = TopNavigationDefault(
    title = { if (title != null) DefaultTitle(title) },
    navigationIcon = { if (navigationIcon != null) IconButton(navigationIcon, iconConfig) },
    scrollBehavior = customScrim,
    modifier = modifier,
    containerColor = if (containerColor != Color.Unspecified) containerColor else LocalComponentsConfig.current.topNavigations.backgroundColor.value(),
    titleHorizontalAlignment = titleHorizontalAlignment,
    actions = { if (actions.isNotEmpty()) NavigationActions(actions, config = iconConfig) },
    useUpdatedTitleSpacing = true,
    useSystemBarInsets = useSystemBarInsets,
    customRow = customRow
)

/**
 * [TopNavigationDefault] with a leading icon button spec of any [IconButtonSpec] type and a list
 * of trailing actions.
 */
@Composable
public fun TopNavigationDefault(
    title: TextSpec? = null,
    scrollBehavior: TopNavigationScrollBehavior? = null,
    leadingSpec: IconButtonSpec?,
    trailingSpec: List<NavigationActionSpec> = emptyList(),
    modifier: Modifier = Modifier,
    iconConfig: IconButtonConfig = IconButtonConfig.IconOnly,
): Unit = TopNavigationDefault(
    title = { if (title != null) DefaultTitle(title) },
    navigationIcon = { if (leadingSpec != null) IconButton(leadingSpec, iconConfig) },
    scrollBehavior = scrollBehavior,
    modifier = modifier,
    containerColor = LocalComponentsConfig.current.topNavigations.backgroundColor.value(),
    titleHorizontalAlignment = LocalComponentsConfig.current.topNavigations.titleHorizontalAlignment,
    actions = { if (trailingSpec.isNotEmpty()) NavigationActions(trailingSpec, config = iconConfig) },
    useUpdatedTitleSpacing = true,
)
