/*
 * Turns the fetched service model into the screen's UI content, and each optional part of the
 * model becomes a spec only when it is present. The stepper part merges fetched values with local
 * edits. Its switch and stepper callbacks pass through small function classes that all end in one
 * events callback as StepperStateChanged, and the help icon sends a Navigate event. Callers must
 * rebuild the content after each event, since every spec captures the values current at build
 * time.
 */
package com.instacart.shopper.compliance.max.delivery.distance

import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.buttons.specs.IconButtonSpec
import com.instacart.design.compose.molecules.rows.specs.ContentRowSpec
import com.instacart.design.compose.molecules.rows.specs.SelectionRowSpec
import com.instacart.design.compose.organisms.navigation.spec.NavigationActionsSpec
import com.instacart.design.compose.organisms.specs.stepper.StepperSpec
import com.instacart.shopper.compliance.common.ui.ComplianceCommonUiTransformerImpl
import com.instacart.shopper.core.utils.android.R as CoreR
import com.instacart.shopper.ids.proto.IdsTransformerImpl

class ComplianceMaxDeliveryDistanceTransformerImpl constructor(
    val idsTransformer: IdsTransformerImpl,
    val complianceCommonUiTransformer: ComplianceCommonUiTransformerImpl
) {
    /**
     * Builds the screen from the fetched model; a local stepper state, when set, overrides the
     * fetched switch and value. Row callbacks send their changes to events.
     */
    fun transform(
        model: ComplianceMaxDeliveryDistanceServiceModel,
        stepperState: StepperState?,
        events: (ComplianceMaxDeliveryDistanceEvent) -> Unit,
    ): UiState.Content = UiState.Content(
        title = model.title?.toTextSpec(),
        description = model.description?.let { ContentRowSpec(ContentRowSpecLambda(this, it)) },
        banner = model.banner?.let { complianceCommonUiTransformer.toCalloutBannerSpec(it) },
        stepper = model.stepper?.let { stepper ->
            val onStepperStateChanged = TransformEventsLambda(events)
            // Local state wins for the switch: if the server sends switchedOn true but local
            // checked is false, the result is false.
            val isChecked = stepperState?.checked ?: stepper.switchedOn
            // Falls back to the config value when there is no local value; with no config the
            // value stays null and no stepper spec is built.
            val value = stepperState?.value ?: stepper.config?.value
            // The toggle callback carries the current value and the value callback carries the
            // current switch state, so each event holds the full pair.
            UiState.MaxDistanceStepperSpec(
                switchSpec = SelectionRowSpec.Switch(
                    SwitchRowSpecLambda(stepper, isChecked, MaxDistanceToggleLambda(onStepperStateChanged, value))
                ),
                stepperSpec = stepper.config?.let { config ->
                    val current = value ?: config.value
                    // Increment is disabled once the value reaches the maximum, for example when
                    // current is 10 and maxValue is 10.
                    StepperSpec(
                        quantity = current.toBigDecimal(),
                        minimumQuantity = config.minValue.toBigDecimal(),
                        unit = config.unitLabel,
                        onAction = StepperSpecActionLambda(
                            MaxDistanceValueChangeLambda(onStepperStateChanged, isChecked),
                            current,
                            config,
                        ),
                        incrementEnabled = current < config.maxValue,
                        enabled = stepper.editable,
                    )
                },
                showStepper = isChecked,
            )
        },
        topBarActionsSpec = model.helpCenterDeeplink?.let { deeplink ->
            NavigationActionsSpec.Icons(
                icon1 = IconButtonSpec.Button(
                    icon = Icons.Help,
                    onClick = IconButtonSpec.ClickOption.OnClick(TransformNavigateLambda(events, deeplink)),
                    contentDescription = ResourceText(CoreR.string.text_help),
                ),
                icon2 = null,
            )
        },
    )
}
