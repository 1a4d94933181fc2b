/*
 * Holds typed references to the views of the custom_filter layout so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree from
 * R.layout.custom_filter and hands its root to bind. bind looks up each required child by id and
 * passes them all to the private constructor, which only stores them, so every public field is set
 * once and never reassigned. If any required child is absent, bind throws a NullPointerException
 * naming that child's resource, so a partly filled binding is never returned.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;

public final class CustomFilterBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; it is the same view that was passed to bind,
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView apAvgvol5;

  @NonNull
  public final AutoCompleteTextView apBuyvol;

  @NonNull
  public final AutoCompleteTextView apPchg;

  @NonNull
  public final AutoCompleteTextView apPcmpr;

  @NonNull
  public final AutoCompleteTextView apSellvol;

  @NonNull
  public final LinearLayout dialogButtoncancel;

  @NonNull
  public final LinearLayout dialogButtonok;

  @NonNull
  public final LinearLayout llHorMainMenu;

  @NonNull
  public final Spinner spinnerCmpr;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final TextView textView32;

  @NonNull
  public final TextView textView73;

  /**
   * Private so instances come only from bind, which passes a non-null view found in the layout for
   * every argument.
   */
  private CustomFilterBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView apAvgvol5, @NonNull AutoCompleteTextView apBuyvol,
      @NonNull AutoCompleteTextView apPchg, @NonNull AutoCompleteTextView apPcmpr,
      @NonNull AutoCompleteTextView apSellvol, @NonNull LinearLayout dialogButtoncancel,
      @NonNull LinearLayout dialogButtonok, @NonNull LinearLayout llHorMainMenu,
      @NonNull Spinner spinnerCmpr, @NonNull TextView textView20, @NonNull TextView textView22,
      @NonNull TextView textView24, @NonNull TextView textView29, @NonNull TextView textView32,
      @NonNull TextView textView73) {
    this.rootView = rootView;
    this.apAvgvol5 = apAvgvol5;
    this.apBuyvol = apBuyvol;
    this.apPchg = apPchg;
    this.apPcmpr = apPcmpr;
    this.apSellvol = apSellvol;
    this.dialogButtoncancel = dialogButtoncancel;
    this.dialogButtonok = dialogButtonok;
    this.llHorMainMenu = llHorMainMenu;
    this.spinnerCmpr = spinnerCmpr;
    this.textView20 = textView20;
    this.textView22 = textView22;
    this.textView24 = textView24;
    this.textView29 = textView29;
    this.textView32 = textView32;
    this.textView73 = textView73;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent-derived layout params and is not
   * attached; the caller has to add getRoot to a hierarchy itself.
   */
  @NonNull
  public static CustomFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so it can build matching layout params, with attachToRoot
   * false, then adds the root by hand when attachToParent is true; that case needs a non-null
   * parent because addView is called on it directly.
   */
  @NonNull
  public static CustomFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFilterBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so when the labeled block is left early it still holds the
    // id of the lookup that failed.
    int id;
    // Breaking out of this block is the single failure path; returning normally requires all
    // fifteen lookups to succeed.
    missingId: {
      id = R.id.ap_avgvol5;
      // findChildViewById searches below rootView, and its generic result takes the variable's
      // type, so a view with this id but of another class fails at the assignment with
      // ClassCastException rather than coming back null.
      AutoCompleteTextView apAvgvol5 = ViewBindings.findChildViewById(rootView, R.id.ap_avgvol5);
      if (apAvgvol5 == null) {
        break missingId;
      }

      id = R.id.ap_buyvol;
      AutoCompleteTextView apBuyvol = ViewBindings.findChildViewById(rootView, R.id.ap_buyvol);
      if (apBuyvol == null) {
        break missingId;
      }

      id = R.id.ap_pchg;
      AutoCompleteTextView apPchg = ViewBindings.findChildViewById(rootView, R.id.ap_pchg);
      if (apPchg == null) {
        break missingId;
      }

      id = R.id.ap_pcmpr;
      AutoCompleteTextView apPcmpr = ViewBindings.findChildViewById(rootView, R.id.ap_pcmpr);
      if (apPcmpr == null) {
        break missingId;
      }

      id = R.id.ap_sellvol;
      AutoCompleteTextView apSellvol = ViewBindings.findChildViewById(rootView, R.id.ap_sellvol);
      if (apSellvol == null) {
        break missingId;
      }

      id = R.id.dialogButtoncancel;
      LinearLayout dialogButtoncancel = ViewBindings.findChildViewById(rootView, R.id.dialogButtoncancel);
      if (dialogButtoncancel == null) {
        break missingId;
      }

      id = R.id.dialogButtonok;
      LinearLayout dialogButtonok = ViewBindings.findChildViewById(rootView, R.id.dialogButtonok);
      if (dialogButtonok == null) {
        break missingId;
      }

      id = R.id.ll_hor_main_menu;
      LinearLayout llHorMainMenu = ViewBindings.findChildViewById(rootView, R.id.ll_hor_main_menu);
      if (llHorMainMenu == null) {
        break missingId;
      }

      id = R.id.spinner_cmpr;
      Spinner spinnerCmpr = ViewBindings.findChildViewById(rootView, R.id.spinner_cmpr);
      if (spinnerCmpr == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, R.id.textView20);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, R.id.textView22);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, R.id.textView24);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.textView29;
      TextView textView29 = ViewBindings.findChildViewById(rootView, R.id.textView29);
      if (textView29 == null) {
        break missingId;
      }

      id = R.id.textView32;
      TextView textView32 = ViewBindings.findChildViewById(rootView, R.id.textView32);
      if (textView32 == null) {
        break missingId;
      }

      id = R.id.textView73;
      TextView textView73 = ViewBindings.findChildViewById(rootView, R.id.textView73);
      if (textView73 == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout, so bind also requires the passed view to be one;
      // arguments must stay in the constructor's parameter order.
      return new CustomFilterBinding((LinearLayout) rootView, apAvgvol5, apBuyvol, apPchg, apPcmpr,
          apSellvol, dialogButtoncancel, dialogButtonok, llHorMainMenu, spinnerCmpr, textView20,
          textView22, textView24, textView29, textView32, textView73);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
