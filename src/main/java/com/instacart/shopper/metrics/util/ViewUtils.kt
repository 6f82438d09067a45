package com.instacart.shopper.metrics.util

import androidx.activity.ComponentActivity
import com.instacart.shopper.core.errors.R

internal fun ComponentActivity.showNetworkErrorAlert() {
    // Runs on the UI thread so background callers can use it; tapping outside does not cancel, and
    // Back finishes the activity.
    runOnUiThread {
        Alert.build(
            this,
            title = getString(R.string.error_something_wrong),
            message = getString(R.string.error_check_connection),
            primaryButton = AlertButton(getString(com.instacart.shopper.core.utils.android.R.string.back),
                { finish() }),
            options = AlertOptions(canceledOnTouchOutside = false)
        )
    }
}
