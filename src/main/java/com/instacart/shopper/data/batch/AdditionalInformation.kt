package com.instacart.shopper.data.batch

import com.squareup.moshi.JsonClass

/**
 * Further details the server sends with a card. The app reads none of them, so none are kept.
 */
@JsonClass(generateAdapter = true)
class AdditionalInformation
