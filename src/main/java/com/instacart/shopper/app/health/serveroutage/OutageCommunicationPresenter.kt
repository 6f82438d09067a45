package com.instacart.shopper.app.health.serveroutage

import androidx.activity.ComponentActivity
import com.instacart.design.atoms.TextColor
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.shopper.data.health.serveroutage.ServerOutageEntity
import com.instacart.shopper.navigation.DefaultIntentProvider

/**
 * Shows an outage on the given screen; it must be called on the main thread.
 */
internal object OutageCommunicationPresenter {
    fun present(
        entity: ServerOutageEntity,
        activity: ComponentActivity,
        icon: Icons,
        textColor: TextColor,
        provider: DefaultIntentProvider,
        onDismiss: (ServerOutageEntity) -> Unit,
    ) {
        ServerOutageCommunicationRunnable(entity, activity, icon, textColor, provider, onDismiss).run()
    }
}
