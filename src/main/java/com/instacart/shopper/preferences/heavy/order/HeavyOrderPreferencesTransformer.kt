/*
 * Maps the content part of a heavy-order preferences response into the screen's Label model.
 */
package com.instacart.shopper.preferences.heavy.order

import com.instacart.design.compose.atoms.text.toTextSpec
import instacart.fulfillment.public_apis.heavy_order_preferences.v1.GetHeavyOrderPreferencesResponse

object HeavyOrderPreferencesTransformer {

    /**
     * A null content gives null; otherwise the title becomes text and the subtitle becomes
     * subtext, each through toTextSpec.
     */
    fun transform(content: GetHeavyOrderPreferencesResponse.Content?): HeavyOrderPreferencesServiceModel.Label? {
        return content?.let {
            HeavyOrderPreferencesServiceModel.Label(
                text = content.title.toTextSpec(),
                subtext = content.subtitle.toTextSpec(),
            )
        }
    }
}
