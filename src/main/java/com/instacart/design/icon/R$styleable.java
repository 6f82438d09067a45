package com.instacart.design.icon;

/**
 * Each int[] is passed to obtainStyledAttributes, and the matching Name_attr constant is the index
 * into the returned TypedArray. Arrays run in ascending ID order, so each index follows ID order,
 * not the order of declaration here.
 */
public final class R$styleable {
  /**
   * Index 0 selects the array's only entry, 0x7f040200, which is
   * R$attr.ds_additem_collapsedMarginEnd.
   */
  public static int AddItem_ds_additem_collapsedMarginEnd = 0;

  public static int[] AddItem = new int[] {
    0x7f040200
  };

  /**
   * Framework IDs (0x0101xxxx) sort before app IDs (0x7f04xxxx). Button_autoSizeText is therefore
   * 2, pointing at 0x7f040057, which is R$attr.autoSizeText.
   */
  public static int[] Button = new int[] {
    0x101000e, 0x101014f, 0x7f040057, 0x7f040204, 0x7f040205, 0x7f0403e4
  };

  public static int Button_android_enabled = 0;

  public static int Button_android_text = 1;

  public static int Button_autoSizeText = 2;

  public static int Button_ds_button_corner_radius = 3;

  public static int Button_ds_button_style = 4;

  public static int Button_lockup = 5;

  public static int[] Checkbox = new int[] {
    0x1010106
  };

  public static int Checkbox_android_checked = 0;

  /**
   * Footer_android_paddingBottom is 1 because 0x10100d9 is the second smallest ID. Elevation, at
   * 0x1010440, is the largest and so gets index 5.
   */
  public static int[] Footer = new int[] {
    0x10100d4, 0x10100d9, 0x10100ea, 0x10100eb, 0x10103b3, 0x1010440
  };

  public static int Footer_android_background = 0;

  public static int Footer_android_clipChildren = 2;

  public static int Footer_android_clipToPadding = 3;

  public static int Footer_android_elevation = 5;

  public static int Footer_android_paddingBottom = 1;

  public static int Footer_android_paddingStart = 4;

  public static int[] FooterButton = new int[] {
    0x101000e, 0x10100d4, 0x10100ea, 0x101014f, 0x1010440
  };

  public static int FooterButton_android_background = 1;

  public static int FooterButton_android_clipChildren = 2;

  public static int FooterButton_android_elevation = 4;

  public static int FooterButton_android_enabled = 0;

  public static int FooterButton_android_text = 3;

  public static int[] GenericLoading = new int[] {
    0x7f0407b4
  };

  public static int GenericLoading_withBackground = 0;

  public static int[] GroupButton = new int[] {
    0x101000e, 0x101014f
  };

  public static int GroupButton_android_enabled = 0;

  public static int GroupButton_android_text = 1;

  public static int[] LoadingView = new int[] {
    0x7f040644
  };

  public static int LoadingView_sizing = 0;

  public static int[] PrimaryInsetButton = new int[] {
    0x101000e, 0x101014f, 0x7f04031f
  };

  public static int PrimaryInsetButton_android_enabled = 0;

  public static int PrimaryInsetButton_android_text = 1;

  public static int PrimaryInsetButton_insetText = 2;

  public static int[] QuickActionView = new int[] {
    0x7f04067d
  };

  public static int QuickActionView_state_enabled_internal = 0;

  /**
   * Here enabled (0x101000e) sorts before checked (0x1010106), so checked is index 1.
   * Checkbox_android_checked is 0 for the same ID. Indices are only valid for their own array.
   */
  public static int[] RadioView = new int[] {
    0x101000e, 0x1010106
  };

  public static int RadioView_android_checked = 1;

  public static int RadioView_android_enabled = 0;

  /**
   * The array has 32 entries, indices 0 to 31, and Slider_trackStopIndicatorSize (31) is last.
   * Inserting an ID in the middle shifts every later index.
   */
  public static int[] Slider = new int[] {
    0x101000e, 0x1010024, 0x1010146, 0x101014f, 0x10102de, 0x10102df, 0x7f040213, 0x7f0402ba, 0x7f0402bb, 0x7f04036d,
    0x7f04036e, 0x7f040529, 0x7f040711, 0x7f040712, 0x7f040713, 0x7f040718, 0x7f040719, 0x7f04071a, 0x7f04071e,
    0x7f04071f, 0x7f040720, 0x7f040721, 0x7f040722, 0x7f040726, 0x7f040727, 0x7f040728, 0x7f040752, 0x7f040753,
    0x7f040754, 0x7f040759, 0x7f04075a, 0x7f04075b
  };

  public static int Slider_android_enabled = 0;

  public static int Slider_android_stepSize = 2;

  public static int Slider_android_text = 3;

  public static int Slider_android_value = 1;

  public static int Slider_android_valueFrom = 4;

  public static int Slider_android_valueTo = 5;

  public static int Slider_ds_slider_style = 6;

  public static int Slider_haloColor = 7;

  public static int Slider_haloRadius = 8;

  public static int Slider_labelBehavior = 9;

  public static int Slider_labelStyle = 10;

  public static int Slider_minTouchTargetSize = 11;

  public static int Slider_thumbColor = 12;

  public static int Slider_thumbElevation = 13;

  public static int Slider_thumbHeight = 14;

  public static int Slider_thumbRadius = 15;

  public static int Slider_thumbStrokeColor = 16;

  public static int Slider_thumbStrokeWidth = 17;

  public static int Slider_thumbTrackGapSize = 18;

  public static int Slider_thumbWidth = 19;

  public static int Slider_tickColor = 20;

  public static int Slider_tickColorActive = 21;

  public static int Slider_tickColorInactive = 22;

  public static int Slider_tickRadiusActive = 23;

  public static int Slider_tickRadiusInactive = 24;

  public static int Slider_tickVisible = 25;

  public static int Slider_trackColor = 26;

  public static int Slider_trackColorActive = 27;

  public static int Slider_trackColorInactive = 28;

  public static int Slider_trackHeight = 29;

  public static int Slider_trackInsideCornerSize = 30;

  public static int Slider_trackStopIndicatorSize = 31;

  public static int[] Switch = new int[] {
    0x101000e, 0x1010106
  };

  public static int Switch_android_checked = 1;

  public static int Switch_android_enabled = 0;

  /**
   * Indices 0 to 5 line up with R$attr.timeline_description through timeline_title, 0x7f040729 to
   * 0x7f04072e, in the same order.
   */
  public static int[] TimelineStepView = new int[] {
    0x7f040729, 0x7f04072a, 0x7f04072b, 0x7f04072c, 0x7f04072d, 0x7f04072e
  };

  public static int TimelineStepView_timeline_description = 0;

  public static int TimelineStepView_timeline_stepColor = 1;

  public static int TimelineStepView_timeline_stepIcon = 2;

  public static int TimelineStepView_timeline_stepIconColor = 3;

  public static int TimelineStepView_timeline_stepType = 4;

  public static int TimelineStepView_timeline_title = 5;

  private R$styleable() {
  }
}
