// Stands in for the device-signal SDK's CollectionMode: the collection mode the app has set, if any.
package com.alvotia.internal

abstract class CollectionMode
