/*
 * Renders the fullscreen image viewer screen from a UiState snapshot. It wraps ShopperScaffold and
 * passes the state's loading, error, modal sheet and toast specs through to it. It also sets light
 * system-bar foregrounds over a grayscale background. A top navigation bar appears only when the
 * state has a title or navigation actions. Otherwise a floating up button is drawn over the image,
 * below the status bar. When an image slot is present, it fills the content box.
 */
package com.instacart.shopper.images.fullscreen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.colors.SystemGrayscale99
import com.instacart.design.compose.atoms.icons.spec.NavigationIconFrame
import com.instacart.design.compose.atoms.icons.spec.NavigationIconSpec
import com.instacart.design.compose.molecules.buttons.specs.IconButtonSpec
import com.instacart.design.compose.organisms.navigation.TopNavigationDefault
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.design.compose.organisms.navigation.components.NavigationIcon
import com.instacart.shopper.edge.to.edge.SystemBarForegroundColor
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec

@Composable
internal fun FullscreenImageViewerScaffold(
    state: FullscreenImageViewerState.UiState,
) {
    // The pinned behavior keeps the bar fixed, and its nested scroll connection is wired into the
    // scaffold modifier so scroll events reach it.
    val behavior = TopNavigationScrollBehavior.pinned()
    // For example, a null title with actions set still yields a toolbar, while a null title and
    // null actions yield the overlay up button instead.
    val hasToolbar = state.title != null || state.navigationActionsSpec != null

    ShopperScaffold(
        topBar = {
            if (hasToolbar) {
                TopNavigationDefault(
                    title = state.title,
                    customScrim = behavior,
                    actions = state.navigationActionsSpec,
                    navigationIcon = IconButtonSpec.up(),
                )
            }
        },
        modifier = Modifier.nestedScroll(behavior.nestedScrollConnection),
        backgroundColor = SystemGrayscale99,
        loadingSpec = state.isLoading.toLoadingSpec(),
        errorContentSpec = state.errorContentSpec,
        modalSheetDelegate = state.modalSheet,
        toastEffectSpec = state.toast,
        edgeToEdgeSpec = EdgeToEdgeSpec(
            statusBarForegroundColor = SystemBarForegroundColor.Light,
            navigationBarForegroundColor = SystemBarForegroundColor.Light,
            false,
        ),
        content = {
            Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
                // A null imageSlot draws no image, leaving only the optional up button.
                state.imageSlot?.let { imageSlot ->
                    ContentBox(
                        contentSlot = imageSlot,
                        modifier = Modifier.fillMaxSize(),
                    )
                }
                // Without a toolbar, an up button is drawn over the image instead
                if (!hasToolbar) {
                    // statusBarsPadding keeps the button below the status bar, because the content
                    // may extend behind it, and the 12 dp padding adds spacing from the edges.
                    NavigationIcon(
                        spec = NavigationIconSpec.up(),
                        modifier = Modifier
                            .statusBarsPadding()
                            .padding(12.dp),
                        frame = NavigationIconFrame.Light,
                    )
                }
            }
        }
    )
}
