/*
 * Renders the screen where a shopper confirms an item by typing its PLU code: a ShopperScaffold
 * with a pinned top bar, a confirm footer and a scrolling list of description, item row and input.
 * Every visible value is read from PluVerifyState and TopNavViewState, and every user action goes
 * out as a PluVerifyEvent through eventConsumer instead of being handled here. The only state kept
 * locally is the text field's value; each accepted edit is reported through InputUpdate, and the
 * state holder answers through the enabled, loading, warning and error fields. The footer button
 * and every keyboard action lead to the same Submit event, gated by the same enabled flag.
 */
package com.instacart.shopper.picking.plu.verify

import com.instacart.design.compose.organisms.navigation.nestedScroll
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.textField.spec.Validity
import com.instacart.design.compose.molecules.ButtonFooter
import com.instacart.design.compose.molecules.inputs.Input
import com.instacart.design.compose.molecules.inputs.spec.InputSize
import com.instacart.design.compose.molecules.inputs.spec.InputSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.navigation.TopNavigationDefault
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.backIcon
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.shopper.item.FulfillmentItem
import com.instacart.shopper.picking.plu.verify.ui.PluPageDescriptionText
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.instacart.shopper.toolbar.compose.toTrailingActionSpec

@Composable
fun PluVerifyScaffold(
    viewState: PluVerifyState,
    topNavViewState: TopNavViewState,
    eventConsumer: (PluVerifyEvent) -> Unit
) {

    // The same pinned behavior is passed both to the nestedScroll modifier on the scaffold and to
    // the top bar as customScrim, which is how the bar learns about scrolling in the list.
    val behavior = TopNavigationScrollBehavior.pinned()
    val modifier = Modifier.nestedScroll(behavior)
    val spec = viewState.itemSpec
    // Loading is shown as long as there is no item spec: a null itemSpec gives true, and so a
    // loading spec; once the item arrives, the scaffold shows the content.
    val loadingSpec = (spec == null).toLoadingSpec()
    // An error spec exists only while a throwable is set; dismissing it sends DismissError so that
    // the state holder can clear the throwable, otherwise the error would stay on screen.
    val error = viewState.throwable?.toErrorSpec { eventConsumer(PluVerifyEvent.DismissError()) }
    val edgeToEdgeSpec = EdgeToEdgeSpec()

    ShopperScaffold(
        topBar = {
            TopNavigationDefault(
                navigationIcon = backIcon(),
                customScrim = behavior,
                actions = topNavViewState.clickableIconSpec.toTrailingActionSpec(),
                title = ResourceText(resource = R.string.verify_item)
            )
        },
        bottomBar = {
            ButtonFooter(
                buttonSpec = ButtonSpec(
                    text = ResourceText(resource = com.instacart.shopper.picking.utils.R.string.is_confirm),
                    onClick = {
                        eventConsumer(PluVerifyEvent.Submit())
                    },
                    loading = viewState.isSubmitBtnLoading,
                    enabled = viewState.isSubmitBtnEnabled,
                    type = when {
                        // The button style follows the enabled flag, so a disabled confirm button
                        // is also drawn as Secondary rather than as a greyed Primary.
                        viewState.isSubmitBtnEnabled -> ButtonType.Primary
                        else -> ButtonType.Secondary
                    }
                )
            )
        },
        modifier = modifier,
        modalSheetDelegate = viewState.modalSheetDelegate,
        loadingSpec = loadingSpec,
        errorContentSpec = error,
        edgeToEdgeSpec = edgeToEdgeSpec,
        content = {
            LazyColumn {
                item {
                    // PLU Spec
                }
                item {
                    Text(
                        PluPageDescriptionText(eventConsumer),
                        modifier = Modifier.padding(
                            start = Keyline,
                            top = Keyline,
                            end = Keyline
                        )
                    )
                }

                // The item row is added only once itemSpec is non-null; it has no horizontal
                // padding, unlike the description text, which uses Keyline on both sides.
                viewState.itemSpec?.let {
                    item {
                        FulfillmentItem(
                            it,
                            modifier = Modifier.padding(
                                start = 0.dp,
                                top = Keyline,
                                end = 0.dp,
                            )
                        )
                    }
                }
                item {
                    // PLU Input
                    var textValue by remember {
                        // The field starts empty and is kept by remember inside this list item,
                        // not taken from viewState, so the state holder can read the typed text
                        // but never rewrite it.
                        mutableStateOf(TextFieldValue(""))
                    }
                    Input(
                        spec = InputSpec(
                            value = textValue,
                            placeholderText = ResourceText(resource = R.string.enter_plu),
                            validity = when(val warning = viewState.warningMessage) {
                                // A null warning means Valid; any message becomes an Error that
                                // carries that text. Both keepVisible flags below keep this state
                                // shown.
                                null -> Validity.Valid
                                else -> Validity.Error(warning)
                            },
                            size = InputSize.Standard,
                            keyboardActions = KeyboardActions(
                               onGo = {
                                   if(viewState.isSubmitBtnEnabled) {
                                       // Each of the six keyboard actions does the same thing, so
                                       // whichever action key the keyboard shows submits. Each
                                       // action sends Submit only when isSubmitBtnEnabled is true,
                                       // the same flag that enables the footer button.
                                       eventConsumer(PluVerifyEvent.Submit())
                                   }
                               },
                               onSearch = {
                                   if(viewState.isSubmitBtnEnabled) {
                                       eventConsumer(PluVerifyEvent.Submit())
                                   }
                               },
                               onNext = {
                                   if(viewState.isSubmitBtnEnabled) {
                                       eventConsumer(PluVerifyEvent.Submit())
                                   }
                               },
                               onDone = {
                                   if(viewState.isSubmitBtnEnabled) {
                                       eventConsumer(PluVerifyEvent.Submit())
                                   }
                               },
                               onSend = {
                                   if(viewState.isSubmitBtnEnabled) {
                                       eventConsumer(PluVerifyEvent.Submit())
                                   }
                               },
                               onPrevious = {
                                   if(viewState.isSubmitBtnEnabled) {
                                       eventConsumer(PluVerifyEvent.Submit())
                                   }
                               }
                            ),
                            keyboardOptions = KeyboardOptions(
                                keyboardType = KeyboardType.Number,
                            ),
                            onValueChange = {
                                if (it.annotatedString.text.length <= 6) {
                                    // An edit that makes the text longer than 6 characters is
                                    // dropped whole: the field keeps its old value and no event is
                                    // sent. For example, going from "12345" to "123456" is
                                    // accepted, while a paste that yields "1234567" leaves "12345"
                                    // in place.
                                    textValue = it
                                    // The state holder receives the full current text on every
                                    // accepted change, not only the characters just typed.
                                    eventConsumer(PluVerifyEvent.InputUpdate(it.text))
                                }
                            },
                            keepVisibleOnError = true,
                            keepVisibleOnValid = true
                        ),
                        modifier = Modifier.padding(
                            bottom = Keyline
                        )
                    )
                }
            }

            topNavViewState.alertSpec?.let { Alert(it)}
        }
    )
}
