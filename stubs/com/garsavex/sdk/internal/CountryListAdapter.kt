// Stand-in for the identity-verification SDK's CountryListAdapter: the country picker's list, one
// text row per country, filtered by a query on the name (or the aliases).
package com.garsavex.sdk.internal

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class CountryListAdapter(
    private val countries: List<CountryItem>,
    private var query: String,
    private val clickListener: OnCountryClickListener,
    private val theme: ResourcesProvider,
    private val strings: CountryStrings
) : RecyclerView.Adapter<CountryListAdapter.Holder>() {

    private var shown: List<CountryItem> = select(query)

    fun interface OnCountryClickListener {
        fun onCountryClick(item: CountryItem)
    }

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    fun filter(query: String) {
        this.query = query
        shown = select(query)
        notifyDataSetChanged()
    }

    private fun select(query: String): List<CountryItem> =
        if (query.isEmpty()) countries
        else countries.filter { item ->
            item.name.contains(query, ignoreCase = true) || item.aliases.any { it.contains(query, ignoreCase = true) }
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val text = TextView(parent.context)
        text.setTextColor(theme.palette().textColor())
        val padding = DensityUtils.dpToPx(parent.context, 16).toInt()
        text.setPadding(padding, padding, padding, padding)
        return Holder(text)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = shown[position]
        holder.text.text = item.name
        holder.text.setOnClickListener { clickListener.onCountryClick(item) }
    }

    override fun getItemCount(): Int = shown.size
}
