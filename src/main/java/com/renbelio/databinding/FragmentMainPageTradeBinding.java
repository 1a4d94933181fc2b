/*
 * Wraps the fragment_main_page__trade layout in an object whose final fields point at twenty-two
 * of its views, including two RecyclerViews, a ViewPager2 and a CardView. inflate builds the view
 * tree from the layout resource, optionally adds it to a parent, and passes the root to bind; bind
 * can also be called on a tree built elsewhere. bind fetches each view by id in a fixed sequence
 * and aborts with an exception naming the first id it cannot find. Only when every lookup succeeds
 * does it construct the binding through the private constructor.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.renbelio.R;

public final class FragmentMainPageTradeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView accInfo;

  @NonNull
  public final RecyclerView accList;

  @NonNull
  public final TextView accTitle;

  @NonNull
  public final CardView bottomBar;

  @NonNull
  public final TextView casValue;

  @NonNull
  public final TextView cashb;

  @NonNull
  public final LinearLayout cashbPopup;

  @NonNull
  public final TextView creditText;

  @NonNull
  public final TextView creditValue;

  @NonNull
  public final ImageView dropdown;

  @NonNull
  public final ImageView dropdown3;

  @NonNull
  public final ImageView imgcashbPopup;

  @NonNull
  public final ImageView imgtradingPopup;

  @NonNull
  public final TextView liLine;

  @NonNull
  public final ViewPager2 mainPage;

  @NonNull
  public final LinearLayout popCash;

  @NonNull
  public final LinearLayout popTrad;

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

  /**
   * Only bind calls this, so every reference stored here has already been checked to be non-null.
   */
  private FragmentMainPageTradeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView accInfo, @NonNull RecyclerView accList, @NonNull TextView accTitle,
      @NonNull CardView bottomBar, @NonNull TextView casValue, @NonNull TextView cashb,
      @NonNull LinearLayout cashbPopup, @NonNull TextView creditText, @NonNull TextView creditValue,
      @NonNull ImageView dropdown, @NonNull ImageView dropdown3, @NonNull ImageView imgcashbPopup,
      @NonNull ImageView imgtradingPopup, @NonNull TextView liLine, @NonNull ViewPager2 mainPage,
      @NonNull LinearLayout popCash, @NonNull LinearLayout popTrad, @NonNull TextView tradList,
      @NonNull LinearLayout tradingAC, @NonNull TextView tradingACText,
      @NonNull TextView tradingAccName, @NonNull LinearLayout tradingPopup) {
    this.rootView = rootView;
    this.accInfo = accInfo;
    this.accList = accList;
    this.accTitle = accTitle;
    this.bottomBar = bottomBar;
    this.casValue = casValue;
    this.cashb = cashb;
    this.cashbPopup = cashbPopup;
    this.creditText = creditText;
    this.creditValue = creditValue;
    this.dropdown = dropdown;
    this.dropdown3 = dropdown3;
    this.imgcashbPopup = imgcashbPopup;
    this.imgtradingPopup = imgtradingPopup;
    this.liLine = liLine;
    this.mainPage = mainPage;
    this.popCash = popCash;
    this.popTrad = popTrad;
    this.tradList = tradList;
    this.tradingAC = tradingAC;
    this.tradingACText = tradingACText;
    this.tradingAccName = tradingAccName;
    this.tradingPopup = tradingPopup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainPageTradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no layout params from a container and
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainPageTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root itself. parent, when
    // given, only supplies layout params for that root.
    View root = inflater.inflate(R.layout.fragment_main_page__trade, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps bind working on the layout root. A null parent with attachToParent
      // true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainPageTradeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.acc_info;
      // Lookups run one after another in this order. When several ids are missing, only the
      // earliest is reported, and the later ones are never searched.
      RecyclerView accInfo = ViewBindings.findChildViewById(rootView, id);
      if (accInfo == null) {
        break missingId;
      }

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

      id = R.id.bottomBar;
      CardView bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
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

      id = R.id.li_line;
      TextView liLine = ViewBindings.findChildViewById(rootView, id);
      if (liLine == null) {
        break missingId;
      }

      id = R.id.main_page;
      // main_page must be a ViewPager2 in the layout. The typed local forces a cast, so a
      // different widget with this id throws ClassCastException at this line.
      ViewPager2 mainPage = ViewBindings.findChildViewById(rootView, id);
      if (mainPage == null) {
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
      // This is the last lookup. Passing it means every one of the twenty-two locals is non-null,
      // which the @NonNull constructor parameters rely on.
      LinearLayout tradingPopup = ViewBindings.findChildViewById(rootView, id);
      if (tradingPopup == null) {
        break missingId;
      }

      // The cast of rootView runs only after all lookups succeed. A layout whose root is not a
      // ConstraintLayout therefore fails here with ClassCastException rather than with the
      // missing-view message.
      return new FragmentMainPageTradeBinding((ConstraintLayout) rootView, accInfo, accList,
          accTitle, bottomBar, casValue, cashb, cashbPopup, creditText, creditValue, dropdown,
          dropdown3, imgcashbPopup, imgtradingPopup, liLine, mainPage, popCash, popTrad, tradList,
          tradingAC, tradingACText, tradingAccName, tradingPopup);
    }
    // Example: if acc_info is found and acc_list is absent, id still holds R.id.acc_list and the
    // message names acc_list. A missing tradingPopup further down goes unreported until acc_list
    // is present.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result true, so a broken layout
    // fails at bind time rather than at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
