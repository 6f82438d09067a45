/*
 * Checks that Input accepts its filters as a Kotlin list and applies them to text set afterwards.
 */
package com.instacart.design.inputs

import android.text.InputFilter
import android.view.ContextThemeWrapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** An input's filters, handed over as a list, hold back what the text may become. */
@RunWith(RobolectricTestRunner::class)
class InputFiltersTest {

    private val context = ContextThemeWrapper(
        RuntimeEnvironment.getApplication(),
        com.telvaren.coreui.R.style.ISTheme_NoTitleBar
    )

    @Test
    fun listFiltersCutTheTextThatIsSet() {
        val input = Input(context, Robolectric.buildAttributeSet().build())
        // A LengthFilter of 3 is installed before the text, so setting six characters keeps only
        // the first three: abcdef becomes abc.
        input.setFilters(listOf(InputFilter.LengthFilter(3)))
        input.setText("abcdef")
        assertEquals("abc", input.text.toString())
    }
}
