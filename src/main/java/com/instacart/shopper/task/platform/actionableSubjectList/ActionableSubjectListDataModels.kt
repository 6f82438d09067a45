/*
 * Converts step button data and subject data into the list screen's button and subject models, and
 * returns each as an ArrayList. Each button gets a style, a click event and an optional
 * confirmation sheet. Each subject is mapped by the kind of its data, and subjects with no data
 * are dropped.
 */
package com.instacart.shopper.task.platform.actionableSubjectList

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.shopper.core.utils.android.R as CoreR
import com.instacart.shopper.task.platform.impl.R

/**
 * A button without an omega transition falls back to a Support event. When confirmation sheet data
 * is present, each missing title, subtitle or action title falls back to a string resource, and
 * the sheet's primary action is always TransitionNext.
 */
fun List<StepButtonData>.mapButtons(): ArrayList<SubjectListButton> {
    return ArrayList(map { button ->
        SubjectListButton(
            ctaText = button.text.toTextSpec(),
            style = when (button.style) {
                // Unknown style is shown the same as Primary.
                StepButtonStyle.Unknown, StepButtonStyle.Primary -> SubjectListButton.Style.Primary
                StepButtonStyle.Secondary -> SubjectListButton.Style.Secondary
                StepButtonStyle.Slider -> SubjectListButton.Style.Slider
            },
            ctaEvent = button.omegaTransition?.let { data ->
                SubjectListButtonEvent.OmegaTransition(
                    SubjectListButtonEventData(data.omegaEvent)
                )
            } ?: SubjectListButtonEvent.Support(),
            confirmationSheetData = button.confirmationSheetData?.let { data ->
                SubjectListSheetData(
                    title = data.title?.singularText?.let { ValueText(it) }
                        ?: ResourceText(R.string.tp_confirm_display_items_added_title),
                    description = data.subtitle?.let { ValueText(it) }
                        ?: ResourceText(R.string.tp_confirm_display_items_added_description),
                    primaryActionTitle = data.primaryActionTitle?.let { ValueText(it) }
                        ?: ResourceText(R.string.tp_confirm),
                    primaryAction = ActionableSubjectListEvent.TransitionNext(),
                    secondaryActionTitle = data.secondaryActionTitle?.let { ValueText(it) } ?: ResourceText(CoreR.string.back),
                )
            }
        )
    })
}

fun List<Subject>.mapSubjects(): ArrayList<SubjectListSubject> {
 return ArrayList(mapNotNull { subject ->
        when (val data = subject.data) {
            // Subjects with null data are skipped by mapNotNull, so the result can be shorter than
            // the input.
            null -> null
            is SubjectData.Navigation -> {
                // Navigation subjects carry a leading attribute and two text lines, but no images
                // or pill.
                SubjectListSubject(
                    identifier = subject.identifier,
                    leadingAttribute = data.leadingAttribute,
                    title = data.title,
                    text1 = data.text1,
                    text2 = data.text2
                )
            }

            is SubjectData.NavigationWithImages -> {
                // Subjects with images carry images and a pill, but no leading attribute or text
                // lines.
                SubjectListSubject(
                    identifier = subject.identifier,
                    title = data.title,
                    images = data.images,
                    pill = data.pill
                )
            }
        }
    })

}
