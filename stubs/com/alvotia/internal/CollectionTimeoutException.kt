// Stands in for the device-signal SDK's CollectionTimeoutException: a collection that gave no result
// in time.
package com.alvotia.internal

class CollectionTimeoutException(val collection: String) :
    DataException("Data Exception: collection timed out for $collection")
