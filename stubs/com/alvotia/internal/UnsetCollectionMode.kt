// Stands in for the device-signal SDK's UnsetCollectionMode: no collection mode set.
package com.alvotia.internal

object UnsetCollectionMode : CollectionMode()
