/*
 * Immutable view state for the feedback intro screen. Every field defaults to null, so
 * FeedbackIntroState() is an empty state, and the scaffold reads only sheetDelegate.
 */
package com.instacart.shopper.delivery.feedback.intro

import com.instacart.design.compose.organisms.specs.AlertSpec
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.omega.state.OmegaStateDeliveryFeedback

data class FeedbackIntroState(
    val delivery: ISOrderDelivery? = null,
    val meta: OmegaStateDeliveryFeedback.MetaFeedback? = null,
    val sheetDelegate: SheetDelegate? = null,
    val alertSpec: AlertSpec? = null,
)
