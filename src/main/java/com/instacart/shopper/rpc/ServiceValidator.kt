/*
 * Contract for checking a Wire Service interface, given its Class.
 */
package com.instacart.shopper.rpc

import com.squareup.wire.Service

interface ServiceValidator {
    fun <Svc : Service> validateInterface(serviceClass: Class<Svc>)
}
