/*
 * Binds the list_symbol_my_list layout, a CardView, to ten typed child views: nine TextViews and
 * the RelativeLayout relate1. The root itself is exposed again as main. inflate builds the
 * hierarchy from XML, optionally adds it to a parent, and passes it to bind. bind looks up the
 * children one after another. It either returns an instance with every field set or throws a
 * NullPointerException naming the first id it could not find, so a returned binding never holds a
 * null field.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;

public final class ListSymbolMyListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is the same object as rootView; bind takes it from the root cast rather than a child
   * lookup, so it can never be missing.
   */
  @NonNull
  public final CardView main;

  /**
   * Each of the nine mylistLbl fields maps to an id made of mylist_lbl_ and the lower-cased
   * suffix; for example, mylistLblPchg maps to R.id.mylist_lbl_pchg.
   */
  @NonNull
  public final TextView mylistLblAccval;

  @NonNull
  public final TextView mylistLblBuysell;

  @NonNull
  public final TextView mylistLblChg;

  @NonNull
  public final TextView mylistLblLast;

  @NonNull
  public final TextView mylistLblPchg;

  @NonNull
  public final TextView mylistLblPe;

  @NonNull
  public final TextView mylistLblPo;

  @NonNull
  public final TextView mylistLblSmav;

  @NonNull
  public final TextView mylistLblSymbol;

  /**
   * relate1 is the only child that is not a TextView, and it is looked up last, after all nine
   * labels.
   */
  @NonNull
  public final RelativeLayout relate1;

  private ListSymbolMyListBinding(@NonNull CardView rootView, @NonNull CardView main,
      @NonNull TextView mylistLblAccval, @NonNull TextView mylistLblBuysell,
      @NonNull TextView mylistLblChg, @NonNull TextView mylistLblLast,
      @NonNull TextView mylistLblPchg, @NonNull TextView mylistLblPe, @NonNull TextView mylistLblPo,
      @NonNull TextView mylistLblSmav, @NonNull TextView mylistLblSymbol,
      @NonNull RelativeLayout relate1) {
    this.rootView = rootView;
    this.main = main;
    this.mylistLblAccval = mylistLblAccval;
    this.mylistLblBuysell = mylistLblBuysell;
    this.mylistLblChg = mylistLblChg;
    this.mylistLblLast = mylistLblLast;
    this.mylistLblPchg = mylistLblPchg;
    this.mylistLblPe = mylistLblPe;
    this.mylistLblPo = mylistLblPo;
    this.mylistLblSmav = mylistLblSmav;
    this.mylistLblSymbol = mylistLblSymbol;
    this.relate1 = relate1;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSymbolMyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must place getRoot() in the view
    // tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSymbolMyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the code below adds root to parent only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.list_symbol_my_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSymbolMyListBinding bind(@NonNull View rootView) {
    // id holds the view id last looked up; it is reported if that view is missing.
    CardView main = (CardView) rootView;

    int id;
    missingId: {
      // Lookups run in this fixed order and each null result breaks out at once, so a layout
      // missing several ids reports only the earliest one.
      id = R.id.mylist_lbl_accval;
      TextView mylistLblAccval = ViewBindings.findChildViewById(rootView, id);
      if (mylistLblAccval == null) {
        break missingId;
      }

      id = R.id.mylist_lbl_buysell;
      TextView mylistLblBuysell = ViewBindings.findChildViewById(rootView, id);
      if (mylistLblBuysell == null) {
        break missingId;
      }

      id = R.id.mylist_lbl_chg;
      TextView mylistLblChg = ViewBindings.findChildViewById(rootView, id);
      if (mylistLblChg == null) {
        break missingId;
      }

      id = R.id.mylist_lbl_last;
      TextView mylistLblLast = ViewBindings.findChildViewById(rootView, id);
      if (mylistLblLast == null) {
        break missingId;
      }

      id = R.id.mylist_lbl_pchg;
      TextView mylistLblPchg = ViewBindings.findChildViewById(rootView, id);
      if (mylistLblPchg == null) {
        break missingId;
      }

      id = R.id.mylist_lbl_pe;
      TextView mylistLblPe = ViewBindings.findChildViewById(rootView, id);
      if (mylistLblPe == null) {
        break missingId;
      }

      id = R.id.mylist_lbl_po;
      TextView mylistLblPo = ViewBindings.findChildViewById(rootView, id);
      if (mylistLblPo == null) {
        break missingId;
      }

      id = R.id.mylist_lbl_smav;
      TextView mylistLblSmav = ViewBindings.findChildViewById(rootView, id);
      if (mylistLblSmav == null) {
        break missingId;
      }

      id = R.id.mylist_lbl_symbol;
      TextView mylistLblSymbol = ViewBindings.findChildViewById(rootView, id);
      if (mylistLblSymbol == null) {
        break missingId;
      }

      id = R.id.relate1;
      // findChildViewById is generic over its result type, so a view of another class under
      // R.id.relate1 would throw ClassCastException at this assignment rather than reach the
      // missing-view message.
      RelativeLayout relate1 = ViewBindings.findChildViewById(rootView, id);
      if (relate1 == null) {
        break missingId;
      }

      return new ListSymbolMyListBinding((CardView) rootView, main, mylistLblAccval, mylistLblBuysell,
          mylistLblChg, mylistLblLast, mylistLblPchg, mylistLblPe, mylistLblPo, mylistLblSmav,
          mylistLblSymbol, relate1);
    }
    // For example, with mylist_lbl_po absent, the block breaks at the seventh lookup and id is
    // R.id.mylist_lbl_po, so the message gives its full resource name. mylist_lbl_smav,
    // mylist_lbl_symbol and relate1 are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
