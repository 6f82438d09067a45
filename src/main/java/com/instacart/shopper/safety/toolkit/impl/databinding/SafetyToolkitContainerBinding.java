package com.instacart.shopper.safety.toolkit.impl.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.design.molecules.QuickActionContainerView;
import com.instacart.design.organisms.tiles.TileContainerView;

/**
 * View binding for the safety toolkit container. The root is a NestedScrollView, so content taller
 * than the screen scrolls.
 */
public final class SafetyToolkitContainerBinding implements ViewBinding {

    @androidx.annotation.NonNull

    public final NestedScrollView rootView;


    /**
     * A Group sets the visibility of all its member views at once, overriding visibility set on
     * the members directly.
     */
    public final Group safetyToolkitActiveAlert;

    @androidx.annotation.NonNull

    public final TileContainerView safetyToolkitAlertsContainer;

    public SafetyToolkitContainerBinding(@androidx.annotation.NonNull NestedScrollView rootView, @androidx.annotation.NonNull QuickActionContainerView safetyToolkitActions, @androidx.annotation.NonNull Group safetyToolkitActiveAlert, @androidx.annotation.NonNull TileContainerView safetyToolkitAlertsContainer, @androidx.annotation.NonNull Button safetyToolkitContactDispatch, @androidx.annotation.NonNull Button safetyToolkitRequestEms) {
        this.rootView = rootView;
        this.safetyToolkitActiveAlert = safetyToolkitActiveAlert;
        this.safetyToolkitAlertsContainer = safetyToolkitAlertsContainer;
    }

    /**
     * Returns the scroll view, which is the view to attach.
     */
    @androidx.annotation.NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

}
