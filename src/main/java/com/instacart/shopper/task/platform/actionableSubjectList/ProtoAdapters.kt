/*
 * Converts a protobuf StepButton into the StepButtonData model, checking required text fields and
 * throwing ActionableSubjectsListParseError at the first blank one. The proto style maps onto
 * StepButtonStyle, the optional omega transition onto StepButtonOmegaEventData, and the optional
 * confirmation sheet onto ConfirmationSheetData with its optional TitleData. An absent optional
 * message yields null rather than an error.
 */
package com.instacart.shopper.task.platform.actionableSubjectList

import instacart.fulfillment.public_apis.actionable_subjects.v1.StepButton
import instacart.fulfillment.public_apis.actionable_subjects.v1.StepButtonStyle as ProtoStepButtonStyle

@Throws(ActionableSubjectsListParseError::class)
internal fun StepButton.toModel(): StepButtonData {
    // Blank covers empty and whitespace-only text, so a text of "  " also fails.
    if (text.isBlank()) {
        throw ActionableSubjectsListParseError("Step button text is empty")
    }

    // Any proto value other than the three handled styles falls to Unknown instead of failing.
    val style =
        when (this.style) {
            ProtoStepButtonStyle.STEP_BUTTON_STYLE_SECONDARY -> StepButtonStyle.Secondary
            ProtoStepButtonStyle.STEP_BUTTON_STYLE_PRIMARY -> StepButtonStyle.Primary
            ProtoStepButtonStyle.STEP_BUTTON_STYLE_SLIDER -> StepButtonStyle.Slider
            else -> StepButtonStyle.Unknown
        }

    val omegaTransitionEventData =
        omega_transition?.let {
            if (it.omega_event.isBlank()) {
                throw ActionableSubjectsListParseError("Omega event is empty")
            }

            StepButtonOmegaEventData(
                omegaEvent = it.omega_event,
            )
        }

    val confirmationSheetData =
        confirmation_sheet?.let { sheet ->
            if (sheet.primary_action_title.isBlank()) {
                throw ActionableSubjectsListParseError("Primary action title is empty")
            }
            if (sheet.secondary_action_title.isBlank()) {
                throw ActionableSubjectsListParseError("Secondary action title is empty")
            }

            ConfirmationSheetData(
                title = sheet.title?.let {
                    // The title passes if either text is non-blank, so singular "Item" with a
                    // blank plural is kept unchanged.
                    if (it.singular_text.isBlank() && it.plural_text.isBlank()) {
                        throw ActionableSubjectsListParseError("Title data is empty")
                    }

                    TitleData(
                        singularText = it.singular_text,
                        pluralText = it.plural_text,
                    )
                },
                subtitle = sheet.subtitle,
                primaryActionTitle = sheet.primary_action_title,
                secondaryActionTitle = sheet.secondary_action_title,
            )
        }

    // supportEventData and the omega data's subjectId are left at their defaults.
    return StepButtonData(
        style = style,
        text = text,
        omegaTransition = omegaTransitionEventData,
        confirmationSheetData = confirmationSheetData,
    )
}
