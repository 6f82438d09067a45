package com.instacart.shopper.dashboard.impl.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.telvaren.coreui.views.ISLocationNotificationsPermissionsRedBannerView;

/**
 * Binding for the native dashboard screen: a card list, a swipe container, a permissions banner
 * and a shift header.
 */
public final class FragmentDashboardNativeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView fragmentDashboardNativeCardRecyclerview;

  /**
   * This field is a nested binding, not a View; reach the header view through its getRoot().
   */
  @NonNull
  public final IsDashboardHeaderViewBinding fragmentDashboardNativeCardShiftheader;

  @NonNull
  public final SwipeRefreshLayout fragmentDashboardNativeSwipeContainer;

  @NonNull
  public final ISLocationNotificationsPermissionsRedBannerView fragmentDashboardPermissionsWarningView;

  public FragmentDashboardNativeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView fragmentDashboardNativeCardRecyclerview,
      @NonNull IsDashboardHeaderViewBinding fragmentDashboardNativeCardShiftheader,
      @NonNull SwipeRefreshLayout fragmentDashboardNativeSwipeContainer,
      @NonNull ISLocationNotificationsPermissionsRedBannerView fragmentDashboardPermissionsWarningView) {
    this.rootView = rootView;
    this.fragmentDashboardNativeCardRecyclerview = fragmentDashboardNativeCardRecyclerview;
    this.fragmentDashboardNativeCardShiftheader = fragmentDashboardNativeCardShiftheader;
    this.fragmentDashboardNativeSwipeContainer = fragmentDashboardNativeSwipeContainer;
    this.fragmentDashboardPermissionsWarningView = fragmentDashboardPermissionsWarningView;
  }

  @NonNull
  @Override
  public View getRoot() {
    // The screen's root is the LinearLayout, not the swipe container or the recycler.
    return rootView;
  }
}
