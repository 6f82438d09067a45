// Stands in for the device-signal SDK's EventRecord: a stored error report with the time it is
// stored under.
package com.alvotia.internal

class EventRecord(val timestamp: Long, val event: ErrorReport)
