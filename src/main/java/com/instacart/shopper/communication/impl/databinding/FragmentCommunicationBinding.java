package com.instacart.shopper.communication.impl.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the communication screen: a LinearLayout root that holds the chat list and its
 * SwipeRefreshLayout.
 */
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

  /**
   * Widens the root to View, as ViewBinding requires. Read rootView directly when
   * LinearLayout-specific calls are needed.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
