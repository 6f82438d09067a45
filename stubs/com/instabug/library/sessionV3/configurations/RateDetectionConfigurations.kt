// Stand-in for the bug-reporting SDK's rating-dialog detection configuration: whether detection runs
// (off until the SDK's remote settings say otherwise; there are none here).
package com.instabug.library.sessionV3.configurations

object RateDetectionConfigurations {
    @Volatile
    var isEnabled: Boolean = false
}
