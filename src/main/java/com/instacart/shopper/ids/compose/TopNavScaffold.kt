/*
 * Builds a full-screen scaffold for shopper screens that stacks a top bar, either loading or main
 * content, an optional error layer, a bottom bar, a toast host and modal or bottom sheets. The
 * overload without a top bar forwards every argument to the one with a top bar and passes an empty
 * top bar. The main overload builds one scaffold state from the sheet delegate and hands that same
 * object to the toast effect, the toast host and the sheet content before passing everything to
 * BaseScaffold. An edge-to-edge spec, when given, sets the system bar colors on the hosting
 * activity and can also pad the layout by the system bar insets.
 */
package com.instacart.shopper.ids.compose

import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.instacart.design.compose.atoms.colors.surfaceColor
import com.instacart.design.compose.foundation.ToastHost
import com.instacart.design.compose.molecules.Toast
import com.instacart.shopper.core.errors.compose.ErrorContentSpec
import com.instacart.shopper.ids.compose.animation.AnimateContentFadeInOut
import com.instacart.shopper.ids.compose.bottomSheet.ShopperBottomSheetDelegate
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.LoadingContent
import com.instacart.shopper.ids.compose.loading.LoadingSpec
import com.instacart.shopper.ids.compose.sheet.EmptySheetDelegate
import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.ids.compose.sheet.sheetContentLambda
import com.instacart.shopper.ids.compose.toast.ToastEffect
import com.instacart.shopper.ids.compose.toast.ToastEffectSpec

/**
 * Overload for screens without a top bar; its sheet delegate cannot be null, and it passes each
 * argument through unchanged.
 */
@Composable
fun ShopperScaffold(
    modifier: Modifier = Modifier,
    backgroundColor: Color = surfaceColor(),
    loadingSpec: LoadingContent = LoadingSpec(false, null),
    errorContentSpec: ErrorContentSpec? = null,
    bottomBar: @Composable () -> Unit = {},
    modalSheetDelegate: SheetDelegate = EmptySheetDelegate,
    shopperBottomSheetDelegate: ShopperBottomSheetDelegate? = null,
    toastEffectSpec: ToastEffectSpec? = null,
    edgeToEdgeSpec: EdgeToEdgeSpec? = null,
    content: @Composable () -> Unit,
) {
    ShopperScaffold(
        topBar = {},
        modifier = modifier,
        backgroundColor = backgroundColor,
        loadingSpec = loadingSpec,
        errorContentSpec = errorContentSpec,
        bottomBar = bottomBar,
        modalSheetDelegate = modalSheetDelegate,
        shopperBottomSheetDelegate = shopperBottomSheetDelegate,
        toastEffectSpec = toastEffectSpec,
        edgeToEdgeSpec = edgeToEdgeSpec,
        content = content,
    )
}

@Composable
fun ShopperScaffold(
    topBar: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    backgroundColor: Color = surfaceColor(),
    loadingSpec: LoadingContent = LoadingSpec(false, null),
    errorContentSpec: ErrorContentSpec? = null,
    bottomBar: @Composable () -> Unit = {},
    modalSheetDelegate: SheetDelegate? = EmptySheetDelegate,
    shopperBottomSheetDelegate: ShopperBottomSheetDelegate? = null,
    toastEffectSpec: ToastEffectSpec? = null,
    edgeToEdgeSpec: EdgeToEdgeSpec? = null,
    content: @Composable () -> Unit,
) {
    // A null sheet delegate falls back to EmptySheetDelegate here and again at modalSheetContent,
    // so the state and the sheet content are built from the same delegate.
    val filedScaffoldState = com.instacart.shopper.ids.compose.scaffold.rememberScaffoldState(
        modalSheetDelegate ?: EmptySheetDelegate
    )

    if (edgeToEdgeSpec != null) {
        // Edge-to-edge colors are applied only when a spec is given and the host is a
        // ComponentActivity; any other host skips this step without an error.
        val activity = (LocalActivity.current as? ComponentActivity)
        if (activity != null) {
            // Keyed on the spec, the effect runs again only when a different spec arrives, not on
            // every recomposition.
            androidx.compose.runtime.LaunchedEffect(edgeToEdgeSpec) {
                activity.enableEdgeToEdgeShopper(
                    statusBarColor = edgeToEdgeSpec.statusBarForegroundColor,
                    navigationBarColor = edgeToEdgeSpec.navigationBarForegroundColor,
                )
            }
        }
    }
    // The toast effect gets the same state object whose toastHostState the ToastHost below reads,
    // along with a spec that may be null.
    ToastEffect(state = filedScaffoldState, toastEffectSpec)
    val modifierModified =
        modifier.fillMaxSize().background(backgroundColor)
            .let {
                // Comparing with true makes a null spec count as false, so with no spec there is
                // no inset padding; the background is applied before the padding, so its color
                // still fills the area behind the system bars.
                if (edgeToEdgeSpec?.applyInsetPadding == true) {
                    it.systemBarsPadding()
                } else {
                    it
                }
            }

    // Toasts use inset padding unless a toast spec turns it off; a null toast spec counts as true.
    com.instacart.shopper.ids.compose.scaffold.BaseScaffold(
        state = filedScaffoldState,
        bottomBar = bottomBar,
        toastHost = {
            ToastHost(
                state = filedScaffoldState.toastHostState,
                content = {
                    Toast(spec = it, applyInsetPadding = toastEffectSpec?.applyInsetPadding ?: true)
                }
            )
        },
        modalSheetContent = sheetContentLambda(filedScaffoldState, modalSheetDelegate ?: EmptySheetDelegate),
        bottomSheetDelegate = shopperBottomSheetDelegate,
        modifier = modifierModified,
    ) { innerPadding ->
        Column(
            Modifier.fillMaxSize().padding(innerPadding),
        ) {
            topBar()
            Box(Modifier.fillMaxSize()) {
                // loadingSpec.isLoading picks what is shown: true shows the loading spec's own
                // Content, and false shows the screen content.
                AnimateContentFadeInOut(targetState = loadingSpec.isLoading) { isLoading ->
                    if (isLoading) {
                        loadingSpec.Content()
                    } else {
                        content()
                    }
                }
                // The error content comes after the animated block in the same Box, so it is drawn
                // on top of the loading or main content.
                if (errorContentSpec != null) {
                    errorContentSpec.Content()
                }
            }
        }
    }
}
