/*
 * Lists what a keypad key can show: nothing, an icon given by drawable id (Backspace is the one
 * defined here), or a single digit.
 */
package com.instacart.shopper.partner_pick.signin.keypad

import com.instacart.design.icon.R

sealed class KeypadEntryModel {
    object Empty: KeypadEntryModel()
    abstract class Icon(val iconResId: Int): KeypadEntryModel() {
        object Backspace: Icon(R.drawable.ds_arrow_left)
    }
    data class Digit(val digit: Int): KeypadEntryModel()
}
