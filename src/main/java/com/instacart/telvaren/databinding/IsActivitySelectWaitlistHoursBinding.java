package com.instacart.telvaren.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.view.DesignTextView;

/**
 * Holds one layout's views and a nested ToolbarPrimaryBinding, whose own fields give access to
 * toolbar views. Button is android.widget.Button.
 */
public final class IsActivitySelectWaitlistHoursBinding implements ViewBinding {
    public final RecyclerView isSelectWaitlistHoursList;
    public final Button isSelectWaitlistHoursSaveButton;
    public final DesignTextView isSelectWaitlistHoursSubtitle;
    public final DesignTextView isSelectWaitlistHoursTitle;
    public final LinearLayout rootView;
    public final ToolbarPrimaryBinding toolbarPrimaryLayout;

    /**
     * Subtitle precedes title among the DesignTextView arguments. Swapping them compiles but binds
     * each field to the other view.
     */
    public IsActivitySelectWaitlistHoursBinding(LinearLayout rootView, RecyclerView isSelectWaitlistHoursList, Button isSelectWaitlistHoursSaveButton, DesignTextView isSelectWaitlistHoursSubtitle, DesignTextView isSelectWaitlistHoursTitle, ToolbarPrimaryBinding toolbarPrimaryLayout) {
        this.rootView = rootView;
        this.isSelectWaitlistHoursList = isSelectWaitlistHoursList;
        this.isSelectWaitlistHoursSaveButton = isSelectWaitlistHoursSaveButton;
        this.isSelectWaitlistHoursSubtitle = isSelectWaitlistHoursSubtitle;
        this.isSelectWaitlistHoursTitle = isSelectWaitlistHoursTitle;
        this.toolbarPrimaryLayout = toolbarPrimaryLayout;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
