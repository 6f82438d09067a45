// Stands in for the device-signal SDK's ResponsePayload: the body of a server answer.
package com.alvotia.internal

class ResponsePayload(val body: String? = null)
