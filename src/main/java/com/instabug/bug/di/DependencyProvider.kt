// Stand-in for the bug-reporting SDK's DependencyProvider: gives each report screen its presenter. It
// sits beside the presenters it builds (not in stubs/) because it uses them.
package com.instabug.bug.di

import com.instabug.bug.userConsent.UserConsentHandler
import com.instabug.bug.view.reporting.ReportingPresenter
import com.instabug.bug.view.reporting.bugreporting.BugReportConfig
import com.instabug.bug.view.reporting.bugreporting.BugReportType
import com.instabug.bug.view.reporting.feedback.FeedbackConfig
import com.instabug.bug.view.reporting.feedback.FeedbackType2
import com.instabug.bug.view.reporting.frustratingexperience.FrustratingExperienceFragment
import com.instabug.bug.view.reporting.frustratingexperience.FrustratingExperiencePresenter

internal object DependencyProvider {
    @JvmStatic
    fun providePresenter(fragment: BugReportConfig): ReportingPresenter = BugReportType(fragment, UserConsentHandler())

    @JvmStatic
    fun providePresenter(fragment: FeedbackConfig): ReportingPresenter = FeedbackType2(fragment, UserConsentHandler())

    @JvmStatic
    fun provideReportingPresenter(fragment: FrustratingExperienceFragment): ReportingPresenter =
        FrustratingExperiencePresenter(fragment, UserConsentHandler())
}
