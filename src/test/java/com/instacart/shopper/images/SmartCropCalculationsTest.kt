package com.instacart.shopper.images

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * How far the images screen shifts a cropped image so that its bounding box stays in the frame.
 */
@RunWith(RobolectricTestRunner::class)
class SmartCropCalculationsTest {

    @Test
    fun noShiftWhenTheContentFitsOrTheImageHasNoSize() {
        assertEquals(0, computeAxisOffset(targetStart = 10f, targetEnd = 20f, imageSize = 400f, minSize = 100, maxSize = 100))
        assertEquals(0, computeAxisOffset(targetStart = 10f, targetEnd = 20f, imageSize = 400f, minSize = 80, maxSize = 100))
        assertEquals(0, computeAxisOffset(targetStart = 10f, targetEnd = 20f, imageSize = 0f, minSize = 200, maxSize = 100))
    }

    @Test
    fun centredTargetKeepsTheCentredShift() {
        // Content 200 in a frame of 100, image 400 px: the target 100..300 scales to 50..150.
        assertEquals(-50, computeAxisOffset(targetStart = 100f, targetEnd = 300f, imageSize = 400f, minSize = 200, maxSize = 100))
    }

    @Test
    fun targetNearAnEdgePullsTheShiftTowardsThatEdge() {
        // At the start of the image: no shift, so the start stays visible.
        assertEquals(0, computeAxisOffset(targetStart = 0f, targetEnd = 40f, imageSize = 400f, minSize = 200, maxSize = 100))
        // At the end: the full shift range, so the end stays visible.
        assertEquals(-100, computeAxisOffset(targetStart = 360f, targetEnd = 400f, imageSize = 400f, minSize = 200, maxSize = 100))
        // Slightly off centre towards the start: shifted only as far as the target's start allows.
        assertEquals(-30, computeAxisOffset(targetStart = 60f, targetEnd = 160f, imageSize = 400f, minSize = 200, maxSize = 100))
    }
}
