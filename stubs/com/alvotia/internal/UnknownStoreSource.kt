// Stands in for the device-signal SDK's UnknownStoreSource, one answer of which store to read from.
package com.alvotia.internal

object UnknownStoreSource : StoreSource()
