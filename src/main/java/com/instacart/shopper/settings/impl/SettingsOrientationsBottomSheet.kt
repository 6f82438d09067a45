/*
 * Shows a bottom sheet listing orientation identifiers taken from the keys of the given map, and
 * reopens the chosen one through OrientationsImpl. The object observes its activity's lifecycle
 * from construction until onDestroy, which clears any open click subscriptions. One adapter and
 * its click relay serve every show() call. Each call subscribes anew and drops that subscription
 * when its dialog is dismissed.
 */
package com.instacart.shopper.settings.impl

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.common.collect.ImmutableMap
import com.instacart.design.molecules.Button
import com.instacart.shopper.orientation.OrientationsImpl
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.plusAssign

class SettingsOrientationsBottomSheet(
    val activity: SettingsActivity,
    val orientations: OrientationsImpl,
    map: ImmutableMap<String, *>
) : DefaultLifecycleObserver {

    val disposables = CompositeDisposable()
    /**
     * Only the map's keys are used, in the map's iteration order; its values are ignored.
     */
    val adapter = ISOrientationsAdapter(map.keys.toList())

    init {
        activity.lifecycle.addObserver(this)
    }

    /**
     * Lists every known orientation in a bottom sheet. Launching one closes the sheet and shows
     * that orientation, whether or not it was completed before.
     */
    fun show() {
        val view = LayoutInflater.from(activity).inflate(R.layout.view_bottomsheet_show_orientations, null, false)
        view.findViewById<RecyclerView>(R.id.recyclerview).adapter = adapter
        val dialog = BottomSheetDialog(activity)
        dialog.setContentView(view)
        val clicks = adapter.clickRelay.subscribe { orientationId ->
            dialog.dismiss()
            // The trailing null and true mean no data override and skipping the completed check,
            // matching the named arguments in OrientationSelectedConsumer.
            orientations.show(activity, orientationId, null, true)
        }
        disposables += clicks
        // Disposing on dismiss keeps later show() calls from leaving older subscriptions on the
        // shared relay, where each would react to every later click.
        dialog.setOnDismissListener { clicks.dispose() }
        dialog.show()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        disposables.clear()
        activity.lifecycle.removeObserver(this)
    }

    class ISOrientationsAdapter(
        val orientations: List<String>
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        val clickRelay = PublishRelay.create<String>()

        override fun getItemCount(): Int = orientations.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.view_item_show_orientation, parent, false)
            return ISOrientationViewHolder(view, clickRelay)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as ISOrientationViewHolder).apply {
                val identifier = orientations[position]
                // Storing the identifier on the holder lets the click listener, set once in init,
                // emit whatever item the holder is currently bound to.
                this.identifier = identifier
                textIdentifier.text = identifier
            }
        }
    }

    class ISOrientationViewHolder(
        itemView: View,
        val click: Consumer<String>,
    ) : RecyclerView.ViewHolder(itemView) {

        val textIdentifier: TextView = itemView.findViewById<TextView>(R.id.text_show_orientations_title)!!
        /**
         * Stays null until onBindViewHolder sets it, so a click before binding emits nothing.
         */
        var identifier: String? = null

        init {
            itemView.findViewById<Button>(R.id.btn_show_orientations_launch)!!.setOnClickListener {
                identifier?.let {
                    click.accept(it)
                }
            }
        }
    }
}
