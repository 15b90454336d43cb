/*
 * Maps layout resource IDs to the binding classes for this module's 28 layouts and builds a
 * binding for an inflated root view. getDataBinder first turns a resource ID into a dense local
 * number through INTERNAL_LAYOUT_ID_LOOKUP, then switches on that number and checks that the
 * view's tag is the one string accepted for that layout. getLayoutId goes the other way, from a
 * tag string back to the resource ID, using InnerLayoutIdLookup. convertBrIdToString names binding
 * variable IDs through InnerBrLookup, and collectDependencies lists the other mappers that cover
 * layouts outside this module. All lookup tables are static and are filled once in static
 * initializers, so each instance reads the same shared data.
 */
package com.elvizo.aiznyyth;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvizo.aiznyyth.databinding.ActivityAboutUsBindingImpl;
import com.elvizo.aiznyyth.databinding.ActivityAddRoleBindingImpl;
import com.elvizo.aiznyyth.databinding.ActivityAudioChatBindingImpl;
import com.elvizo.aiznyyth.databinding.ActivityCallDetailBindingImpl;
import com.elvizo.aiznyyth.databinding.ActivityContactUsBindingImpl;
import com.elvizo.aiznyyth.databinding.ActivityCreateAccountBindingImpl;
import com.elvizo.aiznyyth.databinding.ActivityCropAvatarBindingImpl;
import com.elvizo.aiznyyth.databinding.ActivityLoginAccountBindingImpl;
import com.elvizo.aiznyyth.databinding.ActivityLoginAccountNewBindingImpl;
import com.elvizo.aiznyyth.databinding.ActivityLoginBindingImpl;
import com.elvizo.aiznyyth.databinding.ActivityLoginPhoneBindingImpl;
import com.elvizo.aiznyyth.databinding.ActivityMainBindingImpl;
import com.elvizo.aiznyyth.databinding.ActivityRecordBindingImpl;
import com.elvizo.aiznyyth.databinding.ActivitySettingSimpleBindingImpl;
import com.elvizo.aiznyyth.databinding.ActivitySuggestionBindingImpl;
import com.elvizo.aiznyyth.databinding.ActivityWebviewBindingImpl;
import com.elvizo.aiznyyth.databinding.AdapterItemPagerBindingImpl;
import com.elvizo.aiznyyth.databinding.DialogDeleteBindingImpl;
import com.elvizo.aiznyyth.databinding.DialogMsgBindingImpl;
import com.elvizo.aiznyyth.databinding.DialogPermissionBindingImpl;
import com.elvizo.aiznyyth.databinding.DialogRelTipsBindingImpl;
import com.elvizo.aiznyyth.databinding.DialogTipBindingImpl;
import com.elvizo.aiznyyth.databinding.DialogWatchBindingImpl;
import com.elvizo.aiznyyth.databinding.FragmentHomeBindingImpl;
import com.elvizo.aiznyyth.databinding.FragmentMineBindingImpl;
import com.elvizo.aiznyyth.databinding.FragmentRoleBindingImpl;
import com.elvizo.aiznyyth.databinding.ItemCallRecordBindingImpl;
import com.elvizo.aiznyyth.databinding.ListitemPermissionBindingImpl;

import common.text.format.util.KeyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state. Every method reads only the static tables below, so separate instances
 * give the same answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout numbers run from 1 to 28 with no gaps and no repeats. Zero is kept free because
   * SparseIntArray.get returns 0 for a key it does not hold, and getDataBinder treats 0 as an
   * unknown layout.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYADDROLE = 2;

  private static final int LAYOUT_ACTIVITYAUDIOCHAT = 3;

  private static final int LAYOUT_ACTIVITYCALLDETAIL = 4;

  private static final int LAYOUT_ACTIVITYCONTACTUS = 5;

  private static final int LAYOUT_ACTIVITYCREATEACCOUNT = 6;

  private static final int LAYOUT_ACTIVITYCROPAVATAR = 7;

  private static final int LAYOUT_ACTIVITYLOGIN = 8;

  private static final int LAYOUT_ACTIVITYLOGINACCOUNT = 9;

  private static final int LAYOUT_ACTIVITYLOGINACCOUNTNEW = 10;

  private static final int LAYOUT_ACTIVITYLOGINPHONE = 11;

  private static final int LAYOUT_ACTIVITYMAIN = 12;

  private static final int LAYOUT_ACTIVITYRECORD = 13;

  private static final int LAYOUT_ACTIVITYSETTINGSIMPLE = 14;

  private static final int LAYOUT_ACTIVITYSUGGESTION = 15;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 16;

  private static final int LAYOUT_ADAPTERITEMPAGER = 17;

  private static final int LAYOUT_DIALOGDELETE = 18;

  private static final int LAYOUT_DIALOGMSG = 19;

  private static final int LAYOUT_DIALOGPERMISSION = 20;

  private static final int LAYOUT_DIALOGRELTIPS = 21;

  private static final int LAYOUT_DIALOGTIP = 22;

  private static final int LAYOUT_DIALOGWATCH = 23;

  private static final int LAYOUT_FRAGMENTHOME = 24;

  private static final int LAYOUT_FRAGMENTMINE = 25;

  private static final int LAYOUT_FRAGMENTROLE = 26;

  private static final int LAYOUT_ITEMCALLRECORD = 27;

  /**
   * The highest local number equals the number of layouts. A new layout needs a new constant here,
   * an entry in each lookup table and a case in getDataBinder, or it will not bind.
   */
  private static final int LAYOUT_LISTITEMPERMISSION = 28;

  /**
   * Keys are R.layout resource IDs and values are the local numbers above. The constructor
   * argument of 28 only sets the starting size. The array is public and mutable, so a put made
   * elsewhere would change what getDataBinder accepts.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(28);

  static {
    // Each of the 28 layouts gets its own local number. If two layouts shared a number, the switch
    // below would build the wrong binding class for one of them.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_role, LAYOUT_ACTIVITYADDROLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_chat, LAYOUT_ACTIVITYAUDIOCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_call_detail, LAYOUT_ACTIVITYCALLDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_us, LAYOUT_ACTIVITYCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_account, LAYOUT_ACTIVITYCREATEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_crop_avatar, LAYOUT_ACTIVITYCROPAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_account, LAYOUT_ACTIVITYLOGINACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_account_new, LAYOUT_ACTIVITYLOGINACCOUNTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_phone, LAYOUT_ACTIVITYLOGINPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_record, LAYOUT_ACTIVITYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_simple, LAYOUT_ACTIVITYSETTINGSIMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_suggestion, LAYOUT_ACTIVITYSUGGESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_pager, LAYOUT_ADAPTERITEMPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete, LAYOUT_DIALOGDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_msg, LAYOUT_DIALOGMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission, LAYOUT_DIALOGPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rel_tips, LAYOUT_DIALOGRELTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tip, LAYOUT_DIALOGTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_watch, LAYOUT_DIALOGWATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_role, LAYOUT_FRAGMENTROLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_call_record, LAYOUT_ITEMCALLRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listitem_permission, LAYOUT_LISTITEMPERMISSION);
  }

  /**
   * Builds the binding for a single root view. It returns null for layouts this module does not
   * register, and it throws when a known layout's view has no tag or the wrong tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource ID this module does not know comes back as 0, for example a layout from a
    // dependency module. The method then skips the check and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only layouts registered here are required to carry a tag. An unknown ID never reaches the
    // null check below.
    if(localizedLayoutId > 0) {
      // The inflated root view's tag names the layout it came from. It is read once and compared
      // as an Object, so a tag that is not a String never equals any of the literals.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case returns a new binding or throws, so control never falls through to another
      // case. Example: R.layout.dialog_tip gives local number 22, and a root tagged
      // "layout/dialog_tip_0" yields a new DialogTipBindingImpl.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTUS: {
          // Each layout accepts exactly one tag, the same string that InnerLayoutIdLookup maps
          // back to this layout's resource ID. If one side is changed without the other,
          // getLayoutId and this check will disagree.
          if ("layout/activity_about_us_0".equals(tag)) {
            return new ActivityAboutUsBindingImpl(component, view);
          }
          // A view whose tag belongs to a different layout, or has any other text, fails here
          // rather than being bound with the wrong class. The message is built by passing a fixed
          // prefix and the received tag to KeyUtils.concat.
          throw new IllegalArgumentException(KeyUtils.concat("The tag for activity_about_us is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYADDROLE: {
          if ("layout/activity_add_role_0".equals(tag)) {
            return new ActivityAddRoleBindingImpl(component, view);
          }
          throw new IllegalArgumentException(KeyUtils.concat("The tag for activity_add_role is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYAUDIOCHAT: {
          if ("layout/activity_audio_chat_0".equals(tag)) {
            return new ActivityAudioChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException(KeyUtils.concat("The tag for activity_audio_chat is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYCALLDETAIL: {
          if ("layout/activity_call_detail_0".equals(tag)) {
            return new ActivityCallDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException(KeyUtils.concat("The tag for activity_call_detail is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYCONTACTUS: {
          if ("layout/activity_contact_us_0".equals(tag)) {
            return new ActivityContactUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(KeyUtils.concat("The tag for activity_contact_us is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYCREATEACCOUNT: {
          if ("layout/activity_create_account_0".equals(tag)) {
            return new ActivityCreateAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException(KeyUtils.concat("The tag for activity_create_account is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYCROPAVATAR: {
          if ("layout/activity_crop_avatar_0".equals(tag)) {
            return new ActivityCropAvatarBindingImpl(component, view);
          }
          throw new IllegalArgumentException(KeyUtils.concat("The tag for activity_crop_avatar is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException(KeyUtils.concat("The tag for activity_login is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYLOGINACCOUNT: {
          if ("layout/activity_login_account_0".equals(tag)) {
            return new ActivityLoginAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException(KeyUtils.concat("The tag for activity_login_account is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYLOGINACCOUNTNEW: {
          if ("layout/activity_login_account_new_0".equals(tag)) {
            return new ActivityLoginAccountNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(KeyUtils.concat("The tag for activity_login_account_new is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYLOGINPHONE: {
          if ("layout/activity_login_phone_0".equals(tag)) {
            return new ActivityLoginPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException(KeyUtils.concat("The tag for activity_login_phone is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException(KeyUtils.concat("The tag for activity_main is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYRECORD: {
          if ("layout/activity_record_0".equals(tag)) {
            return new ActivityRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException(KeyUtils.concat("The tag for activity_record is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYSETTINGSIMPLE: {
          if ("layout/activity_setting_simple_0".equals(tag)) {
            return new ActivitySettingSimpleBindingImpl(component, view);
          }
          throw new IllegalArgumentException(KeyUtils.concat("The tag for activity_setting_simple is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYSUGGESTION: {
          if ("layout/activity_suggestion_0".equals(tag)) {
            return new ActivitySuggestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException(KeyUtils.concat("The tag for activity_suggestion is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(KeyUtils.concat("The tag for activity_webview is invalid. Received: ", tag));
        }
        case  LAYOUT_ADAPTERITEMPAGER: {
          if ("layout/adapter_item_pager_0".equals(tag)) {
            return new AdapterItemPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException(KeyUtils.concat("The tag for adapter_item_pager is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGDELETE: {
          if ("layout/dialog_delete_0".equals(tag)) {
            return new DialogDeleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException(KeyUtils.concat("The tag for dialog_delete is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGMSG: {
          if ("layout/dialog_msg_0".equals(tag)) {
            return new DialogMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException(KeyUtils.concat("The tag for dialog_msg is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGPERMISSION: {
          if ("layout/dialog_permission_0".equals(tag)) {
            return new DialogPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException(KeyUtils.concat("The tag for dialog_permission is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGRELTIPS: {
          if ("layout/dialog_rel_tips_0".equals(tag)) {
            return new DialogRelTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(KeyUtils.concat("The tag for dialog_rel_tips is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGTIP: {
          if ("layout/dialog_tip_0".equals(tag)) {
            return new DialogTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException(KeyUtils.concat("The tag for dialog_tip is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGWATCH: {
          if ("layout/dialog_watch_0".equals(tag)) {
            return new DialogWatchBindingImpl(component, view);
          }
          throw new IllegalArgumentException(KeyUtils.concat("The tag for dialog_watch is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException(KeyUtils.concat("The tag for fragment_home is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException(KeyUtils.concat("The tag for fragment_mine is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTROLE: {
          if ("layout/fragment_role_0".equals(tag)) {
            return new FragmentRoleBindingImpl(component, view);
          }
          throw new IllegalArgumentException(KeyUtils.concat("The tag for fragment_role is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMCALLRECORD: {
          if ("layout/item_call_record_0".equals(tag)) {
            return new ItemCallRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException(KeyUtils.concat("The tag for item_call_record is invalid. Received: ", tag));
        }
        case  LAYOUT_LISTITEMPERMISSION: {
          if ("layout/listitem_permission_0".equals(tag)) {
            return new ListitemPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException(KeyUtils.concat("The tag for listitem_permission is invalid. Received: ", tag));
        }
      }
    }
    // Reached only when the resource ID is not in INTERNAL_LAYOUT_ID_LOOKUP, because every known
    // ID returns or throws inside the switch.
    return null;
  }

  /**
   * The form that takes several root views, and handles a null or empty array by returning null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Guards the views[0] access below, so a null or empty array returns null instead of throwing.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same resource-to-local lookup as the single-view form, so an unknown layout also
    // gives 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. For a known layout, a missing tag throws even though
      // nothing is built afterwards.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout in this module is handled here, so any call that gets past the tag check returns
    // null.
    return null;
  }

  /**
   * Maps a root-view tag string back to its R.layout ID, using 0 to mean no match.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map lookup, so a tagless view maps to no layout rather than
    // throwing.
    if (tag == null) {
      return 0;
    }
    // The lookup is an exact string match. For example "layout/dialog_msg_0" gives
    // R.layout.dialog_msg, while "layout/dialog_msg_1" or "dialog_msg" finds no entry.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes the Integer only after the null check, so an unknown tag returns 0 and does not
    // throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a binding variable ID with its string name. For example 3 gives "mainViewModel", and any
   * ID outside 0 to 6 gives null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Reads the shared static table directly, so the result is whatever InnerBrLookup currently
    // holds for that key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers for the modules this one depends on, so layouts and variable IDs not
   * registered here can be resolved by them. A new list with eight new mapper instances is built
   * on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 8 matches the number of add calls below. Adding a dependency without
    // changing it only makes the list grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    // The base adapters mapper comes first, and the seven library mappers after it keep the order
    // shown. Whoever consumes the list sees them in this order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.hhjz.adlib.DataBinderMapperImpl());
    result.add(new com.svkj.basemvvm.DataBinderMapperImpl());
    result.add(new com.wpf.tools.DataBinderMapperImpl());
    result.add(new com.galrozo.aiagent.DataBinderMapperImpl());
    result.add(new com.galrozo.aiagent145.DataBinderMapperImpl());
    result.add(new com.galrozo.ailibrary.DataBinderMapperImpl());
    result.add(new com.galrozo.qingshaonian.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table from binding variable ID to variable name, read by convertBrIdToString.
   */
  public static class InnerBrLookup {
    /**
     * IDs 0 to 6 are stored with no gaps, and the starting size of 7 matches that count.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      // ID 0 is the name used for all variables at once. The remaining IDs name individual view
      // models in alphabetical order.
      sKeys.put(0, "_all");
      sKeys.put(1, "baseViewModel");
      sKeys.put(2, "homeViewModel");
      sKeys.put(3, "mainViewModel");
      sKeys.put(4, "recordViewModel");
      sKeys.put(5, "setPasswordViewModel");
      sKeys.put(6, "teenagerViewModel");
    }
  }

  /**
   * Table from root-view tag to R.layout ID, read by getLayoutId. It holds the same 28 tags that
   * the switch in getDataBinder accepts.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Keys are compared with String.equals, so tags must match exactly, including case and the
     * trailing "_0".
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(28);

    static {
      // Each tag has the form "layout/" plus the layout name plus "_0". It must match the literal
      // tested in the matching case of getDataBinder.
      sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
      sKeys.put("layout/activity_add_role_0", R.layout.activity_add_role);
      sKeys.put("layout/activity_audio_chat_0", R.layout.activity_audio_chat);
      sKeys.put("layout/activity_call_detail_0", R.layout.activity_call_detail);
      sKeys.put("layout/activity_contact_us_0", R.layout.activity_contact_us);
      sKeys.put("layout/activity_create_account_0", R.layout.activity_create_account);
      sKeys.put("layout/activity_crop_avatar_0", R.layout.activity_crop_avatar);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_login_account_0", R.layout.activity_login_account);
      sKeys.put("layout/activity_login_account_new_0", R.layout.activity_login_account_new);
      sKeys.put("layout/activity_login_phone_0", R.layout.activity_login_phone);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_record_0", R.layout.activity_record);
      sKeys.put("layout/activity_setting_simple_0", R.layout.activity_setting_simple);
      sKeys.put("layout/activity_suggestion_0", R.layout.activity_suggestion);
      sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
      sKeys.put("layout/adapter_item_pager_0", R.layout.adapter_item_pager);
      sKeys.put("layout/dialog_delete_0", R.layout.dialog_delete);
      sKeys.put("layout/dialog_msg_0", R.layout.dialog_msg);
      sKeys.put("layout/dialog_permission_0", R.layout.dialog_permission);
      sKeys.put("layout/dialog_rel_tips_0", R.layout.dialog_rel_tips);
      sKeys.put("layout/dialog_tip_0", R.layout.dialog_tip);
      sKeys.put("layout/dialog_watch_0", R.layout.dialog_watch);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_role_0", R.layout.fragment_role);
      sKeys.put("layout/item_call_record_0", R.layout.item_call_record);
      sKeys.put("layout/listitem_permission_0", R.layout.listitem_permission);
    }
  }
}
