/*
 * Describes a subject list button by its style, CTA text and event, an optional confirmation
 * sheet, and an enable delay that defaults to zero seconds.
 */
package com.instacart.shopper.task.platform.actionableSubjectList

import com.instacart.design.compose.atoms.text.internal.ValueText

data class SubjectListButton(
    val style: Style,
    val ctaText: ValueText,
    val ctaEvent: SubjectListButtonEvent,
    val confirmationSheetData: SubjectListSheetData?,
    val enableDelaySeconds: Double = 0.0,
) {
    /**
     * Unlike StepButtonStyle, this style has no Unknown case.
     */
    enum class Style {
        Primary,
        Secondary,
        Slider,
    }

    override fun toString(): String {
        return "SubjectListButton(style=$style, ctaText=$ctaText, ctaEvent=$ctaEvent, confirmationSheetData=$confirmationSheetData, enableDelaySeconds=$enableDelaySeconds)"
    }
}
