/*
 * A modality picker event with no data; as a plain class, its instances compare by identity.
 */
package com.instacart.shopper.onboarding.vehicle.modality

internal class LoadEvent: ModalityPickerEvent()
