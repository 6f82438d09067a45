/*
 * Holds an injected Boolean qualified by the name isFromProductVerifyIntro.
 */
package com.instacart.shopper.picking.item.photo

import javax.inject.Inject
import javax.inject.Named

class ItemPhotoTransformer @Inject constructor(
    @Named("isFromProductVerifyIntro") val isFromProductVerifyIntro: Boolean,
)
