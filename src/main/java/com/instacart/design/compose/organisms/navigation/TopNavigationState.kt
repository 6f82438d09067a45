package com.instacart.design.compose.organisms.navigation

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.setValue

/**
 * Scroll state of a collapsing top navigation: how far its collapsible part is scrolled away
 * ([heightOffset], from 0 down to the negative [heightOffsetLimit]) and how far the content
 * under it has scrolled.
 */
@Stable
class TopNavigationState(
    heightOffsetLimit: Float,
    initialHeightOffset: Float,
    initialContentOffset: Float,
    initialIsContentScrolled: Boolean,
) {
    /**
     * The lowest height offset, reached when the bar is fully collapsed; set when the bar is
     * measured.
     */
    var heightOffsetLimit by mutableFloatStateOf(heightOffsetLimit)

    private var _heightOffset = mutableFloatStateOf(initialHeightOffset)

    /**
     * How far the bar is collapsed, kept between [heightOffsetLimit] and 0.
     */
    var heightOffset: Float
        get() = _heightOffset.floatValue
        set(value) {
            _heightOffset.floatValue = value.coerceIn(minOf(heightOffsetLimit, 0f), 0f)
        }

    /**
     * The total distance the content has scrolled.
     */
    var contentOffset by mutableFloatStateOf(initialContentOffset)

    /**
     * Whether the content has scrolled away from its top.
     */
    var isContentScrolled by mutableStateOf(initialIsContentScrolled)

    /**
     * The full height of the bar, set when it is measured.
     */
    var expandedHeight by mutableIntStateOf(0)

    /**
     * 0 when fully expanded, 1 when fully collapsed.
     */
    val collapsedFraction: Float
        get() = if (heightOffsetLimit != 0f) heightOffset / heightOffsetLimit else 0f

    companion object {
        val Saver: Saver<TopNavigationState, *> = listSaver(
            save = { listOf(it.heightOffsetLimit, it.heightOffset, it.contentOffset, it.isContentScrolled) },
            restore = {
                TopNavigationState(
                    heightOffsetLimit = it[0] as Float,
                    initialHeightOffset = it[1] as Float,
                    initialContentOffset = it[2] as Float,
                    initialIsContentScrolled = it[3] as Boolean,
                )
            }
        )
    }
}
