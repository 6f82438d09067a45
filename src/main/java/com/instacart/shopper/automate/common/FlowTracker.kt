/*
 * Contract for remembering the last flow and tagging reports with it.
 */
package com.instacart.shopper.automate.common

import com.instabug.library.model.Report

interface FlowTracker {
    fun applyFlowTags(report: Report, tagsProvider: () -> List<String>?)
    fun setLastAccessedFlow(flow: Flow)
}
