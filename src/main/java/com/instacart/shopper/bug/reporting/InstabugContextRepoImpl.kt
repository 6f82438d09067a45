/*
 * Keeps the last app flow tag in memory, starting at null.
 */
package com.instacart.shopper.bug.reporting

import com.instacart.shopper.app.quality.AppFlowTag

class InstabugContextRepoImpl : InstabugContextRepo {

    @Volatile
    private var _lastRecordedAppFlow: AppFlowTag? = null

    override var lastRecordedAppFlow: AppFlowTag?
        get() = _lastRecordedAppFlow
        set(value) {
            _lastRecordedAppFlow = value
        }
}
