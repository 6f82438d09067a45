/*
 * Plain mutable holder for a weak reference, a nullable lastShownAt value and a counter.
 */
package com.instabug.library.sessionV3.ratingDialogDetection;

import java.lang.ref.WeakReference;

public final class RatingDialogState {
    public WeakReference dialogRef;
    public Long lastShownAt;
    public long shownCount;
}
