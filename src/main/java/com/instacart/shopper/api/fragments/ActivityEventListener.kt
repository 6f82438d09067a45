/*
 * Declares a back-press callback that answers with a Boolean result.
 */
package com.instacart.shopper.api.fragments

interface ActivityEventListener {
    fun onBackPressed(): Boolean
}
