/*
 * Shared WorkManager constraints that hold work until a network connection exists.
 */
package com.instacart.shopper.workers

import androidx.work.Constraints
import androidx.work.NetworkType

val networkRequiredConstraint = Constraints.Builder()
    .setRequiredNetworkType(NetworkType.CONNECTED)
    .build()
