/*
 * Wraps the inflated fragment_main_stock layout so callers reach its views through typed fields
 * instead of repeated findViewById calls. Callers start with one of the inflate overloads, which
 * inflate the layout and hand the root to bind, or they call bind directly on a view inflated
 * elsewhere. bind looks up every required child by resource id in a fixed order. It stops at the
 * first one it cannot find and throws a NullPointerException naming that id. Only when all lookups
 * succeed does it call the private constructor, which stores the root and each view. The instance
 * holds no other state, and getRoot returns the FrameLayout that bind received.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.renbelio.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

/**
 * Every field is final and assigned once by the private constructor, so the only way to obtain an
 * instance is through inflate or bind.
 */
public final class FragmentMainStockBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the view it receives to FrameLayout, so a layout whose top
   * element is another type fails there with a ClassCastException, but only after all child
   * lookups have passed.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field is non-null for the life of the binding, because bind refuses to build an
   * instance when any lookup returns null, so callers can use them without null checks.
   */
  @NonNull
  public final RecyclerView accInfo;

  @NonNull
  public final RecyclerView accList;

  @NonNull
  public final TextView accTitle;

  @NonNull
  public final CardView bottomBarBuysell;

  @NonNull
  public final LinearLayout bottomMenu;

  @NonNull
  public final TextView casValue;

  @NonNull
  public final TextView cashb;

  @NonNull
  public final LinearLayout cashbPopup;

  @NonNull
  public final LinearLayout containerBodyGroup;

  @NonNull
  public final TextView creditText;

  @NonNull
  public final TextView creditValue;

  @NonNull
  public final ImageView dropdown;

  @NonNull
  public final ImageView dropdown3;

  @NonNull
  public final ImageView dropdowntotal;

  @NonNull
  public final ImageView imgcashbPopup;

  @NonNull
  public final ImageView imgtradingPopup;

  @NonNull
  public final FrameLayout indexbar;

  @NonNull
  public final LinearLayout liDropdowntotal;

  @NonNull
  public final LinearLayout liFragment;

  @NonNull
  public final TextView liLine;

  @NonNull
  public final LinearLayout liToolbar;

  @NonNull
  public final FrameLayout mainStockBody;

  @NonNull
  public final BottomNavigationView menuStock;

  @NonNull
  public final LinearLayout popCash;

  @NonNull
  public final LinearLayout popTrad;

  @NonNull
  public final TextView popupNum;

  @NonNull
  public final TextView popupTitle;

  @NonNull
  public final LinearLayout popupinPort;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textMarketvalue;

  @NonNull
  public final LinearLayout total;

  @NonNull
  public final TextView tradList;

  @NonNull
  public final LinearLayout tradingAC;

  @NonNull
  public final TextView tradingACText;

  @NonNull
  public final TextView tradingAccName;

  @NonNull
  public final LinearLayout tradingPopup;

  @NonNull
  public final ViewPager2 viewPagerTotal;

  /**
   * Private so that instances come only from bind, which has already checked every argument. The
   * parameter order must match the argument list in bind and be kept in step with it whenever a
   * view is added or removed.
   */
  private FragmentMainStockBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView accInfo,
      @NonNull RecyclerView accList, @NonNull TextView accTitle,
      @NonNull CardView bottomBarBuysell, @NonNull LinearLayout bottomMenu,
      @NonNull TextView casValue, @NonNull TextView cashb, @NonNull LinearLayout cashbPopup,
      @NonNull LinearLayout containerBodyGroup, @NonNull TextView creditText,
      @NonNull TextView creditValue, @NonNull ImageView dropdown, @NonNull ImageView dropdown3,
      @NonNull ImageView dropdowntotal, @NonNull ImageView imgcashbPopup,
      @NonNull ImageView imgtradingPopup, @NonNull FrameLayout indexbar,
      @NonNull LinearLayout liDropdowntotal, @NonNull LinearLayout liFragment,
      @NonNull TextView liLine, @NonNull LinearLayout liToolbar,
      @NonNull FrameLayout mainStockBody, @NonNull BottomNavigationView menuStock,
      @NonNull LinearLayout popCash, @NonNull LinearLayout popTrad, @NonNull TextView popupNum,
      @NonNull TextView popupTitle, @NonNull LinearLayout popupinPort,
      @NonNull RelativeLayout relativeLayout, @NonNull TabLayout tabLayout,
      @NonNull TextView textMarketvalue, @NonNull LinearLayout total, @NonNull TextView tradList,
      @NonNull LinearLayout tradingAC, @NonNull TextView tradingACText,
      @NonNull TextView tradingAccName, @NonNull LinearLayout tradingPopup,
      @NonNull ViewPager2 viewPagerTotal) {
    this.rootView = rootView;
    this.accInfo = accInfo;
    this.accList = accList;
    this.accTitle = accTitle;
    this.bottomBarBuysell = bottomBarBuysell;
    this.bottomMenu = bottomMenu;
    this.casValue = casValue;
    this.cashb = cashb;
    this.cashbPopup = cashbPopup;
    this.containerBodyGroup = containerBodyGroup;
    this.creditText = creditText;
    this.creditValue = creditValue;
    this.dropdown = dropdown;
    this.dropdown3 = dropdown3;
    this.dropdowntotal = dropdowntotal;
    this.imgcashbPopup = imgcashbPopup;
    this.imgtradingPopup = imgtradingPopup;
    this.indexbar = indexbar;
    this.liDropdowntotal = liDropdowntotal;
    this.liFragment = liFragment;
    this.liLine = liLine;
    this.liToolbar = liToolbar;
    this.mainStockBody = mainStockBody;
    this.menuStock = menuStock;
    this.popCash = popCash;
    this.popTrad = popTrad;
    this.popupNum = popupNum;
    this.popupTitle = popupTitle;
    this.popupinPort = popupinPort;
    this.relativeLayout = relativeLayout;
    this.tabLayout = tabLayout;
    this.textMarketvalue = textMarketvalue;
    this.total = total;
    this.tradList = tradList;
    this.tradingAC = tradingAC;
    this.tradingACText = tradingACText;
    this.tradingAccName = tradingAccName;
    this.tradingPopup = tradingPopup;
    this.viewPagerTotal = viewPagerTotal;
  }

  /**
   * Satisfies ViewBinding, with the return type narrowed to FrameLayout so callers can use
   * layout-specific methods without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the layout parameters declared on the root in XML are not
   * resolved against any container, and the view is left detached.
   */
  @NonNull
  public static FragmentMainStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is used only to build layout parameters for the root. Passing attachToRoot
   * as true requires a non-null parent, because addView is then called on it.
   */
  @NonNull
  public static FragmentMainStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Always inflates with attachToRoot false, so the inflater returns the layout's own root
    // rather than the parent. Attachment is done separately below.
    View root = inflater.inflate(R.layout.fragment_main_stock, parent, false);
    if (attachToRoot) {
      // Attaching after inflation keeps root pointing at the new FrameLayout, which bind needs for
      // its lookups and its cast.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also be called on a view inflated elsewhere from the same layout, since it does not
   * inflate anything itself.
   */
  @NonNull
  public static FragmentMainStockBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below with break,
    // skipping the constructor call. Control leaves the block only through a break, since its last
    // statement returns.
    missingId: {
      // id is assigned before each lookup so that, when a break happens, it still holds the id of
      // the missing view and the error message can name it.
      id = R.id.acc_info;
      // findChildViewById returns null when nothing beneath rootView matches. Its result is
      // assigned to the declared type, so a view with this id but another class fails with a
      // ClassCastException instead of being reported as missing.
      RecyclerView accInfo = ViewBindings.findChildViewById(rootView, id);
      if (accInfo == null) {
        break missingId;
      }

      // Lookups run in a fixed order and stop at the first null, so when several views are absent
      // only the first in this sequence is reported. For example, if both acc_list and cashb are
      // missing, the message names acc_list.
      id = R.id.acc_list;
      RecyclerView accList = ViewBindings.findChildViewById(rootView, id);
      if (accList == null) {
        break missingId;
      }

      id = R.id.acc_title;
      TextView accTitle = ViewBindings.findChildViewById(rootView, id);
      if (accTitle == null) {
        break missingId;
      }

      id = R.id.bottomBar_buysell;
      CardView bottomBarBuysell = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarBuysell == null) {
        break missingId;
      }

      id = R.id.bottom_menu;
      LinearLayout bottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenu == null) {
        break missingId;
      }

      id = R.id.cas_Value;
      TextView casValue = ViewBindings.findChildViewById(rootView, id);
      if (casValue == null) {
        break missingId;
      }

      id = R.id.cashb;
      TextView cashb = ViewBindings.findChildViewById(rootView, id);
      if (cashb == null) {
        break missingId;
      }

      id = R.id.cashb_popup;
      LinearLayout cashbPopup = ViewBindings.findChildViewById(rootView, id);
      if (cashbPopup == null) {
        break missingId;
      }

      id = R.id.container_body_group;
      LinearLayout containerBodyGroup = ViewBindings.findChildViewById(rootView, id);
      if (containerBodyGroup == null) {
        break missingId;
      }

      id = R.id.creditText;
      TextView creditText = ViewBindings.findChildViewById(rootView, id);
      if (creditText == null) {
        break missingId;
      }

      id = R.id.creditValue;
      TextView creditValue = ViewBindings.findChildViewById(rootView, id);
      if (creditValue == null) {
        break missingId;
      }

      id = R.id.dropdown;
      ImageView dropdown = ViewBindings.findChildViewById(rootView, id);
      if (dropdown == null) {
        break missingId;
      }

      id = R.id.dropdown3;
      ImageView dropdown3 = ViewBindings.findChildViewById(rootView, id);
      if (dropdown3 == null) {
        break missingId;
      }

      id = R.id.dropdowntotal;
      ImageView dropdowntotal = ViewBindings.findChildViewById(rootView, id);
      if (dropdowntotal == null) {
        break missingId;
      }

      id = R.id.imgcashbPopup;
      ImageView imgcashbPopup = ViewBindings.findChildViewById(rootView, id);
      if (imgcashbPopup == null) {
        break missingId;
      }

      id = R.id.imgtradingPopup;
      ImageView imgtradingPopup = ViewBindings.findChildViewById(rootView, id);
      if (imgtradingPopup == null) {
        break missingId;
      }

      id = R.id.indexbar;
      FrameLayout indexbar = ViewBindings.findChildViewById(rootView, id);
      if (indexbar == null) {
        break missingId;
      }

      id = R.id.li_dropdowntotal;
      LinearLayout liDropdowntotal = ViewBindings.findChildViewById(rootView, id);
      if (liDropdowntotal == null) {
        break missingId;
      }

      id = R.id.li_fragment;
      LinearLayout liFragment = ViewBindings.findChildViewById(rootView, id);
      if (liFragment == null) {
        break missingId;
      }

      id = R.id.li_line;
      TextView liLine = ViewBindings.findChildViewById(rootView, id);
      if (liLine == null) {
        break missingId;
      }

      id = R.id.li_toolbar;
      LinearLayout liToolbar = ViewBindings.findChildViewById(rootView, id);
      if (liToolbar == null) {
        break missingId;
      }

      id = R.id.mainStock_body;
      FrameLayout mainStockBody = ViewBindings.findChildViewById(rootView, id);
      if (mainStockBody == null) {
        break missingId;
      }

      // The BottomNavigationView, and further down the TabLayout and ViewPager2, are required just
      // like the plain widgets, so a layout lacking any of them makes bind throw.
      id = R.id.menuStock;
      BottomNavigationView menuStock = ViewBindings.findChildViewById(rootView, id);
      if (menuStock == null) {
        break missingId;
      }

      id = R.id.popCash;
      LinearLayout popCash = ViewBindings.findChildViewById(rootView, id);
      if (popCash == null) {
        break missingId;
      }

      id = R.id.popTrad;
      LinearLayout popTrad = ViewBindings.findChildViewById(rootView, id);
      if (popTrad == null) {
        break missingId;
      }

      id = R.id.popup_num;
      TextView popupNum = ViewBindings.findChildViewById(rootView, id);
      if (popupNum == null) {
        break missingId;
      }

      id = R.id.popup_title;
      TextView popupTitle = ViewBindings.findChildViewById(rootView, id);
      if (popupTitle == null) {
        break missingId;
      }

      id = R.id.popupinPort;
      LinearLayout popupinPort = ViewBindings.findChildViewById(rootView, id);
      if (popupinPort == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.textMarketvalue;
      TextView textMarketvalue = ViewBindings.findChildViewById(rootView, id);
      if (textMarketvalue == null) {
        break missingId;
      }

      id = R.id.total;
      LinearLayout total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.trad_list;
      TextView tradList = ViewBindings.findChildViewById(rootView, id);
      if (tradList == null) {
        break missingId;
      }

      id = R.id.tradingAC;
      LinearLayout tradingAC = ViewBindings.findChildViewById(rootView, id);
      if (tradingAC == null) {
        break missingId;
      }

      id = R.id.tradingACText;
      TextView tradingACText = ViewBindings.findChildViewById(rootView, id);
      if (tradingACText == null) {
        break missingId;
      }

      id = R.id.tradingAccName;
      TextView tradingAccName = ViewBindings.findChildViewById(rootView, id);
      if (tradingAccName == null) {
        break missingId;
      }

      id = R.id.tradingPopup;
      LinearLayout tradingPopup = ViewBindings.findChildViewById(rootView, id);
      if (tradingPopup == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every required view was found.
      id = R.id.viewPagerTotal;
      ViewPager2 viewPagerTotal = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerTotal == null) {
        break missingId;
      }

      // The cast of rootView happens here, after all child lookups. The argument order must match
      // the constructor's parameter list exactly, since many arguments share a type and a swap
      // would still compile.
      return new FragmentMainStockBinding((FrameLayout) rootView, accInfo, accList, accTitle,
          bottomBarBuysell, bottomMenu, casValue, cashb, cashbPopup, containerBodyGroup, creditText,
          creditValue, dropdown, dropdown3, dropdowntotal, imgcashbPopup, imgtradingPopup, indexbar,
          liDropdowntotal, liFragment, liLine, liToolbar, mainStockBody, menuStock, popCash,
          popTrad, popupNum, popupTitle, popupinPort, relativeLayout, tabLayout, textMarketvalue,
          total, tradList, tradingAC, tradingACText, tradingAccName, tradingPopup, viewPagerTotal);
    }
    // Reached only through a break. getResourceName turns the saved id into its full
    // package:type/entry name, one ending in :id/acc_list when acc_list was missing, and throws
    // Resources.NotFoundException if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException is thrown rather than a checked exception, so the failure
    // surfaces at inflate or bind time and callers need no try block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
