/*
 * Binds the safety toolkit container layout: bind() looks up five child views by id under a
 * NestedScrollView root and wraps them, together with that root, in an immutable holder. Callers
 * then reach those views through the public final fields, and reach the root through getRoot(). If
 * any required child is missing, bind() throws instead of returning a partly filled binding.
 */
package com.instacart.shopper.safety.toolkit.impl.databinding;

import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.safety.toolkit.impl.R;

import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.design.molecules.QuickActionContainerView;
import com.instacart.design.organisms.tiles.TileContainerView;

public final class SafetyToolkitContainerBinding implements ViewBinding {

    /**
     * Root of the inflated layout; bind() casts the view it receives to this type, so a root of
     * any other class fails with ClassCastException before a binding is built.
     */
    @androidx.annotation.NonNull

    public final NestedScrollView rootView;


    /**
     * A constraint-layout Group, so setting its visibility shows or hides every view it references
     * together.
     */
    public final Group safetyToolkitActiveAlert;

    @androidx.annotation.NonNull

    public final TileContainerView safetyToolkitAlertsContainer;

    @androidx.annotation.NonNull
    public final QuickActionContainerView safetyToolkitActions;

    @androidx.annotation.NonNull
    public final Button safetyToolkitContactDispatch;

    @androidx.annotation.NonNull
    public final Button safetyToolkitRequestEms;

    /**
     * The parameter order (root, actions, active alert, alerts container, contact dispatch,
     * request EMS) is not the field order, so arguments must be passed by position as bind() does.
     */
    public SafetyToolkitContainerBinding(@androidx.annotation.NonNull NestedScrollView rootView, @androidx.annotation.NonNull QuickActionContainerView safetyToolkitActions, @androidx.annotation.NonNull Group safetyToolkitActiveAlert, @androidx.annotation.NonNull TileContainerView safetyToolkitAlertsContainer, @androidx.annotation.NonNull Button safetyToolkitContactDispatch, @androidx.annotation.NonNull Button safetyToolkitRequestEms) {
        this.rootView = rootView;
        this.safetyToolkitActiveAlert = safetyToolkitActiveAlert;
        this.safetyToolkitAlertsContainer = safetyToolkitAlertsContainer;
        this.safetyToolkitActions = safetyToolkitActions;
        this.safetyToolkitContactDispatch = safetyToolkitContactDispatch;
        this.safetyToolkitRequestEms = safetyToolkitRequestEms;
    }

    @androidx.annotation.NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static SafetyToolkitContainerBinding bind(View rootView) {
        // Holds the id of the lookup in progress, so after a break it names exactly the view that
        // was not found.
        int id = 0;
        // Each failed lookup breaks out of this labeled block to the throw below; only a run where
        // all five views are found reaches the return.
        missingId: {
            // Views are looked up in a fixed order and the first missing one stops the rest. For
            // example, if actions is found but the active alert is not, id is left at
            // R.id.safety_toolkit_active_alert and the message names that entry.
            id = R.id.safety_toolkit_actions;
            QuickActionContainerView safetyToolkitActions = ViewBindings.findChildViewById(rootView, id);
            if (safetyToolkitActions == null) {
                break missingId;
            }
            id = R.id.safety_toolkit_active_alert;
            Group safetyToolkitActiveAlert = ViewBindings.findChildViewById(rootView, id);
            if (safetyToolkitActiveAlert == null) {
                break missingId;
            }
            id = R.id.safety_toolkit_alerts_container;
            TileContainerView safetyToolkitAlertsContainer = ViewBindings.findChildViewById(rootView, id);
            if (safetyToolkitAlertsContainer == null) {
                break missingId;
            }
            id = R.id.safety_toolkit_contact_dispatch;
            Button safetyToolkitContactDispatch = ViewBindings.findChildViewById(rootView, id);
            if (safetyToolkitContactDispatch == null) {
                break missingId;
            }
            id = R.id.safety_toolkit_request_ems;
            Button safetyToolkitRequestEms = ViewBindings.findChildViewById(rootView, id);
            if (safetyToolkitRequestEms == null) {
                break missingId;
            }
            // The cast is only reached after every child is found, so a missing child is reported
            // before a wrong root type would be.
            return new SafetyToolkitContainerBinding((NestedScrollView) rootView, safetyToolkitActions, safetyToolkitActiveAlert, safetyToolkitAlertsContainer, safetyToolkitContactDispatch, safetyToolkitRequestEms);
        }
        // getResourceName turns the numeric id into its readable package:type/entry name for the
        // exception message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
