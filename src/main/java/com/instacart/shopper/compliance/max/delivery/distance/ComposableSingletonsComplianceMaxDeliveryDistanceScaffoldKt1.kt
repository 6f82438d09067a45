/*
 * Holds one shared composable lambda that draws ComplianceMaxDeliveryDistanceScaffold with a fixed
 * UiState: a title, a grey description row, a callout banner with an 80 dp square image, and a
 * switch row above a stepper set to 10 mi. Nothing here reads input or keeps state. Every text,
 * color and number is a literal, so the screen looks the same on each call. The lambda is built
 * once when the object loads and kept in a JvmField, so every caller reuses the same instance
 * rather than creating a new one.
 */
package com.instacart.shopper.compliance.max.delivery.distance

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.valueOrUnspecified
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.molecules.rows.specs.ContentRowSpec
import com.instacart.design.compose.molecules.rows.specs.SelectionRowSpec
import com.instacart.design.compose.organisms.specs.stepper.StepperSpec
import com.instacart.shopper.compliance.common.ui.composable.CalloutBannerSpec
import com.instacart.shopper.ids.compose.text.AttributedText
import com.instacart.shopper.ids.compose.text.AttributedTextSpec
import com.instacart.shopper.toolbar.compose.TopNavViewState

object `ComposableSingletons$ComplianceMaxDeliveryDistanceScaffoldKt` {
    /**
     * The integer key and the false flag go straight to composableLambdaInstance. The block takes
     * no parameters and takes no data from its caller; the top nav gets a default TopNavViewState.
     */
    @JvmField
    val `lambda$-1808879294`: ComposableLambda = composableLambdaInstance(
        -1808879294,
        false,
    ) @Composable { ->
        com.instacart.shopper.compliance.max.delivery.distance.ComplianceMaxDeliveryDistanceScaffold(
            viewState = UiState(
                content = UiState.Content(
                    title = "Maximum Delivery Distance".toTextSpec(),
                    description = ContentRowSpec {
                        // The description has only a leading label, built as a rich label so that
                        // its AttributedTextSpec can carry an explicit grayscale color and body
                        // style.
                        leading {
                            label = richLabel {
                                text = AttributedTextSpec(
                                    text = AttributedText(
                                        text = (("Set your preferred maximum distance for deliveries in NYC. This helps us match you with orders that work for your schedule.").toTextSpec()),
                                        color = (ColorSpec.SystemGrayscale60),
                                        style = (TextStyleSpec.BodyRegular),
                                    ),
                                )
                            }
                        }
                    },
                    banner = CalloutBannerSpec(
                        leadingImage = object : ContentSlot {
                            @Composable
                            override fun BoxScope.Content() {
                                // The leading image slot draws a plain 80 dp box, filled with the
                                // detrimental color and given 8 dp rounded corners.
                                // valueOrUnspecified turns the ColorSpec into the color value that
                                // Modifier.background takes.
                                Box(
                                    modifier = Modifier.size(80.dp).background(
                                        color = (ColorSpec.SystemDetrimentalRegular.valueOrUnspecified()),
                                        shape = RoundedCornerShape(8.dp),
                                    ),
                                )
                            }
                        },
                        title = AttributedTextSpec(
                            text = AttributedText(
                                text = (("NYC Compliance Required").toTextSpec()),
                                color = (ColorSpec.SystemGrayscale80),
                                style = (TextStyleSpec.BodyRegular),
                            ),
                        ),
                        subtitle = AttributedTextSpec(
                            text = AttributedText(
                                text = (("Setting a low maximum travel distance may result in fewer batches that match your preferences.").toTextSpec()),
                                color = (ColorSpec.SystemGrayscale80),
                                style = (TextStyleSpec.AccentEmphasized),
                            ),
                        ),
                        backgroundColor = (ColorSpec.SystemDetrimentalLight),
                    ),
                    stepper = UiState.MaxDistanceStepperSpec(
                        switchSpec = SelectionRowSpec.Switch {
                            // This switch row and the StepperSpec below together make up
                            // MaxDistanceStepperSpec. The stepper holds quantity 10 in unit mi,
                            // but its label "10 mi" is a separate literal, so changing the
                            // quantity alone leaves the label reading 10 mi.
                            leading {
                                label = richLabel {
                                    text = ((("Set maximum delivery distance").toTextSpec()))
                                }
                            }
                            trailing {
                                switch = switch {
                                    // The switch here and showStepper below are both true, which
                                    // pairs an on switch with a visible stepper. Neither value
                                    // reads the other, so keep them in step when editing.
                                    checked = (true)
                                    onChecked = {

                                    }
                                }
                            }
                        },
                        stepperSpec = StepperSpec(
                            quantity = 10f.toBigDecimal(),
                            unit = "mi",
                            quantityLabel = "10 mi".toTextSpec(),
                            onAction = {
                            },
                            enabled = true,
                        ),
                        showStepper = true,
                    ),
                ),
            ),
            topNavViewState = TopNavViewState(),
        )
    }
}
