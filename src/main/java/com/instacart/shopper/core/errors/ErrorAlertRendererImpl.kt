/*
 * Draws an error alert with Compose over an activity's content view when an experiment selects it,
 * and otherwise tells the caller to draw its own alert. The result reports which happened: FAILURE
 * when there is no content ViewGroup, CONTROL for the control arm, and RENDER_COMPOSE once the
 * compose view is attached.
 */
package com.instacart.shopper.core.errors

import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.activity.ComponentActivity
import androidx.annotation.StringRes
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.organisms.specs.AlertSpec
import com.instacart.roulette.Features
import com.instacart.shopper.core.utils.android.ext.findActivity
import com.instacart.shopper.ids.compose.ShopperComposeView
import com.instacart.shopper.roulette.engagement.EngagementRouletteImpl

class ErrorAlertRendererImpl(
    val roulette: EngagementRouletteImpl
) {

    fun render(
        activity: ComponentActivity,
        title: String,
        message: String,
        @StringRes primaryAction: Int,
        cancelable: Boolean,
        onSelected: () -> Unit
    ): ErrorAlertRenderResult {
        // The root is the window's content view; if it is missing or not a ViewGroup, the caller
        // must draw its fallback.
        val viewGroup: ViewGroup = activity.findActivity()
            ?.findViewById<View>(Window.ID_ANDROID_CONTENT)
            ?.takeIf {
                it is ViewGroup
            }
            ?.let { it as ViewGroup }
            ?: return ErrorAlertRenderResult.FAILURE

        val experiment = Features.newExperiment("mp_shopper_engagement_android_compose_error_alert")
        // The experiment is evaluated on every render, and any value other than CONTROL, including
        // unknown ones, selects the Compose alert.
        if (roulette.client.evaluate(experiment) != "CONTROL") {
            val composeView = ShopperComposeView(viewGroup.context)
            viewGroup.addView(composeView)
            // Dismissing removes the added view before calling onSelected, so each shown alert
            // detaches its own view.
            val onDismiss = {
                viewGroup.removeView(composeView)
                onSelected()
            }
            composeView.setContent {
                com.instacart.design.compose.organisms.Alert(
                    AlertSpec(
                        title = title.toTextSpec(),
                        description = message.toTextSpec(),
                        primaryAction = AlertSpec.Action(
                            label = ResourceText(primaryAction),
                            onClick = onDismiss
                        ),
                        onDismissRequest = when (cancelable) {
                            // With cancelable false there is no dismiss-request handler, so only
                            // the button closes the alert.
                            true -> onDismiss
                            false -> null
                        }
                    )
                )
            }
            return ErrorAlertRenderResult.RENDER_COMPOSE
        } else {
            return ErrorAlertRenderResult.CONTROL
        }
    }
}
