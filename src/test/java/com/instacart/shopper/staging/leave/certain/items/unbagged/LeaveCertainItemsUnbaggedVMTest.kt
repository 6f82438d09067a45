/*
 * Tests the loading and error state of the leave-items-unbagged view model. The state starts out
 * loading, and a ScreenLoad ends loading with no error. Folding an error result into a state sets
 * an error spec, and an Error result with a null cause clears it again.
 */
package com.instacart.shopper.staging.leave.certain.items.unbagged

import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class LeaveCertainItemsUnbaggedVMTest {

    private val vm = LeaveCertainItemsUnbaggedVM()

    @Test
    fun theScreenLoadEndsLoading() {
        val states = vm.viewState.test()
        assertTrue(states.values().last().isLoading)

        vm.processInput(LeaveCertainItemsUnbaggedEvent.ScreenLoad())

        assertFalse(states.values().last().isLoading)
        assertNull(states.values().last().errorContentSpec)
    }

    @Test
    fun aFailureShowsAnErrorAndDismissingItClearsTheError() {
        // The state reducer is called directly with a result built from the exception, without
        // going through processInput.
        val failed = vm.updateStateWithResult(LeaveCertainItemsUnbaggedState(), vm.errorResult(IOException("offline")))
        assertNotNull(failed.errorContentSpec)

        assertNull(vm.updateStateWithResult(failed, LeaveCertainItemsUnbaggedResult.Error(null)).errorContentSpec)
    }
}
