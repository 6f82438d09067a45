/*
 * Runs a multi-step reconciliation survey in which the shopper answers one issue at a time and,
 * after the last one, sends every answer as feedback for the order delivery. Screen events enter
 * eventToResults, which reads the latest view state and turns each event into results, analytics
 * calls, an API request or an omega move. updateStateWithResult folds those results into
 * ReconciliationSurveyState, and resultsToEffects forwards only Trigger results as one-off
 * effects. generateSpec rebuilds the ReconciliationSurveySpec from each reduced state, and its
 * callbacks send new events back through processInput. The state keeps one StepState per issue,
 * and issueProgress.index picks which StepState the events edit and which issue is shown.
 */
package com.instacart.shopper.reconciliation.survey.v2

import androidx.compose.ui.text.input.TextFieldValue
import com.instacart.design.compose.atoms.placeholders.spec.ItemPlaceholderSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.specs.PillSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.utils.into
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.data.batch.isMultiBatch
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.orderitem.estimatedPriceAndWeightPerUnit
import com.instacart.shopper.data.orderitem.safeDisplayName
import com.instacart.shopper.data.orderitem.toCostUnit
import com.instacart.shopper.ids.compose.backIcon
import com.instacart.shopper.ids.compose.largeIdentifierIconsId
import com.instacart.shopper.ids.shopper.image.NetworkImage
import com.instacart.shopper.ids.shopper.item.FulfillmentItemSpec
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.mvi.asLce
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.state.OmegaStateReconciliationSurveyV2.MetaReconciliationSurveyV2
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.reconciliation.survey.data.FetchReconciliationSurveyUseCase
import com.instacart.shopper.reconciliation.survey.data.OrderReconciliationApi
import com.instacart.shopper.reconciliation.survey.impl.R
import com.instacart.shopper.reconciliation.survey.internal.Analytics
import com.instacart.shopper.reconciliation.survey.internal.Property
import com.instacart.shopper.reconciliation.survey.internal.logger
import com.instacart.shopper.rpc.RpcException
import instacart.fulfillment.public_apis.order_reconciliation.v1.ShopperFeedback
import instacart.fulfillment.public_apis.order_reconciliation.v1.ShopperFeedbackItem
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.withLatestFrom

/**
 * Wires the survey use case, translator, reconciliation API, omega transitioner and analytics into
 * the MVI loop. It starts from an empty ReconciliationSurveyState that has no data until
 * LoadContent's results arrive.
 */
class ReconciliationSurveyVM(
    val fetchReconciliationSurvey: FetchReconciliationSurveyUseCase,
    val translator: ReconciliationSurveyTranslator,
    val reconciliationApi: OrderReconciliationApi,
    val omega: OmegaStateTransitioner,
    val analyticsApi: AnalyticsApi
) : MviVM<ReconciliationSurveyEvent, ReconciliationSurveyResult, ReconciliationSurveyState, ReconciliationSurveyEffect>(
    ReconciliationSurveyState()
) {

    /**
     * Every branch except LoadContent pairs its event with the latest viewState. Handlers that
     * need meta call logStateError when state.data is null, so an event that arrives before the
     * survey loads throws and ends as an error on this stream rather than as a result.
     */
    override fun eventToResults(observable: Observable<ReconciliationSurveyEvent>): Observable<ReconciliationSurveyResult> {
        // flatMap keeps the work of earlier events running when a new one arrives, so an event
        // sent while submitFeedback is still running does not cancel that request or its success
        // or failure handling.
        return observable.flatMap { event ->
            when (event) {
                is ReconciliationSurveyEvent.LoadContent -> fetchReconciliationSurvey()

                is ReconciliationSurveyEvent.PressBack -> {
                    // Pressing back logs the tap with the current issue's type and item ids, then
                    // steps back one issue; for example, index 2 becomes 1.
                    Observable.just(event).withLatestFrom(viewState).map { (_, state) ->
                        if (state.issueProgress.isFirst) {
                            // NoOp still reaches the reducer, whose else branch only clears
                            // toastSpec, so on the first issue back changes nothing else.
                            return@map ReconciliationSurveyResult.NoOp()
                        }

                        val meta = state.data?.meta ?: event.logStateError()
                        val issue = state.issue()
                        val propertys = arrayOf<Property<*>>(
                            Property.IssueType(issue.type),
                            Property.OrderItemIds(issue.itemIds)
                        )
                        Analytics.BackTapped("back", "tapped", propertys).trackWith(meta)

                        ReconciliationSurveyResult.UpdateIssueProgress(state.issueProgress.index - 1)
                    }
                }

                is ReconciliationSurveyEvent.SubmitIssue -> {
                    // flatMap is used because the last step returns the API call's stream of
                    // results, while earlier steps return a single result.
                    Observable.just(event).withLatestFrom(viewState).flatMap { (_, state) ->
                        val meta = state.data?.meta ?: event.logStateError()
                        val issue = state.issue()
                        val issueInput = state.issueInput()

                        // The button tap is tracked before branching, so it is logged for every
                        // step, including the final one that submits.
                        issue.submitIssue(meta, issueInput, state.issueProgress)

                        // Every stored StepState becomes one ShopperFeedback, not only the current
                        // one. Each must have a reasonId by this point, because the !! throws on
                        // null and that error ends this event's stream.
                        if (state.issueProgress.isLast) {
                            // post result upstream
                            val issueFeedbacks = state.issueInputs.map { stepState ->
                                ShopperFeedback(
                                    stepState.itemInfos.map { itemInfo ->
                                        ShopperFeedbackItem(itemInfo.itemId, itemInfo.itemIdType)
                                    },
                                    stepState.issueType,
                                    stepState.reasonId!!,
                                    stepState.subReasonId,
                                    stepState.comment?.text
                                )
                            }

                            // SubmissionInProgress is passed as the in-progress result, and the
                            // reducer turns it into submissionInProgress = true. The failure and
                            // success lambdas both log the outcome, move omega to NEXT and return
                            // NoOp, so the survey moves on whether or not the feedback was
                            // accepted.
                            reconciliationApi.submitFeedback(
                                meta.orderDeliveryId(),
                                issueFeedbacks
                            ).asLce(
                                ReconciliationSurveyResult.SubmissionInProgress(),
                                { error: Throwable ->
                                    val httpCode = (error as? RpcException)?.httpCode
                                    // The HTTP code is present only when the error is an
                                    // RpcException; otherwise ErrorCode is built with null.
                                    Analytics.ResponseFailure(
                                        "response_api",
                                        "failure",
                                        arrayOf<Property<*>>(
                                            Property.ErrorCode(httpCode),
                                            Property.ErrorMessage(error.message)
                                        )
                                    ).trackWith(meta)
                                    omega.move(OmegaState.MoveType.NEXT)
                                    ReconciliationSurveyResult.NoOp()
                                },
                                {
                                    Analytics.ResponseSuccess("response_api", "success").trackWith(meta)
                                    omega.move(OmegaState.MoveType.NEXT)
                                    ReconciliationSurveyResult.NoOp()
                                }
                            )
                        } else {
                            // bump the issue index
                            Observable.just(
                                ReconciliationSurveyResult.UpdateIssueProgress(
                                    state.issueProgress.index + 1
                                )
                            )
                        }
                    }
                }

                is ReconciliationSurveyEvent.SelectResponse -> {
                    Observable.just(event).withLatestFrom(viewState).map { (_, state) ->
                        // picking a response clears the previously chosen sub-option and comment;
                        // flag 0x10 tracks whether the response has sub-options to choose from
                        val newInput = state.issueInput()
                            .copy(reasonId = event.responseId, subReasonId = null, comment = null)
                            .run {
                                // Only bit 0x10 changes and all other bits are kept. For example,
                                // flags 0x111 with hasSubOptions false become 0x101, and 0x1 with
                                // hasSubOptions true becomes 0x11.
                                if (event.hasSubOptions) copy(flags = flags or 0x10)
                                else copy(flags = flags and 0x10.inv())
                            }

                        val meta = state.data?.meta ?: event.logStateError()
                        val issue = state.issue()
                        // The analytics event is built from newInput, so it reports the new
                        // reasonId with no subReasonId and always records educationShown as false.
                        issue.toOptionSelectedAnalytics(newInput, false)
                            .trackWith(meta)

                        ReconciliationSurveyResult.InputUpdated(
                            stepState = newInput,
                            toastSpec = null
                        )
                    }
                }

                is ReconciliationSurveyEvent.SelectSubOption -> {
                    // If the chosen sub-option carries education, it becomes a toast whose
                    // callbacks go through processInput, and the analytics event records
                    // educationShown as true.
                    Observable.just(event).withLatestFrom(viewState).map { (_, state) ->
                        val toastSpec = event.education?.toToastSpec(::processInput)

                        // Choosing a sub-option keeps the selected response but drops any comment
                        // typed for the previous sub-option.
                        val newInput = state.issueInput().copy(subReasonId = event.subOptionId, comment = null)

                        val meta = state.data?.meta ?: event.logStateError()
                        val issue = state.issue()
                        issue.toOptionSelectedAnalytics(newInput, toastSpec != null)
                            .trackWith(meta)

                        ReconciliationSurveyResult.InputUpdated(
                            stepState = newInput,
                            toastSpec = toastSpec
                        )
                    }
                }

                is ReconciliationSurveyEvent.ToastDismissed -> {
                    // Re-emits the current input unchanged so that the reducer replaces toastSpec
                    // with null.
                    Observable.just(event).withLatestFrom(viewState).map { (_, state) ->
                        ReconciliationSurveyResult.InputUpdated(
                            stepState = state.issueInput(),
                            toastSpec = null
                        )
                    }
                }

                is ReconciliationSurveyEvent.UpdateComment -> Observable.just(event).withLatestFrom(viewState).map { (_, state) ->
                    ReconciliationSurveyResult.InputUpdated(
                        stepState = state.issueInput().copy(comment = event.value),
                        toastSpec = null
                    )
                }

                is ReconciliationSurveyEvent.ViewOrder -> Observable.just(event).withLatestFrom(viewState).map { (_, state) ->
                    val meta = state.data?.meta ?: event.logStateError()
                    // Opening the order's items is a one-off effect, so it is wrapped in Trigger
                    // for resultsToEffects to forward.
                    ReconciliationSurveyResult.Trigger(
                        ReconciliationSurveyEffect.ShowOrderItems(
                            batchId = meta.batchId(),
                            deliveryId = meta.orderDeliveryId()
                        )
                    )
                }
            }
        }
    }

    /**
     * concatMap keeps effects in the order of their results, and any result other than Trigger
     * yields nothing.
     */
    override fun resultsToEffects(count: Observable<ReconciliationSurveyResult>): Observable<ReconciliationSurveyEffect> {
        return count.concatMap { result ->
            when (result) {
                is ReconciliationSurveyResult.Trigger -> Observable.just(result.effect)
                else -> Observable.empty()
            }
        }
    }

    /**
     * Every branch except else calls generateSpec, so the spec is rebuilt whenever the data, the
     * inputs, the progress or the submission flag changes.
     */
    override fun updateStateWithResult(
        state: ReconciliationSurveyState,
        result: ReconciliationSurveyResult
    ): ReconciliationSurveyState {
        return when (result) {

            is ReconciliationSurveyResult.DataLoaded -> {
                val meta = result.data.meta
                // The screen-shown event is tracked inside the reducer, so it fires once for each
                // DataLoaded result that is reduced.
                Analytics.ScreenShown("screen", "shown").trackWith(meta)

                // Progress starts at index 0, with count equal to the number of issues.
                val progressState = ReconciliationSurveyState.ProgressState(
                    0,
                    meta.issues.size
                )

                // Builds one StepState per issue, in the same order and count. InputUpdated keeps
                // the list's size, so issueInputs[index] stays paired with issues[index].
                val issueInputs = meta.issues.map { issue ->
                    val response = issue.responses.singleOrNull()
                    // singleOrNull returns null for zero or several entries, so only a lone
                    // response and a lone sub-reason within it are preselected. For example, one
                    // response with two sub-reasons keeps its reasonId but leaves subReasonId
                    // null.
                    val subReason = response?.subreasons?.singleOrNull()

                    var flags = 0

                    // a single response and sub-reason are preselected
                    if (subReason != null) {
                        // Worked values: a lone sub-reason whose comment is required ends with
                        // flags 0x111, one whose comment is optional ends with 0x11, and a step
                        // with no lone sub-reason ends with 0x1.
                        flags = 0x10
                        if (subReason.comment?.isRequired == true) {
                            flags = flags or 0x100
                        }
                    }
                    // Bit 0x1 is set on every step, whichever branch ran above.
                    flags = flags or 1

                    // Item ids are flattened across all of the issue's item sections, and these
                    // are what submission sends as the issue's ShopperFeedbackItems.
                    ReconciliationSurveyState.StepState(
                        itemInfos = issue.itemSections.flatMap { it.items }.map { item ->
                            ReconciliationSurveyState.ItemData(
                                itemId = item.id,
                                itemIdType = item.idType
                            )
                        },
                        issueType = issue.type,
                        reasonId = response?.reasonId,
                        subReasonId = subReason?.optionId,
                        comment = null,
                        flags = flags
                    )
                }

                // Loading replaces the inputs and the progress, so any earlier answers are
                // discarded if the data loads again.
                state.copy(
                    data = result.data,
                    toastSpec = null,
                    issueProgress = progressState,
                    issueInputs = issueInputs,
                ).generateSpec()
            }

            is ReconciliationSurveyResult.SubmissionInProgress -> {
                // Sets the flag that generateSpec passes to the submit button spec while the
                // feedback request is pending.
                state.copy(
                    toastSpec = null,
                    submissionInProgress = true
                ).generateSpec()
            }

            is ReconciliationSurveyResult.InputUpdated -> {
                // update only the input of the current issue
                val newIssueInputs = state.issueInputs.mapIndexed { i, stepState ->
                    if (i == state.issueProgress.index)
                        // For example, at index 1 of three issues only issueInputs[1] is replaced,
                        // and the other two keep their answers.
                        result.stepState
                    else stepState
                }

                // toastSpec takes the result's value, so an InputUpdated without education also
                // clears any open toast.
                state.copy(
                    issueInputs = newIssueInputs,
                    toastSpec = result.toastSpec
                ).generateSpec()
            }

            is ReconciliationSurveyResult.UpdateIssueProgress -> {
                // The count is kept from the loaded progress; only the index changes, and any
                // toast is dropped.
                state.copy(
                    toastSpec = null,
                    issueProgress = ReconciliationSurveyState.ProgressState(result.index, state.issueProgress.count)
                ).generateSpec()
            }

            else -> state.copy(toastSpec = null)
        }
    }

    /**
     * Builds the whole screen spec from this state. With no data the spec is null, and an index
     * outside the issue list keeps the previous spec.
     */
    fun ReconciliationSurveyState.generateSpec(): ReconciliationSurveyState {
        // Bundling the state with processInput gives every callback below an eventConsumer that
        // feeds events back into eventToResults.
        val input = ReconciliationSurveyTranslator.Input(this, ::processInput)
        val state = input.state
        val eventConsumer = input.eventConsumer
        val data = state.data
        val spec = if (data == null) {
            null
        } else {
            val issues = data.meta.issues
            val issueProgress = state.issueProgress
            val index = issueProgress.index
            // An out-of-range index is logged as a warning and yields null instead of throwing
            // inside the reducer.
            val issue = try {
                issues[index]
            } catch (e: IndexOutOfBoundsException) {
                logger().w(e, "Could not get issue at index $index (size: ${issues.size})")
                null
            }
            if (issue == null) {
                state.surveySpec
            } else {
                val stepState = state.issueInputs[index]
                val delivery = data.delivery
                // Batch identifier icons appear only for multi-batch work and use the delivery's
                // batchRank.
                val identifierIcons = if (data.batch.isMultiBatch) largeIdentifierIconsId(delivery.batchRank) else null
                // There is no back icon on the first issue, which matches PressBack returning NoOp
                // there.
                val navigationIcon = if (issueProgress.isFirst) {
                    null
                } else {
                    backIcon(ReconciliationSurveyEvent.PressBack().into(eventConsumer))
                }
                // A single-issue survey shows no progress indicator; for example, three issues at
                // index 1 give ProgressSpec(1, 3).
                val progress = if (issueProgress.count > 1) {
                    ProgressSpec(issueProgress.index, issueProgress.count)
                } else {
                    null
                }

                val itemSections = issue.itemSections.map { section ->
                    ItemSectionSpec(
                        section.userLabel.toTextSpec(),
                        section.items.mapNotNull { item ->
                            val properties = item.properties
                            // Items without properties are looked up among the delivery's order
                            // items by id. Items with neither properties nor a matching order item
                            // are dropped by mapNotNull.
                            val orderItem = if (properties == null) {
                                delivery.orderItems.firstOrNull { it.id == item.id }
                            } else {
                                // build the order item from the properties sent with the survey
                                ISOrderItem(
                                    id = item.id,
                                    item = ISItem(
                                        id = item.id,
                                        displayName = properties.displayName,
                                        displaySize = properties.displaySize,
                                        currency = properties.currency,
                                        costPricePerUnit = properties.costPricePerUnit,
                                        costUnit = properties.costUnit.toCostUnit(),
                                        primaryImageUrl = properties.imageUrl
                                    ),
                                    deliveredQuantity = properties.quantity?.toDouble()
                                )
                            }
                            if (orderItem == null) {
                                null
                            } else {
                                val isItem = orderItem.item
                                val priceText = isItem.estimatedPriceAndWeightPerUnit(
                                    translator.resources,
                                    translator.currencyUtil,
                                    true
                                ).toTextSpec()
                                val leadingOption = FulfillmentItemSpec.LeadingOption(
                                    NetworkImage(isItem.primaryImageUrl, null, ItemPlaceholderSpec()),
                                    FulfillmentItemSpec.ImageSize.SMALL,
                                    null
                                )
                                // Loose-weight items get no count and show only safeDisplayName.
                                // Otherwise a deliveredQuantity of 2.0 gives the quantity title
                                // with 2 and the display name; toInt drops any fraction, so 1.5
                                // shows as 1.
                                val quantity = if (!isItem.isLooseWeight) orderItem.deliveredQuantity else null
                                val title = if (quantity != null) {
                                    R.string.reconciliation_survey_issue_quantity_v2.toTextSpec(
                                        quantity.toInt(),
                                        isItem.displayName
                                    )
                                } else {
                                    isItem.safeDisplayName.toTextSpec()
                                }
                                FulfillmentItemSpec(leadingOption, title, priceText)
                            }
                        }
                    )
                }

                // Freeform-only issues show no response list, and their first response is used as
                // the chosen one below.
                val responseSection = if (issue.isFreeformOnly) {
                    null
                } else {
                    // Each response is marked selected when it matches the stored reasonId. Its
                    // tap reports whether the response has more than one sub-reason, which
                    // SelectResponse turns into bit 0x10.
                    ResponseSectionSpec(
                        issue.questionTitle.toTextSpec(),
                        issue.questionSubtitle?.toTextSpec(),
                        issue.responses.map { response ->
                            ResponseSpec(
                                response.text,
                                stepState?.reasonId == response.reasonId,
                                ReconciliationSurveyEvent.SelectResponse(
                                    response.reasonId,
                                    response.subreasons.size > 1
                                ).into(eventConsumer)
                            )
                        }
                    )
                }

                val reasonId = stepState?.reasonId
                val selectedResponse = when {
                    // For freeform-only issues the first response counts as chosen without any
                    // tap.
                    issue.isFreeformOnly -> issue.responses.first()
                    reasonId != null -> issue.responses.firstOrNull { it.reasonId == reasonId }
                    else -> null
                }

                val subOptionSection = selectedResponse?.let { response ->
                    val subreasons = response.subreasons
                    // sub-options are only offered when there is more than one to pick from
                    val selectableSubreasons = if (subreasons.size > 1) subreasons else emptyList()
                    // The section is skipped when there are fewer than two sub-reasons, unless the
                    // response is comment-only, in which case its first sub-reason supplies the
                    // comment field.
                    if (selectableSubreasons.isEmpty() && !response.isCommentOnly) {
                        null
                    } else {
                        val subReasonId = stepState?.subReasonId
                        val selectedSubreason = when {
                            response.isCommentOnly -> subreasons.first()
                            subReasonId != null -> subreasons.firstOrNull { it.optionId == subReasonId }
                            else -> null
                        }
                        val title = (response.subreasonQuestionTitle ?: "").toTextSpec()
                        val pills = selectableSubreasons.map { subreason ->
                            PillSpec(
                                label = subreason.label.toTextSpec(),
                                onClick = ReconciliationSurveyEvent.SelectSubOption(
                                    subreason.optionId,
                                    subreason.education
                                ).into(eventConsumer),
                                selected = stepState?.subReasonId == subreason.optionId,
                                type = PillSpec.Type.Control
                            )
                        }
                        // Appending the option id gives each sub-option's comment field its own
                        // key, so switching sub-options yields a field with a different key.
                        val commentKey = "comment-${issue.itemIds}-${issue.type}"
                        val comment = selectedSubreason?.comment
                        // A comment field appears only when a sub-reason is selected and that
                        // sub-reason defines a comment. Typing sends UpdateComment, and the field
                        // also carries a SubmitIssue handler.
                        val commentSpec = if (selectedSubreason != null && comment != null) {
                            CommentSpec(
                                "$commentKey-${selectedSubreason.optionId}",
                                comment.hint.toTextSpec(),
                                stepState?.comment ?: TextFieldValue(),
                                { value: TextFieldValue ->
                                    eventConsumer(ReconciliationSurveyEvent.UpdateComment(value))
                                },
                                ReconciliationSurveyEvent.SubmitIssue().into(eventConsumer)
                            )
                        } else {
                            null
                        }
                        SubOptionSectionSpec(title, pills, commentSpec)
                    }
                }

                // Receives submissionInProgress and whether the current step meets its reason,
                // sub-reason and comment requirements. The same SubmitIssue event drives both the
                // move to the next issue and the final submission.
                val submitButton = ButtonSpec(
                    issue.submitLabel.toTextSpec(),
                    ReconciliationSurveyEvent.SubmitIssue().into(eventConsumer),
                    state.submissionInProgress,
                    stepState.hasRequiredReason && stepState.hasRequiredSubReason && stepState.hasRequiredComment,
                    ButtonType.Primary
                )

                // The ViewOrder handler ends in the ShowOrderItems effect for this batch and
                // delivery.
                ReconciliationSurveySpec(
                    navigationIcon,
                    identifierIcons,
                    progress,
                    issue.title.toTextSpec(),
                    itemSections,
                    responseSection,
                    subOptionSection,
                    submitButton,
                    ReconciliationSurveyEvent.ViewOrder().into(eventConsumer)
                )
            }
        }
        // Only surveySpec changes; every other field comes from the receiver state.
        return copy(surveySpec = spec)
    }

    /**
     * The Nothing return type lets callers use this after ?: to get a non-null meta. It logs the
     * event's class name and then throws IllegalStateException.
     */
    private fun ReconciliationSurveyEvent.logStateError(): Nothing {
        val name = this::class.java.simpleName
        logger().a("$name triggered without data")
        throw IllegalStateException("$name triggered without data")
    }

    fun MetaReconciliationSurveyV2.Issue.toOptionSelectedAnalytics(
        stepState: ReconciliationSurveyState.StepState,
        educationShown: Boolean
    ): Analytics.OptionSelected {
        // The array holds nullable entries so that a missing reason or sub-reason id is left out,
        // rather than sent as null.
        val propertys = arrayOf<Property<*>?>(
            Property.IssueType(type),
            Property.OrderItemIds(itemIds),
            stepState.reasonId?.let { Property.ReasonId(it) },
            stepState.subReasonId?.let { Property.SubReasonId(it) },
            Property.EducationShown(educationShown)
        ).filterNotNull().toTypedArray()
        return Analytics.OptionSelected("option", "selected", propertys)
    }

    /**
     * Tracks the submit tap with the step's answers, the total issue count and a 1-based page. For
     * example, index 0 of 3 issues reports page 1 and count 3.
     */
    private fun MetaReconciliationSurveyV2.Issue.submitIssue(
        itemMeta: MetaReconciliationSurveyV2,
        stepState: ReconciliationSurveyState.StepState,
        issueProgress: ReconciliationSurveyState.ProgressState
    ) {
        val propertys = buildList<Property<*>> {

            // add required properties
            add(Property.IssueType(type))
            add(Property.OrderItemIds(itemIds))

            if (stepState.reasonId != null) {
                add(Property.ReasonId(stepState.reasonId))
            }

            if (stepState.subReasonId != null) {
                add(Property.SubReasonId(stepState.subReasonId))
            }

            if (stepState.comment != null) {
                add(Property.Comment(stepState.comment.text))
            }

            add(Property.IssueCount(issueProgress.count))

            // keep track of page based on what the user is currently looking at
            add(Property.IssuePage(issueProgress.index + 1))
        }
        Analytics.ButtonTapped("bottom_button", "tapped", propertys.toTypedArray()).trackWith(itemMeta)
    }

    /**
     * Prefixes the feature name with reconciliation_survey. and adds order_delivery_id. Map.plus
     * replaces an existing key, so that id overrides any property with the same key, and duplicate
     * property keys keep their last value.
     */
    fun Analytics.trackWith(itemMeta: MetaReconciliationSurveyV2) {
        analyticsApi.track(
            AnalyticsEvent(
                event = "reconciliation_survey.${feature}",
                action = action,
                properties = properties.associate { it.key to it.value }
                    .plus("order_delivery_id" to itemMeta.orderDeliveryId())
            )
        )
    }

}
