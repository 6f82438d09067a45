/*
 * Turns task step data from omega state into the screen's models: list-rank rows, buttons with
 * their events, styles and auxiliary sheets, the form's current data update, and support sheets
 * built from validation rules. Row and button parsing live in the companion and throw
 * TaskStepParseException when a required rank or image URL is absent. buttons takes a DataUpdate
 * such as checkForDataUpdate returns, so a button that can be disabled stays off until the form
 * yields an update. getSupportSheetData picks a confirmation, information or fallback support
 * sheet and fills input-value placeholders with the action result id.
 */
package com.instacart.shopper.task.platform.taskStep

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.log.Codeowner_sharedshopper_task_platformimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.omega.state.taskPlatform.OmegaStateTaskPlatformTaskStepInfo
import com.instacart.shopper.task.platform.impl.R

class TaskStepDataTransformerImpl(
    internal val idsTransformer: IdsTransformerImpl
) {
    // The codeowner's team logger, or the default logger when no team is set
    internal val logger: Logger = Codeowner_sharedshopper_task_platformimpl.CODEOWNER.let { team ->
        if (team != null) teamTimberLoggers[team]!! as TimberLogger else TimberLogger
    }

    companion object {

        /**
         * Builds a row whose accessory is a list rank; text and subtext may be null, but a missing
         * value or rank throws instead of giving a row without an accessory.
         */
        fun legacyRowData(straightRowData: OmegaStateTaskPlatformTaskStepInfo.MetaTaskStepInfo.StepElement): Element.RowData {
            val legacyRowValues = straightRowData.value

            return Element.RowData(
                text = legacyRowValues?.text,
                subtext = legacyRowValues?.subtext,
                accessory = legacyRowValues?.rank?.let {
                    Element.RowData.RowAccessory.ListRank(it)
                } ?: throw TaskStepParseException("TaskPlatform: TaskStep  missing rank for list rank row accessory"))
        }

        /**
         * Maps each step button to a Button in the same order; the resulting list is mutable.
         */
        internal fun buttons(step: OmegaStateTaskPlatformTaskStepInfo.MetaTaskStepInfo.TaskStep, dataUpdate: DataUpdate?, buttonCanBeDisabled: Boolean): MutableList<Button> =
            step.buttons.map { button ->
                val events = button.ctaEvents.ifEmpty {
                    // A non-empty ctaEvents list wins; otherwise the single ctaEvent becomes a
                    // one-item list.
                    listOf(button.ctaEvent)
                }.map { ctaEvent ->
                    when (ctaEvent.type) {
                        "omega_transition" -> with(ctaEvent.value) {
                            // The value may be null, in which case both fields of the event data
                            // are null.
                            TaskStepButtonEvent.OmegaTransition(TaskStepButtonEventData(omegaEvent = this?.omegaEvent, subjectId = this?.subjectId))
                        }
                        "save_action_result" -> with(ctaEvent.value) {
                            // Carries the action, action result and value to save, each null when
                            // the event has no value.
                            TaskStepButtonEvent.SaveActionResult(TaskStepButtonActionResultData(taskActionId = this?.taskActionId, actionResultId = this?.actionResultId, value = this?.value))
                        }
                        else -> TaskStepButtonEvent.Support()
                    }
                }

                Button(
                    style = button.style.let {
                        // Any style other than secondary or slider, including an unknown one,
                        // falls back to Primary.
                        when(it) {
                            "secondary" -> Button.TaskStepButtonStyle.Secondary
                            "slider" -> Button.TaskStepButtonStyle.Slider
                            else -> Button.TaskStepButtonStyle.Primary
                        }
                    },
                    ctaText = button.ctaText.toTextSpec(),
                    auxiliaryAction = button.auxiliaryAction?.let { aux ->
                        when (aux.type) {
                            "confirmation_sheet" -> aux.value?.let {
                                // The sheet's primary action replays the button's own events with
                                // didConfirm true, so confirming runs what the button would have
                                // run.
                                TaskStepAuxiliaryAction.ConfirmationSheet(
                                    title = it.title?.toTextSpec(),
                                    description = it.description.toTextSpec(),
                                    primaryActionTitle = it.primaryActionTitle.toTextSpec(),
                                    primaryAction = TaskStepEvent.ButtonClick(ButtonInfo(Button.TaskStepButtonStyle.Primary, null, events, didConfirm = true)),
                                    secondaryActionTitle = it.secondaryActionTitle.toTextSpec()
                                )
                            }
                            "information_sheet" -> aux.value?.let {
                                // Same replay of the button's events as the confirmation sheet,
                                // but with didConfirm false; an unknown auxiliary type or a null
                                // value gives no auxiliary action.
                                TaskStepAuxiliaryAction.InformationSheet(
                                    title = it.title?.toTextSpec(),
                                    description = it.description.toTextSpec(),
                                    primaryActionTitle = it.primaryActionTitle.toTextSpec(),
                                    primaryAction = TaskStepEvent.ButtonClick(ButtonInfo(Button.TaskStepButtonStyle.Primary, null, events, didConfirm = false)),
                                    secondaryActionTitle = it.secondaryActionTitle.toTextSpec(),
                                    imageUrl = it.imageUrl ?: throw TaskStepParseException("TaskPlatform: TaskStep  missing image url for information sheet auxiliary action")
                                )
                            }
                            else -> null
                        }
                    },
                    ctaEvents = events,
                    isEnabled = if (buttonCanBeDisabled) dataUpdate != null else true
                )
            }.toMutableList()
    }

    // The first single choice or input box element decides the update: the lambda returns from the function.
    fun checkForDataUpdate(formData: TaskStepFormData): DataUpdate? {
        // The lambda returns from the whole function at the first single choice or input box, so
        // later elements are never looked at; that result is still null when the element has no
        // selected option or no input action result id. Other element types return null only from
        // the lambda and the loop goes on.
        formData.formElements.map { element ->
            return when(element) {
                is FormElementData.SingleChoice -> {
                    // The chosen option is the first whose row carries an action result id, for
                    // example the second option when only it has one.
                    element.options.firstOrNull { option ->
                        option.row?.actionResult?.actionResultId != null
                    }?.let { option ->
                        with(option.row!!.actionResult!!) {
                            // A missing choice id becomes 0L rather than dropping the update.
                            DataUpdate.SingleChoiceUpdate(
                                actionResultChoiceId = actionResultChoiceId ?: 0L,
                                taskActionId = element.taskActionId,
                                actionResultId = actionResultId
                            )
                        }
                    }
                }
                is FormElementData.InputBox -> {
                    // Without an action result id no update is made; the id is converted to Long
                    // for the update.
                    element.actionResult?.actionResultId?.toLong()?.let {
                        // An absent value is sent as an empty string, together with the element's
                        // and the form's validation rules.
                        DataUpdate.InputUpdate(
                            taskActionId = element.taskActionId,
                            actionResultId = it,
                            value = element.actionResult.value ?: "",
                            elementValidationRulesData = element.validationRules,
                            formValidationRulesData = formData.formValidationRules
                        )
                    }
                }
                else -> return@map null
            }
        }
        // Reached only when no form element is a single choice or an input box.
        return null
    }

    /**
     * Builds the sheet shown when support is needed, chosen by the type of the rule's sheet data;
     * a null rule counts as no sheet data.
     */
    fun getSupportSheetData(formValidationRuleData: FormValidationRuleData?, actionResultId: Long?, supportButtonInfo: ButtonInfo?): TaskStepAuxiliaryAction {
        val validationRuleData = formValidationRuleData
        val sheetData = validationRuleData?.sheetData
        val parameters = validationRuleData?.failMessageParameters

        return when (sheetData) {
            is ConfirmationSheetData -> {
                TaskStepAuxiliaryAction.ConfirmationSheet(
                    title = (sheetData.title?.singularText)?.findAndReplaceMaybe(actionResultId.toString(), parameters)?.toTextSpec(),
                    description = sheetData.subtitle.findAndReplaceMaybe(actionResultId.toString(), parameters).toTextSpec(),
                    primaryActionTitle = sheetData.primaryActionTitle.toTextSpec(),
                    primaryAction = supportButtonInfo?.let {
                        // The primary action is null without support button info. When present,
                        // the info is copied with didConfirm forced to true.
                        TaskStepEvent.ButtonClick(ButtonInfo(
                            buttonType = supportButtonInfo.buttonType,
                            auxiliaryAction = supportButtonInfo.auxiliaryAction,
                            events = supportButtonInfo.events,
                            didConfirm = true
                        ))
                    },
                    secondaryActionTitle = sheetData.secondaryActionTitle.toTextSpec()
                )
            }
            is InfoSheetData -> {
                // No primary action is passed to this sheet, only its button title.
                TaskStepAuxiliaryAction.InformationSheet(
                    title = sheetData.title?.findAndReplaceMaybe(actionResultId.toString(), parameters)?.toTextSpec(),
                    description = sheetData.text.findAndReplaceMaybe(actionResultId.toString(), parameters).toTextSpec(),
                    primaryActionTitle = sheetData.buttonText.toTextSpec()
                )
            }
            // With no sheet data, a generic sheet from string resources is shown whose primary
            // action launches support.
            null -> {
                TaskStepAuxiliaryAction.ConfirmationSheet(
                    title = ResourceText(R.string.unhappy_path_title),
                    description = ResourceText(R.string.unhappy_path_description),
                    primaryActionTitle = ResourceText(R.string.unhappy_path_contact_support),
                    primaryAction = TaskStepEvent.LaunchSupport(),
                    secondaryActionTitle = ResourceText(R.string.unhappy_path_close)
                )
            }
        }
    }

    /**
     * Folds over the parameters so each replacement works on the previous result; only InputValue
     * parameters replace their placeholder, ignoring case, and others leave the text as it is. For
     * example, "Got %VAL%" with placeholder "%val%" and toReplace "42" gives "Got 42"; null
     * parameters return the text unchanged.
     */
    private fun String.findAndReplaceMaybe(toReplace: String, parameters: List<FailMessageParameters>?): String =
            parameters?.fold(this) { acc, params ->
                if (params.parameterSource == ParameterSource.InputValue) {
                    acc.replace(params.placeholder, toReplace, ignoreCase = true)
                } else { acc }
            } ?: this
}
