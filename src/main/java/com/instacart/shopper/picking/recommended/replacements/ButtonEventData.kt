/*
 * Sealed click payloads: sheet buttons add a primary flag, while footer buttons carry only a name.
 */
package com.instacart.shopper.picking.recommended.replacements

sealed class ButtonEventData() {
    data class SheetButtonEventData(val buttonEventName: String, val isPrimary: Boolean) : ButtonEventData()
    data class FooterButtonEventData(val buttonEventName: String) : ButtonEventData()
}
