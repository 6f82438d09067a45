/*
 * ReportingPresenter for frustrating experience reports. The title and the comment hint come from
 * PlaceHolderUtils under this feature's own keys, with the view's header or hint passed as the
 * second argument. Whether extra fields show depends on BugSettings.
 */
package com.instabug.bug.view.reporting.frustratingexperience

import com.instabug.bug.extendedbugreport.ExtendedBugReport
import com.instabug.bug.settings.BugSettings
import com.instabug.bug.userConsent.UserConsentHandler
import com.instabug.bug.view.reporting.ReportingBaseFragment
import com.instabug.bug.view.reporting.ReportingPresenter
import com.instabug.library.InstabugCustomTextPlaceHolder
import com.instabug.library.util.PlaceHolderUtils

class FrustratingExperiencePresenter(
    view: ReportingBaseFragment?,
    userConsentHandler: UserConsentHandler?
) : ReportingPresenter(view, userConsentHandler) {

    override fun getTitle(): String {
        // If the view reference is gone, or it has no header, an empty string is passed on instead
        // of null.
        val header = view?.get()?.header.orEmpty()
        return PlaceHolderUtils.getPlaceHolder(InstabugCustomTextPlaceHolder.Key.FRUSTRATING_EXPERIENCE_TITLE, header)
    }

    override fun getCommentHint(): String {
        val hint = view?.get()?.hint.orEmpty()
        return PlaceHolderUtils.getPlaceHolder(InstabugCustomTextPlaceHolder.Key.COMMENT_FIELD_HINT_FOR_FRUSTRATING_EXPERIENCE, hint)
    }

    /**
     * Extra fields are hidden only when there are no extra report fields and the extended report
     * state is DISABLED. For example, an empty field list with any other state still returns true.
     */
    override fun shouldShowExtraFields(): Boolean {
        return !(
            BugSettings.getInstance().extraReportFields.isEmpty() &&
                BugSettings.getInstance().extendedBugReportState == ExtendedBugReport.ExtendedBugReportState.DISABLED
            )
    }

    override fun getFeatureName() = "Frustrating experience"
}
