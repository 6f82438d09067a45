package com.instacart.shopper.empty_state_recommendations.impl.usecase.transformer.state

import com.instacart.shopper.empty_state_recommendations.impl.GuaranteeOfferState
import com.instacart.shopper.empty_state_recommendations.impl.usecase.RowsContent
import com.instacart.shopper.empty_state_recommendations.usecase.Recommendations

/**
 * Applies [modify] to the guarantee offer that the recommendation rows hold. Recommendations with
 * no offer come back unchanged.
 */
internal fun modifyGuarantee(
    modify: (GuaranteeOfferState) -> GuaranteeOfferState
): (Recommendations) -> Recommendations = { recommendations ->
    val content = recommendations.content
    val guaranteeState = (content as? RowsContent)?.guaranteeOfferState
    if (content is RowsContent && guaranteeState != null) {
        recommendations.copy(content = content.copy(guaranteeOfferState = modify(guaranteeState)))
    } else {
        recommendations
    }
}
