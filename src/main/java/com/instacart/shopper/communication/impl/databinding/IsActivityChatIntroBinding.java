package com.instacart.shopper.communication.impl.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.design.selectors.PillsContainer;
import com.instacart.design.view.DesignTextView;

/**
 * Views of the chat intro screen. Every field is final and set once in the constructor, so the
 * binding always points to the views it was built with.
 */
public final class IsActivityChatIntroBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PillsContainer chatIntroPills;

  /**
   * This Button is the design-system molecule, not android.widget.Button.
   */
  @NonNull
  public final Button isChatIntroButton;

  @NonNull
  public final EditText isChatIntroEdit;

  @NonNull
  public final ProgressBar isChatIntroProgressBar;

  @NonNull
  public final RecyclerView isChatIntroRecycler;

  @NonNull
  public final DesignTextView isChatIntroWarning;

  /**
   * Arguments come in field order. All seven references are stored as given, with no null check
   * beyond the annotations.
   */
  public IsActivityChatIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull PillsContainer chatIntroPills, @NonNull Button isChatIntroButton,
      @NonNull EditText isChatIntroEdit, @NonNull ProgressBar isChatIntroProgressBar,
      @NonNull RecyclerView isChatIntroRecycler, @NonNull DesignTextView isChatIntroWarning) {
    this.rootView = rootView;
    this.chatIntroPills = chatIntroPills;
    this.isChatIntroButton = isChatIntroButton;
    this.isChatIntroEdit = isChatIntroEdit;
    this.isChatIntroProgressBar = isChatIntroProgressBar;
    this.isChatIntroRecycler = isChatIntroRecycler;
    this.isChatIntroWarning = isChatIntroWarning;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
