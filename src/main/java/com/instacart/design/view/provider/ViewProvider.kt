/*
 * Separates creating a view (getView) from filling it (applyData).
 */
package com.instacart.design.view.provider

import android.content.Context
import android.view.View

interface ViewProvider<V : View> {
    fun applyData(view: V)
    fun getView(context: Context): V
}
