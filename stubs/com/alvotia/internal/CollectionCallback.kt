// Stands in for the device-signal SDK's CollectionCallback: receives a signal source's outcome.
package com.alvotia.internal

fun interface CollectionCallback : (Result<Any?>) -> Unit
