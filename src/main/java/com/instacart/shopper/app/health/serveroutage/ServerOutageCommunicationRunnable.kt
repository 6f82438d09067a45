/*
 * Shows a server-outage information sheet built from an entity's title and message when it is run,
 * typically from an activity's UI thread. The sheet has a tinted icon, a link to the health
 * dashboard and a close button. Both the link and the close button report the same entity back
 * through the dismiss callback.
 */
package com.instacart.shopper.app.health.serveroutage

import android.widget.ImageView
import androidx.activity.ComponentActivity
import com.instacart.design.atoms.Image
import com.instacart.design.atoms.Text
import com.instacart.design.atoms.TextColor
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.molecules.Button
import com.instacart.design.sheet.Label
import com.instacart.design.sheet.information.InformationSheetBuilder
import com.instacart.shopper.app.health.impl.R
import com.instacart.shopper.data.health.serveroutage.ServerOutageEntity
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.Route

/**
 * The callback receives the shown entity, so the caller can act on exactly the outage the user
 * saw.
 */
class ServerOutageCommunicationRunnable(
    private val entity: ServerOutageEntity,
    private val activity: ComponentActivity,
    private val icons: Icons,
    private val color: TextColor,
    private val provider: DefaultIntentProvider,
    private val onDismiss: (ServerOutageEntity) -> Unit
) : Runnable {
    override fun run() {
        InformationSheetBuilder()
            .dismissOnOutsideTouch(true)
            .description(Label(Text.value(entity.message)))
            .title(Label(Text.value(entity.title)))
            .illustration(object : Image {
                override fun apply(view: ImageView) {
                    view.setImageDrawable(icons.toDrawable(view.context, null))
                    // Tints the icon with the enabled colour of the given text colour, resolved
                    // for this view.
                    view.setColorFilter(color.enabled.value(view))
                }
            }, scaleType = ImageView.ScaleType.FIT_CENTER)
            .dismissOnOutsideTouch(false)
            .link(Label(Text.fromResource(R.string.is_healthStatus_title))) {
                // Opens the health dashboard first and then reports the dismissal, so following
                // the link counts as handling the message just as closing does.
                activity.startActivity(provider.intentFor(Route.App.HealthDashboard()))
                onDismiss.invoke(entity)
            }
            .closeButtonStyle(Button.Style.SECONDARY)
            .closeAction(Label(Text.fromResource(com.instacart.shopper.core.utils.android.R.string.text_close))) { onDismiss.invoke(entity) }
            .build()
            .show(activity)
    }
}
