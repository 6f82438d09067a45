/*
 * Wraps the converted payment bypass card that one screen refresh emits.
 */
package com.instacart.shopper.checkout.item.declines.resolution.common.usecase

import com.instacart.telvaren.v2.model.ISTrackingCard

data class ScreenRefreshResult(val trackingCard: ISTrackingCard)
