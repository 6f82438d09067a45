/*
 * Remembers the most recent flow and, when the supplied tags include the ultrafast associate tag,
 * appends that flow's name to the report's tags. setLastAccessedFlow must run first; until then,
 * or when the provider returns null, reports stay unchanged.
 */
package com.instacart.shopper.automate.common

import com.instabug.library.model.Report
import com.instabug.library.util.InstabugSDKLogger
import com.instacart.shopper.BugReporter

/**
 * This class is used to add flow tags to a report
 */
class UltrafastFlowTrackerImpl : FlowTracker {

    /**
     * Exposed as a plain JVM field so Java callers can read it directly; null means no flow
     * recorded yet.
     */
    @JvmField
    var lastAccessedFlow: Flow? = null

    override fun applyFlowTags(report: Report, tagsProvider: () -> List<String>?) {
        lastAccessedFlow?.let {
            val tags = tagsProvider.invoke()
            if (tags != null && tags.contains(BugReporter.ULTRAFAST_ASSOCIATE.tag)) {
                val newTags = arrayOf(it.name)
                var added = 0
                // A report holds at most 10 tags
                while (report.tags.size < 10 && added < newTags.size) {
                    report.tags.add(newTags[added])
                    added++
                }
                // Reached only when the report already held ten tags, so the flow name is dropped
                // and a warning logged.
                if (added < newTags.size) {
                    InstabugSDKLogger.w(
                        "IBG-Core",
                        "Some tags were ignored. Maximum allowed tags count reached. Please note that you can add up to 10 tags."
                    )
                }
            }
        }
    }

    override fun setLastAccessedFlow(flow: Flow) {
        lastAccessedFlow = flow
    }
}
