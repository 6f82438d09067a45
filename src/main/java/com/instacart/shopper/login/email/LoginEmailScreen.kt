/*
 * Renders the email login screen from an immutable LoginEmailState and reports user actions
 * through a single eventConsumer callback. ShopperScaffold gets a top bar, loading and error
 * overlays taken from the state, and a body column. The showEnterOtpView flag sets both the title
 * resource and which entry view the body shows. An error overlay appears only when
 * errorContentSpec has a throwable, and dismissing it sends DismissError back to the consumer.
 */
package com.instacart.shopper.login.email

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import com.instacart.design.compose.organisms.navigation.nestedScroll

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.organisms.navigation.TopNavigationDefault
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.backIcon
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.login.email.impl.R

@Composable
fun LoginEmailScreen(state: LoginEmailState, eventConsumer: (LoginEmailEvent) -> Unit) {
    // The same behavior feeds both the nestedScroll modifier and the top bar's customScrim, so the
    // bar sees the content's scroll.
    val scrollBehavior = TopNavigationScrollBehavior.pinned()

    ShopperScaffold(
        modifier = Modifier.nestedScroll(scrollBehavior),
        topBar = {
            TopNavigationDefault(
                title = ResourceText(if (state.showEnterOtpView) R.string.enter_otp_title else R.string.enter_email_title),
                navigationIcon = backIcon(null),
                customScrim = scrollBehavior,
            )
        },
        loadingSpec = state.isLoading.toLoadingSpec(),
        errorContentSpec = state.errorContentSpec?.throwable?.toErrorSpec({ eventConsumer(LoginEmailEvent.DismissError()) }),
        content = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Only the state is passed to the OTP view, unlike the email view, so this branch
                // never hands it eventConsumer.
                if (state.showEnterOtpView) {
                    EnterOtpView(state = state)
                } else {
                    EnterEmailView(state = state, eventConsumer = eventConsumer)
                }
            }
        }
    )
}
