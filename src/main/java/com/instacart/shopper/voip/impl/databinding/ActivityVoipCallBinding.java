package com.instacart.shopper.voip.impl.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Holds the views of the voice-call screen. The constructor stores each reference as given, with
 * no null checks, and the fields are final, so one instance always refers to the same views.
 */
public final class ActivityVoipCallBinding implements ViewBinding {
    public final FloatingActionButton voipEndCallButton;
    public final CircularProgressIndicator voipProgressBar;
    public final ConstraintLayout rootView;
    public final ImageView voipMuteButton;
    public final ImageView voipSpeakerButton;
    public final MaterialToolbar voipToolbar;

    public ActivityVoipCallBinding(ConstraintLayout rootView, FloatingActionButton voipEndCallButton, ImageView voipMuteButton, CircularProgressIndicator voipProgressBar, ImageView voipSpeakerButton, MaterialToolbar voipToolbar) {
        this.rootView = rootView;
        this.voipEndCallButton = voipEndCallButton;
        this.voipMuteButton = voipMuteButton;
        this.voipProgressBar = voipProgressBar;
        this.voipSpeakerButton = voipSpeakerButton;
        this.voipToolbar = voipToolbar;
    }

    /**
     * Returns the layout root, the same ConstraintLayout passed to the constructor.
     */
    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
