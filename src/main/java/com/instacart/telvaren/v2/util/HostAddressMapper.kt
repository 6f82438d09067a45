/*
 * Turns a resolved address into its literal IP text, so each query targets one fixed host.
 */
package com.instacart.telvaren.v2.util

import io.reactivex.rxjava3.functions.Function
import java.net.InetAddress

object HostAddressMapper : Function<InetAddress, String> {
    override fun apply(inetAddress: InetAddress): String {
        // The !! throws NullPointerException if the address has no textual form.
        return inetAddress.hostAddress!!
    }
}
