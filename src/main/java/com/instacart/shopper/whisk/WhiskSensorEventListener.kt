package com.instacart.shopper.whisk

import android.hardware.SensorEventListener

/**
 * Sensor listener registered by [WhiskSensorRegistrar].
 */
interface WhiskSensorEventListener : SensorEventListener
