/*
 * Turns PackageConsolidationScreenDetails into a UiState.Content for the package consolidation
 * screen, and routes each user action back through the events callback. Each selectable package
 * becomes a checkbox row. Toggling a row emits PackageSelectionChanged with the package index and
 * the full details it was built from, so the caller can work out the next details and call
 * transform again. The confirm button depends on whether any package is selected: a ten-second
 * countdown button if at least one is, otherwise an inert disabled button. The description, header
 * and secondary button appear only when the details supply them.
 */
package com.instacart.shopper.packages.consolidation

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.buttons.ButtonSize
import com.instacart.design.compose.molecules.rows.specs.ContentRowSpec
import com.instacart.design.compose.molecules.rows.specs.SelectionRowSpec
import com.instacart.design.compose.molecules.sections.specs.SectionTitleSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.shopper.ids.shopper.button.CountdownButtonSpec
import com.instacart.shopper.ids.shopper.button.Direction
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class PackageConsolidationTransformerImpl {
    /**
     * Keeps no state between calls, and every lambda built here captures the details passed in, so
     * handlers see current values only after transform is called again with new details.
     */
    fun transform(
        events: (PackageConsolidationEvent) -> Unit,
        details: PackageConsolidationScreenDetails
    ): UiState.Content {
        // Picks the confirm button branch below, and an empty package list gives false, so zero
        // packages always means a disabled button.
        val isConfirmEnabled: Boolean = details.selectablePackages.any { it.isSelected }

        return UiState.Content(
            title = ValueText(details.title),
            description = details.description?.let {
                // A null description leaves the description row null rather than producing an
                // empty row.
                ContentRowSpec {
                    leading {
                        label = richLabel {
                            text = it
                        }
                    }
                }
            },
            header = details.header?.let {
                SectionTitleSpec {
                    label = richLabel {
                        text = it
                    }
                }
            },
            selectablePackages = details.selectablePackages
                .map { pkg ->
                    SelectionRowSpec.Checkbox {
                        leading {
                            label = richLabel {
                                text = ValueText(pkg.label)
                            }
                            checkbox = checkbox {
                                checked = pkg.isSelected
                                // Sends only the package index and this details snapshot, not a
                                // checked value, so the receiver must derive the new selection
                                // from that snapshot.
                                onChecked = {
                                    events(
                                        PackageConsolidationEvent.PackageSelectionChanged(
                                            index = pkg.index,
                                            screenDetails = details,
                                        )
                                    )
                                }
                            }
                        }
                    }
                },
            confirmButton = if (isConfirmEnabled) {
                // Counts down over ten seconds from start to end, and clicks also depend on
                // primaryButton.isEnabled, so having a package selected is not enough on its own
                // to make it clickable.
                ConfirmButtonState.Countdown(
                    spec = CountdownButtonSpec(
                        text = ValueText(details.primaryButton.text),
                        duration = 10L.toDuration(DurationUnit.SECONDS),
                        direction = Direction.START_TO_END,
                        isLoading = false,
                        isClickEnabled = details.primaryButton.isEnabled,
                        onClick = {
                            events(PackageConsolidationEvent.OmegaMove(details.primaryButton.omegaMoveType))
                        },
                        buttonColors = CountdownButtonSpec.ButtonColors(
                            ColorSpec.BrandPrimaryRegular,
                            ColorSpec.SystemGrayscale30,
                        ),
                        buttonSize = ButtonSize.Regular,
                    )
                )
            } else {
                val confirmButtonModel = details.primaryButton
                // Uses only the primary button text here, ignoring its isEnabled and
                // omegaMoveType, and the click handler does nothing.
                ConfirmButtonState.Disabled(
                    spec = ButtonSpec(
                        text = ValueText(confirmButtonModel.text),
                        onClick = {},
                        enabled = false,
                        type = ButtonType.Primary,
                    )
                )
            },
            goBackButtonSpec = details.secondaryButton?.let { uiModel ->
                ButtonSpec(
                    text = ValueText(uiModel.text),
                    type = ButtonType.Secondary,
                    onClick = {
                        events(PackageConsolidationEvent.OmegaMove(uiModel.omegaMoveType))
                    }
                )
            }
        )
    }
}
