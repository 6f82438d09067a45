package com.instacart.shopper.picking.cancel.order.success

import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.shopper.notification.PushNotificationHelper
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The cancel-order success screen: its title names the customer when there is one, and "got it"
 * cleans the stale database by posting the nuke event.
 */
@RunWith(RobolectricTestRunner::class)
class CancelOrderSuccessVMTest {

    private val nukeRequests = mutableListOf<String>()

    /** Only postNukeEvent is used by the screen; it records the request name it is given. */
    private val pushNotificationHelper = Proxy.newProxyInstance(
        PushNotificationHelper::class.java.classLoader,
        arrayOf(PushNotificationHelper::class.java)
    ) { _, method, args ->
        if (method.name == "postNukeEvent") nukeRequests += args[1] as String
        null
    } as PushNotificationHelper

    private fun vm(customerName: String?) = CancelOrderSuccessVM(
        CancelOrderSuccessTransformerImpl(customerName, "Order cancelled"),
        CleanStaleDbUseCaseImpl(pushNotificationHelper)
    )

    @Test
    fun screenLoadNamesTheCustomerAndGotItCleansTheStaleDb() {
        val vm = vm("Ana")
        val states = vm.viewState.test()

        vm.processInput(CancelOrderSuccessEvent.ScreenLoad)
        val content = states.values().last().content!!
        assertEquals(listOf("Ana"), content.title!!.formatArgs)
        assertEquals(ValueText("Order cancelled"), content.confirmationMessage)
        assertEquals(emptyList<String>(), nukeRequests)

        content.buttonSpec.onClick()
        assertEquals(listOf("CleanStaleDB"), nukeRequests)
    }

    @Test
    fun withoutACustomerNameTheTitleIsLeftOut() {
        val vm = vm(null)
        val states = vm.viewState.test()

        vm.processInput(CancelOrderSuccessEvent.ScreenLoad)
        assertNull(states.values().last().content!!.title)
    }
}
