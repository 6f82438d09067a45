/*
 * Builds a displayable preference picker sheet from the sheet data and the set of preference
 * values currently checked. Option rows, the submit button and the dismiss action only emit events
 * through the events callback. Checked state therefore changes only when the caller calls
 * transform again with a new set. The header and footer are built only when the sheet has a view.
 * An empty option list is logged as an error and produces no sheet.
 */
package com.instacart.shopper.picking.preference.picker

import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.sections.specs.SectionTitleSpec
import com.instacart.design.compose.molecules.sections.specs.builders.SectionTitleSpecBuilder
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.shopper.data.orderitem.ItemAttributePreferenceValue
import com.instacart.shopper.data.orderitem.PreferencePickerSheet
import com.instacart.shopper.data.rpc.toAttributedTextSpec
import com.instacart.shopper.ids.compose.text.AttributedTextSpec
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_preference_pickerimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.picking.ui.components.SelectionMode
import com.instacart.shopper.picking.ui.components.toPreferenceOptionSpec

class PreferencePickerSheetTransformerImpl(
    private val idsTransformer: IdsTransformerImpl,
    private val events: (PreferencePickerEvent) -> Unit
) : PreferencePickerSheetTransformer {
    override fun transform(
        orderItemId: Long,
        sheet: PreferencePickerSheet,
        checkedPreferences: Set<ItemAttributePreferenceValue>,
        analyticsData: PreferencePickerAnalyticsData,
    ): PreferencePickerSheetSpec? {
        // A sheet with no options is logged rather than thrown, and null tells the caller there is
        // nothing to show.
        if (sheet.preferenceOptions.isEmpty()) {
            // Use the code owner's team logger when one is registered, otherwise the default logger
            val team: Team? = Codeowner_sharedshopper_picking_preference_pickerimpl.CODEOWNER
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger.e(PreferencePickerSheetEmptyException())
            return null
        }

        val isMultipleChoiceEnabled = sheet.isMultipleChoiceEnabled
        // The same flag is also sent with each toggle event, so whoever handles it knows which
        // selection mode produced the change.
        val selectionMode = if (isMultipleChoiceEnabled) SelectionMode.MULTI_SELECT
        else SelectionMode.SINGLE_SELECT

        // mapNotNull drops options that have no view, so optionsSpec can be shorter than
        // preferenceOptions, or even empty, after the guard above has passed.
        val optionsSpec = sheet.preferenceOptions.mapNotNull {
            it.view?.toPreferenceOptionSpec(
                transformer = idsTransformer,
                selectionMode = selectionMode,
                isSelected = it.preferenceValue in checkedPreferences
            ) {
                events(
                    PreferencePickerEvent.OptionCheckedChanged(
                        it.preferenceValue,
                        isMultipleChoiceEnabled
                    )
                )
            }
        }

        val headerSpec = sheet.view?.let { view ->
            SectionTitleSpec {
                label = SectionTitleSpecBuilder.label {
                    text = view.title
                }
                // The second label is set only when the view has a subtitle.
                view.subtitle?.let {
                    label2 = SectionTitleSpecBuilder.label {
                        text = it
                    }
                }
            }
        }

        val footerSpec = sheet.view?.let {
            val footerButton = it.footerButton
            // The submit button appears only when at least one preference is checked and the view
            // defines a footer button.
            val button = if (checkedPreferences.isNotEmpty() && footerButton != null) {
                ButtonSpec(
                    text = footerButton.buttonTitle.toTextSpec(),
                    onClick = {
                        events(
                            PreferencePickerEvent.SubmitPreferences(
                                orderItemId = orderItemId,
                                buttonEventName = footerButton.analyticsEventName
                            )
                        )
                    },
                    type = ButtonType.Primary
                )
            } else null

            val pickerFooterText = it.footerText
            val selectedPreference = sheet.customerSelectedPreference
            // A message is chosen only when footer text, the customer's selected preference and at
            // least one checked value all exist.
            val footerText: AttributedTextSpec? = if (pickerFooterText != null && selectedPreference != null && checkedPreferences.isNotEmpty()) {
                val customerSelectedPreference = selectedPreference.preferenceValue
                val customerChosenPreference = customerSelectedPreference in checkedPreferences
                // Example: customer chose A; checked {A, B} gives substitutions [B] and the mixed
                // message; {A} gives the found message; {B} gives the not-found message.
                val shopperSubstitutions = checkedPreferences.filter { preference -> preference != customerSelectedPreference }

                (if (customerChosenPreference && shopperSubstitutions.isNotEmpty()) {
                    pickerFooterText.foundMixedPreferredOptionsMessage
                } else if (customerChosenPreference) {
                    pickerFooterText.foundPreferredOptionMessage
                } else {
                    pickerFooterText.didNotFindPreferredOptionMessage
                })?.toAttributedTextSpec(idsTransformer)
            } else null

            // The footer is dropped entirely when it would have neither a message nor a button.
            if (footerText != null || button != null) {
                PreferencePickerSheetFooterSpec(
                    messageSpec = footerText,
                    buttonSpec = button
                )
            } else null
        }
        return PreferencePickerSheetSpec(
            headerSpec = headerSpec,
            optionsSpec = optionsSpec,
            footerSpec = footerSpec,
        ) {
            // The dismiss event carries the analyticsData passed to this call.
            events(PreferencePickerEvent.DismissSheet(analyticsData = analyticsData))
        }
    }
}
