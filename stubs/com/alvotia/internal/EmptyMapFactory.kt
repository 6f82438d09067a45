// Stands in for the device-signal SDK's EmptyMapFactory: the store policy of a cleared preference
// snapshot, which replaces the stored map.
package com.alvotia.internal

object EmptyMapFactory
