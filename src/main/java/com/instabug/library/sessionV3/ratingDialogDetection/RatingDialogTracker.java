/*
 * Declares a string lookup by key and a reset operation.
 */
package com.instabug.library.sessionV3.ratingDialogDetection;

public interface RatingDialogTracker {
    String lookupLabel(String key);

    void reset();
}
