// Stand-in for the bug-reporting SDK's repro-step row: one visited screen of the visual user steps,
// with its step number, screen name, screenshot id and path, and the decoded thumbnail. Rows are
// equal when all of these are (the list's diff compares contents with equals).
package com.instabug.bug.model;

import android.graphics.Bitmap;

import java.util.Objects;

public final class ReproStepItem {
    public int stepNumber;
    public String screenName;
    public String screenshotId;
    public String screenshotPath;
    public Bitmap screenshot;

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ReproStepItem)) return false;
        ReproStepItem item = (ReproStepItem) other;
        return stepNumber == item.stepNumber && Objects.equals(screenName, item.screenName)
                && Objects.equals(screenshotId, item.screenshotId)
                && Objects.equals(screenshotPath, item.screenshotPath)
                && Objects.equals(screenshot, item.screenshot);
    }

    @Override
    public int hashCode() {
        return Objects.hash(stepNumber, screenName, screenshotId, screenshotPath, screenshot);
    }
}
