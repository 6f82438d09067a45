/*
 * Wraps a translated text spec so it can be listed as an Item.
 */
package com.instacart.shopper.batch.details.models

import com.instacart.shopper.delivery.translation.TranslatedTextSpec

data class TranslationRow(
    val spec: TranslatedTextSpec
) : Item
