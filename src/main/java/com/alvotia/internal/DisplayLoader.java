package com.alvotia.internal;

import android.view.Display;

import kotlin.jvm.functions.Function0;

/**
 * Resolves the display of DisplayInfo's window manager on first use.
 */
public final class DisplayLoader implements Function0<Display> {
    public final DisplayInfo info;

    public DisplayLoader(DisplayInfo info) {
        this.info = info;
    }

    @Override
    public final Display invoke() {
        return info.windowManager.getDefaultDisplay();
    }
}
