/*
 * Calls SwipeDownListener's gesture callbacks directly with synthetic move events. It reads the
 * animation on a tagged view inside the container to see whether the sheet was sent out, and
 * counts calls to the click callback.
 */
package com.instacart.trailmix.sheets

import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The notification sheet's gestures: a downward swipe or a tap dismisses it, an upward swipe doesn't. */
@RunWith(RobolectricTestRunner::class)
class SwipeDownListenerTest {

    /**
     * The listener gets this container through GestureCallbacks, and the tagged child is the view
     * whose animation the assertions read.
     */
    private val container = FrameLayout(RuntimeEnvironment.getApplication())
    private val sheet = View(container.context).apply {
        setTag(TMNotificationSheet.NOTIF_VIEW_TAG_ID, 123987)
        container.addView(this)
    }
    private var clicks = 0
    private val listener = SwipeDownListener(GestureCallbacks(container, {}, { clicks++ }))

    private fun touchAt(y: Float) = MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_MOVE, 10f, y, 0)

    @Test
    fun aDownwardSwipeSlidesTheSheetOut() {
        // The second event sits at y 180, 80 pixels below the first, and distanceY is -80, so this
        // is a downward swipe; the listener reports it as consumed.
        assertTrue(listener.onScroll(touchAt(100f), touchAt(180f), 0f, -80f))
        assertSame(TMNotificationSheet.animOut, sheet.animation)
    }

    @Test
    fun anUpwardSwipeLeavesTheSheet() {
        // The same events in reverse, 180 to 100 with distanceY 80, form an upward swipe: not
        // consumed and no animation set.
        assertFalse(listener.onScroll(touchAt(180f), touchAt(100f), 0f, 80f))
        assertNull(sheet.animation)
    }

    @Test
    fun aTapClicksAndSlidesTheSheetOut() {
        // One tap both runs the click callback, so clicks becomes 1, and sets the same out
        // animation that a downward swipe sets.
        listener.onSingleTapConfirmed(touchAt(100f))
        assertEquals(1, clicks)
        assertSame(TMNotificationSheet.animOut, sheet.animation)
    }
}
