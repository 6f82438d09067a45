/*
 * Sealed base of the inputs the activity relays to the view model.
 */
package com.instacart.shopper.evidence_upload.impl

import com.instacart.shopper.mvi.MviEvent

sealed class Event : MviEvent()
