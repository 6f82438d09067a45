// Stand-in for the identity-verification SDK's SensorReadingFailure upload error: a failure named
// "sensor_reading_failure" carrying its payload.
package com.garsavex.sdk.internal

internal class SensorReadingFailure(val payload: SensorReadingPayload) {
    class SensorReadingPayload
}
