// Stands in for the device-signal SDK's RingerInfo: the ringer mode and the titles of the ringtone,
// alarm and notification sounds (null where they could not be read).
package com.alvotia.internal

data class RingerInfo(val ringerMode: Int?, val ringtoneTitle: String?, val alarmTitle: String?, val notificationTitle: String?)
