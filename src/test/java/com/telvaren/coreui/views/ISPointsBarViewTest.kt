/*
 * Builds ISPointsBarView from a Robolectric attribute set, lays it out at 300 by 20, and draws it
 * onto a canvas that only records paint colours. It then reads back each segment's fill from those
 * colours. Segments fill in order: points1Count segments take the first colour, the next
 * points2Count take the second, and the rest take the default. For example, max 4 with counts 1
 * and 2 gives red, blue, blue, white.
 */
package com.telvaren.coreui.views

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.view.View
import com.telvaren.coreui.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The points bar reads its counts and colours from its attributes and fills its segments in order. */
@RunWith(RobolectricTestRunner::class)
class ISPointsBarViewTest {

    private val red = Color.parseColor("#FF0000")
    private val blue = Color.parseColor("#0000FF")
    private val white = Color.parseColor("#FFFFFF")

    /** Records the colour of each shape drawn, left to right: each segment's fill, then its outline. */
    private class DrawRecorder : Canvas(Bitmap.createBitmap(300, 20, Bitmap.Config.ARGB_8888)) {
        val colors = mutableListOf<Int>()
        // The overrides record the paint colour and never call super, so nothing is painted on the
        // bitmap; only the order of colours matters.
        override fun drawPath(path: Path, paint: Paint) {
            colors += paint.color
        }
        override fun drawRect(rect: RectF, paint: Paint) {
            colors += paint.color
        }
    }

    private fun barFromAttributes(vararg attributes: Pair<Int, String>): ISPointsBarView {
        val builder = Robolectric.buildAttributeSet()
        attributes.forEach { (id, value) -> builder.addAttribute(id, value) }
        return ISPointsBarView(RuntimeEnvironment.getApplication(), builder.build()).apply {
            // The view is measured and laid out before drawing so that it has a real 300 by 20
            // size; a view that has not been laid out has zero width.
            measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20, View.MeasureSpec.EXACTLY))
            layout(0, 0, 300, 20)
        }
    }

    /** The fill of each segment: every segment is drawn twice, its fill and then its outline. */
    private fun ISPointsBarView.fills(): List<Int> {
        val colors = DrawRecorder().also { draw(it) }.colors
        // Each segment draws two shapes, so a bar with maxPoints 4 must record eight colours.
        // chunked(2) then pairs them, and the first colour of each pair is the fill.
        assertEquals(2 * maxPoints, colors.size)
        return colors.chunked(2).map { it[0] }
    }

    @Test
    fun attributesSetTheCountsAndColoursAndTheOutlineFallsBackToTheFirstColour() {
        val bar = barFromAttributes(
            R.attr.max_points to "4",
            R.attr.points_1_count to "1",
            R.attr.points_2_count to "2",
            R.attr.points_1_color to "#FF0000",
            R.attr.points_2_color to "#0000FF",
            R.attr.default_point_color to "#FFFFFF",
        )

        assertEquals(4, bar.maxPoints)
        assertEquals(1, bar.points1Count)
        assertEquals(2, bar.points2Count)
        // No outline_color attribute is given, so the outline takes points_1_color, which is red.
        assertEquals(red, bar.outlineColor)
        assertEquals(listOf(red, blue, blue, white), bar.fills())
    }

    @Test
    fun segmentsFillWithTheSecondColourWhenThereAreNoFirstPointsAndAllWithTheFirstWhenFull() {
        val bar = barFromAttributes(
            R.attr.points_1_color to "#FF0000",
            R.attr.points_2_color to "#0000FF",
            R.attr.default_point_color to "#FFFFFF",
            R.attr.outline_color to "#0000FF",
        )
        // Without a max_points attribute the bar has three segments, and without count attributes
        // all three take the default white.
        assertEquals(3, bar.maxPoints)
        assertEquals(blue, bar.outlineColor)
        assertEquals(listOf(white, white, white), bar.fills())

        // The counts can be set after creation and the next draw follows them: one second-colour
        // point turns the first segment blue.
        bar.points2Count = 1
        assertEquals(listOf(blue, white, white), bar.fills())

        bar.points2Count = 0
        bar.points1Count = 3
        // Three first points on a three-segment bar leave no segment for the second or default
        // colour.
        assertEquals(listOf(red, red, red), bar.fills())
    }
}
