/*
 * A client for the partner tasks and item search APIs, bound to one batch and one business entity
 * that every request carries. Each public method wraps a suspending API call in an RxJava Single
 * or Completable on the injected IO dispatcher. Nothing is sent until something subscribes, and
 * each new subscription sends the request again. getActionFormElements also converts the response
 * into the task step form model, and fails the whole Single with TaskStepFormParseError when a
 * sheet or element lacks required data. Only the form fetch and the item search log their failures
 * through logger.
 */
package com.instacart.shopper.task.platform

import com.instacart.shopper.log.Codeowner_sharedshopper_task_platformimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.task.platform.taskStep.ConfirmationSheetData
import com.instacart.shopper.task.platform.taskStep.FailMessageParameters
import com.instacart.shopper.task.platform.taskStep.FormElementData
import com.instacart.shopper.task.platform.taskStep.FormElementValidationRuleData
import com.instacart.shopper.task.platform.taskStep.FormElementValidationRuleType
import com.instacart.shopper.task.platform.taskStep.FormRowData
import com.instacart.shopper.task.platform.taskStep.FormValidationRuleData
import com.instacart.shopper.task.platform.taskStep.FormValidationRuleType
import com.instacart.shopper.task.platform.taskStep.InputBoxDataType
import com.instacart.shopper.task.platform.taskStep.ParameterSource
import com.instacart.shopper.task.platform.taskStep.SingleChoiceOption
import com.instacart.shopper.task.platform.taskStep.TaskStepFormData
import com.instacart.shopper.task.platform.taskStep.TaskStepFormParseError
import com.instacart.shopper.task.platform.taskStep.TitleData
import com.instacart.shopper.task.platform.taskStep.ValidationParameters
import com.instacart.shopper.task.platform.taskStep.mapResult
import com.instacart.shopper.task.platform.taskStep.mapRowAccessory

import instacart.fulfillment.public_apis.partner_tasks.v1.AddPartnerActionResultMediaRequest
import instacart.fulfillment.public_apis.partner_tasks.v1.BulkSavePartnerActionResultsRequest
import instacart.fulfillment.public_apis.partner_tasks.v1.BulkSavePartnerActionResultsResponse
import instacart.fulfillment.public_apis.partner_tasks.v1.FormValidationRule
import instacart.fulfillment.public_apis.partner_tasks.v1.GetActionFormElementsRequest
import instacart.fulfillment.public_apis.partner_tasks.v1.InputBox
import instacart.fulfillment.public_apis.partner_tasks.v1.Media
import instacart.fulfillment.public_apis.partner_tasks.v1.PartnerTasksServiceApi
import instacart.fulfillment.public_apis.partner_tasks.v1.ValidationRule
import instacart.fulfillment.public_apis.picking.items.v1.ItemSearchIntent
import instacart.fulfillment.public_apis.picking.items.v1.ItemSearchResponse
import instacart.fulfillment.public_apis.picking.items.v1.ItemsServiceApi
import instacart.fulfillment.public_apis.picking.shared.v1.Locale

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import javax.inject.Named

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxCompletable
import kotlinx.coroutines.rx3.rxSingle

/**
 * batchId and businessEntityId are vals fixed per instance, so a different batch needs a new
 * instance. The named qualifiers pick them out of the injection graph.
 */
class TaskPlatformActionsServiceImpl(
    @Named("batch_id") val batchId: Long,
    @Named("business_entity_id") val businessEntityId: Long,
    val partnerTasksService: PartnerTasksServiceApi,
    val itemsServiceApi: ItemsServiceApi,
    val ioCoroutineDispatcher: CoroutineDispatcher,
) {

    // Uses the code owner's team logger when one is set, otherwise the default Timber logger.
    val logger: Logger = run {
        val team: Team? = Codeowner_sharedshopper_task_platformimpl.CODEOWNER
        // CODEOWNER may be null. A non-null team must have an entry in teamTimberLoggers, or the
        // !! throws while the service is being constructed.
        if (team != null) teamTimberLoggers[team]!! else TimberLogger
    }

    /**
     * Fetches the form for the given task action ids and maps it to TaskStepFormData. Rules and
     * elements keep the response order: a response with a row and then an input box yields
     * [FormRow, InputBox]. Failures are logged as warnings and still reach the subscriber.
     */
    fun getActionFormElements(
        taskActionIds: List<Long>,
    ): Single<TaskStepFormData> {
        // All the mapping runs inside the coroutine, so any TaskStepFormParseError thrown below
        // becomes the Single's error instead of escaping to the caller.
        return rxSingle(ioCoroutineDispatcher) {
            val request = GetActionFormElementsRequest(
                business_entity_id = businessEntityId,
                batch_id = batchId,
                task_action_ids = taskActionIds,
            )
            val response = partnerTasksService.GetActionFormElements(request)

            // Each wire rule becomes one FormValidationRuleData. Rule types not listed map to
            // Unknown instead of failing the parse.
            val validationRules = response.form_validation_rules.map { validationRule ->
                val formValidationRuleType = when (validationRule.type) {
                    FormValidationRule.FormValidationRuleType.FORM_VALIDATION_RULE_TYPE_NOT_ALL_ZERO -> FormValidationRuleType.NotAllZero
                    FormValidationRule.FormValidationRuleType.FORM_VALIDATION_RULE_TYPE_NOT_ZERO -> FormValidationRuleType.NotZero
                    FormValidationRule.FormValidationRuleType.FORM_VALIDATION_RULE_TYPE_UPLOAD_ROWS_NOT_EMPTY -> FormValidationRuleType.UploadRowsNotEmpty
                    FormValidationRule.FormValidationRuleType.FORM_VALIDATION_RULE_TYPE_ALL_INTEGERS_WITHIN_THRESHOLDS -> FormValidationRuleType.AllIntegersWithinThreshold
                    else -> FormValidationRuleType.Unknown
                }

                // A confirmation sheet takes precedence over an info sheet. Its branch either
                // throws or returns a non-null value, so the elvis never reaches info_sheet. With
                // neither sheet present, sheetData is null.
                val confirmationActionSheetData = validationRule.confirmation_sheet?.let { sheet ->

                    if (sheet.primary_action_title.isBlank()) {
                        // Blank checks mean an action title made only of spaces fails the whole
                        // form fetch, not just this rule.
                        throw TaskStepFormParseError("Primary action title of ConfirmationSheetData is empty")
                    }
                    if (sheet.secondary_action_title.isBlank()) {
                        throw TaskStepFormParseError("Secondary action title of ConfirmationSheetData is empty")
                    }
                    val subtitle = sheet.subtitle
                    // The subtitle uses isNullOrEmpty rather than isBlank, so a subtitle of "  "
                    // passes while a null or "" subtitle throws.
                    if (subtitle.isNullOrEmpty()) {
                        throw TaskStepFormParseError("Subtitle of ConfirmationSheetData is empty")
                    }

                    val title = sheet.title
                    // The title is optional. When present, one non-blank form is enough: a
                    // singular "Item" with an empty plural passes, but two blank texts throw.
                    val titleData = title?.let {
                        if (it.singular_text.isBlank() && it.plural_text.isBlank()) {
                            throw TaskStepFormParseError("Title data is empty")
                        }
                        TitleData(
                            singularText = it.singular_text,
                            pluralText = it.plural_text,
                        )
                    }

                    ConfirmationSheetData(
                        title = titleData,
                        subtitle = subtitle,
                        primaryActionTitle = sheet.primary_action_title,
                        secondaryActionTitle = sheet.secondary_action_title,
                    )
                }
                    ?: validationRule.info_sheet?.let { sheet ->

                        if (sheet.button_text.isBlank()) {
                            // The info sheet requires a non-blank button label and non-empty text.
                            // Its title is copied through without any check.
                            throw TaskStepFormParseError("Primary action title of InfoSheet is empty")
                        }
                        val text = sheet.text
                        if (text.isNullOrEmpty()) {
                            throw TaskStepFormParseError("Description of InfoSheet is empty")
                        }

                        com.instacart.shopper.task.platform.taskStep.InfoSheetData(
                            title = sheet.title,
                            text = text,
                            buttonText = sheet.button_text,
                        )
                    }

                // Without threshold parameters, the rule still gets a ValidationParameters with
                // both bounds null, so this field is never null.
                val validationParameters = validationRule.within_thresholds_validation_parameters?.let { params ->
                    ValidationParameters(
                        min = params.min_threshold,
                        max = params.max_threshold,
                    )
                }
                    ?: ValidationParameters(
                        min = null,
                        max = null,
                    )

                // Only PARAMETER_SOURCE_INPUT_VALUE is recognised, and every other source becomes
                // Unknown. The placeholder text is kept exactly as sent.
                val failMessageParameters = validationRule.fail_message_parameters.map { errorMessageParameter ->
                    val parameterSource = when (errorMessageParameter.parameter_source) {
                        FormValidationRule.FailMessageParameter.ParameterSource.PARAMETER_SOURCE_INPUT_VALUE -> ParameterSource.InputValue
                        else -> ParameterSource.Unknown
                    }

                    FailMessageParameters(
                        parameterSource = parameterSource,
                        placeholder = errorMessageParameter.placeholder_text,
                    )
                }

                FormValidationRuleData(
                    type = formValidationRuleType,
                    sheetData = confirmationActionSheetData,
                    validationParameters = validationParameters,
                    failMessageParameters = failMessageParameters,
                )
            }

            // Each element is read by precedence: row first, then single_choice, then input_box.
            // An element that carries both a row and an input box becomes a FormRow, and its input
            // box is ignored.
            val formElements = response.form_elements.map { formElement ->
                val formRowElement = formElement.row
                val singleChoiceElement = formElement.single_choice
                when {
                    formRowElement != null -> {
                        val formRow = FormElementData.FormRow(
                            taskActionId = formElement.task_action_id,
                            row = FormRowData(
                                text = formRowElement.text,
                                subtext = formRowElement.subtext,
                                leadingAccessory = formRowElement.leading_accessory?.let { mapRowAccessory(it) },
                                actionResult = formRowElement.action_result?.let { mapResult(it) },
                            )
                        )
                        formRow
                    }

                    singleChoiceElement != null -> {
                        val singleChoice = FormElementData.SingleChoice(
                            taskActionId = formElement.task_action_id,
                            options = singleChoiceElement.options.map { option ->
                                val optionRow = option.row
                                // An option without a row still yields a SingleChoiceOption, with
                                // every FormRowData field null.
                                SingleChoiceOption(
                                    row = FormRowData(
                                        text = optionRow?.text,
                                        subtext = optionRow?.subtext,
                                        leadingAccessory = optionRow?.leading_accessory?.let { mapRowAccessory(it) },
                                        actionResult = optionRow?.action_result?.let { mapResult(it) },
                                    ),
                                )
                            }
                        )
                        singleChoice
                    }

                    else -> {
                        // An element that has none of the three kinds fails the whole fetch, so
                        // one empty element discards every element already mapped.
                        val inputBoxElement = formElement.input_box
                            ?: throw TaskStepFormParseError("No form elements present in the response")

                        // The placeholder is taken from the existing result's value, so a
                        // previously saved value becomes the placeholder. With no result, both
                        // placeholder and actionResult are null.
                        val inputBox = FormElementData.InputBox(
                            taskActionId = formElement.task_action_id,
                            dataType = when (inputBoxElement.data_type) {
                                // Only string and int input types are recognised. Any other data
                                // type maps to Unknown.
                                InputBox.DataType.DATA_TYPE_STRING -> InputBoxDataType.String
                                InputBox.DataType.DATA_TYPE_INT -> InputBoxDataType.Int
                                else -> InputBoxDataType.Unknown
                            },
                            placeholder = inputBoxElement.result?.value_,
                            trailingText = inputBoxElement.trailing_text,
                            actionResult = inputBoxElement.result?.let { mapResult(it) },
                            validationRules = inputBoxElement.validation_rules
                                .map { rule ->
                                    FormElementValidationRuleData(
                                        type = when (rule.type) {
                                            // Per-field rules keep their error message and max
                                            // threshold as sent. Unknown rule types become Unknown
                                            // and are not dropped.
                                            ValidationRule.ValidationRuleType.VALIDATION_RULE_TYPE_REQUIRED -> FormElementValidationRuleType.Required
                                            ValidationRule.ValidationRuleType.VALIDATION_RULE_TYPE_INTEGER_ONLY -> FormElementValidationRuleType.IntegerOnly
                                            ValidationRule.ValidationRuleType.VALIDATION_RULE_TYPE_INTEGER_MAX_THRESHOLD -> FormElementValidationRuleType.IntegerMaxThreshold
                                            else -> FormElementValidationRuleType.Unknown
                                        },
                                        errorMessage = rule.error_message,
                                        maxThreshold = rule.max_threshold,
                                    )
                                },
                        )

                        inputBox
                    }
                }
            }

            // Either list may be empty. A response with no rules and no elements yields an empty
            // form, not an error.
            TaskStepFormData(
                formValidationRules = validationRules,
                formElements = formElements,
            )
        }
            .doOnError { e -> logger.w(e, "TaskPlatform: GetActionFormElementsRequest failed") }
    }

    /** Saves each task action's results in one request for this batch. */
    fun saveBulkActionResults(
        taskActionsWithResults: List<BulkSavePartnerActionResultsRequest.PartnerTaskActionWithResult>,
    ): Single<BulkSavePartnerActionResultsResponse> {
        // No logging is attached to this Single, so a failed save shows up only as the
        // subscriber's error. The whole list is sent again on every subscription.
        return rxSingle(ioCoroutineDispatcher) {
            partnerTasksService.BulkSavePartnerActionResults(
                BulkSavePartnerActionResultsRequest(
                    business_entity_id = businessEntityId,
                    batch_id = batchId,
                    task_actions_with_results = taskActionsWithResults,
                )
            )
        }
    }

    /** Uploads one media result for the task action. */
    fun saveActionResultMedia(taskActionId: Long, media: Media): Completable {
        // rxCompletable discards the API's return value. The Completable completes when the upload
        // call returns and errors if the call throws.
        return rxCompletable(ioCoroutineDispatcher) {
            partnerTasksService.AddPartnerActionResultMedia(
                AddPartnerActionResultMediaRequest(
                    business_entity_id = businessEntityId,
                    task_action_id = taskActionId,
                    media = media,
                    batch_id = batchId,
                )
            )
        }
    }

    /** Looks a scanned code up for this batch (SearchItemAction); the request holds no task action or retailer field. */
    fun searchItem(
        taskActionId: Long,
        query: String,
        intent: ItemSearchIntent,
        retailerId: String,
        locale: Locale,
    ): Single<ItemSearchResponse> {
        // query fills both raw_code and product_code. Failures go to
        // TaskPlatformSearchItemConsumer with classId 0, which selects its logging branch, and
        // still reach the subscriber.
        return rxSingle(ioCoroutineDispatcher, SearchItemAction(this, batchId, intent, query, locale, query))
            .doOnError(TaskPlatformSearchItemConsumer(this, 0))
    }
}
