/*
 * Turns each checkout-interventions screen-details response from the Omega state stream into a
 * GetDetailsResult for the UI. The invoke operator takes the responses from stateRpcData and
 * passes every one to ResponseMapper through flatMapSingle. A skippable response is not rendered:
 * the mapper asks CheckoutInterventionsMoveForwardImpl to move forward with Skip and reports
 * Skipped. Otherwise it records a "showed" metric and converts each item issue, with its intro
 * sheet, items and questions, into view models. Text goes through IdsTransformerImpl, and the
 * click callbacks are passed into the free-form question models.
 */
package com.instacart.shopper.checkout.interventions.common.usecase

import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.shopper.client.monitoring.ClientMonitoringApi
import com.instacart.shopper.composite_text.toRichTextSpec
import com.instacart.shopper.ids.compose.orEmpty
import com.instacart.shopper.ids.compose.text.AttributedTextSpec
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.ids.proto.attributedText
import com.instacart.shopper.ids.proto.internal.IconTransformerImpl
import com.instacart.shopper.log.Codeowner_sharedshopper_checkout_interventions_apiimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner

import instacart.fulfillment.public_apis.omega.screens.checkout.checkout_interventions.v1.GetScreenDetailsResponse

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * Holds the dependencies that ResponseMapper reads through its impl reference: the transitioner
 * for the stream, the transformer for text, monitoring for the counter and moveForward for
 * skipping.
 */
class GetCheckoutInterventionsGetScreenDetailsImpl(
        val omegaTransitioner: OmegaStateTransitioner,
        val idsTransformer: IdsTransformerImpl,
        val clientMonitoring: ClientMonitoringApi,
        val moveForward: CheckoutInterventionsMoveForwardImpl
) {

    /**
     * The screen details of the current interventions state, each response mapped by
     * [ResponseMapper] with the given click callbacks.
     */
    operator fun invoke(onClick: OnClickCallbacks): Observable<GetDetailsResult> {
        // Each response is mapped to a Single. If the mapper throws, for example through the
        // require on the intro sheet, flatMapSingle ends this Observable with that error.
        return omegaTransitioner.stateRpcData(GetScreenDetailsResponse::class, false)
            .flatMapSingle(ResponseMapper(this, onClick))
    }

    /**
     * A new mapper is made on each invoke, so the onClick callbacks are bound to that
     * subscription's free-form question models.
     */
    class ResponseMapper(
            private val impl: GetCheckoutInterventionsGetScreenDetailsImpl,
            private val onClick: OnClickCallbacks
    ) : io.reactivex.rxjava3.functions.Function<GetScreenDetailsResponse, Single<GetDetailsResult>> {
        /**
         * The result is always either Skipped or a Success holding one model for each entry in
         * item_issues.
         */
        override fun apply(response: GetScreenDetailsResponse): Single<GetDetailsResult> {
            // The skip path swallows errors: a failed moveForward still yields Skipped, so the
            // observer never sees an error from skipping.
            if (response.is_skippable) {
                return impl
                        .moveForward.moveForward(MoveForwardType.Skip)
                        .map(SkipMapper)
                        .onErrorReturnItem(GetDetailsResult.Skipped)
            }
            // The counter is incremented only on the render path, so skipped responses are not
            // counted as shown.
            impl.clientMonitoring.increment("checkout.checkout_intervention.showed", null)
            val itemIssues = response
                    .item_issues
                    .map { rpcModel ->
                        ItemIssuesModel(
                                issueTypeId = rpcModel.issue_type_id,
                                intro = rpcModel.intro_sheet?.let { introSheet ->
                                    require(introSheet.primary_action?.text != null) { "Internal error: Action text is missing" }
                                    // An intro is built only when intro_sheet is present;
                                    // otherwise intro is null.
                                    IntroModel(
                                            centralImageUrl = introSheet.central_image_url,
                                            title = introSheet.title?.let { AttributedTextSpec(impl.idsTransformer.attributedText(it, null)) },
                                            subtitle = introSheet.subtitle?.let { AttributedTextSpec(impl.idsTransformer.attributedText(it, null)) },
                                            sections = ArrayList(introSheet
                                                    .sections
                                                    .mapNotNull { section ->
                                                        if (section.item_list == null) {
                                                            // Team logger when a code owner is set, default logger otherwise
                                                            val team: Team? = Codeowner_sharedshopper_checkout_interventions_apiimpl.CODEOWNER
                                                            // Reports the dropped section on the team logger
                                                            // when a code owner is set, and on the default
                                                            // logger otherwise.
                                                            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                                                            logger.e("Skipping section due to missing item list")
                                                            // Returning null makes mapNotNull drop this section.
                                                            // For example, three sections with the middle one
                                                            // lacking item_list give a list of two.
                                                            null
                                                        } else {
                                                            // Rows whose toModel returns null are left out, so a
                                                            // section can end up with an empty instructions
                                                            // list.
                                                            IntroInstructionSectionModel(
                                                                    instructionHeader = section.item_list?.header_?.let { AttributedTextSpec(impl.idsTransformer.attributedText(it, null)) },
                                                                    instructions = section.item_list?.rows.orEmpty().mapNotNull { it.toModel(impl.idsTransformer) }
                                                            )
                                                        }
                                                    }
                                            ),
                                            buttonText = introSheet
                                                    .primary_action
                                                    ?.text
                                                    ?.toTextSpec()!!
                                    )
                                },
                                itemIssueMessage = rpcModel.service_message?.let { serviceMessage ->
                                    ServiceMessageModel(
                                            IconTransformerImpl.internalIconSlot(serviceMessage.leading_icon),
                                            serviceMessage.title
                                    )
                                },
                                items = rpcModel.item.map { rpcItem ->
                                    ItemDetailsModel(
                                            rpcItem.item_id?.item_id ?: 0L,
                                            rpcItem.title?.let { AttributedTextSpec(impl.idsTransformer.attributedText(it, null)) }.orEmpty(),
                                            rpcItem.subtitle?.let { AttributedTextSpec(impl.idsTransformer.attributedText(it, null)) },
                                            rpcItem.batch_rank,
                                            rpcItem.image_url
                                    )
                                },
                                questions = rpcModel.questions
                                        .mapNotNull { rpcQuestion ->
                                            if (rpcQuestion.radio_group != null) {
                                                // radio_group is checked first, so a question
                                                // carrying both radio_group and free_form_text
                                                // becomes a RadioGroup. A question with neither is
                                                // dropped.
                                                QuestionModel.RadioGroup(
                                                        data = QuestionRadioButtonGroupModel(
                                                                title = rpcQuestion.radio_group?.title?.toRichTextSpec(impl.idsTransformer, null),
                                                                subtitle = rpcQuestion.radio_group?.subtitle?.toRichTextSpec(impl.idsTransformer, null),
                                                                options = rpcQuestion
                                                                        .radio_group
                                                                        ?.options
                                                                        .orEmpty()
                                                                        .mapTo(ArrayList()) { rpcOption ->
                                                                            QuestionRadioButtonItemModel(
                                                                                    reasonTypeId = rpcOption.reason_type_id,
                                                                                    text = rpcOption.text?.toRichTextSpec(impl.idsTransformer, null),
                                                                                    freeForm = rpcOption.free_form?.toModel(impl.idsTransformer, onClick)
                                                                            )
                                                                        }
                                                        )
                                                )
                                            } else if (rpcQuestion.free_form_text != null) {
                                                // The branch condition has already checked that
                                                // free_form_text is not null.
                                                QuestionModel.FreeForm(rpcQuestion.free_form_text!!.toModel(impl.idsTransformer, onClick))
                                            } else null
                                        },
                                primaryAction = rpcModel.primary_action?.let { PrimaryButtonModel(it.text) },
                        )
                    }
            // All mapping runs synchronously inside apply, and the finished model is wrapped in a
            // Single that emits right away.
            return Single.just(
                    GetDetailsResult.Success(
                            CheckoutInterventionsServiceModel(
                                    issues = itemIssues
                            )
                    )
            )
        }
    }

        /**
         * Ignores the content of the move-forward result: any successful result becomes Skipped.
         */
        object SkipMapper : Function<MoveForwardResult, GetDetailsResult> {
            override fun apply(result: MoveForwardResult): GetDetailsResult {
                return GetDetailsResult.Skipped
            }
        }
    }
