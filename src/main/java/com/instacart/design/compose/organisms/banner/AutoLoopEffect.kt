/*
 * Declares a suspending carousel effect that takes a viewport banner count, a loop duration and a
 * listener held in State.
 */
package com.instacart.design.compose.organisms.banner

import androidx.compose.runtime.State
import kotlin.time.Duration

suspend fun autoLoopEffect(
    numBannersInViewport: Int,
    autoLoopDuration: Duration,
    onScrollListener: State<((BannerCarouselScrollEvent) -> Unit)?>
) {
    throw NullPointerException()
}
