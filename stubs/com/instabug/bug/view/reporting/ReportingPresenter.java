// Stand-in for the bug-reporting SDK's ReportingPresenter: the presenter of a report screen, holding
// its view weakly; each report type gives its title, hint and options.
package com.instabug.bug.view.reporting;

import com.instabug.bug.userConsent.UserConsentHandler;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public abstract class ReportingPresenter {
    protected final Reference<ReportingView> view;
    protected final UserConsentHandler userConsentHandler;

    public ReportingPresenter(ReportingBaseFragment view, UserConsentHandler userConsentHandler) {
        this.view = view != null ? new WeakReference<>(view) : null;
        this.userConsentHandler = userConsentHandler;
    }

    public abstract String getTitle();

    public abstract String getCommentHint();

    public boolean isExtendedBugReportEnabled() {
        return false;
    }

    public String getTypeName() {
        return "";
    }

    public boolean shouldShowExtraFields() {
        return false;
    }

    public String getFeatureName() {
        return "";
    }
}
