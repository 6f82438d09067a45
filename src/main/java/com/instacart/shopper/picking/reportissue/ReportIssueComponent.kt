/*
 * Declares what the report-issue graph needs from its host: the set of reason use cases,
 * resources, and the intent provider the activity routes through.
 */
package com.instacart.shopper.picking.reportissue

import android.content.res.Resources
import com.google.common.collect.ImmutableSet
import com.instacart.shopper.navigation.DefaultIntentProvider

interface ReportIssueComponent {
    interface Parent {
        fun selectReasonDelegates(): ImmutableSet<ReportIssueUseCase>

        fun resources(): Resources
        fun intentProvider(): DefaultIntentProvider
    }
}
