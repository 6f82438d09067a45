/*
 * Holds the last app flow tag recorded for Instabug, or null if none.
 */
package com.instacart.shopper.bug.reporting

import com.instacart.shopper.app.quality.AppFlowTag

interface InstabugContextRepo {
    var lastRecordedAppFlow: AppFlowTag?
}
