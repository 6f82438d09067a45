/*
 * Converts onboarding API button messages into RenderButton values and applies them to
 * design-system Button views, hiding a view when it has no button. toRenderButton wraps the
 * message's action in a click callback that forwards it to the caller's onAction, and uses toStyle
 * to map the API button type to a view style. setRenderOrHide then copies the text, style, enabled
 * flag and click callback onto the view.
 */
package com.instacart.shopper.onboarding.utils.renderers

import android.view.View
import androidx.core.view.isVisible
import com.instacart.design.molecules.Button
import com.instacart.design.view.setOnClick
import com.instacart.shopper.log.Codeowner_sharedshopper_onboarding_utilspublic
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import instacart.fulfillment.public_apis.onboarding.shared.v1.Action
import instacart.fulfillment.public_apis.onboarding.shared.v1.ButtonType

/**
 * A null button sets the view to GONE; otherwise the view is made visible and every field of the
 * RenderButton is applied to it.
 */
internal fun Button.setRenderOrHide(button: RenderButton?) {
    if (button == null) {
        visibility = View.GONE
    } else {
        isVisible = true
        isEnabled = button.enabled
        setButtonText(button.text)
        setStyle(button.style)
        this.setOnClick(button.clicks)
        isVisible = true
    }
}

internal fun instacart.fulfillment.public_apis.onboarding.shared.v1.Button.toRenderButton(
    onAction: (Action) -> Unit,
): RenderButton {
    // A button with no action is still rendered and enabled, but clicking it does nothing; the
    // missing action is only logged as a warning.
    if (action == null) {
        // Warn through the owning team's logger, falling back to the default one
        val team: Team? = Codeowner_sharedshopper_onboarding_utilspublic.CODEOWNER
        val logger: Logger = if (team != null) {
            teamTimberLoggers[team]!!
        } else {
            TimberLogger
        }
        logger.w(IllegalStateException("No action for button $this"))
    }
    return RenderButton(
        text = text,
        style = type.toStyle(),
        enabled = true,
        clicks = {
            action?.let { onAction(it) }
        },
    )
}

/**
 * UNKNOWN maps to PRIMARY, so an unrecognized type still produces a primary-styled button.
 */
fun ButtonType.toStyle(): Button.Style = when (this) {
    ButtonType.BUTTON_TYPE_UNKNOWN,
    ButtonType.BUTTON_TYPE_PRIMARY -> Button.Style.PRIMARY
    ButtonType.BUTTON_TYPE_SECONDARY -> Button.Style.SECONDARY
}
