/*
 * Injection entry points that expose the call manager and inject the call activity.
 */
package com.instacart.shopper.voip

import com.instacart.shopper.voip.ui.VoIPCallActivity

interface VoIPComponent {
    fun voipCallManager(): VoIPCallManagerImpl
    fun inject(activity: VoIPCallActivity)
}
