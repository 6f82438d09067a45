/*
 * Ties the communication screen's layout to typed fields: a LinearLayout root holding a
 * RecyclerView of chats and a SwipeRefreshLayout. Either inflate overload inflates the layout and
 * passes the root to bind, which finds both children by id and then builds the binding. All fields
 * are final and are set only by the constructor.
 */
package com.instacart.shopper.communication.impl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.communication.impl.R;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentCommunicationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView communicationChats;

  @NonNull
  public final SwipeRefreshLayout communicationSwiperefreshlayout;

  public FragmentCommunicationBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView communicationChats,
      @NonNull SwipeRefreshLayout communicationSwiperefreshlayout) {
    this.rootView = rootView;
    this.communicationChats = communicationChats;
    this.communicationSwiperefreshlayout = communicationSwiperefreshlayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is never
     * attached.
     */
    public static FragmentCommunicationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCommunicationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes false so the inflater itself never attaches; a non-null parent still supplies
        // layout params, and attaching is done by hand below. When attachToParent is true, parent
        // must not be null.
        View root = inflater.inflate(R.layout.fragment_communication, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static FragmentCommunicationBinding bind(View rootView) {
        // id always holds the id looked up last, so after a break it names the view that was not
        // found.
        int id = 0;
        missingId: {
            id = R.id.communication_chats;
            RecyclerView communicationChats = ViewBindings.findChildViewById(rootView, id);
            if (communicationChats == null) {
                break missingId;
            }
            id = R.id.communication_swiperefreshlayout;
            SwipeRefreshLayout communicationSwiperefreshlayout = ViewBindings.findChildViewById(rootView, id);
            if (communicationSwiperefreshlayout == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new FragmentCommunicationBinding((LinearLayout) rootView, communicationChats, communicationSwiperefreshlayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
