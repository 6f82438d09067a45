// Stands in for the device-signal SDK's PrimaryStoreSource, one answer of which store to read from.
package com.alvotia.internal

object PrimaryStoreSource : StoreSource()
