/*
 * Maps each design-system icon constant received as IDSIcons into the Compose IconSlot the UI
 * draws, through a single static lookup. internalIconSlot takes one constant and picks the
 * matching slot with one large when expression. It then passes the input and the outcome to
 * BaseTransformer.logOnNull and returns the slot, or null when no branch matches. Nothing is
 * stored between calls, so calls need no particular order. Most results come from Icons, but the
 * cart-star, graph and Instacart constants resolve through CartStars, GraphIcons and SocialIcons
 * instead.
 */
package com.instacart.shopper.ids.proto.internal

import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.icons.GraphIcons
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.icons.SocialIcons
import com.instacart.design.shopper.atoms.icons.CartStars
import instacart.fulfillment.public_apis.shared.design.v1.IDSIcons

/**
 * Converts IDSIcons -> IconSlot
 */
class IconTransformerImpl : BaseTransformer {
    /**
     * The mapping sits in the companion object, so callers use it without creating an
     * IconTransformerImpl; the class declares no instance members.
     */
    companion object {
        @JvmStatic
        fun internalIconSlot(icons: IDSIcons): IconSlot? {
            // Branches are tested top to bottom and the first equal constant wins. Each constant
            // appears only once here, so branch order affects only readability. Because an else
            // branch is present, the compiler does not require a branch for every IDSIcons
            // constant, so a constant with no line here still compiles and quietly falls through
            // to null.
            val icon: IconSlot? = when (icons) {
                // Most branches pair a constant with the Icons member spelled the same way in
                // camel case, as IDS_ICONS_ACCESSIBILITY does with Icons.Accessibility. The
                // comments below mark the places where the two names differ, which matters when
                // searching for a mapping by name.
                IDSIcons.IDS_ICONS_ACCESSIBILITY -> Icons.Accessibility
                IDSIcons.IDS_ICONS_ACCOUNT -> Icons.Account
                // Filled and outline forms are separate constants on both sides, so
                // IDS_ICONS_ACCOUNT and IDS_ICONS_ACCOUNT_OUTLINE each need their own branch to
                // pick the right variant.
                IDSIcons.IDS_ICONS_ACCOUNT_OUTLINE -> Icons.AccountOutline
                IDSIcons.IDS_ICONS_ADD -> Icons.Add
                // The constant is singular but the target is plural: IDS_ICONS_ADJUSTMENT maps to
                // Icons.Adjustments.
                IDSIcons.IDS_ICONS_ADJUSTMENT -> Icons.Adjustments
                IDSIcons.IDS_ICONS_AIP -> Icons.AIP
                IDSIcons.IDS_ICONS_ALARM -> Icons.Alarm
                IDSIcons.IDS_ICONS_ALCOHOL -> Icons.Alcohol
                // Each ingredient pair, such as ALCOHOL and ALCOHOL_FREE, maps to two distinct
                // slots; removing either branch turns that constant into null rather than reusing
                // its partner.
                IDSIcons.IDS_ICONS_ALCOHOL_FREE -> Icons.AlcoholFree
                IDSIcons.IDS_ICONS_AMBIENT -> Icons.Ambient
                IDSIcons.IDS_ICONS_ANNOUNCEMENT -> Icons.Announcement
                IDSIcons.IDS_ICONS_APPEND -> Icons.Append
                IDSIcons.IDS_ICONS_APPROVED -> Icons.Approved
                IDSIcons.IDS_ICONS_ARROW_CORNER -> Icons.ArrowCorner
                IDSIcons.IDS_ICONS_ARROW_CORNER_DOWN_LEFT -> Icons.ArrowCornerDownLeft
                IDSIcons.IDS_ICONS_ARROW_DOWN -> Icons.ArrowDown
                IDSIcons.IDS_ICONS_ARROW_LEFT -> Icons.ArrowLeft
                IDSIcons.IDS_ICONS_ARROW_RIGHT -> Icons.ArrowRight
                IDSIcons.IDS_ICONS_ARROW_UP -> Icons.ArrowUp
                IDSIcons.IDS_ICONS_BABY -> Icons.Baby
                IDSIcons.IDS_ICONS_BACKGROUND_COLOR -> Icons.BackgroundColor
                IDSIcons.IDS_ICONS_BAG -> Icons.Bag
                IDSIcons.IDS_ICONS_BARCODE -> Icons.Barcode
                IDSIcons.IDS_ICONS_BEER -> Icons.Beer
                IDSIcons.IDS_ICONS_BOLD -> Icons.Bold
                IDSIcons.IDS_ICONS_BOOST -> Icons.Boost
                IDSIcons.IDS_ICONS_BUG -> Icons.Bug
                IDSIcons.IDS_ICONS_BULLET -> Icons.Bullet
                IDSIcons.IDS_ICONS_CAFFEINE -> Icons.Caffeine
                IDSIcons.IDS_ICONS_CAFFEINE_FREE -> Icons.CaffeineFree
                IDSIcons.IDS_ICONS_CALL -> Icons.Call
                IDSIcons.IDS_ICONS_CAMERA -> Icons.Camera
                IDSIcons.IDS_ICONS_CAR -> Icons.Car
                IDSIcons.IDS_ICONS_CARD -> Icons.Card
                IDSIcons.IDS_ICONS_CAROUSEL -> Icons.Carousel
                IDSIcons.IDS_ICONS_CART -> Icons.Cart
                IDSIcons.IDS_ICONS_CART_OUTLINE -> Icons.CartOutline
                // The three cart-star tiers come from CartStars in the shopper design package
                // rather than from Icons, so they depend on that import. IDS_ICONS_CART_STAR_GOLD
                // yields CartStars.Gold, and the Platinum and Diamond constants follow the same
                // pattern.
                IDSIcons.IDS_ICONS_CART_STAR_GOLD -> CartStars.Gold
                IDSIcons.IDS_ICONS_CART_STAR_PLATINUM -> CartStars.Platinum
                IDSIcons.IDS_ICONS_CART_STAR_DIAMOND -> CartStars.Diamond
                IDSIcons.IDS_ICONS_CAT -> Icons.Cat
                IDSIcons.IDS_ICONS_CATEGORY -> Icons.Category
                IDSIcons.IDS_ICONS_CENT -> Icons.Cent
                IDSIcons.IDS_ICONS_CHAMPAGNE -> Icons.Champagne
                IDSIcons.IDS_ICONS_CHAT -> Icons.Chat
                IDSIcons.IDS_ICONS_CHEVRON_DOWN -> Icons.ChevronDown
                IDSIcons.IDS_ICONS_CHEVRON_LEFT -> Icons.ChevronLeft
                IDSIcons.IDS_ICONS_CHEVRON_RIGHT -> Icons.ChevronRight
                IDSIcons.IDS_ICONS_CHEVRON_UP -> Icons.ChevronUp
                IDSIcons.IDS_ICONS_CHILD -> Icons.Child
                IDSIcons.IDS_ICONS_CLEAR -> Icons.Clear
                IDSIcons.IDS_ICONS_CLOSE -> Icons.Close
                IDSIcons.IDS_ICONS_CLOSED_CAPTIONS_OFF -> Icons.ClosedCaptionsOff
                IDSIcons.IDS_ICONS_CLOSED_CAPTIONS_ON -> Icons.ClosedCaptionsOn
                IDSIcons.IDS_ICONS_COLLAPSE_MENU -> Icons.CollapseMenu
                IDSIcons.IDS_ICONS_COMPUTER -> Icons.Computer
                IDSIcons.IDS_ICONS_CONFIRM -> Icons.Confirm
                IDSIcons.IDS_ICONS_COOL -> Icons.Cool
                IDSIcons.IDS_ICONS_COPY -> Icons.Copy
                IDSIcons.IDS_ICONS_CROP -> Icons.Crop
                IDSIcons.IDS_ICONS_CUT -> Icons.Cut
                IDSIcons.IDS_ICONS_DAIRY -> Icons.Dairy
                IDSIcons.IDS_ICONS_DAIRY_FREE -> Icons.DairyFree
                IDSIcons.IDS_ICONS_DASHBOARD -> Icons.Dashboard
                IDSIcons.IDS_ICONS_DATE -> Icons.Date
                IDSIcons.IDS_ICONS_DECREASE -> Icons.Decrease
                IDSIcons.IDS_ICONS_DELIVERY -> Icons.Delivery
                IDSIcons.IDS_ICONS_DELIVERY_OUTLINE -> Icons.DeliveryOutline
                IDSIcons.IDS_ICONS_DIRECTIONS -> Icons.Directions
                IDSIcons.IDS_ICONS_DISLIKE -> Icons.Dislike
                IDSIcons.IDS_ICONS_DOG -> Icons.Dog
                IDSIcons.IDS_ICONS_DOLLAR -> Icons.Dollar
                IDSIcons.IDS_ICONS_DOOR -> Icons.Door
                IDSIcons.IDS_ICONS_DOWNLOAD -> Icons.Download
                // IDS_ICONS_EBT_SNAP maps to Icons.EBT; the SNAP part of the constant name has no
                // counterpart in the slot name.
                IDSIcons.IDS_ICONS_EBT_SNAP -> Icons.EBT
                IDSIcons.IDS_ICONS_EDIT -> Icons.Edit
                IDSIcons.IDS_ICONS_EDIT_OUTLINE -> Icons.EditOutline
                IDSIcons.IDS_ICONS_EGG -> Icons.Egg
                IDSIcons.IDS_ICONS_EGG_FREE -> Icons.EggFree
                IDSIcons.IDS_ICONS_ELEVATOR -> Icons.Elevator
                IDSIcons.IDS_ICONS_EMERGENCY -> Icons.Emergency
                IDSIcons.IDS_ICONS_END_CALL -> Icons.EndCall
                IDSIcons.IDS_ICONS_EWG_VERIFIED -> Icons.EWGVerified
                IDSIcons.IDS_ICONS_EXPAND -> Icons.Expand
                // Word order is swapped here: IDS_ICONS_EXPAND_MENU maps to Icons.MenuExpand,
                // while IDS_ICONS_COLLAPSE_MENU above maps to Icons.CollapseMenu.
                IDSIcons.IDS_ICONS_EXPAND_MENU -> Icons.MenuExpand
                IDSIcons.IDS_ICONS_FACE_ID -> Icons.FaceId
                IDSIcons.IDS_ICONS_FAIR_TRADE -> Icons.FairTrade
                IDSIcons.IDS_ICONS_FAT -> Icons.Fat
                IDSIcons.IDS_ICONS_FAT_FREE -> Icons.FatFree
                IDSIcons.IDS_ICONS_FILTER -> Icons.Filter
                IDSIcons.IDS_ICONS_FISH -> Icons.Fish
                IDSIcons.IDS_ICONS_FISH_FREE -> Icons.FishFree
                IDSIcons.IDS_ICONS_FLAG -> Icons.Flag
                IDSIcons.IDS_ICONS_FLASH_OFF -> Icons.FlashOff
                IDSIcons.IDS_ICONS_FONT_COLOR -> Icons.FontColor
                IDSIcons.IDS_ICONS_FONT_STYLE -> Icons.FontStyle
                IDSIcons.IDS_ICONS_FROZEN -> Icons.Frozen
                // FULL_SCREEN maps to Icons.Fullscreen, which is written as one word on the slot
                // side.
                IDSIcons.IDS_ICONS_FULL_SCREEN -> Icons.Fullscreen
                IDSIcons.IDS_ICONS_GEAR -> Icons.Gear
                IDSIcons.IDS_ICONS_GIFT -> Icons.Gift
                IDSIcons.IDS_ICONS_GIFT_OUTLINE -> Icons.GiftOutline
                IDSIcons.IDS_ICONS_GLUTEN -> Icons.Gluten
                IDSIcons.IDS_ICONS_GLUTEN_FREE -> Icons.GlutenFree
                IDSIcons.IDS_ICONS_GMO_FREE -> Icons.GMOFree
                IDSIcons.IDS_ICONS_GRAB -> Icons.Grab
                // The four graph constants map to GraphIcons rather than Icons. The bare
                // IDS_ICONS_GRAPH takes GraphIcons.Full, while MEDIUM, MINIMUM and PARTIAL take
                // the members with matching names.
                IDSIcons.IDS_ICONS_GRAPH -> GraphIcons.Full
                IDSIcons.IDS_ICONS_GRAPH_MEDIUM -> GraphIcons.Medium
                IDSIcons.IDS_ICONS_GRAPH_MINIMUM -> GraphIcons.Minimum
                IDSIcons.IDS_ICONS_GRAPH_PARTIAL -> GraphIcons.Partial
                IDSIcons.IDS_ICONS_GRID -> Icons.Grid
                IDSIcons.IDS_ICONS_GROUP -> Icons.Group
                IDSIcons.IDS_ICONS_GROUP_ADD -> Icons.GroupAdd
                IDSIcons.IDS_ICONS_GUARANTEE -> Icons.Guarantee
                IDSIcons.IDS_ICONS_HALAL -> Icons.Halal
                IDSIcons.IDS_ICONS_HALF_CARROT -> Icons.HalfCarrot
                IDSIcons.IDS_ICONS_HALF_CARROT_OUTLINE -> Icons.HalfCarrotOutline
                IDSIcons.IDS_ICONS_HARD_SELTZER -> Icons.HardSeltzer
                IDSIcons.IDS_ICONS_HELP -> Icons.Help
                IDSIcons.IDS_ICONS_HELP_OUTLINE -> Icons.HelpOutline
                IDSIcons.IDS_ICONS_HIDDEN -> Icons.Hidden
                IDSIcons.IDS_ICONS_HOME -> Icons.Home
                IDSIcons.IDS_ICONS_HOME_OUTLINE -> Icons.HomeOutline
                IDSIcons.IDS_ICONS_HYPERLINK -> Icons.Hyperlink
                IDSIcons.IDS_ICONS_IDENTIFICATION_CARD -> Icons.IdentificationCard
                IDSIcons.IDS_ICONS_IMAGE -> Icons.Image
                IDSIcons.IDS_ICONS_INCREASE -> Icons.Increase
                IDSIcons.IDS_ICONS_INFORMATION -> Icons.Information
                IDSIcons.IDS_ICONS_INFORMATION_OUTLINE -> Icons.InformationOutline
                IDSIcons.IDS_ICONS_INSIGHT -> Icons.Insight
                // IDS_ICONS_INSTACART is the only constant resolved through SocialIcons.
                IDSIcons.IDS_ICONS_INSTACART -> SocialIcons.Instacart
                IDSIcons.IDS_ICONS_ISSUE -> Icons.Issue
                IDSIcons.IDS_ICONS_ITALIC -> Icons.Italic
                IDSIcons.IDS_ICONS_ITEM -> Icons.Item
                IDSIcons.IDS_ICONS_KETO -> Icons.Keto
                IDSIcons.IDS_ICONS_KEY -> Icons.Key
                IDSIcons.IDS_ICONS_KOSHER -> Icons.Kosher
                IDSIcons.IDS_ICONS_LEGAL -> Icons.Legal
                IDSIcons.IDS_ICONS_LIKE -> Icons.Like
                IDSIcons.IDS_ICONS_LIST -> Icons.List
                IDSIcons.IDS_ICONS_LIST_ADD -> Icons.ListAdd
                IDSIcons.IDS_ICONS_LOCATION -> Icons.Location
                IDSIcons.IDS_ICONS_LOCATION_OFF -> Icons.LocationOff
                IDSIcons.IDS_ICONS_LOCKED -> Icons.Locked
                // LOGIN and LOGOUT map to Icons.LogIn and Icons.LogOut, with the second word
                // capitalised on the slot side.
                IDSIcons.IDS_ICONS_LOGIN -> Icons.LogIn
                IDSIcons.IDS_ICONS_LOGOUT -> Icons.LogOut
                IDSIcons.IDS_ICONS_LOVE -> Icons.Love
                IDSIcons.IDS_ICONS_LOVE_OUTLINE -> Icons.LoveOutline
                IDSIcons.IDS_ICONS_LOW_CHOLESTEROL -> Icons.LowCholesterol
                IDSIcons.IDS_ICONS_LOW_GLYCEMIC -> Icons.LowGlycemic
                IDSIcons.IDS_ICONS_LOW_SODIUM -> Icons.LowSodium
                IDSIcons.IDS_ICONS_LOYALTY_CARD -> Icons.LoyaltyCard
                IDSIcons.IDS_ICONS_MAIL -> Icons.Mail
                IDSIcons.IDS_ICONS_MAIL_OUTLINE -> Icons.MailOutline
                IDSIcons.IDS_ICONS_MAP -> Icons.Map
                IDSIcons.IDS_ICONS_MARKDOWN -> Icons.Markdown
                IDSIcons.IDS_ICONS_MARKER -> Icons.Marker
                IDSIcons.IDS_ICONS_MEALS -> Icons.Meals
                IDSIcons.IDS_ICONS_MENU -> Icons.Menu
                IDSIcons.IDS_ICONS_MICROPHONE -> Icons.Microphone
                IDSIcons.IDS_ICONS_MICROPHONE_OFF -> Icons.MicrophoneOff
                IDSIcons.IDS_ICONS_MONEY -> Icons.Money
                IDSIcons.IDS_ICONS_MOON -> Icons.Moon
                IDSIcons.IDS_ICONS_MULTI_SELECT -> Icons.MultiSelect
                IDSIcons.IDS_ICONS_MUTE -> Icons.Mute
                IDSIcons.IDS_ICONS_NOTIFICATION -> Icons.Notification
                IDSIcons.IDS_ICONS_NO_CARD -> Icons.NoCard
                IDSIcons.IDS_ICONS_NUMBERED_LIST -> Icons.NumberedList
                IDSIcons.IDS_ICONS_OFFICE -> Icons.Office
                IDSIcons.IDS_ICONS_OMEGAS -> Icons.Omegas
                IDSIcons.IDS_ICONS_OPEN_IN -> Icons.OpenIn
                IDSIcons.IDS_ICONS_OPTIONS -> Icons.Options
                IDSIcons.IDS_ICONS_ORDER -> Icons.Order
                IDSIcons.IDS_ICONS_ORDER_ISSUE -> Icons.OrderIssue
                IDSIcons.IDS_ICONS_ORGANIC -> Icons.Organic
                IDSIcons.IDS_ICONS_OTHER_PETS -> Icons.OtherPets
                IDSIcons.IDS_ICONS_PAGE -> Icons.Page
                IDSIcons.IDS_ICONS_PALEO -> Icons.Paleo
                IDSIcons.IDS_ICONS_PARKING -> Icons.Parking
                IDSIcons.IDS_ICONS_PAUSE -> Icons.Pause
                IDSIcons.IDS_ICONS_PAUSE_DISABLED -> Icons.PauseDisabled
                IDSIcons.IDS_ICONS_PEANUT -> Icons.Peanut
                IDSIcons.IDS_ICONS_PEANUT_FREE -> Icons.PeanutFree
                IDSIcons.IDS_ICONS_PERCENT -> Icons.Percent
                IDSIcons.IDS_ICONS_PHONE -> Icons.Phone
                IDSIcons.IDS_ICONS_PICKUP -> Icons.Pickup
                IDSIcons.IDS_ICONS_PICKUP_OUTLINE -> Icons.PickupOutline
                IDSIcons.IDS_ICONS_PIN -> Icons.Pin
                IDSIcons.IDS_ICONS_PLACEMENT -> Icons.Placement
                IDSIcons.IDS_ICONS_PLAY -> Icons.Play
                IDSIcons.IDS_ICONS_PRESCRIPTION -> Icons.Prescription
                IDSIcons.IDS_ICONS_PROBIOTIC -> Icons.Probiotic
                IDSIcons.IDS_ICONS_PROMOTION -> Icons.Promotion
                IDSIcons.IDS_ICONS_PROMOTION_OUTLINE -> Icons.PromotionOutline
                IDSIcons.IDS_ICONS_QR -> Icons.QR
                // Rating comes in three forms, full, empty and partial, and each is its own slot
                // with its own branch.
                IDSIcons.IDS_ICONS_RATING -> Icons.Rating
                IDSIcons.IDS_ICONS_RATING_EMPTY -> Icons.RatingEmpty
                IDSIcons.IDS_ICONS_RATING_PARTIAL -> Icons.RatingPartial
                IDSIcons.IDS_ICONS_RECEIPT -> Icons.Receipt
                IDSIcons.IDS_ICONS_RECIPES -> Icons.Recipes
                IDSIcons.IDS_ICONS_RECIPES_OUTLINE -> Icons.RecipesOutline
                IDSIcons.IDS_ICONS_RECURRING -> Icons.Recurring
                // IDS_ICONS_REDWINE has no underscore but maps to Icons.RedWine, whereas
                // IDS_ICONS_WHITE_WINE further down does use an underscore.
                IDSIcons.IDS_ICONS_REDWINE -> Icons.RedWine
                IDSIcons.IDS_ICONS_REFRESH -> Icons.Refresh
                IDSIcons.IDS_ICONS_REFUND -> Icons.Refund
                IDSIcons.IDS_ICONS_REMOVE -> Icons.Remove
                IDSIcons.IDS_ICONS_REPLACE -> Icons.Replace
                IDSIcons.IDS_ICONS_RESTAURANT -> Icons.Restaurant
                IDSIcons.IDS_ICONS_RESTAURANT_OUTLINE -> Icons.RestaurantOutline
                IDSIcons.IDS_ICONS_RETURN -> Icons.Return
                // IDS_ICONS_SAFETY_TOOLKIT maps to Icons.Safety, which drops the TOOLKIT part of
                // the name.
                IDSIcons.IDS_ICONS_SAFETY_TOOLKIT -> Icons.Safety
                IDSIcons.IDS_ICONS_SAVE -> Icons.Save
                IDSIcons.IDS_ICONS_SAVE_OUTLINE -> Icons.SaveOutline
                IDSIcons.IDS_ICONS_SCALE -> Icons.Scale
                IDSIcons.IDS_ICONS_SCAN -> Icons.Scan
                IDSIcons.IDS_ICONS_SCOOTER -> Icons.Scooter
                IDSIcons.IDS_ICONS_SEARCH -> Icons.Search
                IDSIcons.IDS_ICONS_SEND -> Icons.Send
                IDSIcons.IDS_ICONS_SHARE -> Icons.Share
                IDSIcons.IDS_ICONS_SHELLFISH -> Icons.Shellfish
                IDSIcons.IDS_ICONS_SHELLFISH_FREE -> Icons.ShellfishFree
                IDSIcons.IDS_ICONS_SHOWN -> Icons.Shown
                IDSIcons.IDS_ICONS_SORT -> Icons.Sort
                IDSIcons.IDS_ICONS_SORT_ASCENDING -> Icons.SortAscending
                // Plain SORT and its ascending and descending forms are three separate constants,
                // each mapped to its own slot.
                IDSIcons.IDS_ICONS_SORT_DESCENDING -> Icons.SortDescending
                IDSIcons.IDS_ICONS_SOY -> Icons.Soy
                IDSIcons.IDS_ICONS_SOY_FREE -> Icons.SoyFree
                IDSIcons.IDS_ICONS_SPARKLE -> Icons.Sparkle
                IDSIcons.IDS_ICONS_SPEED -> Icons.Speed
                IDSIcons.IDS_ICONS_STAIRS -> Icons.Stairs
                IDSIcons.IDS_ICONS_STOP -> Icons.Stop
                IDSIcons.IDS_ICONS_STORE -> Icons.Store
                IDSIcons.IDS_ICONS_STORE_OUTLINE -> Icons.StoreOutline
                IDSIcons.IDS_ICONS_STRIKETHROUGH -> Icons.Strikethrough
                IDSIcons.IDS_ICONS_SUBTRACT -> Icons.Subtract
                IDSIcons.IDS_ICONS_SUGAR -> Icons.Sugar
                IDSIcons.IDS_ICONS_SUGAR_FREE -> Icons.SugarFree
                IDSIcons.IDS_ICONS_SUPER_SAVER -> Icons.SuperSaver
                IDSIcons.IDS_ICONS_SUPPORT -> Icons.Support
                IDSIcons.IDS_ICONS_TEAM -> Icons.Team
                IDSIcons.IDS_ICONS_TECHNICAL -> Icons.Technical
                IDSIcons.IDS_ICONS_TICKET -> Icons.Ticket
                IDSIcons.IDS_ICONS_TIME -> Icons.Time
                IDSIcons.IDS_ICONS_TIME_FAST -> Icons.TimeFast
                IDSIcons.IDS_ICONS_TOTE -> Icons.Tote
                IDSIcons.IDS_ICONS_TOTE_OUTLINE -> Icons.ToteOutline
                IDSIcons.IDS_ICONS_TOUCH_ID -> Icons.TouchId
                IDSIcons.IDS_ICONS_TOY -> Icons.Toy
                IDSIcons.IDS_ICONS_TRASH -> Icons.Trash
                IDSIcons.IDS_ICONS_TREE_NUT -> Icons.TreeNut
                IDSIcons.IDS_ICONS_TREE_NUT_FREE -> Icons.TreeNutFree
                IDSIcons.IDS_ICONS_TRENDING -> Icons.Trending
                IDSIcons.IDS_ICONS_TRUCK -> Icons.Truck
                IDSIcons.IDS_ICONS_UNDERLINE -> Icons.Underline
                IDSIcons.IDS_ICONS_UNLOCKED -> Icons.Unlocked
                // IDS_ICONS_UNPIN maps to Icons.PinOff, not to a member named Unpin; IDS_ICONS_PIN
                // above maps to Icons.Pin.
                IDSIcons.IDS_ICONS_UNPIN -> Icons.PinOff
                IDSIcons.IDS_ICONS_UPLOAD -> Icons.Upload
                IDSIcons.IDS_ICONS_USER -> Icons.User
                IDSIcons.IDS_ICONS_USER_OUTLINE -> Icons.UserOutline
                IDSIcons.IDS_ICONS_VEGAN -> Icons.Vegan
                IDSIcons.IDS_ICONS_VEGETARIAN -> Icons.Vegetarian
                IDSIcons.IDS_ICONS_VOLUME_DOWN -> Icons.VolumeDown
                IDSIcons.IDS_ICONS_VOLUME_UP -> Icons.VolumeUp
                IDSIcons.IDS_ICONS_WALK -> Icons.Walk
                IDSIcons.IDS_ICONS_WARM -> Icons.Warm
                IDSIcons.IDS_ICONS_WHEAT -> Icons.Wheat
                IDSIcons.IDS_ICONS_WHEAT_FREE -> Icons.WheatFree
                IDSIcons.IDS_ICONS_WHITE_WINE -> Icons.WhiteWine
                // The digits carry over to the slot name: IDS_ICONS_WHOLE_30 becomes
                // Icons.Whole30.
                IDSIcons.IDS_ICONS_WHOLE_30 -> Icons.Whole30
                IDSIcons.IDS_ICONS_YOUR_ITEMS -> Icons.YourItems
                IDSIcons.IDS_ICONS_YOUR_ITEMS_OUTLINE -> Icons.YourItemsOutline
                IDSIcons.IDS_ICONS_ZOOM_IN -> Icons.ZoomIn
                // Every branch must yield an IconSlot or null, because the value of the when is
                // stored in the nullable icon. The else branch that follows supplies null for
                // every constant not listed above.
                IDSIcons.IDS_ICONS_ZOOM_OUT -> Icons.ZoomOut

                else -> null
            }
            // This runs for every input, mapped or not, once the lookup has finished. It receives
            // a message built from the input constant's string form, together with the resulting
            // slot or null. For IDS_ICONS_ADD the second argument is Icons.Add, and for a constant
            // that reaches the else branch it is null. Because the call comes before the return,
            // every lookup reaches BaseTransformer, whether it succeeded or not.
            BaseTransformer.logOnNull("IDSIcon -> transformation for $icons", icon)
            // Callers get null for any unmapped constant and must decide for themselves how to
            // handle a missing icon; this function does not substitute a default.
            return icon
        }
    }
}
