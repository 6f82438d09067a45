package com.instacart.shopper.metrics.util

import androidx.activity.ComponentActivity
import com.instacart.design.alert.Alert
import com.instacart.design.atoms.Text
import com.instacart.shopper.core.errors.R

internal fun ComponentActivity.showNetworkErrorAlert() {
    // Runs on the UI thread so background callers can use it. The alert cannot be cancelled by
    // tapping outside or pressing Back; its Back button finishes the activity.
    runOnUiThread {
        Alert(
            Alert.Label(Text.fromResource(R.string.error_something_wrong)),
            Alert.Label(Text.fromResource(R.string.error_check_connection)),
            Alert.PrimaryAction(
                label = Alert.Label(Text.fromResource(com.instacart.shopper.core.utils.android.R.string.back)),
                onSelected = { finish() }
            ),
            null,
            cancelable = false
        ).show(this)
    }
}
