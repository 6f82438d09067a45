/*
 * Turns a position in a reconciliation survey into a step the screen can draw. An intro position
 * shows the survey's intro page, and an info position builds one issue's header, item details,
 * question input, footer and button. When there is no intro page, toPresentation calls itself on
 * the next index, so a survey without one opens at its first issue. For most issues the item is
 * looked up among the delivery's order items by id, falling back to an ISItem built from the
 * issue's own properties; retailer-transaction new items always use those properties. Feedback
 * stored at the same index pre-fills the chosen reason and message, and every button sends its
 * clicks through surveyStepButtonClickEvent.
 */
package com.instacart.shopper.reconciliation.survey

import android.content.res.Resources
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.withStyle
import com.instacart.shopper.core.utils.android.CurrencyUtil
import com.instacart.shopper.data.batch.isMultiBatch
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.estimatedPriceAndWeightPerUnit
import com.instacart.shopper.data.orderitem.toCostUnit
import com.instacart.shopper.ids.compose.largeIdentifierIconsId
import com.instacart.shopper.ids.shopper.item.FulfillmentItemSpec
import com.instacart.shopper.omega.state.OmegaStateReconciliationSurvey.MetaReconciliationSurvey.Issue
import com.instacart.shopper.reconciliation.survey.impl.R
import instacart.fulfillment.public_apis.order_reconciliation.v1.ShopperFeedback
import com.instacart.shopper.core.utils.android.R as coreutil

/**
 * Holds only the Resources used for strings and the CurrencyUtil used for the price line, so each
 * result depends only on the index passed in.
 */
class ReconciliationSurveyTranslator(
    val resources: Resources,
    val currencyUtil: CurrencyUtil,
) {

    /**
     * The result carries the index the step was built for, and that can differ from the argument:
     * an Intro with no intro page returns the result for index.next.
     */
    fun toPresentation(
        index: StepIndex
    ): ReconciliationTranslatorResult {
        return when (index) {
            is StepIndex.Intro -> {
                val introPage = index.intermediary.survey.introPage
                // With no intro page nothing is shown, and the step for index.next is returned
                // instead.
                if (introPage == null) {
                    toPresentation(index.next)
                } else {
                    val introStep = SurveyStep.Intro(
                        image = introPage.image,
                        title = introPage.title,
                        description = introPage.description,
                        button = SurveyStepButton(
                            text = resources.getString(coreutil.string.next),
                            onClickEvent = ::surveyStepButtonClickEvent
                        )

                    )
                    ReconciliationTranslatorResult(index, introStep)
                }
            }
            is StepIndex.InfoStep -> {
                val survey = index.intermediary.survey
                // index.index selects both the issue and its saved feedback, so feedbacks must run
                // parallel to issues and be at least as long; a null entry means no answer yet.
                val issue = survey.issues[index.index]
                val feedback = index.feedbacks[index.index]
                val reason = feedback?.reason_id
                // last() would throw on an empty list, but the issues[index.index] read above
                // already fails in that case.
                val lastIssue = survey.issues.last()
                val isLast = issue == lastIssue
                val itemIdType = issue.item?.idType
                val displayProgress: Progress? = when {
                    // Progress is hidden for a single issue; progress is 1-based, so index 0 of 3
                    // issues shows 1 of 3.
                    survey.issues.size > 1 -> Progress(
                        total = survey.issues.size, progress = index.index + 1
                    )
                    else -> null
                }

                val batch = index.intermediary.batch
                val delivery = index.intermediary.delivery

                // The batch icon appears only for multi-batch work, chosen by this delivery's
                // batchRank.
                val header = Header(
                    batchIcon = if(batch.isMultiBatch) largeIdentifierIconsId(delivery.batchRank) else null,
                    progress = displayProgress
                )
                val orderItemsRow = OrderItemsRow(
                    deliveryId = delivery.id,
                    batchId = batch.id,
                    name = delivery.customerFirstName,
                    itemCount = delivery.orderItemCount
                )

                // For an ordinary issue the delivery's order items are searched for an id matching
                // getItemId(issue), and the properties-built item is used only if none matches;
                // new items skip the search. If both routes give null, this throws.
                val targetItem = when {
                    itemIdType != Issue.ItemIdType.RETAILER_TRANSACTION_NEW_ITEM_ID -> delivery.orderItems.find { item ->
                        item.id == getItemId(issue)
                    }?.item ?: issue.itemPropertiesToISItem()
                    else -> issue.itemPropertiesToISItem()
                } ?: error("No item found for this issue")

                // The quantity is read for every issue, but it is only shown in the title of
                // retailer-transaction new items.
                val quantity = issue.item?.properties?.quantity
                val displayName = targetItem.displayName

                val issueInfo = IssueInformation(
                    title = issue.title,
                    subtitle = issue.subtitle,
                    productTitle = if (itemIdType == Issue.ItemIdType.RETAILER_TRANSACTION_NEW_ITEM_ID) {
                        // For a new item with quantity 2, the title is the formatted quantity
                        // string in bold, then a space, then the display name; with no quantity it
                        // is just the name.
                        buildAnnotatedString {
                            if (quantity != null) {
                                withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                                    append(resources.getString(R.string.reconciliation_survey_issue_quantity, quantity))
                                }
                                append(" ")
                            }
                            append(displayName)
                        }
                    } else {
                        AnnotatedString(displayName)
                    },
                    productSubtitle = targetItem.estimatedPriceAndWeightPerUnit(
                        resources = resources,
                        currencyUtil = currencyUtil,
                        isCatalogSearchEnabled = true,
                    ),
                    productImage = targetItem.imageUrl,
                    productImageSize = if (itemIdType == Issue.ItemIdType.RETAILER_TRANSACTION_NEW_ITEM_ID) FulfillmentItemSpec.ImageSize.BIG else FulfillmentItemSpec.ImageSize.SMALL,
                    orderItemsRow = orderItemsRow
                )
                val question = issue.questionTitle
                // This when must cover every response type. A radio input keeps reason as it is,
                // so nothing is preselected when there is no feedback, while a free-form input
                // falls back to REASON_TYPE_OTHER.
                val input = when (issue.responseType) {
                    Issue.ResponseType.RADIO -> {
                        IssueInput.Radio(
                            questionTitle = question,
                            responseOptions = ArrayList(issue.responses.map { option ->
                                ResponseOption(
                                    reasonId = when (option.reasonId) {
                                        // Each survey reason type maps to the ShopperFeedback
                                        // reason of the same name; because this when is used as a
                                        // value, a new survey reason type stops compiling until it
                                        // is mapped here.
                                        Issue.Response.ReasonType.REASON_TYPE_OTHER -> ShopperFeedback.ReasonType.REASON_TYPE_OTHER
                                        Issue.Response.ReasonType.REASON_TYPE_BOGO -> ShopperFeedback.ReasonType.REASON_TYPE_BOGO
                                        Issue.Response.ReasonType.REASON_TYPE_CUSTOMER_REQUEST -> ShopperFeedback.ReasonType.REASON_TYPE_CUSTOMER_REQUEST
                                        Issue.Response.ReasonType.REASON_TYPE_CHECKOUT_ERROR -> ShopperFeedback.ReasonType.REASON_TYPE_CHECKOUT_ERROR
                                        Issue.Response.ReasonType.REASON_TYPE_UNKNOWN -> ShopperFeedback.ReasonType.REASON_TYPE_UNKNOWN
                                    },
                                    text = option.text,
                                    hasFreeformInput = option.isFreeform
                                )
                            }),
                            reasonType = reason,
                            message = TextFieldValue(feedback?.optional_message ?: "")
                        )
                    }
                    Issue.ResponseType.FREEFORM ->
                        IssueInput.FreeForm(
                            questionTitle = question,
                            reasonType = reason ?: ShopperFeedback.ReasonType.REASON_TYPE_OTHER,
                            message = TextFieldValue(feedback?.optional_message ?: "")
                        )
                }
                val footer = issue.responseFooter
                // The identifier's kind follows the item id type, so the click event can tell new
                // retailer items apart from shopper order items; getItemId throws if the issue
                // carries no id.
                val issueIdentifier =
                    when (itemIdType) {
                        Issue.ItemIdType.RETAILER_TRANSACTION_NEW_ITEM_ID -> {
                            IssueIdentifier.RetailerTransactionNewItem(getItemId(issue))
                        }
                        else ->
                            IssueIdentifier.ShopperOrderItem(getItemId(issue))
                    }
                // The button reads Next on every issue except the last, which reads Submit. The
                // step always starts with loading false.
                val issueSurveyStep = SurveyStep.Issue(
                    issueIdentifier = issueIdentifier,
                    header = header,
                    infoSection = issueInfo,
                    inputSection = input,
                    responseFooter = footer,
                    button = SurveyStepButton(
                        text = if (!isLast) {
                            resources.getString(coreutil.string.next)
                        } else {
                            resources.getString(R.string.submit_button_label)
                        },
                        onClickEvent = ::surveyStepButtonClickEvent
                    ),
                    loading = false
                )
                ReconciliationTranslatorResult(index, issueSurveyStep)
            }
        }
    }

    /**
     * An intro click becomes ClickIntroButton, and an issue click carries its identifier, reason
     * and message. A blank message such as "  " is sent as null.
     */
    private fun surveyStepButtonClickEvent(param: SurveyStepButtonParam): ReconciliationSurveyEvent =
        when (param) {
            SurveyStepButtonParam.IntroButtonParam -> ReconciliationSurveyEvent.ClickIntroButton()
            is SurveyStepButtonParam.IssueButtonParam -> {
                ReconciliationSurveyEvent.ResponseButtonClick(
                    issueIdentifier = param.issueIdentifier,
                    reasonId = param.reasonType,
                    message = param.message.takeIf { msg -> msg.isNotBlank() }
                )
            }
        }

    companion object {

        /**
         * Uses item.id when present, otherwise shopperOrderItemId, and throws if both are null.
         */
        private fun getItemId(issue: Issue) =
            issue.item?.id ?: issue.shopperOrderItemId
                ?: error("No item id found for this issue")

        /**
         * Returns null when the issue has no item or no properties; toPresentation treats that as
         * no item found.
         */
        private fun Issue.itemPropertiesToISItem() = item?.properties?.let { props ->
            ISItem(
                id = getItemId(this),
                costPricePerUnit = props.costPricePerUnit,
                displayName = props.displayName,
                displaySize = props.displaySize,
                costUnit = props.costUnit.toCostUnit(),
                currency = props.currency,
                primaryImageUrl = props.imageUrl
            )
        }
    }

}
