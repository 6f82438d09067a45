/*
 * Base type for labelled categories, carrying a label string and a shared, lazily built list of
 * default values. isKnown reports whether this instance equals any of twenty-two fixed singleton
 * categories, checking them one by one with equals.
 */
package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class CategoryBase {
    /**
     * Shared by every subclass; the supplier runs once, on the first getValue call.
     */
    public static final Lazy allValues = LazyKt.lazy(DefaultDetectors.INSTANCE);

    public final String label;

    /**
     * Relies on equals, so a subclass that overrides it decides what counts as a match; a category
     * that is not one of the listed singletons returns false.
     */
    public final boolean isKnown() {
        if (equals(FirstKnownCategory.INSTANCE)) return true;
        if (equals(SecondKnownCategory.INSTANCE)) return true;
        if (equals(ThirdKnownCategory.INSTANCE)) return true;
        if (equals(FourthKnownCategory.INSTANCE)) return true;
        if (equals(FifthKnownCategory.INSTANCE)) return true;
        if (equals(SixthKnownCategory.INSTANCE)) return true;
        if (equals(SeventhKnownCategory.INSTANCE)) return true;
        if (equals(EighthKnownCategory.INSTANCE)) return true;
        if (equals(NinthKnownCategory.INSTANCE)) return true;
        if (equals(TenthKnownCategory.INSTANCE)) return true;
        if (equals(EleventhKnownCategory.INSTANCE)) return true;
        if (equals(TwelfthKnownCategory.INSTANCE)) return true;
        if (equals(ThirteenthKnownCategory.INSTANCE)) return true;
        if (equals(FourteenthKnownCategory.INSTANCE)) return true;
        if (equals(FifteenthKnownCategory.INSTANCE)) return true;
        if (equals(SixteenthKnownCategory.INSTANCE)) return true;
        if (equals(SeventeenthKnownCategory.INSTANCE)) return true;
        if (equals(EighteenthKnownCategory.INSTANCE)) return true;
        if (equals(NineteenthKnownCategory.INSTANCE)) return true;
        if (equals(TwentiethKnownCategory.INSTANCE)) return true;
        if (equals(TwentyFirstKnownCategory.INSTANCE)) return true;
        if (equals(TwentySecondKnownCategory.INSTANCE)) return true;
        return false;
    }
    public CategoryBase(String label) {
        // The label is stored as given, with no null check.
        this.label = label;
    }
}
