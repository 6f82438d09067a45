package com.telvaren.coreui;

/**
 * Declaration order is not numeric order: ISThemeBase is 0x7f140287, after every ISTheme_ entry,
 * and ISBtnBase 0x7f140211 comes after ISBtn_Primary 0x7f140201.
 */
public final class R$style {
  private R$style() {}

  /**
   * BatchesTopBannerStyle at 0x7f140130 is adjacent to com.instacart.trailmix BottomSheet at
   * 0x7f140131; both classes share one style sequence.
   */
  public static int BatchesTopBannerStyle = 0x7f140130;

  public static int ISBtn = 0x7f1401fe;

  public static int ISBtnBase = 0x7f140211;

  public static int ISBtn_Primary = 0x7f140201;

  public static int ISBtn_Secondary = 0x7f140206;

  public static int ISBtn_SecondaryBase = 0x7f14020a;

  public static int ISCard = 0x7f14021a;

  public static int ISCardSubTitle = 0x7f140224;

  public static int ISCardTitle = 0x7f140225;

  public static int ISDatePickerTextInputLayout = 0x7f14022c;

  public static int ISDialogButtonBarButton = 0x7f14022d;

  public static int ISDivider = 0x7f14022e;

  public static int ISEdgeToEdge = 0x7f140231;

  public static int ISListView = 0x7f14023e;

  public static int ISPill = 0x7f140244;

  public static int ISPill18 = 0x7f140245;

  public static int ISRoot = 0x7f140248;

  public static int ISShapeAppearance_MediumComponent = 0x7f14024d;

  public static int ISShapeAppearance_MediumComponent_DatePicker = 0x7f14024e;

  public static int ISShapeAppearance_SmallComponent = 0x7f14024f;

  public static int ISShapeAppearance_SmallComponent_DatePicker = 0x7f140250;

  public static int ISSpinnerDropDownItemStyle = 0x7f140252;

  public static int ISSpinnerItemStyle = 0x7f140253;

  public static int ISTabLayout = 0x7f140257;

  public static int ISTextActionBar = 0x7f140258;

  public static int ISTextAppearance = 0x7f14025a;

  public static int ISTextAppearance_Body = 0x7f14025b;

  public static int ISTextAppearance_Inverse = 0x7f14025c;

  public static int ISTextAppearance_Large = 0x7f14025d;

  public static int ISTextAppearance_Large_Inverse = 0x7f14025e;

  public static int ISTextAppearance_Medium = 0x7f14025f;

  public static int ISTextAppearance_Medium_Inverse = 0x7f140260;

  public static int ISTextAppearance_Small = 0x7f140263;

  public static int ISTextAppearance_Small_Inverse = 0x7f140264;

  public static int ISTextAppearance_Tooltip = 0x7f140266;

  public static int ISTextInputLayoutAppearance = 0x7f140267;

  public static int ISTextInputLayoutErrorTextAppearance = 0x7f140268;

  public static int ISTextInputLayoutHintAppearance = 0x7f140269;

  public static int ISTextTabs = 0x7f14026f;

  /**
   * A theme id goes to setTheme before views are created; applied later, views already inflated
   * keep their old attributes.
   */
  public static int ISTheme = 0x7f140270;

  public static int ISThemeBase = 0x7f140287;

  public static int ISTheme_CardView = 0x7f140272;

  public static int ISTheme_DatePicker = 0x7f140275;

  public static int ISTheme_Dialog = 0x7f140276;

  public static int ISTheme_NoTitleBar = 0x7f140279;

  public static int ISTheme_NoTitleBar_Transparent = 0x7f140281;

  public static int ISTheme_NoTitleBar_White = 0x7f140282;

  public static int ISTheme_White = 0x7f140286;

  public static int ISToolTipLayoutDefaultStyle = 0x7f140288;

  public static int ISToolbar = 0x7f140289;

  public static int ISTransparentBottomSheet = 0x7f14028b;

  public static int ISTransparentBottomSheetStyleWrapper = 0x7f14028c;

  public static int ISWindowTitle = 0x7f14028e;

  /**
   * ThemeOverlay_ISTheme_DatePicker is 0x7f1404ce, far past the IS block, because ids follow name
   * order and its name starts with ThemeOverlay.
   */
  public static int ThemeOverlay_ISTheme_DatePicker = 0x7f1404ce;
}
