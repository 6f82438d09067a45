/*
 * Effects the info page VM emits once; Dismiss makes the observer finish the activity.
 */
package com.instacart.shopper.diagnostic.tool.info_page

import com.instacart.shopper.mvi.MviEffect

sealed class InfoPageEffect: MviEffect() {
    class Dismiss: InfoPageEffect()
}
