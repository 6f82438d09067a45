// Stand-in for the bug-reporting SDK's ReportingView: the texts that a report screen gives its
// presenter.
package com.instabug.bug.view.reporting;

public interface ReportingView {
    String getPromptTitle();

    String getCommentHint();

    String getHeader();

    String getHint();
}
