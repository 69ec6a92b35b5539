/*
 * Maps layout resource ids and view tags to the binding classes of thirty-five data-bound layouts,
 * and maps numeric binding-variable ids to their names. A layout resource id is first translated
 * through INTERNAL_LAYOUT_ID_LOOKUP into a local id from 1 to 35, which selects one switch case;
 * that case compares the root view's tag with one exact string and builds the matching binding.
 * The reverse path, getLayoutId, turns such a tag back into the resource id through
 * InnerLayoutIdLookup, and convertBrIdToString reads names out of InnerBrLookup. All state lives
 * in static tables that are filled once during class initialization and only read afterwards.
 * collectDependencies hands back nineteen further mappers from other packages.
 */
package com.braroto;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.braroto.databinding.ActivityCardsBindingImpl;
import com.braroto.databinding.ActivityChangeCardLimitBindingImpl;
import com.braroto.databinding.ActivityLockCardBindingImpl;
import com.braroto.databinding.ActivityOverviewBindingImpl;
import com.braroto.databinding.ActivityPersonalizeMenuBindingImpl;
import com.braroto.databinding.ActivityRequestPinBindingImpl;
import com.braroto.databinding.DialogChangePinInfoBindingImpl;
import com.braroto.databinding.FragmentCardDetailBindingImpl;
import com.braroto.databinding.FragmentCardMovementsBindingImpl;
import com.braroto.databinding.FragmentCardsConfigurationBindingImpl;
import com.braroto.databinding.FragmentCardsListBindingImpl;
import com.braroto.databinding.FragmentChangeCardLimitBindingImpl;
import com.braroto.databinding.FragmentFingerprintDialogBindingImpl;
import com.braroto.databinding.FragmentLockCardBindingImpl;
import com.braroto.databinding.FragmentLockCardConfirmBindingImpl;
import com.braroto.databinding.FragmentNewDeviceInfoBindingImpl;
import com.braroto.databinding.FragmentNewDeviceSuccessBindingImpl;
import com.braroto.databinding.FragmentNewDeviceWarningBindingImpl;
import com.braroto.databinding.FragmentPaymentMethodBindingImpl;
import com.braroto.databinding.FragmentPinRecoveryInfoBindingImpl;
import com.braroto.databinding.FragmentPinRecoveryKoBindingImpl;
import com.braroto.databinding.FragmentPinRecoveryOkBindingImpl;
import com.braroto.databinding.FragmentPinRecoveryStep1BindingImpl;
import com.braroto.databinding.FragmentPinRecoveryStep2BindingImpl;
import com.braroto.databinding.FragmentPinRecoveryStep3BindingImpl;
import com.braroto.databinding.FragmentPinRecoveryStep4BindingImpl;
import com.braroto.databinding.FragmentPinRecoveryStep5BindingImpl;
import com.braroto.databinding.FragmentPinRecoveryStep6BindingImpl;
import com.braroto.databinding.FragmentRequestPinBindingImpl;
import com.braroto.databinding.FragmentRequestPinConfirmationBindingImpl;
import com.braroto.databinding.ItemCardMovementBindingImpl;
import com.braroto.databinding.ItemCardSpinnerBindingImpl;
import com.braroto.databinding.ItemCardSpinnerDetailBindingImpl;
import com.braroto.databinding.ItemOverviewCardBindingImpl;
import com.braroto.databinding.NavHeaderMainBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Lookups return a sentinel, null or 0, when the layout, tag or id is unknown. A known layout with
 * a missing or wrong tag throws instead, so a caller can tell "not handled here" apart from
 * "handled here but malformed".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 35 with no gaps, and none is 0 because SparseIntArray.get returns 0
   * for an absent key; getDataBinder relies on that to recognise unknown layouts. Adding a layout
   * takes a new constant here plus matching entries in INTERNAL_LAYOUT_ID_LOOKUP, the switch in
   * getDataBinder and InnerLayoutIdLookup.
   */
  public static final int LAYOUT_ACTIVITYCARDS = 1;

  public static final int LAYOUT_ACTIVITYCHANGECARDLIMIT = 2;

  public static final int LAYOUT_ACTIVITYLOCKCARD = 3;

  public static final int LAYOUT_ACTIVITYOVERVIEW = 4;

  public static final int LAYOUT_ACTIVITYPERSONALIZEMENU = 5;

  public static final int LAYOUT_ACTIVITYREQUESTPIN = 6;

  public static final int LAYOUT_DIALOGCHANGEPININFO = 7;

  public static final int LAYOUT_FRAGMENTCARDDETAIL = 8;

  public static final int LAYOUT_FRAGMENTCARDMOVEMENTS = 9;

  public static final int LAYOUT_FRAGMENTCARDSCONFIGURATION = 10;

  public static final int LAYOUT_FRAGMENTCARDSLIST = 11;

  public static final int LAYOUT_FRAGMENTCHANGECARDLIMIT = 12;

  public static final int LAYOUT_FRAGMENTFINGERPRINTDIALOG = 13;

  public static final int LAYOUT_FRAGMENTLOCKCARD = 14;

  public static final int LAYOUT_FRAGMENTLOCKCARDCONFIRM = 15;

  public static final int LAYOUT_FRAGMENTNEWDEVICEINFO = 16;

  public static final int LAYOUT_FRAGMENTNEWDEVICESUCCESS = 17;

  public static final int LAYOUT_FRAGMENTNEWDEVICEWARNING = 18;

  public static final int LAYOUT_FRAGMENTPAYMENTMETHOD = 19;

  public static final int LAYOUT_FRAGMENTPINRECOVERYINFO = 20;

  public static final int LAYOUT_FRAGMENTPINRECOVERYKO = 21;

  public static final int LAYOUT_FRAGMENTPINRECOVERYOK = 22;

  public static final int LAYOUT_FRAGMENTPINRECOVERYSTEP1 = 23;

  public static final int LAYOUT_FRAGMENTPINRECOVERYSTEP2 = 24;

  public static final int LAYOUT_FRAGMENTPINRECOVERYSTEP3 = 25;

  public static final int LAYOUT_FRAGMENTPINRECOVERYSTEP4 = 26;

  public static final int LAYOUT_FRAGMENTPINRECOVERYSTEP5 = 27;

  public static final int LAYOUT_FRAGMENTPINRECOVERYSTEP6 = 28;

  public static final int LAYOUT_FRAGMENTREQUESTPIN = 29;

  public static final int LAYOUT_FRAGMENTREQUESTPINCONFIRMATION = 30;

  public static final int LAYOUT_ITEMCARDMOVEMENT = 31;

  public static final int LAYOUT_ITEMCARDSPINNER = 32;

  public static final int LAYOUT_ITEMCARDSPINNERDETAIL = 33;

  public static final int LAYOUT_ITEMOVERVIEWCARD = 34;

  /**
   * The highest local id, 35, equals the initial capacity given to INTERNAL_LAYOUT_ID_LOOKUP and
   * to InnerLayoutIdLookup.sKeys. Those capacities are only starting sizes, so a 36th layout would
   * still fit and the tables would grow.
   */
  public static final int LAYOUT_NAVHEADERMAIN = 35;

  /**
   * Keyed by R.layout resource id and valued by local id. The field initializer runs before the
   * static block below, because Java runs static initializers in textual order, so the array
   * already exists when the block fills it.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(35);

  static {
    // The unqualified R resolves to com.braroto.R because this class sits in that package, so
    // these keys are the same resource ids that InnerLayoutIdLookup stores as values. Each put
    // pairs one layout with a distinct constant; a repeated key would silently replace the earlier
    // pairing.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cards, LAYOUT_ACTIVITYCARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_card_limit, LAYOUT_ACTIVITYCHANGECARDLIMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lock_card, LAYOUT_ACTIVITYLOCKCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_overview, LAYOUT_ACTIVITYOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personalize_menu, LAYOUT_ACTIVITYPERSONALIZEMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_request_pin, LAYOUT_ACTIVITYREQUESTPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_change_pin_info, LAYOUT_DIALOGCHANGEPININFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_card_detail, LAYOUT_FRAGMENTCARDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_card_movements, LAYOUT_FRAGMENTCARDMOVEMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cards_configuration, LAYOUT_FRAGMENTCARDSCONFIGURATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cards_list, LAYOUT_FRAGMENTCARDSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_card_limit, LAYOUT_FRAGMENTCHANGECARDLIMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fingerprint_dialog, LAYOUT_FRAGMENTFINGERPRINTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lock_card, LAYOUT_FRAGMENTLOCKCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lock_card_confirm, LAYOUT_FRAGMENTLOCKCARDCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_device_info, LAYOUT_FRAGMENTNEWDEVICEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_device_success, LAYOUT_FRAGMENTNEWDEVICESUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_device_warning, LAYOUT_FRAGMENTNEWDEVICEWARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_method, LAYOUT_FRAGMENTPAYMENTMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pin_recovery_info, LAYOUT_FRAGMENTPINRECOVERYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pin_recovery_ko, LAYOUT_FRAGMENTPINRECOVERYKO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pin_recovery_ok, LAYOUT_FRAGMENTPINRECOVERYOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pin_recovery_step1, LAYOUT_FRAGMENTPINRECOVERYSTEP1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pin_recovery_step2, LAYOUT_FRAGMENTPINRECOVERYSTEP2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pin_recovery_step3, LAYOUT_FRAGMENTPINRECOVERYSTEP3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pin_recovery_step4, LAYOUT_FRAGMENTPINRECOVERYSTEP4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pin_recovery_step5, LAYOUT_FRAGMENTPINRECOVERYSTEP5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pin_recovery_step6, LAYOUT_FRAGMENTPINRECOVERYSTEP6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_request_pin, LAYOUT_FRAGMENTREQUESTPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_request_pin_confirmation, LAYOUT_FRAGMENTREQUESTPINCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_movement, LAYOUT_ITEMCARDMOVEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_spinner, LAYOUT_ITEMCARDSPINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_spinner_detail, LAYOUT_ITEMCARDSPINNERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_overview_card, LAYOUT_ITEMOVERVIEWCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nav_header_main, LAYOUT_NAVHEADERMAIN);
  }

  /**
   * Builds a fresh list of nineteen new mapper instances on every call, with nothing cached
   * between calls. The initial capacity of 19 equals the number of adds below, so the list never
   * resizes. The first entry comes from the binding library's own baseAdapters package. The rest
   * come from other packages whose layouts and variable ids are not listed in this class.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(19);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.braroto.carrouselnovedades.DataBinderMapperImpl());
    result.add(new com.braroto.login.DataBinderMapperImpl());
    result.add(new com.braroto.modulegestor.DataBinderMapperImpl());
    result.add(new com.braroto.provision.DataBinderMapperImpl());
    result.add(new com.alnezo.DataBinderMapperImpl());
    result.add(new com.quataro.DataBinderMapperImpl());
    result.add(new com.rentazo.DataBinderMapperImpl());
    result.add(new com.elroro.DataBinderMapperImpl());
    result.add(new com.tormetro.DataBinderMapperImpl());
    result.add(new com.brineza.DataBinderMapperImpl());
    result.add(new com.obberen.DataBinderMapperImpl());
    result.add(new com.garlavo.DataBinderMapperImpl());
    result.add(new com.braradex.DataBinderMapperImpl());
    result.add(new com.meldanex.DataBinderMapperImpl());
    result.add(new com.selrenia.DataBinderMapperImpl());
    result.add(new com.fendalor.DataBinderMapperImpl());
    result.add(new com.belvara.DataBinderMapperImpl());
    result.add(new com.teldelix.widgetsdemo.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves in two stages: the resource id picks a case, then the view's tag must equal that
   * layout's single expected tag. For example, R.layout.fragment_pin_recovery_step3 maps to 25,
   * LAYOUT_FRAGMENTPINRECOVERYSTEP3. A root tagged "layout/fragment_pin_recovery_step3_0" yields a
   * FragmentPinRecoveryStep3BindingImpl. A root tagged "layout/fragment_pin_recovery_step4_0"
   * makes the same case throw IllegalArgumentException quoting the tag it received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any resource id missing from the table, including ids of layouts handled by the dependency
    // mappers, comes back as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // With 0 the method goes straight to return null and never reads the tag, so an untagged view
    // of a layout unknown here does not throw.
    if(localizedLayoutId > 0) {
      // The tag is read once and reused by whichever case matches.
      final Object tag = view.getTag();
      // This check runs before the switch. A known layout with no tag therefore fails with a plain
      // RuntimeException rather than the per-layout IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns a new binding or throws, so no case falls through. No known local
      // id reaches the final return null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCARDS: {
          // equals is called on the literal, so a tag of another type, such as an Integer, simply
          // fails to match instead of causing a ClassCastException. Only the exact "_0" form is
          // accepted; the same layout name with any other suffix is rejected.
          if("layout/activity_cards_0".equals(tag)) {
            return new ActivityCardsBindingImpl(component, view);
          }
          // String concatenation renders the tag through its toString, so the message shows the
          // received value even when the tag is not a String.
          throw new IllegalArgumentException("The tag for activity_cards is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGECARDLIMIT: {
          if("layout/activity_change_card_limit_0".equals(tag)) {
            return new ActivityChangeCardLimitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_card_limit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCKCARD: {
          if("layout/activity_lock_card_0".equals(tag)) {
            return new ActivityLockCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lock_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOVERVIEW: {
          if("layout/activity_overview_0".equals(tag)) {
            return new ActivityOverviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_overview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONALIZEMENU: {
          if("layout/activity_personalize_menu_0".equals(tag)) {
            return new ActivityPersonalizeMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personalize_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREQUESTPIN: {
          if("layout/activity_request_pin_0".equals(tag)) {
            return new ActivityRequestPinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_request_pin is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHANGEPININFO: {
          if("layout/dialog_change_pin_info_0".equals(tag)) {
            return new DialogChangePinInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_change_pin_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCARDDETAIL: {
          if("layout/fragment_card_detail_0".equals(tag)) {
            return new FragmentCardDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_card_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCARDMOVEMENTS: {
          if("layout/fragment_card_movements_0".equals(tag)) {
            return new FragmentCardMovementsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_card_movements is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCARDSCONFIGURATION: {
          if("layout/fragment_cards_configuration_0".equals(tag)) {
            return new FragmentCardsConfigurationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cards_configuration is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCARDSLIST: {
          if("layout/fragment_cards_list_0".equals(tag)) {
            return new FragmentCardsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cards_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGECARDLIMIT: {
          if("layout/fragment_change_card_limit_0".equals(tag)) {
            return new FragmentChangeCardLimitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_card_limit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFINGERPRINTDIALOG: {
          if("layout/fragment_fingerprint_dialog_0".equals(tag)) {
            return new FragmentFingerprintDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fingerprint_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOCKCARD: {
          if("layout/fragment_lock_card_0".equals(tag)) {
            return new FragmentLockCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lock_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOCKCARDCONFIRM: {
          if("layout/fragment_lock_card_confirm_0".equals(tag)) {
            return new FragmentLockCardConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lock_card_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWDEVICEINFO: {
          if("layout/fragment_new_device_info_0".equals(tag)) {
            return new FragmentNewDeviceInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_device_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWDEVICESUCCESS: {
          if("layout/fragment_new_device_success_0".equals(tag)) {
            return new FragmentNewDeviceSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_device_success is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWDEVICEWARNING: {
          if("layout/fragment_new_device_warning_0".equals(tag)) {
            return new FragmentNewDeviceWarningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_device_warning is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYMENTMETHOD: {
          if("layout/fragment_payment_method_0".equals(tag)) {
            return new FragmentPaymentMethodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment_method is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPINRECOVERYINFO: {
          if("layout/fragment_pin_recovery_info_0".equals(tag)) {
            return new FragmentPinRecoveryInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pin_recovery_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPINRECOVERYKO: {
          if("layout/fragment_pin_recovery_ko_0".equals(tag)) {
            return new FragmentPinRecoveryKoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pin_recovery_ko is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPINRECOVERYOK: {
          if("layout/fragment_pin_recovery_ok_0".equals(tag)) {
            return new FragmentPinRecoveryOkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pin_recovery_ok is invalid. Received: " + tag);
        }
        // The six recovery step layouts use local ids 23 to 28 in step order, so
        // LAYOUT_FRAGMENTPINRECOVERYSTEP1 is 23 and step 6 is 28. Each step is still matched by
        // its own case and tag, not computed from the step number.
        case  LAYOUT_FRAGMENTPINRECOVERYSTEP1: {
          if("layout/fragment_pin_recovery_step1_0".equals(tag)) {
            return new FragmentPinRecoveryStep1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pin_recovery_step1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPINRECOVERYSTEP2: {
          if("layout/fragment_pin_recovery_step2_0".equals(tag)) {
            return new FragmentPinRecoveryStep2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pin_recovery_step2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPINRECOVERYSTEP3: {
          if("layout/fragment_pin_recovery_step3_0".equals(tag)) {
            return new FragmentPinRecoveryStep3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pin_recovery_step3 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPINRECOVERYSTEP4: {
          if("layout/fragment_pin_recovery_step4_0".equals(tag)) {
            return new FragmentPinRecoveryStep4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pin_recovery_step4 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPINRECOVERYSTEP5: {
          if("layout/fragment_pin_recovery_step5_0".equals(tag)) {
            return new FragmentPinRecoveryStep5BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pin_recovery_step5 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPINRECOVERYSTEP6: {
          if("layout/fragment_pin_recovery_step6_0".equals(tag)) {
            return new FragmentPinRecoveryStep6BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pin_recovery_step6 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREQUESTPIN: {
          if("layout/fragment_request_pin_0".equals(tag)) {
            return new FragmentRequestPinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_request_pin is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREQUESTPINCONFIRMATION: {
          if("layout/fragment_request_pin_confirmation_0".equals(tag)) {
            return new FragmentRequestPinConfirmationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_request_pin_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARDMOVEMENT: {
          if("layout/item_card_movement_0".equals(tag)) {
            return new ItemCardMovementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_card_movement is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARDSPINNER: {
          if("layout/item_card_spinner_0".equals(tag)) {
            return new ItemCardSpinnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_card_spinner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARDSPINNERDETAIL: {
          if("layout/item_card_spinner_detail_0".equals(tag)) {
            return new ItemCardSpinnerDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_card_spinner_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOVERVIEWCARD: {
          if("layout/item_overview_card_0".equals(tag)) {
            return new ItemOverviewCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_overview_card is invalid. Received: " + tag);
        }
        // This case is the last entry. Its constant, its INTERNAL_LAYOUT_ID_LOOKUP key and its
        // InnerLayoutIdLookup tag must all refer to nav_header_main; if any one differs, the
        // resource id misses this case or the tag check throws.
        case  LAYOUT_NAVHEADERMAIN: {
          if("layout/nav_header_main_0".equals(tag)) {
            return new NavHeaderMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nav_header_main is invalid. Received: " + tag);
        }
      }
    }
    // Returns null rather than throwing; this marks the layout as one this mapper does not handle.
    return null;
  }

  /**
   * Overload for a binding spread over several root views, where only views[0] supplies the tag.
   * The switch below has no cases. For a known layout the method therefore returns null after the
   * tag check, and for an unknown layout it returns null without reading any view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] is never read out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view overload, with 0 for any layout not in the table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the remaining views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A known layout whose first view has no tag throws here, even though this overload would
        // return null for it anyway.
        throw new RuntimeException("view must have a tag");
      }
      // No local id has a case here, so control always leaves the switch and reaches return null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Performs the inverse of the tag check in getDataBinder. For example,
   * getLayoutId("layout/item_card_spinner_0") returns R.layout.item_card_spinner, which
   * INTERNAL_LAYOUT_ID_LOOKUP maps to local id 32. The same name without the "_0" suffix, or any
   * other unlisted string, returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is consulted, so null gives the same not-found value as
    // an unknown tag.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for any tag that was never put.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null case becomes 0 before unboxing; returning tmpVal directly when it is null would
    // throw NullPointerException. 0 acts as the not-found value, matching the role it plays in
    // INTERNAL_LAYOUT_ID_LOOKUP.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Reads InnerBrLookup with no range check. Ids 0 to 36 give a name: 5 gives "card" and 36 gives
   * "viewModel". Any other id, whether negative or 37 and above, gives null, because
   * SparseArray.get returns null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Table from binding-variable id to name. As a static nested class it is initialized on its
   * first access, the first convertBrIdToString call, not when the outer mapper loads.
   */
  public static class InnerBrLookup {
    /**
     * The initial capacity of 37 matches the 37 entries, ids 0 to 36. The keys are put in
     * ascending order, so each insertion lands at the end of SparseArray's sorted key array and no
     * earlier entries have to shift.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(37);

    static {
      // Id 0 is "_all". The names from id 1 onward are in ascending string order, with ids
      // assigned consecutively by position. For example, "isDestination" sits between "handler"
      // and "listener" with id 19.
      sKeys.put(0, "_all");
      sKeys.put(1, "account");
      sKeys.put(2, "accountNumber");
      sKeys.put(3, "beneficiariesAdapter");
      sKeys.put(4, "beneficiary");
      sKeys.put(5, "card");
      sKeys.put(6, "checked");
      sKeys.put(7, "configurationList");
      sKeys.put(8, "context");
      sKeys.put(9, "creditModel");
      sKeys.put(10, "description");
      sKeys.put(11, "destination");
      sKeys.put(12, "expandListener");
      sKeys.put(13, "favourite");
      sKeys.put(14, "fingerprintSetupDialogViewModel");
      sKeys.put(15, "frequentOperation");
      sKeys.put(16, "frequentOperationsAdapter");
      sKeys.put(17, "gestorViewModel");
      sKeys.put(18, "handler");
      sKeys.put(19, "isDestination");
      sKeys.put(20, "listener");
      sKeys.put(21, "loan");
      sKeys.put(22, "loanModel");
      sKeys.put(23, "mMovement");
      sKeys.put(24, "moneda_host");
      sKeys.put(25, "operation");
      sKeys.put(26, "operationDetail");
      sKeys.put(27, "pdfListener");
      sKeys.put(28, "period");
      sKeys.put(29, "permissionVO");
      sKeys.put(30, "pocketInfo");
      sKeys.put(31, "source");
      sKeys.put(32, "transferable");
      sKeys.put(33, "transferible");
      sKeys.put(34, "validBeneficiary");
      sKeys.put(35, "validFrequentOperation");
      // The last entry, 36, marks the upper bound of valid ids for convertBrIdToString.
      sKeys.put(36, "viewModel");
    }
  }

  /**
   * Tag-to-resource-id table used by getLayoutId. Like InnerBrLookup, it is initialized on first
   * access. It holds one tag for each layout constant, 35 in all, and each tag is the same "_0"
   * string that the matching case in getDataBinder compares against.
   */
  public static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 35 rounds up to 64 buckets with a resize threshold of 48 at the
     * default load factor of 0.75, so all 35 entries fit without rehashing.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(35);

    static {
      // Values are fully qualified com.braroto.R ids, the same resources that key
      // INTERNAL_LAYOUT_ID_LOOKUP. A round trip from getLayoutId("layout/activity_cards_0")
      // through getDataBinder therefore lands on LAYOUT_ACTIVITYCARDS.
      sKeys.put("layout/activity_cards_0", com.braroto.R.layout.activity_cards);
      sKeys.put("layout/activity_change_card_limit_0", com.braroto.R.layout.activity_change_card_limit);
      sKeys.put("layout/activity_lock_card_0", com.braroto.R.layout.activity_lock_card);
      sKeys.put("layout/activity_overview_0", com.braroto.R.layout.activity_overview);
      sKeys.put("layout/activity_personalize_menu_0", com.braroto.R.layout.activity_personalize_menu);
      sKeys.put("layout/activity_request_pin_0", com.braroto.R.layout.activity_request_pin);
      sKeys.put("layout/dialog_change_pin_info_0", com.braroto.R.layout.dialog_change_pin_info);
      sKeys.put("layout/fragment_card_detail_0", com.braroto.R.layout.fragment_card_detail);
      sKeys.put("layout/fragment_card_movements_0", com.braroto.R.layout.fragment_card_movements);
      sKeys.put("layout/fragment_cards_configuration_0", com.braroto.R.layout.fragment_cards_configuration);
      sKeys.put("layout/fragment_cards_list_0", com.braroto.R.layout.fragment_cards_list);
      sKeys.put("layout/fragment_change_card_limit_0", com.braroto.R.layout.fragment_change_card_limit);
      sKeys.put("layout/fragment_fingerprint_dialog_0", com.braroto.R.layout.fragment_fingerprint_dialog);
      sKeys.put("layout/fragment_lock_card_0", com.braroto.R.layout.fragment_lock_card);
      sKeys.put("layout/fragment_lock_card_confirm_0", com.braroto.R.layout.fragment_lock_card_confirm);
      sKeys.put("layout/fragment_new_device_info_0", com.braroto.R.layout.fragment_new_device_info);
      sKeys.put("layout/fragment_new_device_success_0", com.braroto.R.layout.fragment_new_device_success);
      sKeys.put("layout/fragment_new_device_warning_0", com.braroto.R.layout.fragment_new_device_warning);
      sKeys.put("layout/fragment_payment_method_0", com.braroto.R.layout.fragment_payment_method);
      sKeys.put("layout/fragment_pin_recovery_info_0", com.braroto.R.layout.fragment_pin_recovery_info);
      sKeys.put("layout/fragment_pin_recovery_ko_0", com.braroto.R.layout.fragment_pin_recovery_ko);
      sKeys.put("layout/fragment_pin_recovery_ok_0", com.braroto.R.layout.fragment_pin_recovery_ok);
      sKeys.put("layout/fragment_pin_recovery_step1_0", com.braroto.R.layout.fragment_pin_recovery_step1);
      sKeys.put("layout/fragment_pin_recovery_step2_0", com.braroto.R.layout.fragment_pin_recovery_step2);
      sKeys.put("layout/fragment_pin_recovery_step3_0", com.braroto.R.layout.fragment_pin_recovery_step3);
      sKeys.put("layout/fragment_pin_recovery_step4_0", com.braroto.R.layout.fragment_pin_recovery_step4);
      sKeys.put("layout/fragment_pin_recovery_step5_0", com.braroto.R.layout.fragment_pin_recovery_step5);
      sKeys.put("layout/fragment_pin_recovery_step6_0", com.braroto.R.layout.fragment_pin_recovery_step6);
      sKeys.put("layout/fragment_request_pin_0", com.braroto.R.layout.fragment_request_pin);
      sKeys.put("layout/fragment_request_pin_confirmation_0", com.braroto.R.layout.fragment_request_pin_confirmation);
      sKeys.put("layout/item_card_movement_0", com.braroto.R.layout.item_card_movement);
      sKeys.put("layout/item_card_spinner_0", com.braroto.R.layout.item_card_spinner);
      sKeys.put("layout/item_card_spinner_detail_0", com.braroto.R.layout.item_card_spinner_detail);
      sKeys.put("layout/item_overview_card_0", com.braroto.R.layout.item_overview_card);
      // The final entry must use the same tag as the nav_header_main case in getDataBinder;
      // otherwise getLayoutId would return a resource id whose binding construction then rejects
      // that tag.
      sKeys.put("layout/nav_header_main_0", com.braroto.R.layout.nav_header_main);
    }
  }
}
