/*
 * Hosts an ISMapLayout inside a Fragment, taking its ISMapViewFactory from a host context that
 * implements Delegate while the fragment is attached. onViewCreated passes the factory and saved
 * state to the layout and registers it as an observer of the view lifecycle. State saving and
 * low-memory calls are forwarded to the inner map view.
 */
package com.instacart.shopper.maps.utilities.views

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.instacart.shopper.maps.utilities.R

class ISMapFragment<DATA> : Fragment() {

    var factory: ISMapViewFactory<DATA>? = null

    /**
     * The inflated root must be an ISMapLayout. It is cast again in each onViewCreated, so a
     * recreated view replaces the old one.
     */
    private lateinit var mapView: ISMapLayout<DATA>

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a Delegate context supplies the factory; otherwise the factory must be set directly
        // before the view is created.
        if (context is Delegate<*>) {
            factory = (context as Delegate<DATA>).mapViewFactory()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.is_map_fragment, container, false)

    override fun onDetach() {
        super.onDetach()
        // Dropped so the fragment keeps no factory from a host it has left.
        factory = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fails fast when no factory was provided by the host or set directly.
        val factory = factory ?: throw RuntimeException("need mapViewFactory!!")
        mapView = view as ISMapLayout<DATA>
        mapView.onCreate(savedInstanceState, factory)
        // Tied to viewLifecycleOwner, so the layout follows this view's lifecycle rather than the
        // fragment's.
        viewLifecycleOwner.lifecycle.addObserver(mapView)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView.mapView.onSaveInstanceStateSafe(outState)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView.mapView.onLowMemory()
    }

    interface Delegate<DATA> {
        fun mapViewFactory(): ISMapViewFactory<DATA>
    }
}
