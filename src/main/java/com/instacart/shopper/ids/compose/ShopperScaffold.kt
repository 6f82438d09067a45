/*
 * Wraps a screen in a scaffold with a top navigation header, an optional bottom bar, modal and
 * bottom sheets, a toast host, a cross-fade between loading and main content, and an optional
 * error overlay. The main ShopperScaffold builds one scaffold state from the modal sheet delegate.
 * It shares that state with the toast effect, the toast host and the modal sheet content. It nests
 * TopNavigation inside BaseScaffold, so the scaffold padding goes to the header and the header
 * padding goes to the content. The second overload only renames parameters and forwards them, and
 * backIcon builds an up navigation icon.
 */
package com.instacart.shopper.ids.compose

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import com.instacart.design.compose.atoms.colors.backgroundColor
import com.instacart.design.compose.atoms.icons.spec.NavigationIconSpec
import com.instacart.design.compose.foundation.ToastHost
import com.instacart.design.compose.molecules.Toast
import com.instacart.design.compose.organisms.navigation.TopNavigation
import com.instacart.design.compose.organisms.navigation.TopNavigationHeader
import com.instacart.shopper.core.errors.compose.ErrorContentSpec
import com.instacart.shopper.ids.compose.animation.AnimateContentFadeInOut
import com.instacart.shopper.ids.compose.bottomSheet.ShopperBottomSheetDelegate
import com.instacart.shopper.ids.compose.loading.LoadingContent
import com.instacart.shopper.ids.compose.loading.LoadingSpec
import com.instacart.shopper.ids.compose.scaffold.BaseScaffold
import com.instacart.shopper.ids.compose.scaffold.rememberScaffoldState
import com.instacart.shopper.ids.compose.sheet.EmptySheetDelegate
import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.ids.compose.sheet.sheetContentLambda
import com.instacart.shopper.ids.compose.toast.ToastEffect
import com.instacart.shopper.ids.compose.toast.ToastEffectSpec

/**
 * Both the TopNavigation and the inner Box paint backgroundColor at full size. topNavProgress
 * defaults to a state remembered at this call site, starting at 0f, so a caller must pass its own
 * state to drive header progress from outside.
 */
@SuppressLint("ComposeModifierMissing")
@Composable
@Deprecated("Deprecated")
fun ShopperScaffold(
    topNavigationHeader: TopNavigationHeader,
    topNavProgress: MutableFloatState = remember { mutableFloatStateOf(0f) },
    loadingSpec: LoadingContent = LoadingSpec(false, null),
    errorContentSpec: ErrorContentSpec? = null,
    bottomBar: @Composable () -> Unit = {},
    modalSheetDelegate: SheetDelegate? = EmptySheetDelegate,
    shopperBottomSheetDelegate: ShopperBottomSheetDelegate? = null,
    toastEffectSpec: ToastEffectSpec? = null,
    backgroundColor: Color = backgroundColor(),
    content: @Composable (PaddingValues) -> Unit
) {
    // A null modalSheetDelegate falls back to EmptySheetDelegate here and on the next line, so the
    // state and the sheet content are built from the same delegate.
    val scaffoldState = rememberScaffoldState(modalSheetDelegate ?: EmptySheetDelegate)
    val sheetContent = sheetContentLambda(scaffoldState, modalSheetDelegate ?: EmptySheetDelegate)

    // Uses the same scaffoldState whose toastHostState the toast host below reads, so toasts from
    // the effect show in that host.
    ToastEffect(scaffoldState, toastEffectSpec)

    BaseScaffold(
        state = scaffoldState,
        bottomBar = bottomBar,
        toastHost = {
            ToastHost(scaffoldState.toastHostState) {
                // Inset padding is applied unless a toastEffectSpec sets applyInsetPadding to
                // false. With no spec, the value is true.
                Toast(
                    it,
                    applyInsetPadding = toastEffectSpec?.applyInsetPadding ?: true
                )
            }
        },
        modalSheetContent = sheetContent,
        bottomSheetDelegate = shopperBottomSheetDelegate
    ) { scaffoldPadding ->
        TopNavigation(
            header = topNavigationHeader,
            modifier = Modifier
                .fillMaxSize()
                .background(backgroundColor, RectangleShape),
            progress = topNavProgress,
            contentPadding = scaffoldPadding
        ) { padding ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(backgroundColor, RectangleShape),
                contentAlignment = Alignment.TopStart
            ) {
                // Switches only on isLoading. While it is true, loadingSpec's content is shown in
                // place of the screen content. The content receives the padding from
                // TopNavigation, not scaffoldPadding, which TopNavigation already took as its
                // contentPadding.
                AnimateContentFadeInOut(targetState = loadingSpec.isLoading) { isLoading ->
                    if (isLoading) {
                        loadingSpec.Content()
                    } else {
                        content(padding)
                    }
                }
                // Drawn after the fade in the same Box, so a non-null error spec is placed above
                // the loading or main content, aligned to the top start.
                errorContentSpec?.Content()
            }
        }
    }
}

/**
 * [ShopperScaffold] under the header and sheetDelegate names that some screens pass.
 */
@SuppressLint("ComposeModifierMissing")
@Composable
@Deprecated("Deprecated")
fun ShopperScaffold(
    header: TopNavigationHeader,
    loadingSpec: LoadingContent = LoadingSpec(false, null),
    errorContentSpec: ErrorContentSpec? = null,
    bottomBar: @Composable () -> Unit = {},
    sheetDelegate: SheetDelegate? = EmptySheetDelegate,
    toastEffectSpec: ToastEffectSpec? = null,
    content: @Composable (PaddingValues) -> Unit
) = ShopperScaffold(
    topNavigationHeader = header,
    loadingSpec = loadingSpec,
    errorContentSpec = errorContentSpec,
    bottomBar = bottomBar,
    modalSheetDelegate = sheetDelegate,
    toastEffectSpec = toastEffectSpec,
    content = content
)

/**
 * A non-null handler runs on a click of the up icon. A null handler selects InvokeOnBackPressed
 * instead.
 */
@Deprecated("Deprecated")
fun backIcon(clickHandler: (() -> Unit)? = null): NavigationIconSpec {
    return NavigationIconSpec.up(
        if (clickHandler != null) {
            NavigationIconSpec.ClickOption.OnClick(clickHandler)
        } else {
            NavigationIconSpec.ClickOption.InvokeOnBackPressed
        }
    )
}
