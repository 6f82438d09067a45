// Stands in for the device-signal SDK's SettingsSnapshot: the device settings the SDK reports, as
// read (null where unset, unreadable or outside their API range): the language, accessibility and
// inversion, screen brightness and its mode, DTMF tone type and tone, sound effects, user rotation,
// 12/24-hour time, font scale, end-button behaviour, vibration and vibrate-when-ringing, device
// provisioned, HTTP proxy, automatic time, airplane-mode radios, data roaming, ADB and Wi-Fi sleep
// policy.
package com.alvotia.internal

data class SettingsSnapshot(
    val language: String?,
    val accessibilityEnabled: Int?,
    val displayInversionEnabled: String?,
    val screenBrightness: String?,
    val screenBrightnessMode: String?,
    val dtmfToneType: String?,
    val dtmfTone: String?,
    val soundEffectsEnabled: String?,
    val userRotation: String?,
    val time12or24: String?,
    val fontScale: String?,
    val endButtonBehavior: String?,
    val vibrateOn: String?,
    val vibrateWhenRinging: String?,
    val deviceProvisioned: String?,
    val httpProxy: String?,
    val autoTime: String?,
    val airplaneModeRadios: String?,
    val dataRoaming: String?,
    val adbEnabled: String?,
    val wifiSleepPolicy: String?,
)
