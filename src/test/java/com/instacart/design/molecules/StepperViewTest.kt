/*
 * Builds a StepperView and looks up its text and its two icon children once. It then drives the
 * view only through setConfiguration with Stepper values. Afterwards it reads back the text, the
 * content descriptions, the enabled flags and the reported actions. Later calls in a test
 * reconfigure the same view.
 */
package com.instacart.design.molecules

import android.widget.ImageView
import android.widget.TextView
import com.instacart.design.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.math.BigDecimal

/** The stepper shows its quantity, turns its decrement into a remove at the minimum and reports its clicks. */
@RunWith(RobolectricTestRunner::class)
class StepperViewTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * JUnit creates a new instance for each test, so these fields give each test a fresh view.
     */
    private val stepper = StepperView(context, Robolectric.buildAttributeSet().build())
    private val text: TextView = stepper.findViewById(R.id.ds_stepper_text)
    private val decrement: ImageView = stepper.findViewById(R.id.ds_stepper_start_icon)
    private val increment: ImageView = stepper.findViewById(R.id.ds_stepper_end_icon)

    @Test
    fun atTheMinimumTheDecrementRemovesAndAboveItDecreasesWithTheSuffixShown() {
        val actions = mutableListOf<Stepper.Action>()
        stepper.setConfiguration(Stepper(quantity = BigDecimal.ONE, onAction = { actions += it }))

        assertEquals("1", text.text.toString())
        // At quantity one the start icon is described as remove rather than decrease.
        assertEquals(context.getString(R.string.ds_stepper_remove), decrement.contentDescription)
        assertEquals(context.getString(R.string.ds_stepper_increase), increment.contentDescription)

        // The reported action is still Decrement even when the icon reads as remove.
        decrement.performClick()
        increment.performClick()
        assertEquals(listOf(Stepper.Action.Decrement, Stepper.Action.Increment), actions)

        // 1E+1 is ten in scientific notation. The expected text uses 10, so the quantity is shown
        // in plain form and joined to the suffix through the string resource.
        stepper.setConfiguration(Stepper(quantity = BigDecimal("1E+1"), quantitySuffix = "lb"))
        assertEquals(context.getString(R.string.ds_stepper_quantity_with_suffix, "10", "lb"), text.text.toString())
        // Above one, the start icon is described as decrease again.
        assertEquals(context.getString(R.string.ds_stepper_decrease), decrement.contentDescription)

        // A blank suffix counts as none.
        stepper.setConfiguration(Stepper(quantity = BigDecimal("2"), quantitySuffix = "  "))
        assertEquals("2", text.text.toString())
    }

    @Test
    fun aDisabledStepperIgnoresTheButtonFlagsAndAnEnabledOneAppliesThem() {
        // With the whole stepper disabled, both icons and the text are disabled even though their
        // own flags say true.
        stepper.setConfiguration(Stepper(enabled = false, decrementEnabled = true, incrementEnabled = true))
        assertFalse(stepper.isEnabled)
        assertFalse(decrement.isEnabled)
        assertFalse(increment.isEnabled)
        assertFalse(text.isEnabled)

        // Once the stepper is enabled, each icon follows its own flag and the text is enabled.
        stepper.setConfiguration(Stepper(enabled = true, decrementEnabled = true, incrementEnabled = false))
        assertTrue(decrement.isEnabled)
        assertFalse(increment.isEnabled)
        assertTrue(text.isEnabled)
    }
}
