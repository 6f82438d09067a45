// Stands in for the device-signal SDK's RequestIdentity: what a request is for, by name.
package com.alvotia.internal

data class RequestIdentity(val name: String)
