/*
 * Turns layout resource ids into binding objects and back. getDataBinder maps a resource id
 * through INTERNAL_LAYOUT_ID_LOOKUP to a dense index from 1 to 55. It then checks that the root
 * view's tag names the same layout and constructs the matching binding class, handling indexes 1
 * to 50 itself and passing 51 to 55 to internalGetViewDataBinding1. getLayoutId runs the other
 * way, from a tag string to a resource id, and convertBrIdToString turns a small integer id into a
 * property name. Every lookup reads static tables that static initializers fill once and that
 * nothing here changes afterward.
 */
package com.store.morecandy;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.store.morecandy.databinding.ACommentBindingImpl;
import com.store.morecandy.databinding.AEditSheetBindingImpl;
import com.store.morecandy.databinding.ALoginBindingImpl;
import com.store.morecandy.databinding.ActivityAccountDetailBindingImpl;
import com.store.morecandy.databinding.ActivityCommitFeedbackBindingImpl;
import com.store.morecandy.databinding.ActivityEditAddressBindingImpl;
import com.store.morecandy.databinding.ActivityOrderDetailBindingImpl;
import com.store.morecandy.databinding.ActivityPersonalInfoBindingImpl;
import com.store.morecandy.databinding.BlockDetailBindingImpl;
import com.store.morecandy.databinding.BlockHomeTabBindingImpl;
import com.store.morecandy.databinding.BlockSheetBindingImpl;
import com.store.morecandy.databinding.BlockSignBindingImpl;
import com.store.morecandy.databinding.BlockWaterBindingImpl;
import com.store.morecandy.databinding.BlockWelfareBindingImpl;
import com.store.morecandy.databinding.BlockWelfareListBindingImpl;
import com.store.morecandy.databinding.DialogBetBindingImpl;
import com.store.morecandy.databinding.DialogBetCodeBindingImpl;
import com.store.morecandy.databinding.DialogMissionBindingImpl;
import com.store.morecandy.databinding.DialogResultBindingImpl;
import com.store.morecandy.databinding.DialogSignBindingImpl;
import com.store.morecandy.databinding.FmPersonalBindingImpl;
import com.store.morecandy.databinding.ItemAchievementBindingImpl;
import com.store.morecandy.databinding.ItemAchievementTitleBindingImpl;
import com.store.morecandy.databinding.ItemAddressBindingImpl;
import com.store.morecandy.databinding.ItemCandyRecordBindingImpl;
import com.store.morecandy.databinding.ItemCandyRecordMonthBindingImpl;
import com.store.morecandy.databinding.ItemCashOutBindingImpl;
import com.store.morecandy.databinding.ItemCashoutRecordBindingImpl;
import com.store.morecandy.databinding.ItemCashoutRecordMonthBindingImpl;
import com.store.morecandy.databinding.ItemCategoryBindingImpl;
import com.store.morecandy.databinding.ItemChooseTypeBindingImpl;
import com.store.morecandy.databinding.ItemCollectionBindingImpl;
import com.store.morecandy.databinding.ItemCommentBindingImpl;
import com.store.morecandy.databinding.ItemDropTypeBindingImpl;
import com.store.morecandy.databinding.ItemDropTypeTitleBindingImpl;
import com.store.morecandy.databinding.ItemGoodsBindingImpl;
import com.store.morecandy.databinding.ItemGoodsDetailNotifyBindingImpl;
import com.store.morecandy.databinding.ItemHistoryWinBindingImpl;
import com.store.morecandy.databinding.ItemHotWordBindingImpl;
import com.store.morecandy.databinding.ItemLotteryBindingImpl;
import com.store.morecandy.databinding.ItemLotteryMessageBindingImpl;
import com.store.morecandy.databinding.ItemMessageBindingImpl;
import com.store.morecandy.databinding.ItemMessageSystemBindingImpl;
import com.store.morecandy.databinding.ItemMissionBindingImpl;
import com.store.morecandy.databinding.ItemNotifyBindingImpl;
import com.store.morecandy.databinding.ItemQuestionBindingImpl;
import com.store.morecandy.databinding.ItemRecentVerticalBindingImpl;
import com.store.morecandy.databinding.ItemSheetBindingImpl;
import com.store.morecandy.databinding.ItemSignBindingImpl;
import com.store.morecandy.databinding.ItemSubscribeBindingImpl;
import com.store.morecandy.databinding.ItemSubscribeLandscapeBindingImpl;
import com.store.morecandy.databinding.ItemTurnableRecordBindingImpl;
import com.store.morecandy.databinding.ItemWelfareBindingImpl;
import com.store.morecandy.databinding.ItemWelfareDialogBindingImpl;
import com.store.morecandy.databinding.ItemWelfareLandscapeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Has no instance fields, so every instance behaves the same and all mapping data lives in the
 * static tables. Adding a layout means touching four places in step: a new LAYOUT_ constant, a put
 * into INTERNAL_LAYOUT_ID_LOOKUP, a case in one of the two switches, and a put into
 * InnerLayoutIdLookup. Leaving out the put or the case makes getDataBinder return null for that
 * layout. Leaving out the InnerLayoutIdLookup entry makes getLayoutId return 0 for its tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal indexes start at 1, not 0, because SparseIntArray.get returns 0 for an absent key and
   * getDataBinder treats 0 as a miss. An index of 0 would be indistinguishable from a layout this
   * mapper does not know.
   */
  private static final int LAYOUT_ACOMMENT = 1;

  private static final int LAYOUT_AEDITSHEET = 2;

  private static final int LAYOUT_ALOGIN = 3;

  private static final int LAYOUT_ACTIVITYACCOUNTDETAIL = 4;

  private static final int LAYOUT_ACTIVITYCOMMITFEEDBACK = 5;

  private static final int LAYOUT_ACTIVITYEDITADDRESS = 6;

  private static final int LAYOUT_ACTIVITYORDERDETAIL = 7;

  private static final int LAYOUT_ACTIVITYPERSONALINFO = 8;

  private static final int LAYOUT_BLOCKDETAIL = 9;

  private static final int LAYOUT_BLOCKHOMETAB = 10;

  private static final int LAYOUT_BLOCKSHEET = 11;

  private static final int LAYOUT_BLOCKSIGN = 12;

  private static final int LAYOUT_BLOCKWATER = 13;

  private static final int LAYOUT_BLOCKWELFARE = 14;

  private static final int LAYOUT_BLOCKWELFARELIST = 15;

  private static final int LAYOUT_DIALOGBET = 16;

  private static final int LAYOUT_DIALOGBETCODE = 17;

  private static final int LAYOUT_DIALOGMISSION = 18;

  private static final int LAYOUT_DIALOGRESULT = 19;

  private static final int LAYOUT_DIALOGSIGN = 20;

  private static final int LAYOUT_FMPERSONAL = 21;

  private static final int LAYOUT_ITEMACHIEVEMENT = 22;

  private static final int LAYOUT_ITEMACHIEVEMENTTITLE = 23;

  private static final int LAYOUT_ITEMADDRESS = 24;

  private static final int LAYOUT_ITEMCANDYRECORD = 25;

  private static final int LAYOUT_ITEMCANDYRECORDMONTH = 26;

  private static final int LAYOUT_ITEMCASHOUT = 27;

  private static final int LAYOUT_ITEMCASHOUTRECORD = 28;

  private static final int LAYOUT_ITEMCASHOUTRECORDMONTH = 29;

  private static final int LAYOUT_ITEMCATEGORY = 30;

  private static final int LAYOUT_ITEMCHOOSETYPE = 31;

  private static final int LAYOUT_ITEMCOLLECTION = 32;

  private static final int LAYOUT_ITEMCOMMENT = 33;

  private static final int LAYOUT_ITEMDROPTYPE = 34;

  private static final int LAYOUT_ITEMDROPTYPETITLE = 35;

  private static final int LAYOUT_ITEMGOODS = 36;

  private static final int LAYOUT_ITEMGOODSDETAILNOTIFY = 37;

  private static final int LAYOUT_ITEMHISTORYWIN = 38;

  private static final int LAYOUT_ITEMHOTWORD = 39;

  private static final int LAYOUT_ITEMLOTTERY = 40;

  private static final int LAYOUT_ITEMLOTTERYMESSAGE = 41;

  private static final int LAYOUT_ITEMMESSAGE = 42;

  private static final int LAYOUT_ITEMMESSAGESYSTEM = 43;

  private static final int LAYOUT_ITEMMISSION = 44;

  private static final int LAYOUT_ITEMNOTIFY = 45;

  private static final int LAYOUT_ITEMQUESTION = 46;

  private static final int LAYOUT_ITEMRECENTVERTICAL = 47;

  private static final int LAYOUT_ITEMSHEET = 48;

  private static final int LAYOUT_ITEMSIGN = 49;

  /**
   * Index 50 is the last one handled by the switch inside getDataBinder; anything higher goes on
   * to internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ITEMSUBSCRIBE = 50;

  /**
   * First of the five indexes, 51 to 55, that are served only by internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ITEMSUBSCRIBELANDSCAPE = 51;

  private static final int LAYOUT_ITEMTURNABLERECORD = 52;

  private static final int LAYOUT_ITEMWELFARE = 53;

  private static final int LAYOUT_ITEMWELFAREDIALOG = 54;

  /**
   * Highest index. It equals the number of entries, which is why both lookup tables are created
   * with a size of 55.
   */
  private static final int LAYOUT_ITEMWELFARELANDSCAPE = 55;

  /**
   * Keyed by the app's R.layout resource id and valued by the dense LAYOUT_ index. Resource ids
   * are large, scattered integers, so a sparse array keeps the lookup compact. The 55 sizes its
   * storage for exactly the 55 puts below, one per layout.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(55);

  static {
    // Runs during class initialization, before any method of this class can be called, so
    // getDataBinder always sees the complete table. Each resource id appears once; a repeated key
    // would make the later put overwrite the earlier index.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.morecandy.R.layout.a_comment, LAYOUT_ACOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.morecandy.R.layout.a_edit_sheet, LAYOUT_AEDITSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.morecandy.R.layout.a_login, LAYOUT_ALOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.morecandy.R.layout.activity_account_detail, LAYOUT_ACTIVITYACCOUNTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.morecandy.R.layout.activity_commit_feedback, LAYOUT_ACTIVITYCOMMITFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.morecandy.R.layout.activity_edit_address, LAYOUT_ACTIVITYEDITADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.morecandy.R.layout.activity_order_detail, LAYOUT_ACTIVITYORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.morecandy.R.layout.activity_personal_info, LAYOUT_ACTIVITYPERSONALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.morecandy.R.layout.block_detail, LAYOUT_BLOCKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.morecandy.R.layout.block_home_tab, LAYOUT_BLOCKHOMETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.morecandy.R.layout.block_sheet, LAYOUT_BLOCKSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.morecandy.R.layout.block_sign, LAYOUT_BLOCKSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.morecandy.R.layout.block_water, LAYOUT_BLOCKWATER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.morecandy.R.layout.block_welfare, LAYOUT_BLOCKWELFARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.morecandy.R.layout.block_welfare_list, LAYOUT_BLOCKWELFARELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.morecandy.R.layout.dialog_bet, LAYOUT_DIALOGBET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.morecandy.R.layout.dialog_bet_code, LAYOUT_DIALOGBETCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.morecandy.R.layout.dialog_mission, LAYOUT_DIALOGMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.morecandy.R.layout.dialog_result, LAYOUT_DIALOGRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.morecandy.R.layout.dialog_sign, LAYOUT_DIALOGSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.morecandy.R.layout.fm_personal, LAYOUT_FMPERSONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.morecandy.R.layout.item_achievement, LAYOUT_ITEMACHIEVEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.morecandy.R.layout.item_achievement_title, LAYOUT_ITEMACHIEVEMENTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.morecandy.R.layout.item_address, LAYOUT_ITEMADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.morecandy.R.layout.item_candy_record, LAYOUT_ITEMCANDYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.morecandy.R.layout.item_candy_record_month, LAYOUT_ITEMCANDYRECORDMONTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.morecandy.R.layout.item_cash_out, LAYOUT_ITEMCASHOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.morecandy.R.layout.item_cashout_record, LAYOUT_ITEMCASHOUTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.morecandy.R.layout.item_cashout_record_month, LAYOUT_ITEMCASHOUTRECORDMONTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.morecandy.R.layout.item_category, LAYOUT_ITEMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.morecandy.R.layout.item_choose_type, LAYOUT_ITEMCHOOSETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.morecandy.R.layout.item_collection, LAYOUT_ITEMCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.morecandy.R.layout.item_comment, LAYOUT_ITEMCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.morecandy.R.layout.item_drop_type, LAYOUT_ITEMDROPTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.morecandy.R.layout.item_drop_type_title, LAYOUT_ITEMDROPTYPETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.morecandy.R.layout.item_goods, LAYOUT_ITEMGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.morecandy.R.layout.item_goods_detail_notify, LAYOUT_ITEMGOODSDETAILNOTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.morecandy.R.layout.item_history_win, LAYOUT_ITEMHISTORYWIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.morecandy.R.layout.item_hot_word, LAYOUT_ITEMHOTWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.morecandy.R.layout.item_lottery, LAYOUT_ITEMLOTTERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.morecandy.R.layout.item_lottery_message, LAYOUT_ITEMLOTTERYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.morecandy.R.layout.item_message, LAYOUT_ITEMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.morecandy.R.layout.item_message_system, LAYOUT_ITEMMESSAGESYSTEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.morecandy.R.layout.item_mission, LAYOUT_ITEMMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.morecandy.R.layout.item_notify, LAYOUT_ITEMNOTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.morecandy.R.layout.item_question, LAYOUT_ITEMQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.morecandy.R.layout.item_recent_vertical, LAYOUT_ITEMRECENTVERTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.morecandy.R.layout.item_sheet, LAYOUT_ITEMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.morecandy.R.layout.item_sign, LAYOUT_ITEMSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.morecandy.R.layout.item_subscribe, LAYOUT_ITEMSUBSCRIBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.morecandy.R.layout.item_subscribe_landscape, LAYOUT_ITEMSUBSCRIBELANDSCAPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.morecandy.R.layout.item_turnable_record, LAYOUT_ITEMTURNABLERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.morecandy.R.layout.item_welfare, LAYOUT_ITEMWELFARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.morecandy.R.layout.item_welfare_dialog, LAYOUT_ITEMWELFAREDIALOG);
    // Last of the 55 puts. The values run 1 to 55 with no gaps, which is what lets the two
    // switches split them cleanly at 50.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.morecandy.R.layout.item_welfare_landscape, LAYOUT_ITEMWELFARELANDSCAPE);
  }

  /**
   * Builds the binding for a layout with a single root view. It translates layoutId to an internal
   * index and returns null if the layout is not one of the 55. It then requires a non-null tag on
   * the view and builds the binding only when the tag equals the exact string expected for that
   * layout. For example, R.layout.item_goods maps to 36, the switch reaches the LAYOUT_ITEMGOODS
   * case, and a tag equal to "layout/item_goods_0" yields a new ItemGoodsBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId missing from the table comes back as 0, the SparseIntArray default.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Every stored index is at least 1, so this test separates known layouts from unknown ones.
    if(localizedLayoutId > 0) {
      // The tag is read once and reused by every case and by the second switch, so both see the
      // same object.
      final Object tag = view.getTag();
      // Checked before the switch, so a missing tag is reported as a RuntimeException for every
      // known layout. A tag that is present but names the wrong layout gets an
      // IllegalArgumentException from the matching case instead.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Has no default branch. An index not matched here (51 to 55) drops out of the switch to the
      // delegating call at the end.
      switch(localizedLayoutId) {
        case  LAYOUT_ACOMMENT: {
          // String.equals returns false for any tag that is not a String with the same characters.
          // A tag of another type therefore falls through to the throw below rather than causing a
          // ClassCastException.
          if ("layout/a_comment_0".equals(tag)) {
            // The binding is returned straight away, so every successful call constructs a new
            // binding object; nothing is cached per view.
            return new ACommentBindingImpl(component, view);
          }
          // Reached only when the resource id says a_comment but the view's tag is some other
          // value. The received tag goes into the message so the mismatch is visible.
          throw new IllegalArgumentException("The tag for a_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_AEDITSHEET: {
          if ("layout/a_edit_sheet_0".equals(tag)) {
            return new AEditSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for a_edit_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_ALOGIN: {
          if ("layout/a_login_0".equals(tag)) {
            return new ALoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for a_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTDETAIL: {
          if ("layout/activity_account_detail_0".equals(tag)) {
            return new ActivityAccountDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMITFEEDBACK: {
          if ("layout/activity_commit_feedback_0".equals(tag)) {
            return new ActivityCommitFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_commit_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITADDRESS: {
          if ("layout/activity_edit_address_0".equals(tag)) {
            return new ActivityEditAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERDETAIL: {
          if ("layout/activity_order_detail_0".equals(tag)) {
            return new ActivityOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONALINFO: {
          if ("layout/activity_personal_info_0".equals(tag)) {
            return new ActivityPersonalInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_info is invalid. Received: " + tag);
        }
        case  LAYOUT_BLOCKDETAIL: {
          if ("layout/block_detail_0".equals(tag)) {
            return new BlockDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for block_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_BLOCKHOMETAB: {
          if ("layout/block_home_tab_0".equals(tag)) {
            return new BlockHomeTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for block_home_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_BLOCKSHEET: {
          if ("layout/block_sheet_0".equals(tag)) {
            return new BlockSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for block_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_BLOCKSIGN: {
          if ("layout/block_sign_0".equals(tag)) {
            return new BlockSignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for block_sign is invalid. Received: " + tag);
        }
        case  LAYOUT_BLOCKWATER: {
          if ("layout/block_water_0".equals(tag)) {
            return new BlockWaterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for block_water is invalid. Received: " + tag);
        }
        case  LAYOUT_BLOCKWELFARE: {
          if ("layout/block_welfare_0".equals(tag)) {
            return new BlockWelfareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for block_welfare is invalid. Received: " + tag);
        }
        case  LAYOUT_BLOCKWELFARELIST: {
          if ("layout/block_welfare_list_0".equals(tag)) {
            return new BlockWelfareListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for block_welfare_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBET: {
          if ("layout/dialog_bet_0".equals(tag)) {
            return new DialogBetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bet is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBETCODE: {
          if ("layout/dialog_bet_code_0".equals(tag)) {
            return new DialogBetCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bet_code is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMISSION: {
          if ("layout/dialog_mission_0".equals(tag)) {
            return new DialogMissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_mission is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRESULT: {
          if ("layout/dialog_result_0".equals(tag)) {
            return new DialogResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_result is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSIGN: {
          if ("layout/dialog_sign_0".equals(tag)) {
            return new DialogSignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sign is invalid. Received: " + tag);
        }
        case  LAYOUT_FMPERSONAL: {
          if ("layout/fm_personal_0".equals(tag)) {
            return new FmPersonalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fm_personal is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACHIEVEMENT: {
          if ("layout/item_achievement_0".equals(tag)) {
            return new ItemAchievementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_achievement is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACHIEVEMENTTITLE: {
          if ("layout/item_achievement_title_0".equals(tag)) {
            return new ItemAchievementTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_achievement_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDRESS: {
          if ("layout/item_address_0".equals(tag)) {
            return new ItemAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCANDYRECORD: {
          if ("layout/item_candy_record_0".equals(tag)) {
            return new ItemCandyRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_candy_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCANDYRECORDMONTH: {
          if ("layout/item_candy_record_month_0".equals(tag)) {
            return new ItemCandyRecordMonthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_candy_record_month is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCASHOUT: {
          // Tags must match the resource name character for character: item_cash_out has an
          // underscore between cash and out, while item_cashout_record and
          // item_cashout_record_month do not.
          if ("layout/item_cash_out_0".equals(tag)) {
            return new ItemCashOutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cash_out is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCASHOUTRECORD: {
          if ("layout/item_cashout_record_0".equals(tag)) {
            return new ItemCashoutRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cashout_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCASHOUTRECORDMONTH: {
          if ("layout/item_cashout_record_month_0".equals(tag)) {
            return new ItemCashoutRecordMonthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cashout_record_month is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORY: {
          if ("layout/item_category_0".equals(tag)) {
            return new ItemCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHOOSETYPE: {
          if ("layout/item_choose_type_0".equals(tag)) {
            return new ItemChooseTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_choose_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLLECTION: {
          if ("layout/item_collection_0".equals(tag)) {
            return new ItemCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMENT: {
          if ("layout/item_comment_0".equals(tag)) {
            return new ItemCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDROPTYPE: {
          if ("layout/item_drop_type_0".equals(tag)) {
            return new ItemDropTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_drop_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDROPTYPETITLE: {
          if ("layout/item_drop_type_title_0".equals(tag)) {
            return new ItemDropTypeTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_drop_type_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGOODS: {
          if ("layout/item_goods_0".equals(tag)) {
            return new ItemGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGOODSDETAILNOTIFY: {
          if ("layout/item_goods_detail_notify_0".equals(tag)) {
            return new ItemGoodsDetailNotifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_goods_detail_notify is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHISTORYWIN: {
          if ("layout/item_history_win_0".equals(tag)) {
            return new ItemHistoryWinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_history_win is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOTWORD: {
          if ("layout/item_hot_word_0".equals(tag)) {
            return new ItemHotWordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hot_word is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOTTERY: {
          if ("layout/item_lottery_0".equals(tag)) {
            return new ItemLotteryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_lottery is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOTTERYMESSAGE: {
          if ("layout/item_lottery_message_0".equals(tag)) {
            return new ItemLotteryMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_lottery_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGE: {
          if ("layout/item_message_0".equals(tag)) {
            return new ItemMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGESYSTEM: {
          if ("layout/item_message_system_0".equals(tag)) {
            return new ItemMessageSystemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_system is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMISSION: {
          if ("layout/item_mission_0".equals(tag)) {
            return new ItemMissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mission is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTIFY: {
          if ("layout/item_notify_0".equals(tag)) {
            return new ItemNotifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notify is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQUESTION: {
          if ("layout/item_question_0".equals(tag)) {
            return new ItemQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_question is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECENTVERTICAL: {
          if ("layout/item_recent_vertical_0".equals(tag)) {
            return new ItemRecentVerticalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recent_vertical is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHEET: {
          if ("layout/item_sheet_0".equals(tag)) {
            return new ItemSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSIGN: {
          if ("layout/item_sign_0".equals(tag)) {
            return new ItemSignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sign is invalid. Received: " + tag);
        }
        // Last case in this switch, index 50; its tag is "layout/item_subscribe_0", which is
        // distinct from the landscape variant handled in the second switch.
        case  LAYOUT_ITEMSUBSCRIBE: {
          if ("layout/item_subscribe_0".equals(tag)) {
            return new ItemSubscribeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_subscribe is invalid. Received: " + tag);
        }
      }
      // ids past the first 50 are resolved by the second lookup
      return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
    }
    // Returned for any layoutId not in INTERNAL_LAYOUT_ID_LOOKUP without reading the tag at all,
    // so a view from an unrelated layout is never inspected.
    return null;
  }

  /**
   * Receives the index already resolved and the tag already null-checked by getDataBinder, so it
   * does neither itself. It follows the same pattern: an exact tag match builds the binding and a
   * mismatch throws IllegalArgumentException. For example, R.layout.item_welfare maps to 53, the
   * first switch has no case 53, control arrives here, and a tag of "layout/item_welfare_0"
   * produces an ItemWelfareBindingImpl.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Its cases cover 51 to 55, the part of the 1 to 55 range that the first switch leaves out.
    switch(internalId) {
      case  LAYOUT_ITEMSUBSCRIBELANDSCAPE: {
        if ("layout/item_subscribe_landscape_0".equals(tag)) {
          return new ItemSubscribeLandscapeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_subscribe_landscape is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTURNABLERECORD: {
        if ("layout/item_turnable_record_0".equals(tag)) {
          return new ItemTurnableRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_turnable_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWELFARE: {
        if ("layout/item_welfare_0".equals(tag)) {
          return new ItemWelfareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_welfare is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWELFAREDIALOG: {
        if ("layout/item_welfare_dialog_0".equals(tag)) {
          return new ItemWelfareDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_welfare_dialog is invalid. Received: " + tag);
      }
      // Last case, index 55. Its tag differs from the one for item_welfare only by the
      // "_landscape" part, so the two layouts can never accept each other's views.
      case  LAYOUT_ITEMWELFARELANDSCAPE: {
        if ("layout/item_welfare_landscape_0".equals(tag)) {
          return new ItemWelfareLandscapeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_welfare_landscape is invalid. Received: " + tag);
      }
    }
    // With the current table every index that reaches here has a case. This null is seen only if
    // some other index is passed in, such as one from 1 to 50 whose case is missing above.
    return null;
  }

  /**
   * Variant for layouts whose content is a set of root views rather than one. None of the 55
   * layouts is dispatched by it: after its checks it returns null for every input that does not
   * throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is touched, which avoids a
    // NullPointerException or ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view method; an unknown id gives 0 and skips the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A known layout whose first view has no tag throws here, even though the method otherwise
        // returns null.
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: it takes a root-view tag string and returns the
   * layout resource id. A null tag returns 0 without touching the map, and so does any string that
   * is not a key in InnerLayoutIdLookup. For example, "layout/dialog_sign_0" gives
   * R.layout.dialog_sign, while "layout/dialog_sign_1" gives 0 because the key must match exactly.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access here triggers initialization of InnerLayoutIdLookup, so its map is built on
    // the first getLayoutId call that gets past the null check.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw, so a missing key is turned into 0 before any unboxing
    // happens.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name for a binding property id. Ids 0 to 6 have names; any other id returns null
   * because SparseArray.get yields null for a missing key, so callers must handle null. For
   * example, 6 gives "viewModel" and 7 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Supplies the other mappers this one depends on. Each call builds a fresh list holding one new
   * base adapters DataBinderMapperImpl; nothing is cached between calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Written fully qualified because it has the same simple name, DataBinderMapperImpl, as the
    // class being declared, so an import would clash.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table from integer property ids to names, read only by convertBrIdToString. Being a nested
   * class, its static initializer runs on first use of sKeys rather than when the outer class is
   * loaded.
   */
  private static class InnerBrLookup {
    /**
     * Holds seven entries with ids 0 through 6, contiguous, so each id maps to exactly one name.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      // After id 0, the six remaining names are in alphabetical order, so the ids rise with the
      // names.
      sKeys.put(0, "_all");
      sKeys.put(1, "buildConfig");
      sKeys.put(2, "getType");
      sKeys.put(3, "region");
      sKeys.put(4, "time");
      sKeys.put(5, "type");
      // Last entry; any property id above 6 has no name here.
      sKeys.put(6, "viewModel");
    }
  }

  /**
   * Table from root-view tag strings to layout resource ids, read only by getLayoutId and, like
   * InnerBrLookup, built on first use. It covers the same 55 layouts as INTERNAL_LAYOUT_ID_LOOKUP,
   * keyed the other way round, so the two must be kept in step.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Sized for the 55 tag strings put below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(55);

    static {
      // Each key is "layout/", then the resource name, then "_0", which is the same string
      // getDataBinder compares against for that layout. A tag accepted there therefore resolves
      // here to the resource id that led to it.
      sKeys.put("layout/a_comment_0", com.store.morecandy.R.layout.a_comment);
      sKeys.put("layout/a_edit_sheet_0", com.store.morecandy.R.layout.a_edit_sheet);
      sKeys.put("layout/a_login_0", com.store.morecandy.R.layout.a_login);
      sKeys.put("layout/activity_account_detail_0", com.store.morecandy.R.layout.activity_account_detail);
      sKeys.put("layout/activity_commit_feedback_0", com.store.morecandy.R.layout.activity_commit_feedback);
      sKeys.put("layout/activity_edit_address_0", com.store.morecandy.R.layout.activity_edit_address);
      sKeys.put("layout/activity_order_detail_0", com.store.morecandy.R.layout.activity_order_detail);
      sKeys.put("layout/activity_personal_info_0", com.store.morecandy.R.layout.activity_personal_info);
      sKeys.put("layout/block_detail_0", com.store.morecandy.R.layout.block_detail);
      sKeys.put("layout/block_home_tab_0", com.store.morecandy.R.layout.block_home_tab);
      sKeys.put("layout/block_sheet_0", com.store.morecandy.R.layout.block_sheet);
      sKeys.put("layout/block_sign_0", com.store.morecandy.R.layout.block_sign);
      sKeys.put("layout/block_water_0", com.store.morecandy.R.layout.block_water);
      sKeys.put("layout/block_welfare_0", com.store.morecandy.R.layout.block_welfare);
      sKeys.put("layout/block_welfare_list_0", com.store.morecandy.R.layout.block_welfare_list);
      sKeys.put("layout/dialog_bet_0", com.store.morecandy.R.layout.dialog_bet);
      sKeys.put("layout/dialog_bet_code_0", com.store.morecandy.R.layout.dialog_bet_code);
      sKeys.put("layout/dialog_mission_0", com.store.morecandy.R.layout.dialog_mission);
      sKeys.put("layout/dialog_result_0", com.store.morecandy.R.layout.dialog_result);
      sKeys.put("layout/dialog_sign_0", com.store.morecandy.R.layout.dialog_sign);
      sKeys.put("layout/fm_personal_0", com.store.morecandy.R.layout.fm_personal);
      sKeys.put("layout/item_achievement_0", com.store.morecandy.R.layout.item_achievement);
      sKeys.put("layout/item_achievement_title_0", com.store.morecandy.R.layout.item_achievement_title);
      sKeys.put("layout/item_address_0", com.store.morecandy.R.layout.item_address);
      sKeys.put("layout/item_candy_record_0", com.store.morecandy.R.layout.item_candy_record);
      sKeys.put("layout/item_candy_record_month_0", com.store.morecandy.R.layout.item_candy_record_month);
      sKeys.put("layout/item_cash_out_0", com.store.morecandy.R.layout.item_cash_out);
      sKeys.put("layout/item_cashout_record_0", com.store.morecandy.R.layout.item_cashout_record);
      sKeys.put("layout/item_cashout_record_month_0", com.store.morecandy.R.layout.item_cashout_record_month);
      sKeys.put("layout/item_category_0", com.store.morecandy.R.layout.item_category);
      sKeys.put("layout/item_choose_type_0", com.store.morecandy.R.layout.item_choose_type);
      sKeys.put("layout/item_collection_0", com.store.morecandy.R.layout.item_collection);
      sKeys.put("layout/item_comment_0", com.store.morecandy.R.layout.item_comment);
      sKeys.put("layout/item_drop_type_0", com.store.morecandy.R.layout.item_drop_type);
      sKeys.put("layout/item_drop_type_title_0", com.store.morecandy.R.layout.item_drop_type_title);
      sKeys.put("layout/item_goods_0", com.store.morecandy.R.layout.item_goods);
      sKeys.put("layout/item_goods_detail_notify_0", com.store.morecandy.R.layout.item_goods_detail_notify);
      sKeys.put("layout/item_history_win_0", com.store.morecandy.R.layout.item_history_win);
      sKeys.put("layout/item_hot_word_0", com.store.morecandy.R.layout.item_hot_word);
      sKeys.put("layout/item_lottery_0", com.store.morecandy.R.layout.item_lottery);
      sKeys.put("layout/item_lottery_message_0", com.store.morecandy.R.layout.item_lottery_message);
      sKeys.put("layout/item_message_0", com.store.morecandy.R.layout.item_message);
      sKeys.put("layout/item_message_system_0", com.store.morecandy.R.layout.item_message_system);
      sKeys.put("layout/item_mission_0", com.store.morecandy.R.layout.item_mission);
      sKeys.put("layout/item_notify_0", com.store.morecandy.R.layout.item_notify);
      sKeys.put("layout/item_question_0", com.store.morecandy.R.layout.item_question);
      sKeys.put("layout/item_recent_vertical_0", com.store.morecandy.R.layout.item_recent_vertical);
      sKeys.put("layout/item_sheet_0", com.store.morecandy.R.layout.item_sheet);
      sKeys.put("layout/item_sign_0", com.store.morecandy.R.layout.item_sign);
      sKeys.put("layout/item_subscribe_0", com.store.morecandy.R.layout.item_subscribe);
      sKeys.put("layout/item_subscribe_landscape_0", com.store.morecandy.R.layout.item_subscribe_landscape);
      sKeys.put("layout/item_turnable_record_0", com.store.morecandy.R.layout.item_turnable_record);
      sKeys.put("layout/item_welfare_0", com.store.morecandy.R.layout.item_welfare);
      sKeys.put("layout/item_welfare_dialog_0", com.store.morecandy.R.layout.item_welfare_dialog);
      // Last of the 55 entries. Its key is the string the LAYOUT_ITEMWELFARELANDSCAPE case in
      // internalGetViewDataBinding1 compares against.
      sKeys.put("layout/item_welfare_landscape_0", com.store.morecandy.R.layout.item_welfare_landscape);
    }
  }
}
