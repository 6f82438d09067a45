package com.instabug.bug.view;

import com.instabug.bug.view.visualusersteps.steppreview.StepPreviewData;

/**
 * The bug-reporting activity as its screens see it: it opens a step's preview and keeps the id of
 * the screenshot being shown.
 */
public interface BugReportingActivityCallback {
    String getScreenshotId();

    void setScreenshotId(String screenshotId);

    void onPreviewReady();

    void openStepPreview(StepPreviewData stepPreviewData);
}
