/*
 * Converts checkout intervention proto messages into UI models and turns rich text parts into
 * specs through the ids transformer. Icon rows without text are logged and dropped, so a question
 * model keeps only the rows that could be built.
 */
package com.instacart.shopper.checkout.interventions.common.usecase

import com.instacart.shopper.composite_text.toRichTextSpec
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.log.Codeowner_sharedshopper_checkout_interventions_apiimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import instacart.fulfillment.public_apis.omega.screens.checkout.checkout_interventions.v1.IconRow
import instacart.fulfillment.public_apis.omega.screens.checkout.checkout_interventions.v1.QuestionFreeFormTextWithInfoItems
import com.instacart.shopper.composite_text.OnClickCallbacks as CompositeTextOnClickCallbacks

fun QuestionFreeFormTextWithInfoItems.toModel(
    idsTransformer: IdsTransformerImpl,
    onClickCallbacks: OnClickCallbacks
): QuestionFreeFormTextWithInfoItemsModel {
    // Only the learn-more link gets click callbacks, wired to the deeplink handler. Title and
    // subtitle get none, and the reason type id and hint pass through unchanged.
    return QuestionFreeFormTextWithInfoItemsModel(
        reasonTypeId = reason_type_id,
        title = title?.toRichTextSpec(idsTransformer, null),
        subtitle = subtitle?.toRichTextSpec(idsTransformer, null),
        rows = rows.mapNotNull { it.toModel(idsTransformer) },
        learnMoreLink = learn_more_link?.parts?.toRichTextSpec(
            idsTransformer,
            CompositeTextOnClickCallbacks(onClickCallbacks.deeplink)
        ),
        hint = hint
    )
}

fun IconRow.toModel(
    idsTransformer: IdsTransformerImpl
): IconRowModel? {
    // Returns null for a row with no text, and the caller's mapNotNull leaves that row out.
    if (text == null) {
        // Log through the owning team's logger when one is registered
        val team: Team? = Codeowner_sharedshopper_checkout_interventions_apiimpl.CODEOWNER
        // The lookup is forced with !!, so a non-null team must have an entry in
        // teamTimberLoggers, or this line throws.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        logger.e("Skipping item due to missing text")
        return null
    }
    return IconRowModel(
        imageUrl = leading_image_url,
        text = text!!.toRichTextSpec(idsTransformer, null)
    )
}
