// Stands in for the device-signal SDK's CollectionRequest: what a signal source is asked to collect.
package com.alvotia.internal

class CollectionRequest(val names: List<String> = emptyList())
