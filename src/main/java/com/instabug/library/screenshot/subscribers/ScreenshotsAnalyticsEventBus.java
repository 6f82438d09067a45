/*
 * Single shared event bus for AnalyticsEvent values; all of its behaviour comes from
 * InstabugEventBus.
 */
package com.instabug.library.screenshot.subscribers;

import com.instabug.library.core.eventbus.instabugeventbus.InstabugEventBus;
import com.instabug.library.screenshot.analytics.AnalyticsEvent;

public final class ScreenshotsAnalyticsEventBus extends InstabugEventBus<AnalyticsEvent> {
    public static final ScreenshotsAnalyticsEventBus INSTANCE = new ScreenshotsAnalyticsEventBus();
}
