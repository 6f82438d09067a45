/*
 * Effects the screen's MVI flow can emit: route to a deep link, finish, or share a URI with its
 * MIME type.
 */
package com.instacart.shopper.metrics.event.info

import android.net.Uri
import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.navigation.Route

sealed class EventInfoEffect : MviEffect() {
    data class RouteTo(val route: Route.DeepLink) : EventInfoEffect()
    class Finish : EventInfoEffect()
    data class Share(val uri: Uri, val mimeType: String) : EventInfoEffect()
}
