// Stands in for the device-signal SDK's MinimalStoreSource, one answer of which store to read from.
package com.alvotia.internal

object MinimalStoreSource : StoreSource()
