// Stands in for the device-signal SDK's ProcessMatches: the known processes found running (null when
// the process list couldn't be read).
package com.alvotia.internal

class ProcessMatches(@JvmField val names: List<String>?)
