package com.alvotia.internal;

import androidx.compose.foundation.text.modifiers.TextStringSimpleNode$TextSubstitutionValue$$ExternalSyntheticOutline0;

public abstract class StringHelper {
    /**
     * Passes first, second, then value, in that order, to the shared helper.
     */
    public static int combine(String value, int first, int second) {
        return TextStringSimpleNode$TextSubstitutionValue$$ExternalSyntheticOutline0.m(first, second, value);
    }
}
