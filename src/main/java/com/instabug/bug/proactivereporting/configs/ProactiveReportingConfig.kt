/*
 * Holds the proactive reporting settings: a backend availability flag, a drop-logs flag, the
 * backend modal and detection gap values, and the last modal time. Reads and writes of each
 * property go through a delegate that PreferenceDelegateFactory builds for the matching
 * PreferenceKeys entry.
 */
package com.instabug.bug.proactivereporting.configs

import com.instabug.bug.preferences.PreferenceDelegateFactory
import com.instabug.bug.preferences.PreferenceKeys

object ProactiveReportingConfig {

    var proactiveReportingBEAvailability by PreferenceDelegateFactory.create<Boolean>(PreferenceKeys.proactiveReportingBEAvailability)

    var shouldDropLogs: Boolean by PreferenceDelegateFactory.create(PreferenceKeys.shouldDropLogs)

    var modalsGapBEValue: Long by PreferenceDelegateFactory.create(PreferenceKeys.modalsGapBEValue)

    var detectionGapBEValue: Long by PreferenceDelegateFactory.create(PreferenceKeys.detectionGapBEValue)

    var lastModalTime: Long by PreferenceDelegateFactory.create(PreferenceKeys.lastModalTime)

    init {
        // Reads the stored gap values once when the object is loaded
        detectionGapBEValue
        modalsGapBEValue
    }

}
