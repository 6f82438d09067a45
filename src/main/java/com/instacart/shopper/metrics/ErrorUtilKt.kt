/*
 * Shows a standard error dialog on a BaseActivity, with title, message and back-button text taken
 * from string resources, and an action that closes the activity.
 */
@file:JvmName("ErrorUtilKt")

package com.instacart.shopper.metrics

import com.instacart.shopper.BaseActivity
import com.instacart.shopper.core.errors.R
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.core.utils.android.R as coreUtilsR

fun BaseActivity<*>.showMetricsDefaultError() {
    val title = this.getString(R.string.error_something_wrong)
    val message = this.getString(R.string.error_check_connection)
    val buttonText = coreUtilsR.string.back

    // The trailing lambda calls finish on this activity; showIDSError decides when it runs.
    this.showIDSError(
        title = title,
        message = message,
        buttonRes = buttonText
    ) { this.finish() }
}
