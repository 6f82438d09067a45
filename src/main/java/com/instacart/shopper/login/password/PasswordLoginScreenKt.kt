/*
 * Renders the phone-and-password login screen without keeping any state of its own: everything
 * shown comes from a PasswordLoginState, and each user action becomes a PasswordLoginEvent passed
 * to the supplied consumer, so the caller decides what happens next. One collapsing scroll
 * behavior is shared by the scaffold and the top bar so that scrolling the list collapses the bar.
 * The list shows, in order, the phone field, the password field, an optional error row, a
 * forgot-password action, the continue button and, when any error is present, a create-account
 * link. Both login paths read the phone and password values from state when triggered.
 */
package com.instacart.shopper.login.password

import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import com.instacart.design.compose.organisms.navigation.nestedScroll
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.icons.spec.ClickableIconSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.buttons.PrimaryButton
import com.instacart.design.compose.molecules.specs.row.ActionLabelStyle
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.design.compose.organisms.navigation.spec.TrailingActionsSpec
import com.instacart.shopper.core.errors.toTextSpec
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.compose.toolbar.ShopperTopNavigationBase
import com.instacart.shopper.login.password.impl.R
import com.instacart.shopper.login.utils.BaseFormInputField
import com.instacart.shopper.login.utils.FormInputField
import com.instacart.shopper.login.utils.R as UtilsR
import com.instacart.design.icon.R as IconR
import com.instacart.shopper.core.utils.android.R as CoreR

/**
 * Each callback only forwards an event, so typed text appears only after the caller feeds an
 * updated state back into this function.
 */
@Composable
fun PasswordLoginScaffold(
    state: PasswordLoginState,
    eventConsumer: (PasswordLoginEvent) -> Unit
) {
    // This single instance must reach both the scaffold's nestedScroll modifier and the top bar,
    // since the scroll events the list reports through the modifier are what drive the bar's
    // collapse.
    val scrollBehavior = TopNavigationScrollBehavior.collapsing()
    ShopperScaffold(
        modifier = Modifier.nestedScroll(scrollBehavior),
        topBar = {
            ShopperTopNavigationBase(
                title = ResourceText(R.string.is_password_login_title),
                scrollBehavior = scrollBehavior,
                actions = if (state.showInAppSupportMenuItem) {
                    // The help icon is built only when showInAppSupportMenuItem is true; otherwise
                    // actions is null and the bar has no trailing icon.
                    TrailingActionsSpec.Icons(
                        ClickableIconSpec(
                            icon = Icons.Support,
                            contentDescription = ResourceText(CoreR.string.text_help),
                            onClick = { eventConsumer(PasswordLoginEvent.ContactSupport()) }
                        ),
                        null
                    )
                } else null
            )
        },
        modalSheetDelegate = state.sheetSpec,
        loadingSpec = state.isLoading.toLoadingSpec(),
        edgeToEdgeSpec = EdgeToEdgeSpec()
    ) {  
        // imePadding keeps the fields and buttons above the on-screen keyboard while the user
        // types.
        LazyColumn(modifier = Modifier.imePadding()) {
            item {
                // The leading text is the current country's calling code formatted through a
                // string resource. Tapping it sends CountryClicked, and the new prefix appears
                // once state changes.
                BaseFormInputField(
                    field = state.phone,
                    placeholder = ResourceText(UtilsR.string.is_login_phone),
                    leadingIconText = stringResource(UtilsR.string.is_country_code_prefix,
                        state.currentCountry.callingCode),
                    keyboardType = KeyboardType.Phone,
                    onValueChange = { input -> eventConsumer(PasswordLoginEvent.PhoneInputChanged(input)) },
                    onLeadingIconClick = { eventConsumer(PasswordLoginEvent.CountryClicked) }
                )
            }
            item {
                // Pressing Done on the keyboard sends the same LoginClicked event as the continue
                // button, so both submit paths behave alike.
                FormInputField(
                    field = state.password,
                    placeholder = ResourceText(R.string.is_login_password),
                    leadingIcon = IconR.drawable.ds_security_lock,
                    keyboardType = KeyboardType.Password,
                    capitalization = KeyboardCapitalization.None,
                    imeAction = ImeAction.Done,
                    onDoneClick = { eventConsumer(PasswordLoginEvent.LoginClicked(phone = state.phone.value,
                        password = state.password.value)) },
                    onValueChange = { input -> eventConsumer(PasswordLoginEvent.PasswordInputChanged(input)) }
                )
            }

            // Copied into a local val so that the non-null smart cast holds inside the item lambda
            // below.
            val error = state.error
            if (error != null) {
                item {
                    val builder = RowBuilder(
                        TextStyleSpec.BodyEmphasized,
                        TextStyleSpec.BodyRegular,
                        TextStyleSpec.BodyRegular
                    )
                    // Only the second element of the pair from toTextSpec is shown, styled
                    // emphasized and colored as a detrimental message.
                    builder.leading(
                        RowBuilder.Label(
                            error.toTextSpec().second,
                            TextStyleSpec.BodyEmphasized,
                            textColor = ColorSpec.SystemDetrimentalRegular
                        )
                    )
                    // Top padding separates the error message from the password field above it.
                    DsRow(builder.build(""), modifier = Modifier.padding(top = 12.dp))
                }
            }

            item {
                val builder = RowBuilder(
                    TextStyleSpec.BodyRegular,
                    TextStyleSpec.BodyEmphasized,
                    TextStyleSpec.BodyRegular,
                    ActionLabelStyle
                )
                // The forgot-password row carries only an action label, and tapping it sends
                // ForgotPasswordClicked.
                builder.action(
                    stringResource(R.string.is_forgot_password),
                    { eventConsumer(PasswordLoginEvent.ForgotPasswordClicked()) },
                    null
                )
                DsRow(builder.build(""))
            }

            item {
                // The phone and password values are read from state when the button is tapped and
                // sent together in one LoginClicked event.
                PrimaryButton(
                            text = ResourceText(R.string.text_continue),
                            onClick = {
                                eventConsumer(PasswordLoginEvent.LoginClicked(
                                    phone = state.phone.value,
                                    password = state.password.value
                                ))
                            },
                            modifier = Modifier
                                .padding(top = 16.dp)
                                .testTag("forgot_button")
                        )
            }

            // Offer account creation once any login error is shown.
            if (state.error != null || state.phone.error != null || state.password.error != null) {
                // This row appears when any of the three errors is set. For example, a phone field
                // error alone, with state.error null, still shows it.
                item {
                    val builder = RowBuilder(
                        TextStyleSpec.BodyRegular,
                        TextStyleSpec.BodyEmphasized,
                        TextStyleSpec.BodyRegular,
                        ActionLabelStyle
                    )
                    val label = RowBuilder.Label(
                        stringResource(UtilsR.string.is_login_create_new_account),
                        TextStyleSpec.BodyRegular,
                        ColorSpec.BrandPrimaryRegular
                    )
                    // The leading label itself is clickable and sends CreateNewAccountClicked. Its
                    // brand color sets it apart from the plain text around it.
                    builder.leading(label, DsRowSpec.LeadingOption.Clickable(onClick = { eventConsumer(PasswordLoginEvent.CreateNewAccountClicked()) }))
                    // The start padding of 4dp and top padding of 16dp place the link below the
                    // continue button.
                    DsRow(builder.build(""), modifier = Modifier.padding(start = 4.dp, top = 16.dp))
                }
            }
        }
    }
}
