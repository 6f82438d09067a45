package com.instacart.shopper.util.tapandpay

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TapAndPayStateTest {

    @Test
    fun theSelectedActiveTokenIsTheDevicesCard() {
        val states = listOf(
            TapAndPayData("pending", TapAndPayResult.TokenPending),
            TapAndPayData("active", TapAndPayResult.TokenStatus(false)),
            TapAndPayData("selected", TapAndPayResult.TokenStatus(true)),
        )

        val kept = states.filter { it.isSelectedToken }

        assertEquals(VirtualCardData.HasActiveToken("selected", true), reduceTapAndPayState(kept))
    }

    @Test
    fun noActiveTokenMeansTheCardWasRemoved() {
        val states = listOf(
            TapAndPayData("pending", TapAndPayResult.TokenPending),
            TapAndPayData("failed", TapAndPayResult.Failure(15)),
        )

        assertEquals(VirtualCardData.HasRemovedVirtualCard, reduceTapAndPayState(states.filter { it.isSelectedToken }))
    }
}
