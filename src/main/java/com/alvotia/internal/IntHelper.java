package com.alvotia.internal;

import androidx.compose.animation.core.KeyframesSpec$KeyframeEntity$$ExternalSyntheticOutline0;

public abstract class IntHelper {
    /**
     * Passes all three arguments through unchanged to the shared helper.
     */
    public static int combine(int a, int b, int c) {
        return KeyframesSpec$KeyframeEntity$$ExternalSyntheticOutline0.m(a, b, c);
    }
}
