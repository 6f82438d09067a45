package com.instacart.telvaren.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.view.DesignTextView;

/**
 * Final references to one layout's views. Button here is android.widget.Button, not the
 * design-system Button.
 */
public final class ActivityShiftHoursBinding implements ViewBinding {
    public final Spinner isRoleSpinner;
    public final LinearLayout isShiftHoursButtonsContainer;
    public final ImageView isWaitlistHoursIcon;
    public final ImageView isWaitlistHoursLockedInfo;
    public final Button isWaitlistHoursPromptButton;
    public final DesignTextView isWaitlistHoursPromptText;
    public final LinearLayout isWaitlistHoursPromptView;
    public final Spinner isWarehouseLocationSpinner;
    public final Button shiftHoursCancelShiftButton;
    public final Button shiftHoursEndCurrentShiftButton;
    public final RecyclerView shiftHoursHoursView;
    public final RelativeLayout rootView;
    public final RecyclerView zoneSelectorView;

    /**
     * Thirteen arguments with repeated types: two Spinners, two ImageViews, two LinearLayouts,
     * three Buttons and two RecyclerViews. The root comes first, then the rest in alphabetical
     * order by name. A swapped pair of the same type compiles and binds the wrong view.
     */
    public ActivityShiftHoursBinding(RelativeLayout rootView, Spinner isRoleSpinner, LinearLayout isShiftHoursButtonsContainer, ImageView isWaitlistHoursIcon, ImageView isWaitlistHoursLockedInfo, Button isWaitlistHoursPromptButton, DesignTextView isWaitlistHoursPromptText, LinearLayout isWaitlistHoursPromptView, Spinner isWarehouseLocationSpinner, Button shiftHoursCancelShiftButton, Button shiftHoursEndCurrentShiftButton, RecyclerView shiftHoursHoursView, RecyclerView zoneSelectorView) {
        this.rootView = rootView;
        this.isRoleSpinner = isRoleSpinner;
        this.isShiftHoursButtonsContainer = isShiftHoursButtonsContainer;
        this.isWaitlistHoursIcon = isWaitlistHoursIcon;
        this.isWaitlistHoursLockedInfo = isWaitlistHoursLockedInfo;
        this.isWaitlistHoursPromptButton = isWaitlistHoursPromptButton;
        this.isWaitlistHoursPromptText = isWaitlistHoursPromptText;
        this.isWaitlistHoursPromptView = isWaitlistHoursPromptView;
        this.isWarehouseLocationSpinner = isWarehouseLocationSpinner;
        this.shiftHoursCancelShiftButton = shiftHoursCancelShiftButton;
        this.shiftHoursEndCurrentShiftButton = shiftHoursEndCurrentShiftButton;
        this.shiftHoursHoursView = shiftHoursHoursView;
        this.zoneSelectorView = zoneSelectorView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
