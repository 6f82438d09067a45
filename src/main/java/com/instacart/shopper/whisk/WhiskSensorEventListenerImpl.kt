package com.instacart.shopper.whisk

import android.hardware.Sensor
import android.hardware.SensorEvent

class WhiskSensorEventListenerImpl constructor(
    private val shakeDetector: ShakeDetector
) : WhiskSensorEventListener {
    /**
     * A null event, or fewer than three values, forwards nulls instead of throwing, so the
     * detector must accept nulls.
     */
    override fun onSensorChanged(event: SensorEvent?) {
        // SensorEvent.values will have 3 values
        // values[0]: Acceleration minus Gx on the x-axis
        // values[1]: Acceleration minus Gy on the y-axis
        // values[2]: Acceleration minus Gz on the z-axis
        shakeDetector.processAcceleration(
            timestampNanos = event?.timestamp,
            x = event?.values?.getOrNull(0),
            y = event?.values?.getOrNull(1),
            z = event?.values?.getOrNull(2)
        )
    }

    /**
     * Accuracy changes are ignored.
     */
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
}
