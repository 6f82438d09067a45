// Stand-in for the device-signal SDK's DataException: a collection that produced no data.
package com.alvotia.internal

open class DataException(message: String) : Exception(message)
