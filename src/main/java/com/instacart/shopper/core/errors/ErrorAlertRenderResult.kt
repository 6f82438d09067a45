package com.instacart.shopper.core.errors

/**
 * What ErrorAlertRendererImpl.render did: drew the Compose alert, left it to the View-based alert
 * (CONTROL), or found nowhere to draw it (FAILURE).
 */
enum class ErrorAlertRenderResult {
    RENDER_COMPOSE,
    CONTROL,
    FAILURE,
}
