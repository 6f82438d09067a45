/*
 * Renders the SMS login screen from a LoginState and sends user actions back through
 * eventConsumer. The showSmsVerification flag picks both the toolbar title and whether
 * smsVerificationView or loginView fills the LazyColumn. Login errors are logged as a side effect,
 * except for the AuthenticationException class. Loading, the modal sheet and the optional support
 * action are read straight from the state. One collapsing scroll behavior is shared by the toolbar
 * and the scaffold's nested scroll so that the two move together.
 */
package com.instacart.shopper.login.sms

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import com.instacart.design.compose.organisms.navigation.nestedScroll
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.icons.spec.ClickableIconSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.design.compose.organisms.navigation.spec.TrailingActionsSpec
import com.instacart.shopper.auth.AuthenticationException
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.backIcon
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.compose.toolbar.ShopperTopNavigationBase
import com.instacart.shopper.log.Codeowner_sharedshopper_login_smsimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.login.sms.impl.R
import com.instacart.shopper.core.utils.android.R as CoreR

@Composable
internal fun LoginScreen(
    state: LoginState,
    eventConsumer: (LoginEvent) -> Unit
) {
    // The same behavior instance goes to both the toolbar and the nestedScroll modifier, and that
    // shared instance is what links scrolling the list to collapsing the bar.
    val scrollBehavior = TopNavigationScrollBehavior.collapsing()
    // Keyed on loginError, so the block runs once for each new error value rather than on every
    // recomposition, and a null error does nothing.
    LaunchedEffect(state.loginError) {
        // Errors expected from user input are not logged
        state.loginError?.let {
            // This is an exact class match, so a subclass of AuthenticationException is not in
            // USER_ERRORS and is still logged.
            if (it::class !in USER_ERRORS) {
                val team: Team? = Codeowner_sharedshopper_login_smsimpl.CODEOWNER
                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                logger.tag("login-sms")
                    .i(it, "Unexpected error on log in")
            }
        }
    }
    ShopperScaffold(
        topBar = {
            ShopperTopNavigationBase(
                title = ResourceText(if (state.showSmsVerification) R.string.is_sms_verification_title else R.string.is_login_title),
                scrollBehavior = scrollBehavior,
                navigationIcon = backIcon(null),
                actions = if (state.showInAppSupportMenuItem) {
                    TrailingActionsSpec.Icons(
                        ClickableIconSpec.Clickable(
                            Icons.Support,
                            { eventConsumer(LoginEvent.ContactSupport()) },
                            ResourceText(CoreR.string.text_help)
                        ),
                        null
                    )
                } else {
                    null
                }
            )
        },
        modifier = Modifier.nestedScroll(scrollBehavior),
        loadingSpec = state.isLoading.toLoadingSpec(),
        modalSheetDelegate = state.sheetSpec,
        edgeToEdgeSpec = EdgeToEdgeSpec()
    ) {
        LazyColumn {
            // The same flag also switches the toolbar title above, so the content and the title
            // always agree.
            if (state.showSmsVerification) {
                smsVerificationView(state, eventConsumer)
            } else {
                loginView(state, eventConsumer)
            }
        }
    }
}

private val USER_ERRORS = arrayOf(AuthenticationException::class)
