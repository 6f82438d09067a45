/*
 * Binds an already inflated education-carousel view: bind finds the button, ViewPager2 and
 * TabLayout under a ConstraintLayout root and passes them to the constructor. If any lookup
 * returns null, it throws with that id's resource name. The class is built from a view the caller
 * supplies.
 */
package com.telvaren.onboarding.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.instacart.design.molecules.Button;
import com.telvaren.onboarding.R;

public final class FragmentOnboardingEducationCarouselBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button eduCarouselButton;

  @NonNull
  public final ViewPager2 eduCarouselPager;

  @NonNull
  public final TabLayout eduCarouselTabs;

  /**
   * pager and layout are stored as eduCarouselPager and eduCarouselTabs; swapping the last two
   * arguments would not compile because their types differ.
   */
  public FragmentOnboardingEducationCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button eduCarouselButton, @NonNull ViewPager2 pager, @NonNull TabLayout layout) {
    this.rootView = rootView;
    this.eduCarouselButton = eduCarouselButton;
    this.eduCarouselPager = pager;
    this.eduCarouselTabs = layout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingEducationCarouselBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edu_carousel_button;
      Button eduCarouselButton = ViewBindings.findChildViewById(rootView, id);
      if (eduCarouselButton == null) {
        break missingId;
      }
      id = R.id.edu_carousel_pager;
      ViewPager2 eduCarouselPager = ViewBindings.findChildViewById(rootView, id);
      if (eduCarouselPager == null) {
        break missingId;
      }
      id = R.id.edu_carousel_tabs;
      TabLayout eduCarouselTabs = ViewBindings.findChildViewById(rootView, id);
      if (eduCarouselTabs == null) {
        break missingId;
      }
      // Reached only when all three lookups succeeded; the root cast requires a ConstraintLayout.
      return new FragmentOnboardingEducationCarouselBinding((ConstraintLayout) rootView, eduCarouselButton,
          eduCarouselPager, eduCarouselTabs);
    }
    // id is whichever lookup failed, e.g. edu_carousel_tabs when the button and pager were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
