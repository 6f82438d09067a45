/*
 * Registers and unregisters the shake listener with the system SensorManager for the default
 * accelerometer, at normal sampling delay.
 */
package com.instacart.shopper.whisk

import android.hardware.Sensor
import android.hardware.SensorManager
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.getSystemService

class WhiskSensorRegistrarImpl constructor(
    private val context: ContextThemeWrapper,
    private val whiskSensorEventListener: WhiskSensorEventListener
) : WhiskSensorRegistrar {

    override fun register() {
        // With no SensorManager or no accelerometer, register does nothing and raises no error.
        getSensorManager()?.let { sensorManager ->
            sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)?.also {
                sensorManager.registerListener(
                    whiskSensorEventListener,
                    it,
                    SensorManager.SENSOR_DELAY_NORMAL
                )
            }
        }
    }

    override fun unregister() {
        getSensorManager()?.unregisterListener(whiskSensorEventListener)
    }

    /**
     * Looked up again on every call and not cached.
     */
    private fun getSensorManager() = context.getSystemService<SensorManager>()
}
