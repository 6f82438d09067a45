// Stands in for the device-signal SDK's RequestSource: who made a request, by name.
package com.alvotia.internal

data class RequestSource(val name: String)
