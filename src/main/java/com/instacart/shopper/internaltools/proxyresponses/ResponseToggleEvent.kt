/*
 * Pairs a response proxy group with whether it was switched on.
 */
package com.instacart.shopper.internaltools.proxyresponses

import com.instacart.shopper.response_proxy.ResponseProxyGroup

data class ResponseToggleEvent(@JvmField val item: ResponseProxyGroup, @JvmField val enabled: Boolean) {

}
