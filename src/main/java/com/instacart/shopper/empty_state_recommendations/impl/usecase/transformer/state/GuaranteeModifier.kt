/*
 * Builds a new Recommendations instead of changing the given one. The header always goes through
 * the optional header function. The content is rebuilt only when it is a RowsContent that holds a
 * non-null guarantee offer. Because the class is a Function1, it can be passed anywhere a
 * Recommendations-to-Recommendations mapper is expected.
 */
package com.instacart.shopper.empty_state_recommendations.impl.usecase.transformer.state

import com.instacart.shopper.empty_state_recommendations.epoxy.EmptyStateViewHeaderState
import com.instacart.shopper.empty_state_recommendations.impl.GuaranteeOfferState
import com.instacart.shopper.empty_state_recommendations.impl.usecase.RowsContent
import com.instacart.shopper.empty_state_recommendations.usecase.Recommendations

// Applies the optional transforms to the header and, for rows content, to its guarantee offer.
internal class GuaranteeModifier(
    private val headerTransform: ((EmptyStateViewHeaderState) -> EmptyStateViewHeaderState)?,
    private val contentTransform: ((GuaranteeOfferState) -> GuaranteeOfferState)?
) : Function1<Recommendations, Recommendations> {

    override fun invoke(recommendations: Recommendations): Recommendations {
        // The invoke result is non-null, so the elvis fallback only applies when headerTransform
        // itself is null.
        val newHeader = headerTransform?.invoke(recommendations.header) ?: recommendations.header
        val newContent = when(val content = recommendations.content) {
            is RowsContent -> {
                val guaranteeOfferState = content.guaranteeOfferState
                // Without a guarantee offer there is nothing to transform, so the existing content
                // instance is returned as is.
                if (guaranteeOfferState != null) {
                    val newGuarantee = contentTransform?.invoke(guaranteeOfferState)
                        ?: guaranteeOfferState
                    // Arguments go by position, so their order must match the RowsContent
                    // constructor; only the guarantee slot changes.
                    RowsContent(
                        content.bestTimeToShopState,
                        content.recommendationsState,
                        content.textContentState,
                        content.bottomPaddingState,
                        content.showTextContentDivider,
                        newGuarantee
                    )
                } else {
                    recommendations.content
                }
            }
            else -> recommendations.content
        }

        return Recommendations(newHeader, newContent)
    }

}
