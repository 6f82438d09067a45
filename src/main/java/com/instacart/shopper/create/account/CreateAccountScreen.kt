/*
 * Builds a create-account form screen in Jetpack Compose. It has a collapsing top bar, a scrolling
 * list of input fields, a clickable text row and a footer with login and create buttons. Every
 * value shown is read from CreateAccountState, and every user action goes out as a
 * CreateAccountEvent through eventConsumer, so these composables keep no form data of their own.
 * Each field edit sends an InputChanged event carrying only that field. The create button gathers
 * all current values at once. While state.isLoading is true, the footer is removed through a slide
 * animation and the scaffold shows its loading spec.
 */
package com.instacart.shopper.create.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.Footer
import com.instacart.design.compose.molecules.buttons.PrimaryButton
import com.instacart.design.compose.molecules.buttons.SecondaryButton
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.create.account.impl.R
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.animation.SlideUpAnimatedContent
import com.instacart.shopper.ids.compose.backIcon
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.compose.toolbar.ShopperTopNavigationBase
import com.instacart.shopper.login.utils.BaseFormInputField
import com.instacart.shopper.login.utils.FormInputField
import androidx.compose.ui.input.nestedscroll.nestedScroll

/**
 * Footer holding the two account actions, stacked top to bottom in a column with 12dp vertical
 * padding and a 12dp spacer between the buttons.
 */
@Composable
fun CreateAccountFooter(
    state: CreateAccountState,
    eventConsumer: (CreateAccountEvent) -> Unit,
) {
    Footer {
        Column(
            modifier = Modifier.padding(vertical = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Sends LoginClicked with no form data. The test tag lets UI tests locate the button.
            SecondaryButton(
                modifier = Modifier.testTag("loginButton"),
                text = ResourceText(R.string.is_create_account_login),
                onClick = { eventConsumer(CreateAccountEvent.LoginClicked()) }
            )
            Spacer(Modifier.height(12.dp))
            // The field values are read inside onClick, so the event carries whatever the state
            // passed to this composition holds at the moment of the press. No check is made here,
            // and empty values are sent as they are. The order of the constructor arguments must
            // match CreateAccountClicked's parameter order, since they are passed positionally.
            PrimaryButton(
                modifier = Modifier.testTag("ccButton"),
                text = ResourceText(R.string.is_create_account_create),
                onClick = {
                    val firstName = state.firstName.value
                    val lastName = state.lastName.value
                    val email = state.email.value
                    val phone = state.phone.value
                    val zipCode = state.zip.value
                    val referralCode = state.referralCode.value
                    val selectedCountry = state.selectedCountry
                    eventConsumer(
                        CreateAccountEvent.CreateAccountClicked(
                            selectedCountry,
                            firstName,
                            lastName,
                            email,
                            phone,
                            zipCode,
                            referralCode
                        )
                    )
                }
            )
        }
    }
}

/**
 * Top-level layout for the screen. It wires the scaffold's top bar, loading overlay, footer, modal
 * sheet and scrolling content to the shared state and event callback.
 */
@Composable
fun CreateAccountScaffold(
    state: CreateAccountState,
    eventConsumer: (CreateAccountEvent) -> Unit,
) {
    // The same scroll behavior is handed to the top bar and, through its nestedScrollConnection,
    // to the scaffold modifier, so scrolling the list collapses the bar. imePadding keeps the
    // content above the software keyboard.
    val topBarScrollBehavior = TopNavigationScrollBehavior.collapsing()
    val scrollingModifier = Modifier
        .nestedScroll(topBarScrollBehavior.nestedScrollConnection)
        .imePadding()
    ShopperScaffold(
        modifier = scrollingModifier,
        topBar = {
            ShopperTopNavigationBase(
                scrollBehavior = topBarScrollBehavior,
                title = ResourceText(com.instacart.shopper.create.account.R.string.is_landing_signup),
                navigationIcon = backIcon(null),
            )
        },
        loadingSpec = state.isLoading.toLoadingSpec(),
        bottomBar = {
            SlideUpAnimatedContent(targetState = state.isLoading) {
                // The footer is composed only when it is not loading, so the buttons cannot be
                // pressed while a request is showing the loading spec.
                if (!it)
                    CreateAccountFooter(state = state, eventConsumer = eventConsumer)
            }
        },
        modalSheetDelegate = state.sheetSpec,
        edgeToEdgeSpec = EdgeToEdgeSpec(),
        content = {
            LazyColumn {
                // Fn
                item {
                    // Each field sends InputChanged with just its own named argument set, so one
                    // keystroke updates one property. The text shown comes back from
                    // state.firstName on the next composition.
                    FormInputField(
                        field = state.firstName,
                        placeholder = ResourceText(R.string.is_create_account_fn),
                        onValueChange = {
                            eventConsumer(CreateAccountEvent.InputChanged(firstName = it))
                        }
                    )
                }
                // Ln
                item {
                    // Same pattern as the first-name field, writing only lastName.
                    FormInputField(
                        field = state.lastName,
                        placeholder = ResourceText(R.string.is_create_account_ln),
                        onValueChange = {
                            eventConsumer(CreateAccountEvent.InputChanged(lastName = it))
                        },
                    )
                }
                // Email
                item {
                    // Uses an email keyboard and turns off automatic capitalization, so addresses
                    // are not altered as they are typed.
                    FormInputField(
                        field = state.email,
                        placeholder = ResourceText(R.string.is_create_account_email),
                        keyboardType = KeyboardType.Email,
                        capitalization = KeyboardCapitalization.None,
                        onValueChange = {
                            eventConsumer(CreateAccountEvent.InputChanged(email = it))
                        }
                    )
                }
                // Zip
                item {
                    // Both the placeholder and the leading flag come from selectedCountry, so a
                    // country change updates them on the next composition. Tapping the flag sends
                    // CountryClicked rather than changing the text.
                    BaseFormInputField(
                        field = state.zip,
                        placeholder = ValueText(state.selectedCountry.postalCodePlaceholder),
                        leadingIconText = state.selectedCountry.flag,
                        onLeadingIconClick = {
                            eventConsumer(CreateAccountEvent.CountryClicked())
                        },
                        onValueChange = {
                            eventConsumer(CreateAccountEvent.InputChanged(zipCode = it))
                        }
                    )
                }
                // Phone
                item {
                    // The leading text is formatted from a string resource with the selected
                    // country's calling code. onDoneClick is empty, so pressing Done on the
                    // keyboard sends no event from here.
                    BaseFormInputField(
                        field = state.phone,
                        placeholder = ResourceText(R.string.is_create_account_phone),
                        leadingIconText = stringResource(
                            com.instacart.shopper.login.utils.R.string.is_country_code_prefix,
                            state.selectedCountry.callingCode
                        ),
                        keyboardType = KeyboardType.Phone,
                        imeAction = ImeAction.Done,
                        onDoneClick = {},
                        onValueChange = {
                            eventConsumer(CreateAccountEvent.InputChanged(phone = it))
                        }
                    )
                }
                // Referral code
                item {
                    // Capitalizes every character while typing, so referral codes are entered in
                    // upper case by default.
                    FormInputField(
                        field = state.referralCode,
                        placeholder = ResourceText(R.string.is_create_account_referral),
                        capitalization = KeyboardCapitalization.Characters,
                        imeAction = ImeAction.Done,
                        onValueChange = {
                            eventConsumer(CreateAccountEvent.InputChanged(referralCode = it))
                        },
                    )
                }
                // Clickable text row
                item {
                    // A design-system row whose leading label is ClickableText, given the same
                    // state and callback. It is built with an empty string argument.
                    DsRow(
                        RowBuilder(
                            TextStyleSpec.BodyRegular,
                            TextStyleSpec.BodyRegular,
                        ).apply {
                            leading(label(ClickableText(state = state, eventConsumer = eventConsumer)))
                        }.build("")
                    )
                }
            }
        }
    )
}
