/*
 * Lists the one-off effects the internal tools screen can emit. These include closing, navigation,
 * launching other screens, effects carrying a force flag, crashing the app and sharing logs.
 */
package com.instacart.shopper.internaltools

import android.net.Uri
import androidx.annotation.StringRes
import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.navigation.Route

sealed class InternalToolsEffect : MviEffect() {
    object CloseEffect : InternalToolsEffect()
    /**
     * A null messageResId, the default, means no message is attached.
     */
    data class NavigateToDashboardEffect(@StringRes val messageResId: Int? = null) : InternalToolsEffect()
    object LaunchOnboardingEffect : InternalToolsEffect()
    object OpenRouletteFeaturesEffect : InternalToolsEffect()
    object OpenProxyResponsesEffect : InternalToolsEffect()
    data class CommandoModeEffect(val force: Boolean) : InternalToolsEffect()
    data class KeepDeviceAwakeEffect(val force: Boolean) : InternalToolsEffect()
    data class ForceGatewayErrorsEffect(val force: Boolean) : InternalToolsEffect()
    object CrashAppEffect : InternalToolsEffect()
    object GetShopperIdEffect : InternalToolsEffect()
    data class ShareLogsEffect(val fileUri: Uri) : InternalToolsEffect()
    /**
     * A plain class rather than an object or data class, so two instances are equal only if they
     * are the same instance.
     */
    class OpenSessionActivitiesEffect : InternalToolsEffect()
    data class Navigate(val route: Route) : InternalToolsEffect()
    object LaunchSupportEffect : InternalToolsEffect()
    object LaunchFstEffect : InternalToolsEffect()
}
