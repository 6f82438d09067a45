/*
 * Renders a screen that shows the ordered item, takes a whole-number quantity from the shopper and
 * offers one primary button that sends that quantity onward. Data comes in through
 * DigitalScaleQuantityState and TopNavViewState, and every user action leaves as a
 * DigitalScaleQuantityEvent through eventConsumer. Apart from the text field's own value, the
 * composables keep no state. A typed quantity goes out as ChangeQuantityInputValue, and the button
 * reads it back from state.quantityInputSpec.currentValue. The caller must therefore fold that
 * event into the state before the button can send what was typed. Loading, error and alert content
 * are each driven by their own state field.
 */
package com.instacart.shopper.picking.digital.scale.quantity

import com.instacart.design.compose.organisms.navigation.nestedScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview

import com.instacart.design.compose.atoms.placeholders.spec.ItemPlaceholderSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.AnnotatedStringRichText
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.design.compose.molecules.ButtonFooter
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.SubSectionDivider
import com.instacart.design.compose.molecules.inputs.LargeInputPlaceholderSlot
import com.instacart.design.compose.molecules.inputs.spec.InputSize
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.navigation.TopNavigationDefault
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.backIcon
import com.instacart.shopper.ids.compose.input.InputWithEndText
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.shopper.image.NetworkImage
import com.instacart.shopper.picking.digital.scale.quantity.impl.R
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.instacart.shopper.toolbar.compose.toTrailingActionSpec

@Composable
fun DigitalScaleQuantityScaffold(
    state: DigitalScaleQuantityState,
    topNavViewState: TopNavViewState,
    eventConsumer: (DigitalScaleQuantityEvent) -> Unit,
) {
    // One scroll behavior object is passed both to the top bar as its scrim and to the scaffold's
    // nestedScroll modifier. Nested scroll events from the content therefore reach the same
    // behavior the top bar was given.
    val topBarScrollBehavior = TopNavigationScrollBehavior.pinned()
    ShopperScaffold(
        topBar = { TopBar(topBarScrollBehavior, topNavViewState) },
        modifier = Modifier.nestedScroll(topBarScrollBehavior),
        loadingSpec = state.isLoading.toLoadingSpec(),
        errorContentSpec = state.throwable?.toErrorSpec { eventConsumer(DigitalScaleQuantityEvent.DismissError()) },
        bottomBar = {
            BottomBar(
                isPrimaryButtonEnabled = state.isPrimaryButtonEnabled,
                quantityPicked = state.quantityInputSpec.currentValue,
                eventConsumer = eventConsumer
            )
        },
        content = {
            Column {
                // The item rows appear only when orderedItemDetails is non-null. The dividers,
                // quantity section and weight section are composed either way.
                state.orderedItemDetails?.let { ItemFoundSection(orderedItemDetails = it) }
                SubSectionDivider()
                QuantityFoundSection(quantityInputSpec = state.quantityInputSpec, eventConsumer = eventConsumer)
                SubSectionDivider()
                WeightSection()
            }

            topNavViewState.alertSpec?.let {
                Alert(it)
            }
        }
    )
}

@Composable
fun QuantityInput(
    quantityInputSpec: QuantityInputSpec,
    modifier: Modifier = Modifier,
    eventConsumer: (DigitalScaleQuantityEvent) -> Unit,
) {
    // The field's text lives in remember state that starts empty and never reads
    // quantityInputSpec.currentValue. It stays in step with the state only through the change
    // events it sends.
    var quantityPicked by remember { mutableStateOf(TextFieldValue("")) }
    // Size and text style are kept in locals because the same style is passed to the placeholder
    // slot. The placeholder "0" then uses the same style as typed text.
    val size = InputSize.Large
    val textStyle = TextStyleSpec.Headline
    InputWithEndText(
        quantityPicked,
        onValueChange = { textFieldValue ->
            val value = textFieldValue.annotatedString.text
            val isNumber = value.isEmpty() || value.toIntOrNull() != null
            if (isNumber) {
                quantityPicked = textFieldValue
                // The raw string is sent, not a parsed number. Clearing the field sends an empty
                // string.
                eventConsumer(DigitalScaleQuantityEvent.ChangeQuantityInputValue(value))
            }
        },
        size,
        textStyle,
        autoFocusKeyboard = true,
        singleLine = true,
        quantityInputSpec.validity,
        modifier,
        endText = quantityInputSpec.hint,
        placeholderSlot = LargeInputPlaceholderSlot(ValueText("0"), textStyle, true),
        keyboardOptions = KeyboardOptions(
            autoCorrectEnabled = false,
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Next,
        ),
    )
}

@Composable
private fun BottomBar(
    isPrimaryButtonEnabled: Boolean,
    quantityPicked: String,
    eventConsumer: (DigitalScaleQuantityEvent) -> Unit,
) {
    ButtonFooter(
        ButtonSpec(
            text = ResourceText(R.string.digital_scale_quantity_primary_button_weight_item),
            onClick = { eventConsumer(DigitalScaleQuantityEvent.WeighItemClicked(quantityPicked)) },
            type = ButtonType.Primary,
            enabled = isPrimaryButtonEnabled,
        )
    )
}

@Composable
private fun ItemFoundSection(orderedItemDetails: OrderedItemDetails) {
    Column {
        DsRow(
            spec = RowBuilder(
                leadingLabelStyle = TextStyleSpec.BodyRegular,
                trailingLabelStyle = TextStyleSpec.BodyRegular,
                remainingLabelStyle = TextStyleSpec.BodyRegular,
            ).apply {
                leading(
                    label = RowBuilder.Label(
                        label = ResourceText(R.string.digital_scale_quantity_item_found),
                        textStyle = TextStyleSpec.Subtitle
                    )
                )
            }.build(id = ""),
        )

        DsRow(
            spec = RowBuilder(
                leadingLabelStyle = TextStyleSpec.BodyRegular,
                trailingLabelStyle = TextStyleSpec.BodyRegular,
                remainingLabelStyle = TextStyleSpec.BodyRegular,
            ).apply {
                leading(
                    label = RowBuilder.Label(
                        label = AnnotatedStringRichText(
                            value = buildAnnotatedString {
                                // The quantity text is set at weight W600 and the name at W400,
                                // with a single space between them. A quantityDescription of "2
                                // ct" and a name of "Bananas" shows as "2 ct Bananas", with only
                                // "2 ct" in the heavier weight.
                                withStyle(
                                    style = SpanStyle(
                                        fontWeight = FontWeight.W600
                                    )
                                ) {
                                    append(orderedItemDetails.quantityDescription.stringValue())
                                }
                                append(" ")
                                withStyle(
                                    style = SpanStyle(
                                        fontWeight = FontWeight.W400
                                    )
                                ) {
                                    append(orderedItemDetails.name.stringValue())
                                }
                            }
                        ),
                    ),
                    remaining = RowBuilder.Label(
                        label = orderedItemDetails.description
                    ),
                    option = DsRowSpec.LeadingOption.Image(
                        NetworkImage(
                            orderedItemDetails.imageUrl,
                            null,
                            ItemPlaceholderSpec()
                        ),
                        null,
                    ),
                )
            }.build(id = ""),
        )
    }
}

@Composable
private fun QuantityFoundSection(
    quantityInputSpec: QuantityInputSpec,
    eventConsumer: (DigitalScaleQuantityEvent) -> Unit,
) {
    Column {
        DsRow(
            spec = RowBuilder(
                leadingLabelStyle = TextStyleSpec.BodyRegular,
                trailingLabelStyle = TextStyleSpec.BodyRegular,
                remainingLabelStyle = TextStyleSpec.BodyRegular,
            ).apply {
                leading(
                    label = RowBuilder.Label(
                        label = ResourceText(R.string.digital_scale_quantity_quantity_found),
                        textStyle = TextStyleSpec.Subtitle
                    )
                )
            }.build(id = ""),
        )
        // The input sits directly under the "quantity found" label. The spec and consumer are
        // passed through unchanged, so validity and the end-text hint come from the state.
        QuantityInput(quantityInputSpec = quantityInputSpec, eventConsumer = eventConsumer)
    }
}

@Composable
private fun TopBar(
    topBarScrollBehavior: TopNavigationScrollBehavior,
    topNavViewState: TopNavViewState,
) {
    // The trailing actions come from the top nav state's clickableIconSpec. The title and back
    // icon are fixed.
    TopNavigationDefault(
        title = ResourceText(R.string.digital_scale_quantity_screen_title),
        navigationIcon = backIcon(null),
        customScrim = topBarScrollBehavior,
        actions = topNavViewState.clickableIconSpec.toTrailingActionSpec(),
    )
}

@Composable
private fun WeightSection() {
    Column {
        DsRow(
            spec = RowBuilder(
                leadingLabelStyle = TextStyleSpec.BodyRegular,
                trailingLabelStyle = TextStyleSpec.BodyRegular,
                remainingLabelStyle = TextStyleSpec.BodyRegular,
            ).apply {
                // This section is static text only, a title and a description from resources. With
                // option set to null, the row has no leading image.
                leading(
                    label = RowBuilder.Label(
                        label = ResourceText(R.string.digital_scale_quantity_weight),
                        textStyle = TextStyleSpec.Subtitle
                    ),
                    remaining = RowBuilder.Label(
                        label = ResourceText(R.string.digital_scale_quantity_weight_description),
                        textStyle = TextStyleSpec.BodyRegular
                    ),
                    option = null
                )
            }.build(id = ""),
        )
    }
}

@Composable
@Preview(showBackground = true)
fun DigitalScaleQuantityScaffoldPreview() {
    PreviewThemeShopper {
        DigitalScaleQuantityScaffold(
            state = TODO(),
            topNavViewState = TODO(),
            eventConsumer = TODO()
        )
    }
}
