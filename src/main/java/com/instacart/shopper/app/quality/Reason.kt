/*
 * Reason values, Unknown through Service, carrying no data or keys.
 */
package com.instacart.shopper.app.quality

internal enum class Reason {
    Unknown,
    Launcher,
    PushNotification,
    StartActivity,
    Service;
}
