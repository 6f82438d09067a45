/*
 * Turns a task step state into lazy list items. The invoke function walks the state's elements in
 * order and, depending on each element's kind, adds one keyed item, several row items, or nothing.
 * Form elements are flattened, so each single-choice row becomes its own item tagged with its
 * position, and each input box becomes one item. The event consumer given at construction is
 * passed to every interactive view, so user actions flow back to whoever owns the state. The class
 * keeps no mutable state, and each call rebuilds the items from the state it was built with.
 */
package com.instacart.shopper.task.platform.taskStep.ui

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.transform.RoundedCornersTransformation
import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.Divider
import com.instacart.design.compose.atoms.DividerSpecs
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.placeholders.spec.ItemPlaceholderSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.shopper.ids.shopper.image.NetworkImage
import com.instacart.shopper.task.platform.taskStep.DataUpdate
import com.instacart.shopper.task.platform.taskStep.Element
import com.instacart.shopper.task.platform.taskStep.ElementStyle
import com.instacart.shopper.task.platform.taskStep.RowPosition
import com.instacart.shopper.task.platform.taskStep.TaskStepEvent
import com.instacart.shopper.task.platform.taskStep.TaskStepState

/**
 * Adds one or more lazy list items for every element of the task step.
 */
internal class TaskStepListContent(
    private val viewState: TaskStepState,
    private val eventConsumer: (TaskStepEvent) -> Unit
) : (LazyListScope) -> Unit {

    /**
     * Implementing (LazyListScope) -> Unit lets an instance act directly as a lazy list's content
     * function. Items are added in the same order as viewState.elements.
     */
    override fun invoke(scope: LazyListScope) {
        // The outer index is the element's position in viewState.elements. It is used as a divider
        // key, as a row position and as a carousel argument. Element kinds not matched below fall
        // into the final else branch and add no item.
        viewState.elements.forEachIndexed { index, element ->
            when (element) {
                is Element.DateData -> {
                    // The key comes from the element's hashCode, so it stays the same across
                    // recompositions while hashCode returns the same value.
                    scope.item(key = "task-step-date-${element.hashCode()}") {
                        DateView(
                            contextText = element.contextText.toTextSpec(),
                            dateText = element.dateText.toTextSpec(),
                        )
                    }
                }
                is Element.FormData -> {
                    // Only SingleChoice and InputBox form elements produce items. Any other form
                    // element is skipped.
                    element.elements.forEachIndexed { formElementIndex, formElement ->
                        if (formElement is Element.SingleChoice) {
                            // Each row gets a three-part position. For a form at state index 3
                            // whose second element has rows [a, b], row b gets RowPosition(3, 1,
                            // 1). indexOfRowInChoice comes from indexOf, which returns the first
                            // equal row.
                            formElement.rows.forEach { rowData ->
                                scope.createRowViewMaybe(
                                    row = rowData,
                                    rowPositionData = RowPosition(
                                        indexOfElementInState = index,
                                        indexOfElementInForm = formElementIndex,
                                        indexOfRowInChoice = formElement.rows.indexOf(rowData),
                                    ),
                                    eventConsumer = eventConsumer,
                                    taskActionId = formElement.taskActionId,
                                    index = rowData.hashCode()
                                )
                            }
                        } else if (formElement is Element.InputBox) {
                            // No key is passed, so the lazy list identifies this item by its
                            // position.
                            scope.item {
                                // If actionResult is null, or its value is null, the input starts
                                // with "0". actionResultId is then null. The same
                                // viewState.inputWarningMessage is passed to every input box.
                                InputComposable(
                                    type = formElement.dataType,
                                    placeholder = formElement.placeholder,
                                    inputEndTextSpec = formElement.endTextSpec,
                                    dataUpdate = DataUpdate.InputUpdate(
                                        taskActionId = formElement.taskActionId,
                                        actionResultId = formElement.actionResult?.actionResultId,
                                        value = formElement.actionResult?.value ?: "0",
                                        elementValidationRulesData = formElement.elementValidationRules,
                                        formValidationRulesData = formElement.formValidationRules
                                    ),
                                    eventConsumer = eventConsumer,
                                    warningMessage = viewState.inputWarningMessage
                                )
                            }
                        }
                    }
                }
                is Element.TipData -> {
                    // Only the tip text is hashed, so two tips with equal text get equal keys.
                    scope.item(key = "task-step-insight-${element.text.hashCode()}") {
                        InsightView(text = element.text.toTextSpec())
                    }
                }
                is Element.Divider -> {
                    // A divider carries no content to hash, so its key uses its index in the state
                    // list. For example, a divider at index 4 gets "task-step-divider-4".
                    scope.item(key = "task-step-divider-$index") {
                        Divider(
                            modifier = Modifier.padding(vertical = 16.dp),
                            color = ColorSpec.SurfaceNeutral,
                            type = DividerSpecs.Horizontal
                        )
                    }
                }
                is Element.DescriptionData -> {
                    // When typographyStyle or color is null, the text falls back to BodyRegular
                    // and BrandSecondaryDark.
                    scope.item(key = "task-step-description-${element.hashCode()}") {
                        Text(
                            text = element.text,
                            modifier = Modifier.padding(start = Keyline, end = Keyline, bottom = 8.dp),
                            style = element.typographyStyle ?: TextStyleSpec.BodyRegular,
                            color = (element.color ?: ColorSpec.BrandSecondaryDark).value(),
                            textAlign = when (element.alignment) {
                                // A center alignment maps directly to TextAlign.Center.
                                ElementStyle.AlignedConfig.AlignmentStyle.AlignCenter -> {
                                    TextAlign.Center
                                }
                                // AlignRight maps to TextAlign.End, which is the right edge in
                                // left-to-right layouts. A null alignment, or any other alignment,
                                // falls back to Start.
                                ElementStyle.AlignedConfig.AlignmentStyle.AlignRight -> {
                                    TextAlign.End
                                }
                                else -> TextAlign.Start
                            }
                        )
                    }
                }
                is Element.ImageData -> {
                    // The key is derived from the image URL rather than the whole element.
                    scope.item(key = "task-step-image-${element.url.hashCode()}") {
                        // aspectRatio(1f) makes the image box square at the padded width, and Crop
                        // fills it. The same placeholder spec is shown while loading and on error.
                        // Coil rounds all four corners by a radius of 24.
                        ContentBox(
                            contentSlot = NetworkImage(
                                url = element.url,
                                placeholder = ItemPlaceholderSpec(),
                                error = ItemPlaceholderSpec(),
                                contentScale = ContentScale.Crop,
                                transformations = listOf(
                                    RoundedCornersTransformation(
                                        topLeft = 24f,
                                        topRight = 24f,
                                        bottomLeft = 24f,
                                        bottomRight = 24f
                                    )
                                ),
                            ),
                            modifier = Modifier
                                .padding(start = Keyline, end = Keyline, bottom = 12.dp)
                                .aspectRatio(1f),
                            alignment = Alignment.Center
                        )
                    }
                }
                is Element.RowData -> {
                    // A standalone row has no form position and no task action id. Its hashCode is
                    // passed as the index argument, as for form rows.
                    scope.createRowViewMaybe(
                        row = element,
                        rowPositionData = null,
                        eventConsumer = eventConsumer,
                        taskActionId = null,
                        index = element.hashCode()
                    )
                }
                is Element.RowListData -> {
                    // A null row list adds nothing. Each row is passed with a null position and a
                    // null task action id.
                    element.rows?.forEach { rowData ->
                        scope.createRowViewMaybe(rowData, null, eventConsumer, null, rowData.hashCode())
                    }
                }
                is Element.ImageCarouselData -> {
                    // The carousel receives its state index, so its events can refer back to this
                    // element.
                    scope.item(key = "task-step-image-carousel-${element.hashCode()}") {
                        CarouselView(
                            data = element,
                            index = index,
                            eventConsumer = eventConsumer
                        )
                    }
                }
                is Element.LinkData -> {
                    // Link taps are reported through the same event consumer as every other
                    // interactive view.
                    scope.item(key = "task-step-link-${element.hashCode()}") {
                        LinkView(
                            data = element,
                            eventConsumer = eventConsumer,
                        )
                    }
                }
                else -> Unit
            }
        }
    }
}
