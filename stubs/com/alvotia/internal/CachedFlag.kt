// Stands in for the device-signal SDK's cached flag entry that a request config keeps by key.
package com.alvotia.internal

class CachedFlag(val enabled: Boolean)
