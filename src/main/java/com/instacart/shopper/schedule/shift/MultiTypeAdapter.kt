/*
 * RecyclerView adapter that shows a mixed list by matching each item's runtime class against an
 * ordered array of ViewHolderFactory entries. getItemViewType returns the matching factory's
 * index, onCreateViewHolder turns that index back into a factory and builds its holder, and
 * onBindViewHolder casts the holder and calls render with the item. Assigning data replaces the
 * list, but the adapter raises no change notification itself.
 */
package com.instacart.shopper.schedule.shift

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

class MultiTypeAdapter<T, V : View>(vararg viewRenderFactories: ViewHolderFactory<out T, out V>) :
  RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  abstract class ViewHolder<D, V : View>(val view: V) : RecyclerView.ViewHolder(view) {
    /** Inflates the row from [layoutId] into [parent] without attaching it. */
    @Suppress("UNCHECKED_CAST")
    constructor(parent: ViewGroup, @LayoutRes layoutId: Int) :
      this(LayoutInflater.from(parent.context).inflate(layoutId, parent, false) as V)

    abstract fun render(data: D)
  }

  class ViewHolderFactory<out D, V : View>(
    val dataType: Class<out D>,
    val holderFactory: (ViewGroup) -> ViewHolder<out D, out V>
  )

  private val factories = viewRenderFactories as Array<ViewHolderFactory<T, V>>
  var data: List<T> = listOf()

  override fun getItemCount(): Int = data.size

  /**
   * The first factory whose dataType accepts the item wins, so a subtype's factory must come
   * before its supertype's.
   */
  override fun getItemViewType(position: Int): Int {
    val data = data[position]
    factories.forEachIndexed { index, viewRenderFactory ->
      if (viewRenderFactory.dataType.isInstance(data)) {
        return index
      }
    }
    return -1
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    return (holder as ViewHolder<T, V>).render(data[position])
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return factories[viewType].holderFactory.invoke(parent)
  }
}
