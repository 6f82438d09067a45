/*
 * Groups one issue type's intro, message, affected items, questions and optional primary button;
 * lists may be empty.
 */
package com.instacart.shopper.checkout.interventions.common.usecase

data class ItemIssuesModel(
    val issueTypeId: String,
    val intro: IntroModel?,
    val itemIssueMessage: ServiceMessageModel?,
    val items: List<ItemDetailsModel>,
    val questions: List<QuestionModel>,
    val primaryAction: PrimaryButtonModel?
)
