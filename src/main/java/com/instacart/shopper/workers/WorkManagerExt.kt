/*
 * Builds WorkManager output data carrying message under the failure_message key.
 */
package com.instacart.shopper.workers

import androidx.work.Data

fun toDataWithError(message: String) = Data.Builder()
    .putString("failure_message", message)
    .build()
