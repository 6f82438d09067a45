/*
 * Fetches the actionable-subject list for one task from the actionable subjects service and maps
 * the proto response into the screen's model, throwing ActionableSubjectsListParseError when a
 * required identifier, name, title or description is blank. The injected batch, business entity,
 * task and optional feature ids decide the request's shape. maybeLogError returns an Rx Consumer
 * for error paths that logs parse errors and non-connection failures as warnings.
 */
package com.instacart.shopper.task.platform.actionableSubjectList

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.shopper.core.errors.ISErrorController
import com.instacart.shopper.ids.compose.text.AttributedTextSpec
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.ids.proto.attributedText
import com.instacart.shopper.log.Codeowner_sharedshopper_task_platformimpl
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import instacart.fulfillment.public_apis.actionable_subjects.v1.ActionableSubjectsServiceApi
import instacart.fulfillment.public_apis.actionable_subjects.v1.ListActionableSubjectsRequest
import instacart.fulfillment.public_apis.actionable_subjects.v1.PartnerTaskFeatureSubjectRequest
import instacart.fulfillment.public_apis.actionable_subjects.v1.PartnerTaskSubjectRequest
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import javax.inject.Named

class ActionableSubjectListRepoImpl(
    @Named("batch_id") val batchId: Long,
    @Named("business_entity_id") val businessEntityId: Long,
    @Named("partner_task_id") val taskId: Long,
    @Named("feature_id") val featureId: Long?,
    private val actionableSubjectsService: ActionableSubjectsServiceApi,
    internal val ioCoroutineDispatcher: CoroutineDispatcher,
    private val idsTransformer: IdsTransformerImpl,
) {

    // Uses the team's logger when one is registered, the shared Timber logger otherwise.
    private val logger: Logger = run {
        val team: Team? = Codeowner_sharedshopper_task_platformimpl.CODEOWNER
        if (team != null) teamTimberLoggers[team]!! else TimberLogger
    }

    /**
     * The whole fetch and mapping run on ioCoroutineDispatcher, so the service call does not run
     * on the caller's thread. Any parse error aborts the whole list, and no partial result is
     * returned.
     */
    suspend fun getActionableSubjects(): ActionableSubjectList = withContext(ioCoroutineDispatcher) {
        // Exactly one sub-request is set. With featureId 7 the request carries a feature request
        // with feature_id 7 and a null task request. With featureId null only the task request is
        // set. batch_id is sent in both cases.
        val request = ListActionableSubjectsRequest(
            partner_tasks_feature_items_request = if (featureId != null) PartnerTaskFeatureSubjectRequest(
                partner_business_entity_id = businessEntityId,
                task_id = taskId,
                feature_id = featureId
            ) else null,
            partner_task_subject_request = if (featureId == null) PartnerTaskSubjectRequest(
                partner_business_entity_id = businessEntityId,
                task_id = taskId
            ) else null,
            batch_id = batchId
        )

        // Exceptions from the service call are not caught here and reach the caller of
        // getActionableSubjects.
        val response = actionableSubjectsService.ListActionableSubjects(request)

        ActionableSubjectList(
            title = response.title,
            subtitle = response.subtitle,
            header = Header(description = response.header_?.description,
                actionButton = response.header_?.action_button?.toModel()),
            tabs = response.tabs.map {
                // isBlank rejects both the empty string and whitespace-only values such as "  ".
                if (it.identifier.isBlank()) {
                    throw ActionableSubjectsListParseError("Tab identifier is empty")
                }

                Tab(
                    identifier = it.identifier,
                    title = it.title,
                    emptyTabState = it.empty_tab_state?.run {
                        // empty_tab_state is optional, but when present its description must be
                        // non-blank. image_url is passed through unchecked.
                        if (description.isBlank()) {
                            throw ActionableSubjectsListParseError("Empty tab state description is empty")
                        }
                        EmptyTabStateData(
                            imageUrl = image_url,
                            description = description
                        )
                    }
                )
            },
            groups = response.groups.map {
                if (it.identifier.isBlank()) {
                    throw ActionableSubjectsListParseError("Group identifier is empty")
                }
                if (it.name.isBlank()) {
                    throw ActionableSubjectsListParseError("Group name is empty")
                }
                Group(
                    identifier = it.identifier,
                    name = it.name,
                    trailingText = it.trailing_text?.run {
                        // trailingText stays null when trailing_text is absent. Otherwise it is
                        // converted through idsTransformer with no extra argument.
                        AttributedTextSpec(attributedText(idsTransformer, this, null))
                    }
                )
            },
            subjects = response.subjects.map {
                if (it.identifier.isBlank()) {
                    throw ActionableSubjectsListParseError("Subject identifier is empty")
                }
                Subject(
                    identifier = it.identifier,
                    tabIdentifier = it.tab_identifier,
                    groupIdentifier = it.group_identifier,
                    data = it.navigation_data?.run {
                        if (title.isBlank()) {
                            throw ActionableSubjectsListParseError("Navigation title is empty")
                        }
                        SubjectData.Navigation(
                            leadingAttribute = leading_attribute?.run {
                                Attribute(icon_id, image_url, size_dp)
                            },
                            title = title.toTextSpec(),
                            text1 = text1.toTextSpec(),
                            text2 = text2?.toTextSpec()
                        )
                    }
                        ?: it.navigation_with_images_data?.run {
                        if (title.isBlank()) {
                            throw ActionableSubjectsListParseError("Navigation title is empty")
                        }
                        SubjectData.NavigationWithImages(
                            title = title.toTextSpec(),
                            pill = Pill(
                                text = pill?.text?.run {
                                    AttributedTextSpec(attributedText(idsTransformer, this, null))
                                },
                                backgroundColor = pill?.background_color?.let { color ->
                                    idsTransformer.colorSpec(color)
                                } ?: ColorSpec.SystemGrayscale10
                            ),
                            images = images.mapTo(ArrayList()) {
                                Attribute(it.icon_id, it.image_url, it.size_dp)
                            }
                        )
                    }
                )
            },
            buttons = response.completion_button.map { it.toModel() },
        )
    }

    // Logs service failures as warnings, skipping connection errors.
    fun maybeLogError(message: String, properties: List<LogValue>): Consumer<Throwable> = Consumer { e ->
        if (e is ActionableSubjectsListParseError) {
            // Parse errors are logged with their own parse-error text instead of the caller's
            // message. They return before the connection checks.
            logger.w(
                e,
                "ActionableSubjectsService: ${e.parseError}",
                *properties.toTypedArray()
            )
            return@Consumer
        }
        // Connection errors are skipped whether they are the exception itself or its direct cause.
        // Only one level of cause is inspected.
        if (ISErrorController.isConnectionException(e.javaClass)) return@Consumer
        val cause = e.cause
        if (cause != null && ISErrorController.isConnectionException(cause.javaClass)) return@Consumer

        // All remaining failures are logged with the caller's message, and the properties are
        // spread as varargs.
        logger.w(
            e,
            "ActionableSubjectsService: $message",
            *properties.toTypedArray()
        )
    }
}
