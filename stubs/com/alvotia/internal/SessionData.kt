// Stands in for the device-signal SDK's SessionData: the data a session collected, as named values.
package com.alvotia.internal

class SessionData(val values: Map<String, Any?> = emptyMap())
