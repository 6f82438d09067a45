/*
 * Contract for views that expose Resources and display error content.
 */
package com.instacart.shopper.core.errors

import android.content.res.Resources

interface ErrorView {
    fun getResources(): Resources
    fun showError(error: ISErrorContent)
}
