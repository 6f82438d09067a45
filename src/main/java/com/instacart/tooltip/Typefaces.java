/*
 * Holds one shared, synchronized Hashtable cache of typefaces keyed by string.
 */
package com.instacart.tooltip;

import android.graphics.Typeface;

import java.util.Hashtable;

public final class Typefaces {
    public static final Hashtable<String, Typeface> FONT_CACHE = new Hashtable<>();
}
