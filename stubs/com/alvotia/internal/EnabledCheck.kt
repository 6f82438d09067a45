// Stands in for the device-signal SDK's EnabledCheck: whether the SDK may record and send its own
// error reports. On unless the app turns it off.
package com.alvotia.internal

open class EnabledCheck {
    @Volatile
    var enabled: Boolean = true

    fun allows(): Boolean = enabled
}
