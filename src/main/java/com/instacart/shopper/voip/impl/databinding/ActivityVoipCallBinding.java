/*
 * Binds the VoIP call screen's inflated layout to typed fields. inflate builds the view tree from
 * the layout resource and hands its root to bind. bind looks up the end-call button, mute and
 * speaker buttons, progress indicator and toolbar, then stores them with the root. Every field is
 * final and set only by the constructor.
 */
package com.instacart.shopper.voip.impl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.voip.impl.R;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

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

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static ActivityVoipCallBinding inflate(LayoutInflater inflater) {
        // With a null parent and no attach, the root gets no layout params from a parent and stays
        // detached.
        return inflate(inflater, null, false);
    }

    public static ActivityVoipCallBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the parent only supplies layout params; attaching is done by
        // addView below, so bind receives the inflated layout rather than the parent.
        View root = inflater.inflate(R.layout.activity_voip_call, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static ActivityVoipCallBinding bind(View rootView) {
        // id always holds the id being looked up, so after a break it names the view that was
        // missing.
        int id = 0;
        // Each null result breaks out of this labeled block, skipping the return and reaching the
        // throw. Lookups run in constructor-argument order, so if several views are missing only
        // the first is reported, the end-call button before the mute button and so on.
        missingId: {
            id = R.id.voip_end_call_button;
            FloatingActionButton voipEndCallButton = ViewBindings.findChildViewById(rootView, id);
            if (voipEndCallButton == null) {
                break missingId;
            }
            id = R.id.voip_mute_button;
            ImageView voipMuteButton = ViewBindings.findChildViewById(rootView, id);
            if (voipMuteButton == null) {
                break missingId;
            }
            id = R.id.voip_progress_bar;
            CircularProgressIndicator voipProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (voipProgressBar == null) {
                break missingId;
            }
            id = R.id.voip_speaker_button;
            ImageView voipSpeakerButton = ViewBindings.findChildViewById(rootView, id);
            if (voipSpeakerButton == null) {
                break missingId;
            }
            id = R.id.voip_toolbar;
            MaterialToolbar voipToolbar = ViewBindings.findChildViewById(rootView, id);
            if (voipToolbar == null) {
                break missingId;
            }
            // The root itself is cast to ConstraintLayout; a layout whose root is another type
            // fails here with ClassCastException.
            return new ActivityVoipCallBinding((ConstraintLayout) rootView, voipEndCallButton, voipMuteButton, voipProgressBar, voipSpeakerButton, voipToolbar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
