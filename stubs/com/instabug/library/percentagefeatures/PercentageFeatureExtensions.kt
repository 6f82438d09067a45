// Stand-in for the bug-reporting SDK's percentage rollout: takes the backend's percentage, and gives
// this device its own random draw once, so that the feature is on for that share of devices.
@file:JvmName("PercentageFeatureExtensions")

package com.instabug.library.percentagefeatures

import kotlin.random.Random

fun PercentageFeature.resolvePercentages(percentage: Double) {
    beValue = percentage
    if (sdkValue == 0.0) sdkValue = Random.nextDouble()
}
