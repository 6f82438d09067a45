/*
 * Renders the digital scale hub screen as a Compose scaffold: a top navigation bar, an optional
 * item header with a PLU row, and a numbered list of steps driven by DigitalScaleHubState.
 * DigitalScaleHubScaffold compares each entry of hubSteps with currentStepIndex. Steps up to and
 * including the current one become CurrentAndCompletedStep rows that can expand into
 * ExpandedStepContent, while later steps render as inert FutureStep rows. User actions leave only
 * through eventConsumer as DigitalScaleHubEvent values, so expansion and input values change only
 * when a new viewState arrives.
 */
package com.instacart.shopper.picking.digital.scale.hub.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.placeholders.spec.ItemPlaceholderSpec
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.AnnotatedStringRichText
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.SubSectionDivider
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.navigation.TopNavigationDefault
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.backIcon
import com.instacart.shopper.ids.compose.custom.BadgeCustomIcon
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.shopper.image.NetworkImage
import com.instacart.shopper.picking.digital.scale.hub.DigitalScaleHubContent.DigitalScaleHubStep
import com.instacart.shopper.picking.digital.scale.hub.DigitalScaleHubContent.DigitalScaleHubStep.DigitalScaleHubStepType
import com.instacart.shopper.picking.digital.scale.hub.DigitalScaleHubContent.OrderedItemDetails
import com.instacart.shopper.picking.digital.scale.hub.DigitalScaleHubContent.PluContent
import com.instacart.shopper.picking.digital.scale.hub.DigitalScaleHubEvent
import com.instacart.shopper.picking.digital.scale.hub.DigitalScaleHubState
import com.instacart.shopper.picking.digital.scale.hub.QuantityInput
import com.instacart.shopper.picking.digital.scale.hub.WeightInput
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.instacart.shopper.toolbar.compose.toTrailingActionSpec

/**
 * Top-level screen entry: derives loading and error specs from viewState, then lays out the
 * header, steps and optional alert inside ShopperScaffold.
 */
@Composable
fun DigitalScaleHubScaffold(
    viewState: DigitalScaleHubState,
    topNavViewState: TopNavViewState,
    eventConsumer: (DigitalScaleHubEvent) -> Unit
) {
    // The pinned behavior's nestedScrollConnection is attached to the scaffold modifier and also
    // passed as customScrim, so the top bar and the step list share one scroll connection.
    val scrollBehavior = TopNavigationScrollBehavior.pinned()
    val nestedScrollModifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection)

    val content = viewState.digitalScaleHubContent
    // The loading spec is derived only from whether content is null, so the loading state shows
    // until the first DigitalScaleHubContent arrives.
    val loadingSpec = (content == null).toLoadingSpec()

    // An error spec exists only while throwable is non-null; its dismiss action sends DismissError
    // so the state holder can clear the throwable and remove the error view.
    val errorContentSpec = when (val throwable = viewState.throwable) {
        null -> null
        else -> throwable.toErrorSpec {
            eventConsumer(DigitalScaleHubEvent.DismissError())
        }
    }

    ShopperScaffold(
        topBar = {
            TopNavigationDefault(
                title = viewState.digitalScaleHubContent?.title.orEmpty().toTextSpec(),
                navigationIcon = backIcon(null),
                actions = topNavViewState.clickableIconSpec.toTrailingActionSpec(),
                customScrim = scrollBehavior
            )
        },
        modifier = nestedScrollModifier,
        loadingSpec = loadingSpec,
        errorContentSpec = errorContentSpec,
        content = {
            LazyColumn(
                modifier = Modifier
            ) {
                // Reading the property into a local val lets the null check smart-cast it for the
                // item lambdas below.
                val digitalScaleHubContent = viewState.digitalScaleHubContent
                if (digitalScaleHubContent != null) {
                    // The item header is added only when orderItemDetails is present; the step
                    // list is built either way.
                    digitalScaleHubContent.orderItemDetails?.let {
                        item { ItemInformation(orderedItemDetails = it, plu = digitalScaleHubContent.plu) }
                    }
                    // Example with three steps and currentStepIndex 1: index 0 is completed and
                    // shows a check icon, index 1 is current and shows badge "2", and index 2 goes
                    // to FutureStep with badge "3".
                    digitalScaleHubContent.hubSteps.forEachIndexed { index, step ->
                        if (index <= digitalScaleHubContent.currentStepIndex) {
                            item {
                                CurrentAndCompletedStep(
                                    stepNumber = index + 1,
                                    isCurrentIndex = index == digitalScaleHubContent.currentStepIndex,
                                    shouldExpand = index == digitalScaleHubContent.expandedIndex,
                                    plu = digitalScaleHubContent.plu,
                                    weightEndText = digitalScaleHubContent.totalWeightRequired,
                                    quantityEndText = digitalScaleHubContent.totalQuantityRequired,
                                    step = step,
                                    weightInput = viewState.weightInput,
                                    quantityInput = viewState.quantityInput,
                                    eventConsumer = eventConsumer
                                )
                            }
                        } else {
                            // FutureStep receives the 1-based step number, not the list index.
                            item { FutureStep(index + 1, step) }
                        }
                    }
                }
            }
            topNavViewState.alertSpec?.let {
                // The alert is drawn after the LazyColumn in the same content slot, so it appears
                // only when topNavViewState supplies a spec.
                Alert(spec = it)
            }
        }
    )
}

/**
 * Chooses the body of an expanded step from its stepType. Each input step passes along the value
 * entered in the other input so it can be shown alongside its own.
 */
@Composable
fun ExpandedStepContent(
    step: DigitalScaleHubStep,
    plu: PluContent,
    weightEndText: TextSpec,
    weightInput: WeightInput?,
    quantityEndText: TextSpec,
    quantityInput: QuantityInput?,
    eventConsumer: (DigitalScaleHubEvent) -> Unit
) {
    when (step.stepType) {
        DigitalScaleHubStepType.STEP_TYPE_ENTER_PLU_NUMBER -> {
            EnterPluNumberStepContent(plu = plu, step = step)
        }

        DigitalScaleHubStepType.STEP_TYPE_INPUT_WEIGHT -> {
            // Without a WeightInput, the weight step expands to nothing below its row.
            if (weightInput != null) {
                InputWeightStepContent(
                    endText = weightEndText,
                    step = step,
                    weightInput = weightInput,
                    quantityEntered = quantityInput?.currentValue,
                    eventConsumer = eventConsumer
                )
            }
        }

        DigitalScaleHubStepType.STEP_TYPE_INPUT_QUANTITY -> {
            // Without a QuantityInput, the quantity step likewise shows no body.
            if (quantityInput != null) {
                // The two WeightInput variants keep the entered weight in different fields: Legacy
                // uses weightEntered and V2 uses currentValue.
                val enteredWeight = when (weightInput) {
                    is WeightInput.Legacy -> weightInput.weightEntered
                    is WeightInput.V2 -> weightInput.currentValue
                    null -> null
                }
                InputQuantityStepContent(
                    endText = quantityEndText,
                    step = step,
                    quantityInput = quantityInput,
                    weightEntered = enteredWeight,
                    eventConsumer = eventConsumer
                )
            }
        }

        else -> {
            // Every other step type, including ones added later, falls back to the generic content
            // built from the step alone.
            CommonStepContent(step = step)
        }
    }
}

/**
 * Builds the header row for a started step. The title is emphasized only for the current step, and
 * the description appears only when the row is expanded and the description is not blank.
 */
@Composable
fun StepRow(
    stepNumber: Int,
    isCurrentIndex: Boolean,
    shouldExpand: Boolean,
    step: DigitalScaleHubStep,
    eventConsumer: (DigitalScaleHubEvent) -> Unit
) {
    DsRow(
        RowBuilder(
            TextStyleSpec.BodyEmphasized,
            TextStyleSpec.BodyRegular,
            TextStyleSpec.BodyRegular
        ).apply {
            leading(
                label = label(
                    text = step.title,
                    style = if (isCurrentIndex) {
                        TextStyleSpec.BodyEmphasized
                    } else {
                        TextStyleSpec.BodyRegular
                    }
                ),
                remaining = if (shouldExpand && step.description.isNotBlank()) {
                    label(
                        text = step.description,
                        style = TextStyleSpec.BodyRegular
                    )
                } else {
                    null
                },
                option = DsRowSpec.LeadingOption.Icon(
                    when (isCurrentIndex) {
                        true -> BadgeCustomIcon(
                            text = ValueText(stepNumber.toString()),
                            spec = ColorSpec.SystemGrayscale80
                        )

                        false -> Icons.Approved.customize(tint = ColorSpec.SystemSuccessRegular)
                    },
                    null
                )
            )
            // The toggle sends the zero-based index back, so stepNumber 3 produces
            // ExpandButtonTapped(2), the value the scaffold compares with expandedIndex.
            trailing(
                trailingOption = DsRowSpec.TrailingOption.ExpandCollapse(
                    shouldExpand,
                    { eventConsumer(DigitalScaleHubEvent.ExpandButtonTapped(stepNumber - 1)) },
                    null
                )
            )
        }.build("")
    )
}

@Composable
private fun CurrentAndCompletedStep(
    stepNumber: Int,
    isCurrentIndex: Boolean,
    shouldExpand: Boolean,
    plu: PluContent,
    weightEndText: TextSpec,
    quantityEndText: TextSpec,
    step: DigitalScaleHubStep,
    weightInput: WeightInput?,
    quantityInput: QuantityInput?,
    eventConsumer: (DigitalScaleHubEvent) -> Unit
) {
    // Stacks the step row above its expanded body with 16dp between them.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        StepRow(
            stepNumber = stepNumber,
            isCurrentIndex = isCurrentIndex,
            shouldExpand = shouldExpand,
            step = step,
            eventConsumer = eventConsumer
        )

        // The step body is composed only while this step is the expanded one.
        if (shouldExpand) {
            ExpandedStepContent(
                step = step,
                plu = plu,
                weightEndText = weightEndText,
                weightInput = weightInput,
                quantityEndText = quantityEndText,
                quantityInput = quantityInput,
                eventConsumer = eventConsumer
            )
        }
    }
}

/**
 * Renders a step that has not been reached yet. It shows a lighter gray numbered badge and a
 * collapsed expand control whose click does nothing, so future steps cannot be opened. The index
 * parameter already holds the 1-based number.
 */
@Composable
private fun FutureStep(
    index: Int,
    step: DigitalScaleHubStep
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        DsRow(
            RowBuilder(
                TextStyleSpec.BodyEmphasized,
                TextStyleSpec.BodyRegular,
                TextStyleSpec.BodyRegular
            ).apply {
                leading(
                    label = label(
                        text = step.title.toTextSpec(),
                        style = TextStyleSpec.BodyRegular
                    ),
                    option = DsRowSpec.LeadingOption.Icon(
                        BadgeCustomIcon(
                            text = ValueText(index.toString()),
                            spec = ColorSpec.SystemGrayscale60,
                        ),
                        null
                    )
                )
                trailing(
                    trailingOption = DsRowSpec.TrailingOption.ExpandCollapse(
                        false,
                        {},
                        null
                    )
                )
            }.build("")
        )
    }
}

/**
 * Header for the ordered item: an image row with quantity and name, the item description beneath,
 * then the PLU row and a divider.
 */
@Composable
private fun ItemInformation(orderedItemDetails: OrderedItemDetails, plu: PluContent) {
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        DsRow(
            spec = RowBuilder(
                TextStyleSpec.BodyRegular,
                TextStyleSpec.BodyRegular,
                TextStyleSpec.BodyRegular
            ).apply {
                leading(
                    label = RowBuilder.Label(
                        AnnotatedStringRichText(
                            buildAnnotatedString {
                                // When a quantity description exists, it is drawn in weight 600
                                // and followed by a space before the name. Otherwise the label
                                // holds only the name in weight 400, with no leading space.
                                orderedItemDetails.quantityDescription?.stringValue()?.let { qd ->
                                    withStyle(SpanStyle(fontWeight = FontWeight.W600)) {
                                        append(qd)
                                    }
                                    append(" ")
                                }
                                withStyle(SpanStyle(fontWeight = FontWeight.W400)) {
                                    append(orderedItemDetails.name.stringValue())
                                }
                            }
                        )
                    ),
                    remaining = RowBuilder.Label(orderedItemDetails.description),
                    option = DsRowSpec.LeadingOption.Image(
                        NetworkImage(orderedItemDetails.imageUrl, null, ItemPlaceholderSpec()),
                        null
                    )
                )
            }.build("")
        )
        // The PLU row sits directly under the item row and before the divider that separates the
        // header from the steps.
        PluRow(content = plu)
        SubSectionDivider()
    }
}

@Composable
@Preview
private fun DigitalScaleHubScaffoldPreview() = PreviewThemeShopper {

}
