/*
 * Declares a launcher that must first be bound to an ActivityResultCaller with an
 * ExpiryDateInputConfig and a result callback, and then launched; the callback receives either
 * Completed with the entered text or Cancelled.
 */
package com.instacart.shopper.ids.shopper.date.input

import androidx.activity.result.ActivityResultCaller
import com.instacart.shopper.automate.cyclecounts.expiry.ExpiryDateInputConfig

@Deprecated("Use callback Manager")
interface DateInputLauncher {
    fun bind(
        fragment: ActivityResultCaller,
        config: ExpiryDateInputConfig,
        onResult: (DateInputLauncher.Result) -> Unit
    )

    fun launch()

    sealed class Result {
        // Equality here depends only on the runtime class, so any two Cancelled instances are
        // equal; Completed, being a data class, generates its own equals that compares dateInput.
        override fun equals(other: Any?): Boolean {
            return this::class.java == other?.let { it::class.java }
        }

        override fun hashCode(): Int {
            return this::class.java.name.hashCode()
        }

        data class Completed(val dateInput: String?) : Result()
        class Cancelled : Result()
    }
}
