package com.instacart.design.compose.atoms.icons

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.internal.LegacyMappings
import com.instacart.design.compose.atoms.icons.internal.Mappings
import com.instacart.design.compose.atoms.icons.internal.idsInternalDrawableResToDrawable
import com.instacart.design.compose.atoms.icons.internal.TintedIcon
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.foundation.R
import com.instacart.design.icon.IconResource
import java.util.Locale

/**
 * Global Icon definitions.
 */
public enum class Icons(
  @DrawableRes internal val resId: Int
) : IconSlot, IconResource {
  /** Accessibility */
  Accessibility(R.drawable.cp_accessibility_pantry),

  /** Account */
  Account(R.drawable.cp_account_pantry),

  /** Account (Outline) */
  AccountOutline(R.drawable.cp_account_outline_pantry),

  /** Brand Add symbol */
  Add(R.drawable.cp_add_pantry),

  /** Adjustments */
  Adjustments(R.drawable.cp_adjustments_pantry),

  /** Brand AI symbol */
  AI(R.drawable.cp_ai),

  /** AI Edit */
  AIEdit(R.drawable.cp_ai_edit),

  /** Ask A.I. Redo */
  AIRedo(R.drawable.cp_ai_redo),

  /** AIP */
  AIP(R.drawable.cp_aip),

  /** Alarm */
  Alarm(R.drawable.cp_alarm_pantry),

  /** Alcohol */
  Alcohol(R.drawable.cp_alcohol_pantry),

  /** Alcohol Free */
  AlcoholFree(R.drawable.cp_alcohol_free),

  /** Worldwide */
  Ambient(R.drawable.cp_ambient_pantry),

  /** Announcement */
  Announcement(R.drawable.cp_announcement),

  /** Append */
  Append(R.drawable.cp_append_pantry),

  /** Folder Badge Check */
  Approved(R.drawable.cp_approved_pantry),

  /** Brand Symbol */
  ArrowCorner(R.drawable.cp_arrow_corner_pantry),

  /** Brand symbol */
  ArrowCornerDownLeft(R.drawable.cp_arrow_corner_down_left_pantry),

  /** Chevron Down */
  ArrowDown(R.drawable.cp_arrow_down_pantry),

  /** Arrow Left Bar */
  ArrowLeft(R.drawable.cp_arrow_left_pantry),

  /** Arrow Right Bar */
  ArrowRight(R.drawable.cp_arrow_right_pantry),

  /** Chevron Up */
  ArrowUp(R.drawable.cp_arrow_up_pantry),

  /** Baby */
  Baby(R.drawable.cp_baby_pantry),

  /** Background Color */
  BackgroundColor(R.drawable.cp_background_color_pantry),

  /** Bag */
  Bag(R.drawable.cp_bag_pantry),

  /** Book */
  Bank(R.drawable.cp_bank),

  /** Barcode */
  Barcode(R.drawable.cp_barcode_pantry),

  /** Beer Glass */
  Beer(R.drawable.cp_beer_pantry),

  /** Brand Symbol */
  Bird(R.drawable.cp_bird_pantry),

  /** Bold */
  Bold(R.drawable.cp_bold_pantry),

  /** Booster */
  Boost(R.drawable.cp_boost_pantry),

  /** Bug */
  Bug(R.drawable.cp_bug_pantry),

  /** Bullet */
  Bullet(R.drawable.cp_bullet_pantry),

  /** Caffeine */
  Caffeine(R.drawable.cp_caffeine),

  /** Caffeine Free */
  CaffeineFree(R.drawable.cp_caffeine_free),

  /** Call */
  Call(R.drawable.cp_call_pantry),

  /** Camera */
  Camera(R.drawable.cp_camera_pantry),

  /** Car */
  Car(R.drawable.cp_car_pantry),

  /** Card */
  Card(R.drawable.cp_card_pantry),

  /** Carousel */
  Carousel(R.drawable.cp_carousel_pantry),

  /** Shopping Cart */
  Cart(R.drawable.cp_cart_pantry),

  /** Cart (Outline) */
  CartOutline(R.drawable.cp_cart_outline),

  /** Cat */
  Cat(R.drawable.cp_cat_pantry),

  /** Category */
  Category(R.drawable.cp_category_pantry),

  /** Cent */
  Cent(R.drawable.cp_cent_pantry),

  /** Champagne */
  Champagne(R.drawable.cp_champagne_pantry),

  /** Chat Bubble */
  Chat(R.drawable.cp_chat_pantry),

  /** Chat Bubble (Outline) */
  ChatOutline(R.drawable.cp_chat_pantry_outline),

  /** Chevron Down Cart */
  ChevronDown(R.drawable.cp_chevron_down_pantry),

  /** ChevronLeft */
  ChevronLeft(R.drawable.cp_chevron_left_pantry),

  /** ChevronRight (Translucent) */
  ChevronRight(R.drawable.cp_chevron_right_pantry),

  /** Chevron Up */
  ChevronUp(R.drawable.cp_chevron_up_pantry),

  /** Child */
  Child(R.drawable.cp_child_pantry),

  /** Clear */
  Clear(R.drawable.cp_clear_pantry),

  /** Close */
  Close(R.drawable.cp_close_pantry),

  /**
   * Captions On
   *
   * Use in relation to a boolean state with [ClosedCaptionsOff]. */
  ClosedCaptionsOn(R.drawable.cp_closed_captions_on_pantry),

  /**
   * Captions Off
   *
   * Use in relation to a boolean state with [ClosedCaptionsOn]. */
  ClosedCaptionsOff(R.drawable.cp_closed_captions_off_pantry),

  /** Menu Closed */
  CollapseMenu(R.drawable.cp_collapse_menu),

  /** Computer */
  Computer(R.drawable.cp_computer_pantry),

  /** Confirm */
  Confirm(R.drawable.cp_confirm_pantry),

  /** Cool */
  Cool(R.drawable.cp_cool_pantry),

  /** Copy */
  Copy(R.drawable.cp_copy_pantry),

  /** Crop */
  Crop(R.drawable.cp_crop_pantry),

  /** Cut */
  Cut(R.drawable.cp_cut_pantry),

  /** Dairy */
  Dairy(R.drawable.cp_dairy),

  /** Dairy Free */
  DairyFree(R.drawable.cp_dairy_free),

  /** Date */
  Date(R.drawable.cp_date_pantry),

  /** Dashboard */
  Dashboard(R.drawable.cp_dashboard_pantry),

  /** Decrease */
  Decrease(R.drawable.cp_decrease_pantry),

  /** Delivery Van */
  Delivery(R.drawable.cp_delivery_pantry),

  /** Delivery Van (Outline) */
  DeliveryOutline(R.drawable.cp_delivery_outline_pantry),

  /** Directions */
  Directions(R.drawable.cp_directions_pantry),

  /** Thumbs Down */
  Dislike(R.drawable.cp_dislike_pantry),

  /** Dog */
  Dog(R.drawable.cp_dog_pantry),

  /** Dollar */
  Dollar(R.drawable.cp_dollar_pantry),

  /** Door */
  Door(R.drawable.cp_door_pantry),

  /** Download */
  Download(R.drawable.cp_download_pantry),

  /** EBT Card */
  EBT(R.drawable.cp_ebt_pantry),

  /** Pencil */
  Edit(R.drawable.cp_edit_pantry),

  /** Pencil (Outline) */
  EditOutline(R.drawable.cp_edit_outline_pantry),

  /** Elevator */
  Elevator(R.drawable.cp_elevator_pantry),

  /** Emergency */
  Emergency(R.drawable.cp_emergency_pantry),

  /** End Call */
  EndCall(R.drawable.cp_end_call_pantry),

  /** EWG Verified */
  EWGVerified(R.drawable.cp_ewg_verified_pantry),

  /** Brand Symbol */
  Egg(R.drawable.cp_egg),

  /** Egg Free */
  EggFree(R.drawable.cp_egg_free),

  /** Expand Corners Open */
  Expand(R.drawable.cp_expand_pantry),

  /** Face Recognition */
  FaceId(R.drawable.cp_face_id_pantry),

  /** Fair Trade */
  FairTrade(R.drawable.cp_fair_trade_pantry),

  /** Fat */
  Fat(R.drawable.cp_fat),

  /** Fat Free */
  FatFree(R.drawable.cp_fat_free),

  /** Filter */
  Filter(R.drawable.cp_filter_pantry),

  /** Fish */
  Fish(R.drawable.cp_fish_pantry),

  /** Fish Free */
  FishFree(R.drawable.cp_fish_free),

  /** Flag */
  Flag(R.drawable.cp_flag_pantry),

  /**
   * Flash Off
   *
   * Modes:
   *   - Torch: On
   *   - Torch: Off
   */
  FlashOff(R.drawable.cp_flash_off_pantry),

  /** Flyers */
  Flyers(R.drawable.cp_flyers),

  /** Flyers (Outline) */
  FlyersOutline(R.drawable.cp_flyers_outline),

  /** Text Color */
  FontColor(R.drawable.cp_font_color_pantry),

  /** Text Style */
  FontStyle(R.drawable.cp_font_style_pantry),

  /** Frozen */
  Frozen(R.drawable.cp_frozen_pantry),

  /** Expand Corners Open */
  Fullscreen(R.drawable.cp_fullscreen_pantry),

  /** Settings */
  Gear(R.drawable.cp_gear_pantry),

  /**
   * Gift
   *
   * Type: Active
   */
  Gift(R.drawable.cp_gift_pantry),

  /**
   * Gift
   *
   * Type: Outline
   */
  GiftOutline(R.drawable.cp_gift_outline),

  /** Brand Symbol */
  Gluten(R.drawable.cp_gluten),

  /** Gluten Free */
  GlutenFree(R.drawable.cp_gluten_free),

  /** Gmo Free */
  GMOFree(R.drawable.cp_gmo_free),

  /**
   * Grab Handle
   *
   * !! Do not use in production apps. !!
   */
  Grab(R.drawable.cp_grab_pantry),

  /** Graph */
  Graph(R.drawable.cp_graph_pantry),

  /** Grid */
  Grid(R.drawable.cp_grid_pantry),

  /** Grid (Outline) */
  GridOutline(R.drawable.cp_grid_pantry_outline),

  /**
   * Group
   *
   * Usage: Use in relation to [GroupSingle].
   */
  Group(R.drawable.cp_group_pantry),

  /** Group Add */
  GroupAdd(R.drawable.cp_group_add_pantry),

  /**
   * Group
   *
   * Usage: Use in relation to [Group].
   */
  GroupSingle(R.drawable.cp_group_single),

  /** Guarantee */
  Guarantee(R.drawable.cp_guarantee_pantry),

  /** Brand Symbol */
  Halal(R.drawable.cp_halal),

  /** Half Carrot */
  HalfCarrot(R.drawable.cp_half_carrot),

  /** Half Carrot (Outline) */
  HalfCarrotOutline(R.drawable.cp_half_carrot_outline),

  /** Hard Seltzer */
  HardSeltzer(R.drawable.cp_hard_seltzer_pantry),

  /** Help */
  Help(R.drawable.cp_help_pantry),

  /** Help (Outline) */
  HelpOutline(R.drawable.cp_help_pantry_outline),

  /** Hidden */
  Hidden(R.drawable.cp_hidden_pantry),

  /** Hyperlink */
  Hyperlink(R.drawable.cp_hyperlink_pantry),

  /** Home */
  Home(R.drawable.cp_home_pantry),

  /**
   * Home (Outline)
   *
   * Type: Outlined
   */
  HomeOutline(R.drawable.cp_home_outline_pantry),

  /** Identification Card */
  IdentificationCard(R.drawable.cp_identification_card_pantry),

  /** Image */
  Image(R.drawable.cp_image_pantry),

  /** Increase */
  Increase(R.drawable.cp_increase_pantry),

  /** Info Attention */
  Information(R.drawable.cp_information_pantry),

  /** Info Attention (Outline) */
  InformationOutline(R.drawable.cp_information_pantry_outline),

  /** Insight */
  Insight(R.drawable.cp_insight_pantry),

  /** Warning Attention */
  Issue(R.drawable.cp_issue_pantry),

  /** Italic */
  Italic(R.drawable.cp_italic_pantry),

  /** Orange */
  Item(R.drawable.cp_item_pantry),

  /** Keto */
  Keto(R.drawable.cp_keto),

  /**
   * Key
   *
   * Usage: Use in relation to [Locked].
   */
  Key(R.drawable.cp_key_pantry),

  /** Brand Symbol */
  Kosher(R.drawable.cp_kosher),

  /** Balance */
  Legal(R.drawable.cp_legal_pantry),

  /** Light */
  Light(R.drawable.cp_light),

  /** Light Off */
  LightOff(R.drawable.cp_light_off),

  /** Thumbs Up */
  Like(R.drawable.cp_like_pantry),

  /** List */
  List(R.drawable.cp_list_pantry),

  /** List Add */
  ListAdd(R.drawable.cp_list_add_pantry),

  /** Location Pin */
  Location(R.drawable.cp_location_pantry),

  /** Location Apartment */
  LocationApartment(R.drawable.cp_location_apartment),

  /** Location Business */
  LocationBusiness(R.drawable.cp_location_business),

  /** Location Gatecode */
  LocationGatecode(R.drawable.cp_location_gatecode),

  /** Location Hotel */
  LocationHotel(R.drawable.cp_location_hotel),

  /** Location House */
  LocationHouse(R.drawable.cp_location_house),

  /** Location Off */
  LocationOff(R.drawable.cp_location_off),

  /** Location Office */
  LocationOffice(R.drawable.cp_location_office),

  /** Location Share */
  LocationSharing(R.drawable.cp_location_sharing),

  /** Location Share Off */
  LocationSharingOff(R.drawable.cp_location_sharing_off),

  /**
   * Locked
   *
   * Use in relation to a boolean state with [Unlocked].
   */
  Locked(R.drawable.cp_locked_pantry),

  /** Sign In */
  LogIn(R.drawable.cp_log_in_pantry),

  /** Sign Out */
  LogOut(R.drawable.cp_log_out_pantry),

  /** Active */
  Love(R.drawable.cp_love_pantry),

  /** Outline */
  LoveOutline(R.drawable.cp_love_outline_pantry),

  /** Heart */
  LowCholesterol(R.drawable.cp_low_cholesterol),

  /** Brand Symbol */
  LowGlycemic(R.drawable.cp_low_glycemic),

  /** Brand Symbol */
  LowSodium(R.drawable.cp_low_sodium),

  /** Loyalty Card */
  LoyaltyCard(R.drawable.cp_loyalty_card_pantry),

  /**
   * Mail
   *
   * Type: Stacked
   */
  Mail(R.drawable.cp_mail_pantry),

  /**
   * Mail (Outline)
   *
   * Type: Stacked
   */
  MailOutline(R.drawable.cp_mail_outline_pantry),

  /** Map */
  Map(R.drawable.cp_map_pantry),

  /**
   * Markdown
   *
   * !! Do not use in production apps. !!
   */
  Markdown(R.drawable.cp_markdown_pantry),

  /**
   * Marker
   *
   * !! Do not use in production apps. !!
   */
  Marker(R.drawable.cp_marker_pantry),

  /** Meals */
  Meals(R.drawable.cp_meals_pantry),

  /** Hamburger */
  Menu(R.drawable.cp_menu_pantry),

  /** Menu Collapse */
  MenuCollapse(R.drawable.cp_menu_collapse_pantry),

  /** Menu Expand */
  MenuExpand(R.drawable.cp_menu_expand_pantry),

  /** Brand Symbol */
  Microphone(R.drawable.cp_microphone),

  /** Microphone Off */
  MicrophoneOff(R.drawable.cp_microphone_off),

  /** Money Bill */
  Money(R.drawable.cp_money_pantry),

  /** Money Bill (Outline) */
  MoneyOutline(R.drawable.cp_money_outline_pantry),

  /** Crescent Moon */
  Moon(R.drawable.cp_moon_pantry),

  /** Multiselect Check */
  MultiSelect(R.drawable.cp_multi_select),

  /** Mute */
  Mute(R.drawable.cp_mute_pantry),

  /** Brand Symbol */
  Nested(R.drawable.cp_nested),

  /** Credit Card */
  NoCard(R.drawable.cp_no_card_pantry),

  /** Bell Notification */
  Notification(R.drawable.cp_notification_pantry),

  /** Bell Notification Off */
  NotificationOff(R.drawable.cp_notification_off_pantry),

  /** Quantity Card */
  NumberedList(R.drawable.cp_numbered_list_pantry),

  /** House With Roof */
  Office(R.drawable.cp_location_office),

  /** Cylinder */
  Omegas(R.drawable.cp_omegas_pantry),

  /** Open In */
  OpenIn(R.drawable.cp_open_in_pantry),

  /** Settings Bars */
  Options(R.drawable.cp_options_pantry),

  /**
   * Shopping Bag
   *
   * Usage: Use in relation to [OrderGuide].
   */
  Order(R.drawable.cp_order_pantry),

  /**
   * Box
   *
   * Usage: Use in relation to [Order].
   */
  OrderGuide(R.drawable.cp_order_guide),

  /** Speech Bubble Question */
  OrderIssue(R.drawable.cp_order_issue_pantry),

  /** Brand Symbol */
  Organic(R.drawable.cp_organic_pantry),

  /** Other Pets */
  OtherPets(R.drawable.cp_other_pets_pantry),

  /**
   * Overlay Page
   *
   * !! Do not use in production apps. !!
   */
  Page(R.drawable.cp_page_pantry),

  /** Brand Symbol */
  Paleo(R.drawable.cp_paleo),

  /** Parking */
  Parking(R.drawable.cp_parking_pantry),

  /**
   * Passkey
   *
   * !! Do not use in production apps. !!
   */
  Passkey(R.drawable.cp_passkey),

  /** Pause */
  Pause(R.drawable.cp_pause_pantry),

  /** Pause Disabled */
  PauseDisabled(R.drawable.cp_pause_disabled_pantry),

  /** Brand Symbol */
  Peanut(R.drawable.cp_peanut),

  /** Peanut Free */
  PeanutFree(R.drawable.cp_peanut_free),

  /** Percent */
  Percent(R.drawable.cp_percent_pantry),

  /** Phone */
  Phone(R.drawable.cp_phone_pantry),

  /** Groceries */
  Pickup(R.drawable.cp_pickup_pantry),

  /** Groceries (Outline) */
  PickupOutline(R.drawable.cp_pickup_outline_pantry),

  /** Location Flat */
  Pin(R.drawable.cp_pin_pantry),

  /** Location Flat Off */
  PinOff(R.drawable.cp_pin_off_pantry),

  /**
   * Placement
   *
   * !! Do not use in production apps. !!
   */
  Placement(R.drawable.cp_placement_pantry),

  /** Play */
  Play(R.drawable.cp_play_pantry),

  /** Pill Bottle */
  Prescription(R.drawable.cp_prescription_pantry),

  /** Yogurt */
  Probiotic(R.drawable.cp_probiotic),

  /** Promotion Sash */
  Promotion(R.drawable.cp_promotion_pantry),

  /** Promotion Sash (Outline) */
  PromotionOutline(R.drawable.cp_promotion_outline_pantry),

  /** QR Code */
  QR(R.drawable.cp_qr_pantry),

  /** Star Active */
  Rating(R.drawable.cp_rating_pantry),

  /** Rating Empty */
  RatingEmpty(R.drawable.cp_rating_empty_pantry),

  /** Rating Partial */
  RatingPartial(R.drawable.cp_rating_partial_pantry),

  /** Receipt */
  Receipt(R.drawable.cp_receipt_pantry),

  /**
   * Chef Hat
   *
   * Type: Active
   */
  Recipes(R.drawable.cp_recipes_pantry),

  /**
   * Chef Hat
   *
   * Type: Outlined
   */
  RecipesOutline(R.drawable.cp_recipes_outline_pantry),

  /** Recurring */
  Recurring(R.drawable.cp_recurring_pantry),

  /** Goblet */
  RedWine(R.drawable.cp_red_wine_pantry),

  /** Refresh */
  Refresh(R.drawable.cp_refresh_pantry),

  /** Refund */
  Refund(R.drawable.cp_refund_pantry),

  /** Remove */
  Remove(R.drawable.cp_remove_pantry),

  /** Alert Square */
  Replace(R.drawable.cp_replace_pantry),

  /** Multi-Dot */
  Restaurant(R.drawable.cp_restaurants),

  /** Multi-Dot (Outline) */
  RestaurantOutline(R.drawable.cp_restaurants_outline),

  /** Return */
  Return(R.drawable.cp_return_pantry),

  /** Route Overview */
  RouteOverview(R.drawable.cp_route_overview),

  /** Brand Symbol */
  Safety(R.drawable.cp_safety_pantry),

  /** Thumbtack Active */
  Save(R.drawable.cp_save_pantry),

  /** Thumbtack Active */
  Saver(R.drawable.cp_saver),

  /** Thumbtack (Outline) */
  SaveOutline(R.drawable.cp_save_outline_pantry),

  /** Scale */
  Scale(R.drawable.cp_scale_pantry),

  /** Scan Iris */
  Scan(R.drawable.cp_scan_pantry),

  /** Scooter */
  Scooter(R.drawable.cp_scooter_pantry),

  /** Magnifying Glass */
  Search(R.drawable.cp_search_pantry),

  /** Paper Airplane */
  Send(R.drawable.cp_send_pantry),

  /** Send The Box */
  Share(R.drawable.cp_share_pantry),

  /** Eye */
  Shown(R.drawable.cp_shown_pantry),

  /** Sort */
  Sort(R.drawable.cp_sort_pantry),

  /** Sort Ascending */
  SortAscending(R.drawable.cp_sort_ascending_pantry),

  /** Sort Descending */
  SortDescending(R.drawable.cp_sort_descending_pantry),

  /** Sparkle */
  Sparkle(R.drawable.cp_sparkle_pantry),

  /** Speed */
  Speed(R.drawable.cp_speed_pantry),

  /** Stairs */
  Stairs(R.drawable.cp_stairs_pantry),

  /** Brand Symbol */
  StockedFridge(R.drawable.cp_stocked_fridge),

  /** Stop */
  Stop(R.drawable.cp_stop_pantry),

  /** Retail Store */
  Store(R.drawable.cp_store_pantry),

  /** Retail Store (Outline) */
  StoreOutline(R.drawable.cp_store_outline_pantry),

  /** Strikethrough */
  Strikethrough(R.drawable.cp_strikethrough_pantry),

  /** Subtract */
  Subtract(R.drawable.cp_subtract_pantry),

  /** Brand Symbol */
  Sugar(R.drawable.cp_sugar),

  /** Sugar Free */
  SugarFree(R.drawable.cp_sugar_free),

  /** Super Saver Box Badged */
  SuperSaver(R.drawable.cp_super_saver_pantry),

  /** Support */
  Support(R.drawable.cp_support_pantry),

  /**
   * Brand Symbol
   *
   * The icon potrays, similar to [TreeNut] concept,
   * but in it's own rendition rather than being a variation of [PeanutFree].
   */
  Shellfish(R.drawable.cp_shellfish),

  /** Variation of [Shellfish] with a prohibition sign overlaying it. */
  ShellfishFree(R.drawable.cp_shellfish_free),

  /** Soy */
  Soy(R.drawable.cp_soy),

  /** Soy Free */
  SoyFree(R.drawable.cp_soy_free),

  /** Toggle Switch */
  Switch(R.drawable.cp_switch),

  /** Team */
  Team(R.drawable.cp_team_pantry),

  /** Beaker */
  Test(R.drawable.cp_test_pantry),

  /** Screwdriver and Wrench */
  Technical(R.drawable.cp_technical_pantry),

  /** Ticket */
  Ticket(R.drawable.cp_ticket_pantry),

  /** Time */
  Time(R.drawable.cp_time_pantry),

  /** Time Add */
  TimeAdd(R.drawable.cp_time_add),

  /** Fast Time */
  TimeFast(R.drawable.cp_time_fast_pantry),

  /** Fingerprint */
  TouchId(R.drawable.cp_touch_id_pantry),

  /** Tote */
  Tote(R.drawable.cp_tote),

  /** Tote */
  ToteOutline(R.drawable.cp_tote_outline),

  /** Toy */
  Toy(R.drawable.cp_toy_pantry),

  /** Trash */
  Trash(R.drawable.cp_trash_pantry),

  /** Brand Symbol */
  TreeNut(R.drawable.cp_tree_nut),

  /** Tree Nut Free */
  TreeNutFree(R.drawable.cp_tree_nut_free),

  /** Arrow Trending Up */
  Trending(R.drawable.cp_trending_pantry),

  /** Truck */
  Truck(R.drawable.cp_truck_pantry),

  /** Underline */
  Underline(R.drawable.cp_underline_pantry),

  /**
   * Unlocked
   *
   * Use in relation to a boolean state with [Locked].
   */
  Unlocked(R.drawable.cp_unlocked_pantry),

  /** Upload */
  Upload(R.drawable.cp_upload_pantry),

  /**
   * User
   *
   * Type: Stacked
   */
  User(R.drawable.cp_user_pantry),

  /**
   * User (Outline)
   *
   * Type: Stacked
   */
  UserOutline(R.drawable.cp_user_outline_pantry),

  /** Vegan */
  Vegan(R.drawable.cp_vegan),

  /** Vegetarian */
  Vegetarian(R.drawable.cp_vegetarian),

  /** Volume Down */
  VolumeDown(R.drawable.cp_volume_down_pantry),

  /** Volume Up */
  VolumeUp(R.drawable.cp_volume_up_pantry),

  /** Walking */
  Walk(R.drawable.cp_walk_pantry),

  /** Wallet */
  Wallet(R.drawable.cp_wallet),

  /** Sunny */
  Warm(R.drawable.cp_warm_pantry),

  /** Wheat Grain */
  Wheat(R.drawable.cp_wheat),

  /** Wheat Grain Free */
  WheatFree(R.drawable.cp_wheat_free),

  /**
   * White Wine
   *
   * Type: Active
   */
  WhiteWine(R.drawable.cp_white_wine_pantry),

  /**
   * Whole 30
   *
   * Type: Active
   */
  Whole30(R.drawable.cp_whole_30),

  /** Wifi */
  Wifi(R.drawable.cp_wifi),

  /** Wifi Off */
  WifiOff(R.drawable.cp_wifi_off),

  /**
   * Favorite Star
   *
   * Type: Active
   */
  YourItems(R.drawable.cp_your_items_pantry),

  /**
   * Favorite Star
   *
   * Type: Outlined
   */
  YourItemsOutline(R.drawable.cp_your_items_outline_pantry),

  /** Zoom In */
  ZoomIn(R.drawable.cp_zoom_in_pantry),

  /** Zoom Out */
  ZoomOut(R.drawable.cp_zoom_out_pantry),
  /**
   * The semicolon ends the constant list, and the members below are shared by every constant.
   * Office and LocationOffice point at the same drawable, so resId is not unique across constants.
   * Anything that maps a resId back to a constant can therefore get more than one answer.
   */
  ;

  /**
   * Draws this icon as slot content inside the caller's Box. The icon always fills that Box and
   * never sizes it.
   */
  @Composable
  override fun BoxScope.Content(
    color: Color
  ) {
    // IconSize.Unspecified leaves sizing to the modifier. matchParentSize then takes the Box's
    // size after its other children are measured, without adding to that size. ContentScale.Fit
    // keeps the drawable's aspect ratio, so a non-square Box leaves empty space on one axis rather
    // than stretching the icon. No content description is set here, so this path gives the icon no
    // accessibility text. Use customize() when one is needed.
    Icon(
      icon = this@Icons,
      contentDescription = null,
      size = IconSize.Unspecified,
      modifier = Modifier.matchParentSize(),
      contentScale = ContentScale.Fit,
      tint = color,
    )
  }

  /**
   * Returns an *IconSlot* specific version of an icon, using the provided
   * customization for requested parameters.
   */
  public fun customize(
    tint: ColorSpec?,
    contentDescription: TextSpec? = null
  ): IconSlot = TintedIcon(
    icon = this,
    tint = tint,
    contentDescription = contentDescription
  )

  /**
   * Still needed to satisfy IconResource, which is why it is kept as an override. It passes resId
   * and sizeDp straight through, so a null sizeDp reaches idsInternalDrawableResToDrawable
   * unchanged.
   */
  @Deprecated("Upgrade cp-shell and make this call on IdsIcons directly")
  override fun toDrawable(context: Context, sizeDp: Int?): Drawable {
    return idsInternalDrawableResToDrawable(context, resId, sizeDp)
  }

  /**
   * Holds the name-based lookup. It is exposed on the companion so callers can resolve a string
   * without holding a constant.
   */
  public companion object {
    /** The same icons under the names some screens use. */
    public val CloseX: Icons get() = Close
    public val Check: Icons get() = Confirm
    public val ClockLine: Icons get() = Time
    public val Exclamation: Icons get() = Issue
    /** The legacy OPTIONS icon (the "more" drawable) is this one. */
    public val Overflow: Icons get() = Options

    /**
     * Looks up an icon by a case-insensitive name and returns null when neither table has it. The
     * name is matched only against the keys of LegacyMappings and Mappings, never against the enum
     * constant names themselves.
     */
    public fun fromName(name: String): Icons? {
      // Lowercasing with Locale.ROOT keeps the key the same on every device. Under a Turkish
      // default locale, "AI" would lower to a dotless "ı" and miss its entry. LegacyMappings is
      // checked first, so if both tables hold the same key, the legacy entry wins. Mappings is
      // consulted only when the legacy table has no match.
      return LegacyMappings[name.lowercase(Locale.ROOT)] ?: Mappings[name.lowercase(Locale.ROOT)]
    }
  }
}
