// Stands in for the device-signal SDK's ActiveCollectionMode: the collection mode that reports the
// collection-mode signal as on.
package com.alvotia.internal

object ActiveCollectionMode : CollectionMode()
