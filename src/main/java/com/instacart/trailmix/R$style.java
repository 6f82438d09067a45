package com.instacart.trailmix;

/**
 * Style ids, interleaved with coreui styles: BottomSheet is 0x7f140131, right after coreui's
 * BatchesTopBannerStyle at 0x7f140130.
 */
public final class R$style {
  private R$style() {}

  public static int BaseBottomSheetDialog = 0x7f140129;

  public static int BaseBottomSheetDialogWithoutDim = 0x7f14012a;

  public static int BottomSheet = 0x7f140131;

  public static int BottomSheetDialogTheme = 0x7f140132;

  public static int BottomSheetDialogThemeWithoutDim = 0x7f140133;

  public static int TMButton = 0x7f1403cd;

  public static int TMButton_Primary = 0x7f1403ce;

  public static int TMButton_Secondary = 0x7f1403cf;
}
