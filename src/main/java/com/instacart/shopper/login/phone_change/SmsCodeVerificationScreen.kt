/*
 * Renders the SMS code verification step of the phone-change flow entirely from an immutable
 * SmsCodeVerificationState. The only thing it sends back is the resend action, through
 * eventConsumer. Apart from the scroll behavior it keeps no state of its own, so every change on
 * screen comes from the caller supplying a new state. The layout is a collapsing top bar over a
 * column holding the code input, the resend row, an optional confirmation row and an optional
 * error row.
 */
package com.instacart.shopper.login.phone_change

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import com.instacart.design.compose.organisms.navigation.nestedScroll
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.inputs.CodeInput
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.compose.toolbar.ShopperTopNavigationBase

@Composable
internal fun SmsCodeVerificationScreen(
    state: SmsCodeVerificationState,
    eventConsumer: (SmsCodeVerificationEvent) -> Unit
) {
    // The same instance goes to the top bar and to the scaffold's nestedScroll modifier, which
    // lets content scrolling drive the bar's collapse; two separate instances would not be linked.
    val scrollBehavior = TopNavigationScrollBehavior.collapsing()
    // The loading overlay comes from state.isLoading, so the caller shows or hides it by emitting
    // a new state.
    ShopperScaffold(
        topBar = {
            ShopperTopNavigationBase(
                title = state.title,
                scrollBehavior = scrollBehavior,
                navigationIcon = state.navigationIconSpec
            )
        },
        modifier = Modifier.nestedScroll(scrollBehavior),
        loadingSpec = state.isLoading.toLoadingSpec(),
        edgeToEdgeSpec = EdgeToEdgeSpec()
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // No eventConsumer is passed here, so input handling is whatever state.codeInput
            // itself carries.
            CodeInput(
                spec = state.codeInput,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = 20.dp
                    )
            )
            // One body style fills every RowBuilder slot in all three rows, keeping their text
            // consistent.
            val style = TextStyleSpec.BodyRegular
            DsRow(
                spec = RowBuilder(
                    style,
                    style,
                    style
                ).apply {
                    // The resend label is drawn in the success color so it stands out as the
                    // actionable row.
                    leading(
                        label(
                            text = state.resendCode.text,
                            color = ColorSpec.SystemSuccessRegular
                        )
                    )
                }.build(""),
                modifier = Modifier.clickable {
                    // A tap anywhere on the row forwards state.resendCode.action as is; the screen
                    // adds no debounce or disabling of its own.
                    eventConsumer(state.resendCode.action)
                }
            )
            // A null codeSentMessage removes the row entirely instead of leaving an empty gap.
            state.codeSentMessage?.let { codeSentMessage ->
                DsRow(
                    spec = RowBuilder(
                        style,
                        style
                    ).apply {
                        // This label uses the default color, unlike the resend and error rows.
                        leading(label(codeSentMessage))
                    }.build(""),
                )
            }
            // When present, the error shows last, in the detrimental color, with 12dp of space
            // above it.
            state.errorMessage?.let { errorMessage ->
                DsRow(
                    spec = RowBuilder(
                        style,
                        style,
                        style
                    ).apply {
                        leading(
                            label(
                                text = errorMessage,
                                color = ColorSpec.SystemDetrimentalRegular
                            )
                        )
                    }.build(""),
                    modifier = Modifier
                        .padding(
                            top = 12.dp
                        )
                )
            }
        }
    }
}
