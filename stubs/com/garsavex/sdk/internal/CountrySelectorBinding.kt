// Stand-in for the identity-verification SDK's view binding of the country picker layout: builds the
// same views in code (a rounded container with the search field, and the list).
package com.garsavex.sdk.internal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

class CountrySelectorBinding private constructor(
    val root: View,
    val flBaseRoundedContainer: FrameLayout,
    val etSearchField: EditText,
    val rvCountries: RecyclerView
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): CountrySelectorBinding {
            val context = inflater.context
            val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
            val container = FrameLayout(context)
            val search = EditText(context).apply { id = View.generateViewId() }
            container.addView(search)
            val list = RecyclerView(context).apply { id = View.generateViewId() }
            root.addView(container)
            root.addView(list)
            parent.addView(root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            return CountrySelectorBinding(root, container, search, list)
        }
    }
}
