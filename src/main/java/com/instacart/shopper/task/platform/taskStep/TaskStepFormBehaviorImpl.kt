/*
 * Drives a form-style task step: it reads the step's meta once from the state transitioner,
 * fetches form elements for the step's action ids, and maps each step element to a typed element
 * for display. The single-slot relay cache holds the latest data update. getTaskStepState seeds it
 * from fetched data, refreshStoredDataMaybe overwrites it with user edits, and processAction reads
 * it when a button is pressed. processAction may first return a sheet for a failed validation, an
 * auxiliary action or a support event. Otherwise it saves the cached update as an action result,
 * then emits an Omega transition or a no-op result.
 */
package com.instacart.shopper.task.platform.taskStep

import com.instacart.shopper.omega.state.taskPlatform.OmegaStateTaskPlatformTaskStepForm
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.task.platform.TaskActionResult
import com.instacart.shopper.task.platform.TaskActionsRepoImpl
import com.instacart.shopper.task.platform.TaskPlatformActionsServiceImpl
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.core.Observable

class TaskStepFormBehaviorImpl(
    private val omega: OmegaStateTransitioner,
    private val transformer: TaskStepDataTransformerImpl,
    private val taskPlatformService: TaskPlatformActionsServiceImpl,
    private val actionsRepo: TaskActionsRepoImpl
) : TaskStepBehavior {

    /**
     * Holds only the newest update and is empty until first written, so cache.value can be null.
     */
    private val cache = BehaviorRelay.create<DataUpdate>()

    override fun getTaskStepState(): Observable<TaskStepState> {
        // firstOrError takes just the first meta, so later meta changes do not trigger a new
        // fetch; an empty meta stream ends in an error.
        return omega.meta<OmegaStateTaskPlatformTaskStepForm.MetaTaskStepForm>().firstOrError().flatMapObservable { meta ->
            val actions = meta.taskActionIds.ifEmpty { listOfNotNull(meta.partnerTaskActionId) }
            taskPlatformService.getActionFormElements(actions).toObservable().map { formData ->
                transformer.checkForDataUpdate(formData)?.let { cache.accept(it) }
                return@map TaskStepState(
                    title = meta.taskStep.title,
                    elements = meta.taskStep.elements.mapNotNull { element ->
                        try {
                            // Types not listed here become null and are dropped by mapNotNull.
                            when (Element.Type.find(element.type)) {
                                Element.Type.Image -> Element.ImageData(element)
                                Element.Type.ImageCarousel -> Element.ImageCarouselData(element)
                                Element.Type.Description -> Element.DescriptionData(element, transformer.idsTransformer)
                                Element.Type.Row -> Element.RowData(element.value, transformer.idsTransformer)
                                Element.Type.RowList -> Element.RowListData(element, transformer.idsTransformer)
                                Element.Type.Date -> Element.DateData(element)
                                Element.Type.Tip -> Element.TipData(element)
                                Element.Type.Link -> Element.LinkData(element)
                                // Unlike the other cases, the form element is built from the whole
                                // meta plus the fetched form data.
                                Element.Type.Form -> Element.FormData(form = meta, data = formData)
                                Element.Type.Divider -> Element.Divider
                                Element.Type.ListItem -> TaskStepDataTransformerImpl.legacyRowData(element)
                                else -> null
                            }
                        } catch (e: TaskStepParseException) {
                            transformer.logger.w(e)
                            null
                        }
                    },
                    buttons = TaskStepDataTransformerImpl.buttons(meta.taskStep, transformer.checkForDataUpdate(formData), true)
                )
            }
        }
    }

    override fun refreshStoredDataMaybe(dataUpdate: DataUpdate) {
        // Whatever is stored here is what the next processAction submits.
        cache.accept(dataUpdate)
    }

    override fun processAction(info: ButtonInfo): Observable<out TaskStepBehaviorData.ActionResult> {
        // Styles other than Secondary, Primary and Slider skip every sheet check and go straight
        // to saving.
        when (info.buttonType) {
            Button.TaskStepButtonStyle.Secondary -> {
                checkAuxiliaryAction(info)?.let { return Observable.just(it) }
            }
            Button.TaskStepButtonStyle.Primary, Button.TaskStepButtonStyle.Slider -> {
                // Validation runs only on the unconfirmed press; once the user confirms, the press
                // proceeds without re-validating.
                if (!info.didConfirm) {
                    // First failing validation rule on the entered number; a threshold rule
                    // without both bounds skips validation altogether.
                    val validationAction = run validation@{
                        val update = (cache.value as? DataUpdate.InputUpdate) ?: return@validation null
                        // Non-numeric input such as "12.5" or an empty value skips validation
                        // entirely.
                        val value = update.value?.toLongOrNull() ?: return@validation null
                        (update.formValidationRulesData ?: emptyList()).mapNotNull { rule ->
                            when (rule.type) {
                                FormValidationRuleType.AllIntegersWithinThreshold -> {
                                    val min = rule.validationParameters.min ?: return@validation null
                                    val max = rule.validationParameters.max ?: return@validation null
                                    // Example: with min 1 and max 50, a value of 60 yields a
                                    // sheet, while 10 passes.
                                    if (value in min..max) null else transformer.getSupportSheetData(rule, value, info)
                                }
                                FormValidationRuleType.NotZero, FormValidationRuleType.NotAllZero -> {
                                    // Both zero rules reject only an exact 0.
                                    if (value == 0L) transformer.getSupportSheetData(rule, value, info) else null
                                }
                                else -> null
                            }
                        }.firstOrNull()
                    }
                    if (validationAction != null) {
                        return Observable.just(TaskStepBehaviorData.ActionResult.PresentSheet(validationAction))
                    }
                }
                // Even after validation passes, an auxiliary or support sheet still takes
                // precedence over saving.
                checkAuxiliaryAction(info)?.let { return Observable.just(it) }
            }
            else -> {}
        }

        // Only the first OmegaTransition event is used; the others are ignored.
        val omegaTransition = info.events.firstOrNull { it is TaskStepButtonEvent.OmegaTransition }

        // Yields at most one result because the cache holds one update; with an empty cache, an
        // empty list is saved.
        val actionResults = listOfNotNull(cache.value).map { update ->
            when (update) {
                is DataUpdate.SingleChoiceUpdate -> {
                    TaskActionResult(
                        taskActionId = update.taskActionId,
                        data = TaskActionResult.TaskActionResultData.Choice(
                            actionResultChoiceId = update.actionResultChoiceId,
                            actionResultId = update.actionResultId
                        )
                    )
                }
                is DataUpdate.InputUpdate -> {
                    TaskActionResult(
                        taskActionId = update.taskActionId,
                        data = TaskActionResult.TaskActionResultData.Input(
                            input = update.value,
                            actionResultId = update.actionResultId
                        )
                    )
                }
            }
        }

        // The result is emitted only after the save succeeds; a save error propagates to the
        // subscriber.
        return actionsRepo.saveActionResults(mediaResults = actionResults).toObservable().map {
            when (omegaTransition) {
                is TaskStepButtonEvent.OmegaTransition -> {
                    TaskStepBehaviorData.ActionResult.ExecuteOmegaTransition(omegaTransition.data)
                }
                else -> {
                    TaskStepBehaviorData.ActionResult.None(null)
                }
            }
        }
    }

    private fun checkAuxiliaryAction(info: ButtonInfo): TaskStepBehaviorData.ActionResult.PresentSheet? {
        // The auxiliary sheet is shown only until the user has confirmed.
        val auxiliaryData = info.auxiliaryAction?.takeUnless { info.didConfirm }
        if (auxiliaryData != null) {
            return TaskStepBehaviorData.ActionResult.PresentSheet(
                sheetData = auxiliaryData
            )
        }
        // This check ignores didConfirm, so a button carrying a Support event always shows this
        // sheet and never reaches saving.
        val supportEvent = info.events.firstOrNull { it is TaskStepButtonEvent.Support }
        if (supportEvent != null) {
            return TaskStepBehaviorData.ActionResult.PresentSheet(
                sheetData = transformer.getSupportSheetData(
                    formValidationRuleData = null,
                    actionResultId = null,
                    supportButtonInfo = null
                )
            )
        }
        // Null tells processAction to continue with validation or saving.
        return null
    }
}
