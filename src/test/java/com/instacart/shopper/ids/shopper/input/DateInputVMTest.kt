/*
 * Drives DateInputVM through typing and then submit, and checks what its state and effect streams
 * emit. The stub config gives resource ids 1, 2 and 3, so the first state must equal
 * DateInputState(1, 2, 3). Both streams are subscribed before any input, so no emission is missed.
 */
package com.instacart.shopper.ids.shopper.input

import android.os.Parcel
import androidx.compose.ui.text.input.TextFieldValue
import com.instacart.shopper.ids.shopper.date.input.DateInputConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DateInputVMTest {

    /** Accepts exactly "12/31/2030"; anything else is invalid with error 42, and empty has no error. */
    private val config = object : DateInputConfig {
        override val toolbarTitleRes = 1
        override val inputHintRes = 2
        override val ctaTitleRes = 3
        override fun validate(input: String) = when (input) {
            "12/31/2030" -> DateInputConfig.Result(null, true)
            "" -> DateInputConfig.Result(null, false)
            else -> DateInputConfig.Result(42, false)
        }
        // Parcel support is left empty; this test uses only validate and the resource ids.
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = Unit
    }

    @Test
    fun inputIsValidatedIntoTheStateAndSubmitFinishesWithTheLatestDate() {
        val vm = DateInputVM(config)
        val states = vm.viewState.test()
        val effects = vm.viewEffects.test()

        assertEquals(DateInputState(1, 2, 3), states.values().first())

        // "12/31" is neither the accepted date nor empty, so the stub returns error 42. The state
        // must then disable submit while still holding the typed text.
        vm.processInput(DateInputEvent.InputChange(TextFieldValue("12/31")))
        val invalid = states.values().last()
        assertFalse(invalid.isSubmitEnabled)
        assertEquals(42, invalid.errorMessage)
        assertEquals("12/31", invalid.date.text)

        vm.processInput(DateInputEvent.InputChange(TextFieldValue("12/31/2030")))
        val valid = states.values().last()
        assertTrue(valid.isSubmitEnabled)
        assertNull(valid.errorMessage)

        // Submit must finish with the latest text, "12/31/2030", not an earlier input.
        vm.processInput(DateInputEvent.OnSubmit())
        effects.assertValue(DateInputEffect.FinishWithResult("12/31/2030"))
    }
}
