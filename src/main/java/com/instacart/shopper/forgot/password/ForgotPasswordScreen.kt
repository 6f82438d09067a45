/*
 * Renders a forgot-password form with a collapsing top bar, an email input, a submit button and an
 * optional alert, all driven by an immutable ForgotPasswordState. The screen keeps only the raw
 * field text locally. Each keystroke is forwarded through eventConsumer as EmailTyped, and the
 * event handler must return a new state with isEmailValid and hasEmailBeenTyped set, because the
 * error message and the button's enabled flag read those flags, not the text. Submit sends the
 * current text as SubmitPasswordEvent.
 */
package com.instacart.shopper.forgot.password

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.textField.spec.Validity
import com.instacart.design.compose.molecules.buttons.PrimaryButton
import com.instacart.design.compose.molecules.buttons.specs.IconButtonSpec
import com.instacart.design.compose.molecules.inputs.Input
import com.instacart.design.compose.molecules.inputs.spec.InputSpec
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.forgot.password.impl.R
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.compose.toolbar.ShopperTopNavigationBase

import com.instacart.design.compose.organisms.navigation.nestedScroll

@Composable
fun ForgotPasswordScaffold(
    state: ForgotPasswordState,
    eventConsumer: (ForgotPasswordEvent) -> Unit
) {
    // One scrollBehavior instance goes to both the top bar and the scaffold's nestedScroll
    // modifier, so scrolling the list collapses the bar; separate instances would not link them.
    val scrollBehavior = TopNavigationScrollBehavior.collapsing()
    ShopperScaffold(
        topBar = {
            ShopperTopNavigationBase(
                title = ResourceText(R.string.text_forgot_password_title),
                scrollBehavior = scrollBehavior,
                navigationIcon = IconButtonSpec.up()
            )
        },
        loadingSpec = state.loading.toLoadingSpec(),
        edgeToEdgeSpec = EdgeToEdgeSpec(),
        modifier = Modifier.nestedScroll(scrollBehavior),
        content = {
            val usernameField = remember { mutableStateOf(TextFieldValue()) }
            LazyColumn {
                item {
                }
                // The field value is held in remember state inside content, so it survives
                // recomposition and is the text that submit reads, independent of anything stored
                // in state.
                item {
                    Input(
                        InputSpec(
                            value = usernameField.value,
                            placeholderText = ResourceText(R.string.is_email),
                            validity = when {
                                (!state.isEmailValid && state.hasEmailBeenTyped) -> {
                                    // The error shows only when the email is invalid and has been
                                    // typed, so the default state (false, false) shows Valid on an
                                    // empty field; after typing "ab", a handler returning (false,
                                    // true) switches this to Error.
                                    Validity.Error(ResourceText(R.string.text_invalid_email))
                                }
                                else -> Validity.Valid
                            },
                            onValueChange = {
                                usernameField.value = it
                                eventConsumer.invoke(
                                    ForgotPasswordEvent.EmailTyped(
                                        it.annotatedString.text
                                    )
                                )
                            },
                            keyboardOptions = KeyboardOptions(
                                keyboardType = KeyboardType.Email
                            )
                        )
                    )
                }
                item {
                    // Enabled only when both flags are true, so the default untouched state leaves
                    // the button disabled even though no error is shown.
                    PrimaryButton(
                        text = ResourceText(R.string.button_submit),
                        onClick = {
                            eventConsumer.invoke(
                                ForgotPasswordEvent.SubmitPasswordEvent(
                                    usernameField.value.annotatedString.text
                                )
                            )
                        },
                        enabled = state.isEmailValid && state.hasEmailBeenTyped,
                        modifier = Modifier.padding(top = 12.dp)
                    )

                }
            }
            state.alertSpec?.let { Alert(spec = it) }
        }
    )
}
