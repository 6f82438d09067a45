/*
 * Turns task-step payloads from the Omega state into a sealed family of immutable UI element
 * values that can be compared by value. Each kind has a secondary constructor that reads a
 * StepElement, StepValue or form data and converts wire strings into enums, IDS color and
 * typography specs, and row accessories. A missing required field throws TaskStepParseException,
 * while an absent optional style becomes null or a default. Form content goes through FormData,
 * which maps each FormElementData into a RowData, InputBox or SingleChoice. Type.find resolves a
 * wire type string to an element kind and throws when the string matches no kind.
 */
package com.instacart.shopper.task.platform.taskStep

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.shopper.ids.compose.text.AttributedText
import com.instacart.shopper.ids.compose.text.AttributedTextSpec
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.omega.state.taskPlatform.OmegaStateTaskPlatformTaskStepForm
import com.instacart.shopper.omega.state.taskPlatform.OmegaStateTaskPlatformTaskStepInfo
import instacart.fulfillment.public_apis.shared.design.v1.IDSColor
import instacart.fulfillment.public_apis.shared.design.v1.IDSTypographyStyle

sealed interface Element {
    data class DateData(
        val contextText: String,
        val dateText: String
    ) : Element {
        /**
         * Both strings are required, so a date element whose value lacks either contextText or
         * dateText fails with TaskStepParseException instead of producing a partial DateData.
         */
        constructor(element: OmegaStateTaskPlatformTaskStepInfo.MetaTaskStepInfo.StepElement) : this(
            contextText = contextText(element),
            dateText = dateText(element)
        )

        companion object {
            private fun contextText(element: OmegaStateTaskPlatformTaskStepInfo.MetaTaskStepInfo.StepElement): String =
                element.value?.contextText ?: throw TaskStepParseException("TaskPlatform: TaskStep  missing context_text for date type element")

            private fun dateText(element: OmegaStateTaskPlatformTaskStepInfo.MetaTaskStepInfo.StepElement): String =
                element.value?.dateText ?: throw TaskStepParseException("TaskPlatform: TaskStep  missing date_text for date type element")
        }
    }

    data class DescriptionData(
        val text: String,
        val alignment: ElementStyle.AlignedConfig.AlignmentStyle?,
        val typographyStyle: TextStyleSpec?,
        val color: ColorSpec?,
    ) : Element {
        /**
         * Only text is required. Style and color names are resolved with the generated enums'
         * valueOf, so an unknown name fails with that enum's own exception rather than
         * TaskStepParseException.
         */
        constructor(element: OmegaStateTaskPlatformTaskStepInfo.MetaTaskStepInfo.StepElement, impl: IdsTransformerImpl) : this(
            text = text(element),
            alignment = alignmentOf(element.value?.alignment),
            typographyStyle = element.value?.style?.let { impl.styleSpec(IDSTypographyStyle.valueOf(it)) },
            color = element.value?.color?.let { impl.colorSpec(IDSColor.valueOf(it)) },
        )

        companion object {
            private fun text(element: OmegaStateTaskPlatformTaskStepInfo.MetaTaskStepInfo.StepElement): String =
                element.value?.text ?: throw TaskStepParseException("TaskPlatform: TaskStep  missing text for description type element")

            // Maps a wire alignment string to an alignment style. For example, "align_right" gives
            // AlignRight, and null or any unlisted string such as "left" gives null, meaning no
            // alignment.
            private fun alignmentOf(alignment: String?): ElementStyle.AlignedConfig.AlignmentStyle? = when (alignment) {
                "align_center" -> ElementStyle.AlignedConfig.AlignmentStyle.AlignCenter
                "padding_left" -> ElementStyle.AlignedConfig.AlignmentStyle.PaddingLeft
                "align_right" -> ElementStyle.AlignedConfig.AlignmentStyle.AlignRight
                else -> null
            }
        }
    }

    /**
     * Divider carries no data, so a single object stands for every divider.
     */
    object Divider : Element {
        /**
         * Equality and hashCode are defined by class, so every Divider value compares equal and
         * shares one constant hash.
         */
        override fun equals(other: Any?): Boolean = Divider::class.java == other?.javaClass

        override fun hashCode(): Int = 1192701229
    }

    data class FormData(
        val taskActionIds: List<Long>,
        val elements: List<Element>,
    ) : Element {
        /**
         * Each entry of data.formElements is converted in order. The whole TaskStepFormData is
         * passed along as well, so every InputBox also receives the form-level validation rules.
         */
        constructor(form: OmegaStateTaskPlatformTaskStepForm.MetaTaskStepForm, data: TaskStepFormData) : this(
            taskActionIds = taskActionIds(form),
            elements = data.formElements.map { formElement(it, data) }
        )

        companion object {
            private fun taskActionIds(form: OmegaStateTaskPlatformTaskStepForm.MetaTaskStepForm): List<Long> {
                // An explicit list of action ids takes priority. Only when it is empty does
                // partnerTaskActionId act as a one-item fallback. For example, ids [] with partner
                // id 7 give [7], and ids [3, 4] give [3, 4] with the partner id ignored. A parse
                // error is thrown only when both are missing.
                return form.taskActionIds.ifEmpty {
                    listOf(
                        form.partnerTaskActionId
                            ?: throw TaskStepParseException("TaskPlatform: TaskStep  missing taskActionIds for form type element")
                    )
                }
            }

            // The when is exhaustive over FormElementData, so adding a new form element subtype
            // requires a branch here.
            private fun formElement(data: FormElementData, formData: TaskStepFormData): Element = when (data) {
                is FormElementData.FormRow -> RowData(data.row)
                is FormElementData.InputBox -> InputBox(
                    taskActionId = data.taskActionId,
                    dataType = data.dataType,
                    placeholder = data.placeholder,
                    endTextSpec = data.trailingText?.let { ValueText(it) },
                    actionResult = data.actionResult,
                    elementValidationRules = data.validationRules,
                    formValidationRules = formData.formValidationRules,
                )

                is FormElementData.SingleChoice -> SingleChoice(
                    taskActionId = data.taskActionId,
                    rows = data.options.mapNotNull { option -> option.row?.let { RowData(it) } }
                )
            }
        }
    }

    /**
     * Every optional setting falls back to a default. There is no text when it is blank, LOGO
     * style, SMALL size, detail view off, and not collapsed. Only the images list is required.
     */
    data class ImageCarouselData(
        val text: String?,
        val imageStyle: ImageStyle,
        val imageSize: ImageSize,
        val isDetailViewEnabled: Boolean,
        val alignedConfig: ElementStyle.AlignedConfig?,
        val collapsibleConfig: ElementStyle.CollapsibleConfig?,
        val isCollapsed: Boolean,
        val images: List<Image>,
    ) : Element {
        /**
         * Only the exact strings "picture", "medium" and "large" select the non-default style and
         * sizes. For example, style "photo" gives LOGO, and a null size gives SMALL.
         */
        constructor(element: OmegaStateTaskPlatformTaskStepInfo.MetaTaskStepInfo.StepElement) : this(
            text = element.value?.text?.takeIf { it.isNotBlank() },
            imageStyle = if (element.value?.style == "picture") ImageStyle.PICTURE else ImageStyle.LOGO,
            imageSize = when (element.value?.size) {
                "medium" -> ImageSize.MEDIUM
                "large" -> ImageSize.LARGE
                else -> ImageSize.SMALL
            },
            isDetailViewEnabled = element.value?.isDetailViewEnabled ?: false,
            alignedConfig = alignedConfigOf(element),
            collapsibleConfig = collapsibleConfigOf(element),
            isCollapsed = isCollapsedOf(element),
            images = imagesOf(element)
        )

        enum class ImageStyle {
            LOGO, PICTURE
        }

        enum class ImageSize {
            SMALL, MEDIUM, LARGE
        }

        data class Image(
            val text: String?,
            val url: String,
        )

        companion object {
            private fun alignedConfigOf(element: OmegaStateTaskPlatformTaskStepInfo.MetaTaskStepInfo.StepElement): ElementStyle.AlignedConfig? {
                // Only the first "aligned" entry in elementStyles is used. If it is present, its
                // style must match one of the AlignmentStyle type strings. If there is no aligned
                // entry, the result is null.
                return element.value?.elementStyles?.firstOrNull { it.type == "aligned" }?.let {
                    val alignmentStyle = ElementStyle.AlignedConfig.AlignmentStyle.values().firstOrNull { aligned -> aligned.type == it.value.style }
                        ?: throw TaskStepParseException("TaskPlatform: TaskStep  unprocessable style of aligned type of element")
                    ElementStyle.AlignedConfig(style = alignmentStyle)
                }
            }

            private fun collapsibleConfigOf(element: OmegaStateTaskPlatformTaskStepInfo.MetaTaskStepInfo.StepElement): ElementStyle.CollapsibleConfig? {
                // A "collapsible" entry is optional. When it is present, both the expanded and the
                // collapsed texts must exist, or parsing fails. Both texts take their color and
                // typography from the same TextStyle, looked up from the entry's textStyle.
                return element.value?.elementStyles?.firstOrNull { it.type == "collapsible" }?.let { collapsible ->
                    ElementStyle.CollapsibleConfig(
                        expandedStateTextSpec = collapsible.value.expandedStateText?.toTextSpec()?.let {
                            AttributedTextSpec(
                                text = AttributedText(
                                    text = it,
                                    color = ElementStyle.TextStyle.find(collapsible.value.textStyle).colorSpec,
                                    style = ElementStyle.TextStyle.find(collapsible.value.textStyle).textStyleSpec,
                                )
                            )
                        } ?: throw TaskStepParseException("TaskPlatform: TaskStep  missing expandedStateText for collapsible style of element"),
                        collapsedStateTextSpec = collapsible.value.collapsedStateText?.toTextSpec()?.let {
                            AttributedTextSpec(
                                text = AttributedText(
                                    text = it,
                                    color = ElementStyle.TextStyle.find(collapsible.value.textStyle).colorSpec,
                                    style = ElementStyle.TextStyle.find(collapsible.value.textStyle).textStyleSpec,
                                )
                            )
                        } ?: throw TaskStepParseException("TaskPlatform: TaskStep  missing collapsedStateText for collapsible style of element"),
                    )
                }
            }

            /**
             * This reads the same first "collapsible" entry on its own. A step without that entry,
             * or one without isCollapsedByDefault, is treated as expanded.
             */
            private fun isCollapsedOf(element: OmegaStateTaskPlatformTaskStepInfo.MetaTaskStepInfo.StepElement): Boolean {
                return element.value?.elementStyles?.firstOrNull { it.type == "collapsible" }?.value?.isCollapsedByDefault ?: false
            }

            /**
             * The images list must be present, but it may be empty. Each image keeps its url and
             * optional caption text.
             */
            private fun imagesOf(element: OmegaStateTaskPlatformTaskStepInfo.MetaTaskStepInfo.StepElement): List<Image> = element.value?.images?.map {
                Image(
                    url = it.url,
                    text = it.text,
                )
            } ?: throw TaskStepParseException("TaskPlatform: TaskStep  missing images for carousel image element")
        }
    }

    data class ImageData(
        val url: String
    ) : Element {
        /**
         * A single image has a url and no other settings. The url is required.
         */
        constructor(element: OmegaStateTaskPlatformTaskStepInfo.MetaTaskStepInfo.StepElement) : this(
            url = element.value?.url ?: throw TaskStepParseException("TaskPlatform: TaskStep  missing url for image type element"),
        )
    }

    /**
     * This is built only from form data in FormData. It combines the element's own validation
     * rules with the rules that apply to the whole form.
     */
    data class InputBox(
        val taskActionId: Long?,
        val dataType: InputBoxDataType,
        val placeholder: String?,
        val endTextSpec: ValueText?,
        val actionResult: ActionResult?,
        val elementValidationRules: List<FormElementValidationRuleData>,
        val formValidationRules: List<FormValidationRuleData>,
    ) : Element

    data class LinkData(
        val text: String,
        val event: TaskStepButtonEvent,
    ) : Element {
        /**
         * The text is required. The event is optional, and a missing event falls back to a support
         * event.
         */
        constructor(element: OmegaStateTaskPlatformTaskStepInfo.MetaTaskStepInfo.StepElement) : this(
            text = element.value?.text ?: throw TaskStepParseException("TaskPlatform: TaskStep  missing text for link type element"),
            event = eventOf(element.value?.event)
        )

        companion object {
            // Chooses the button behaviour from the nested event's type string. A null event or an
            // unrecognised type becomes Support. "omega_transition" carries an omega event and a
            // subject id. "save_action_result" carries a value, a task action id and an action
            // result id. Every payload field may be null.
            private fun eventOf(event: OmegaStateTaskPlatformTaskStepInfo.MetaTaskStepInfo.StepElement?): TaskStepButtonEvent {
                if (event == null) return TaskStepButtonEvent.Support()
                return if (event.type == "omega_transition") {
                    TaskStepButtonEvent.OmegaTransition(
                        eventData = TaskStepButtonEventData(
                            omegaEvent = event.value?.omegaEvent,
                            subjectId = event.value?.subjectId
                        )
                    )
                } else if (event.type == "save_action_result") {
                    TaskStepButtonEvent.SaveActionResult(
                        actionResultData = TaskStepButtonActionResultData(
                            value = event.value?.value,
                            taskActionId = event.value?.taskActionId,
                            actionResultId = event.value?.actionResultId
                        )
                    )
                } else TaskStepButtonEvent.Support()
            }
        }
    }

    /**
     * One row model serves three sources: plain parts, a StepValue from step info, and a
     * FormRowData from a form. Only the form source can set actionResult and isChecked.
     */
    data class RowData(
        val text: String?,
        val subtext: String?,
        val leadingAccessory: RowAccessory?,
        val actionResult: ActionResult?,
        val isChecked: Boolean,
    ) : Element {
        /**
         * Rows built without form data never carry an action result and always start unchecked.
         */
        constructor(
            text: String?,
            subtext: String?,
            accessory: RowAccessory?
        ) : this(
            text = text,
            subtext = subtext,
            leadingAccessory = accessory,
            actionResult = null,
            isChecked = false
        )

        /**
         * A missing value yields a row with null text and null subtext and no accessory, because
         * none of these fields is required on this path.
         */
        constructor(value: OmegaStateTaskPlatformTaskStepInfo.MetaTaskStepInfo.StepValue?, impl: IdsTransformerImpl) : this(
            text = value?.text,
            subtext = value?.subtext,
            accessory = accessoryOf(value, impl)
        )

        /**
         * Unlike the StepValue path, a form row must have text. A row counts as checked exactly
         * when its action result has an actionResultId. For example, an actionResult whose
         * actionResultId is null leaves the row unchecked.
         */
        constructor(data: FormRowData) : this(
            text = data.text
                ?: throw TaskStepParseException("TaskPlatform: TaskStep  missing text for row type element"),
            subtext = data.subtext,
            leadingAccessory = when (val accessory = data.leadingAccessory) {
                // Form rows can only carry an Image or a Radio accessory. Each Radio is a new
                // instance, and radios compare equal because RowAccessory equality is decided by
                // class.
                null -> null
                is FormRowAccessory.Image -> RowAccessory.Image(accessory.imageUrl)
                is FormRowAccessory.Radio -> RowAccessory.Radio()
            },
            actionResult = data.actionResult,
            isChecked = data.actionResult?.actionResultId != null
        )

        companion object {
            // The leading accessory's type string is matched to a RowAccessory.Type, and an
            // unmatched string falls back to Unknown. Because Unknown's type is null, a missing
            // type string also resolves to Unknown.
            private fun accessoryOf(value: OmegaStateTaskPlatformTaskStepInfo.MetaTaskStepInfo.StepValue?, impl: IdsTransformerImpl): RowAccessory? {
                val type = value?.leadingAccessory?.type
                return when (RowAccessory.Type.values().firstOrNull { it.type == type } ?: RowAccessory.Type.Unknown) {
                    RowAccessory.Type.Unknown -> null
                    // An icon row needs an iconId. The tint is optional, and an unknown tint name
                    // fails inside IDSColor.valueOf.
                    RowAccessory.Type.Icon -> RowAccessory.Icon(
                        iconId = value?.leadingAccessory?.value?.iconId
                            ?: throw TaskStepParseException("TaskPlatform: TaskStep  missing iconId for icon row accessory"),
                        iconTint = value.leadingAccessory?.value?.iconTint?.let { impl.colorSpec(IDSColor.valueOf(it)) }
                    )

                    // On the step-info path, radio and image accessories produce no accessory.
                    // Those two kinds come only from form rows.
                    RowAccessory.Type.Radio -> null
                    // A list-rank accessory must carry a rank, or parsing fails.
                    RowAccessory.Type.ListRank -> RowAccessory.ListRank(
                        rank = value?.leadingAccessory?.value?.rank
                            ?: throw TaskStepParseException("TaskPlatform: TaskStep  missing rank for list rank row accessory")
                    )

                    RowAccessory.Type.Image -> null
                }
            }
        }

        /**
         * Data subclasses generate their own field-based equals and hashCode, because these
         * overrides are not final. So the class-based rule below applies in practice only to
         * Radio.
         */
        sealed class RowAccessory {
            // Accessories without data are equal when they are of the same class
            override fun equals(other: Any?): Boolean = javaClass == other?.javaClass

            /**
             * The hash comes from the class name, which keeps it consistent with the class-based
             * equals.
             */
            override fun hashCode(): Int = javaClass.name.hashCode()

            /**
             * These are the wire names of leading accessories. Unknown has no name and is the
             * fallback when nothing matches.
             */
            enum class Type(val type: String? = null) {
                Icon("icon"),
                Image("image"),
                ListRank("list_rank"),
                Radio("radio"),
                Unknown();

                companion object
            }

            data class Icon(val iconId: String, val iconTint: ColorSpec?) : RowAccessory()
            data class ListRank(val rank: Int) : RowAccessory()
            data class Image(val url: String) : RowAccessory()
            class Radio : RowAccessory()
        }
    }

    /**
     * rows is null when the element has no list, and an empty list when the list has no entries.
     */
    data class RowListData(
        val rows: ArrayList<RowData>?,
    ) : Element {
        /**
         * Each list entry goes through the StepValue constructor of RowData, so these rows never
         * carry an action result and always start unchecked.
         */
        constructor(element: OmegaStateTaskPlatformTaskStepInfo.MetaTaskStepInfo.StepElement, impl: IdsTransformerImpl) : this(
            rows = element.value
                ?.list
                ?.let { list ->
                    ArrayList(
                        list.map { RowData(value = it, impl = impl) }
                    )
                }
        )
    }

    /**
     * Like InputBox, this is produced only by FormData. The taskActionId here cannot be null,
     * unlike InputBox's.
     */
    data class SingleChoice(
        val taskActionId: Long,
        val rows: List<RowData>,
    ) : Element

    data class TipData(
        val text: String,
    ) : Element {
        /**
         * A tip has only text, and that text is required.
         */
        constructor(element: OmegaStateTaskPlatformTaskStepInfo.MetaTaskStepInfo.StepElement) : this(
            text = element.value?.text ?: throw TaskStepParseException("TaskPlatform: TaskStep  missing text for tip type element")
        )
    }

    /**
     * These are the wire type strings of step elements. Every constant has a name, so none of them
     * matches a null string.
     */
    enum class Type(val type: String? = null) {
        Date("date"),
        Description("description"),
        Divider("divider"),
        Form("form"),
        Image("image"),
        ImageCarousel("image_carousel"),
        InputBox("input_box"),
        Link("link"),
        ListItem("list_item"),
        Row("row"),
        RowList("row_list"),
        SingleChoice("single_choice"),
        Tip("tip");

        companion object {
            /**
             * Matching is exact and case-sensitive. For example, "row_list" gives RowList, while
             * "Row_List" or null throws TaskStepParseException.
             */
            fun find(s: String?): Type = values().firstOrNull { it.type == s } ?: throw TaskStepParseException("TaskPlatform: TaskStep  unprocessable type of element")
        }
    }
}
