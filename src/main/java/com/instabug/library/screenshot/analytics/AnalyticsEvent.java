/*
 * Closed set of screenshot analytics events. Stateless kinds are reused through a shared INSTANCE
 * each, while ErrorEvent carries its own message and throwable for each occurrence.
 */
package com.instabug.library.screenshot.analytics;

public abstract class AnalyticsEvent {

    public static final class Empty extends AnalyticsEvent {
        public static final Empty INSTANCE = new Empty();
    }

    /**
     * Groups the capture, drop and configuration-change events under one supertype.
     */
    public static abstract class ScreenshotEvent extends AnalyticsEvent {

        public static final class Capture extends ScreenshotEvent {
            public static final Capture INSTANCE = new Capture();
        }

        public static final class Drop extends ScreenshotEvent {
            public static final Drop INSTANCE = new Drop();
        }

        public static final class OnConfigurationChanged extends ScreenshotEvent {
            public static final OnConfigurationChanged INSTANCE = new OnConfigurationChanged();
        }
    }

    public static final class ErrorEvent extends AnalyticsEvent {

        public final String message;
        public final Throwable throwable;

        /**
         * Either argument is stored as given, null included.
         */
        public ErrorEvent(String message, Throwable throwable) {
            this.message = message;
            this.throwable = throwable;
        }
    }
}
