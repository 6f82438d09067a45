/*
 * Reporting screen for frustrating experiences built on ReportingBaseFragment. It takes its
 * presenter from DependencyProvider and supplies its own header, hint and close and send content
 * descriptions. It hides the extra fields view once the base view setup is done.
 */
package com.instabug.bug.view.reporting.frustratingexperience

import android.os.Bundle
import android.view.View
import com.instabug.bug.R
import com.instabug.bug.di.DependencyProvider
import com.instabug.bug.view.reporting.ReportingBaseFragment

internal class FrustratingExperienceFragment : ReportingBaseFragment() {

    override fun createPresenter() = DependencyProvider.provideReportingPresenter(this)

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        super.initViews(view, savedInstanceState)
        // This runs after the base setup. The !! throws a NullPointerException if extraFieldsView
        // is still null at this point.
        extraFieldsView!!.visibility = View.GONE
    }

    override fun getCloseContentDescription() = R.string.ibg_core_ic_close_frustrating_experience_content_description

    override fun getSendContentDescription() = R.string.ibg_frustrating_experience_send_content_description

    override fun getHeader() = getLocalizedString(R.string.frustrating_experience_header)

    override fun getHint() = getLocalizedString(R.string.IBGFrustratingExperienceHint)
}
