/*
 * Defines a runtime-retained annotation that DeepLinkDispatch recognizes as a custom deep-link
 * marker.
 */
package com.instacart.telvaren.picking.deeplink

import com.airbnb.deeplinkdispatch.DeepLinkSpec
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@DeepLinkSpec
@Retention(AnnotationRetention.RUNTIME)
annotation class PickingDeepLink
