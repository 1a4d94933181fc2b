/*
 * Gives typed access to the views of the list_fund_item layout: fourteen TextViews, one ImageView,
 * two LinearLayouts and the CardView root. The root is also exposed as main. Both inflate
 * overloads create the tree, attach it manually when asked, and hand it to bind. bind resolves
 * each child one at a time in alphabetical order of id names, with main taken from the root at its
 * place in that order. It returns a binding only when every lookup succeeds. The first missing
 * view ends the search, and its resource name goes into the NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;

public final class ListFundItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView countDate;

  @NonNull
  public final TextView dateFund;

  @NonNull
  public final TextView dividendFund;

  @NonNull
  public final TextView dividendRate;

  @NonNull
  public final TextView followFund;

  @NonNull
  public final ImageView imageQuote;

  @NonNull
  public final LinearLayout liDividendRate;

  @NonNull
  public final LinearLayout linearBg;

  /**
   * Holds the root CardView itself, the same object as rootView.
   */
  @NonNull
  public final CardView main;

  @NonNull
  public final TextView mxdFund;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView nameTextTh;

  @NonNull
  public final TextView riskfund;

  @NonNull
  public final TextView textView101;

  @NonNull
  public final TextView valueName;

  @NonNull
  public final TextView valurAverage;

  /**
   * Parameters follow the same alphabetical order as the lookups in bind, so a new view must be
   * added both here and in the call below at matching positions.
   */
  private ListFundItemBinding(@NonNull CardView rootView, @NonNull TextView countDate,
      @NonNull TextView dateFund, @NonNull TextView dividendFund, @NonNull TextView dividendRate,
      @NonNull TextView followFund, @NonNull ImageView imageQuote,
      @NonNull LinearLayout liDividendRate, @NonNull LinearLayout linearBg, @NonNull CardView main,
      @NonNull TextView mxdFund, @NonNull TextView nameText, @NonNull TextView nameTextTh,
      @NonNull TextView riskfund, @NonNull TextView textView101, @NonNull TextView valueName,
      @NonNull TextView valurAverage) {
    this.rootView = rootView;
    this.countDate = countDate;
    this.dateFund = dateFund;
    this.dividendFund = dividendFund;
    this.dividendRate = dividendRate;
    this.followFund = followFund;
    this.imageQuote = imageQuote;
    this.liDividendRate = liDividendRate;
    this.linearBg = linearBg;
    this.main = main;
    this.mxdFund = mxdFund;
    this.nameText = nameText;
    this.nameTextTh = nameTextTh;
    this.riskfund = riskfund;
    this.textView101 = textView101;
    this.valueName = valueName;
    this.valurAverage = valurAverage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListFundItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListFundItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is the CardView root. A non-null parent still
    // shapes its layout params.
    View root = inflater.inflate(R.layout.list_fund_item, parent, false);
    if (attachToParent) {
      // Attaching here with a null parent and a true flag throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListFundItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Lookups run one after another, and a failure breaks out with id set to the view that failed.
    // For example, if both date_fund and riskfund are absent, date_fund is checked first, so the
    // exception names date_fund and riskfund is never checked.
    missingId: {
      id = R.id.count_date;
      TextView countDate = ViewBindings.findChildViewById(rootView, id);
      if (countDate == null) {
        break missingId;
      }

      id = R.id.date_fund;
      TextView dateFund = ViewBindings.findChildViewById(rootView, id);
      if (dateFund == null) {
        break missingId;
      }

      id = R.id.dividend_fund;
      TextView dividendFund = ViewBindings.findChildViewById(rootView, id);
      if (dividendFund == null) {
        break missingId;
      }

      id = R.id.dividend_rate;
      TextView dividendRate = ViewBindings.findChildViewById(rootView, id);
      if (dividendRate == null) {
        break missingId;
      }

      id = R.id.follow_fund;
      TextView followFund = ViewBindings.findChildViewById(rootView, id);
      if (followFund == null) {
        break missingId;
      }

      id = R.id.image_quote;
      ImageView imageQuote = ViewBindings.findChildViewById(rootView, id);
      if (imageQuote == null) {
        break missingId;
      }

      id = R.id.li_dividend_rate;
      LinearLayout liDividendRate = ViewBindings.findChildViewById(rootView, id);
      if (liDividendRate == null) {
        break missingId;
      }

      id = R.id.linear_bg;
      LinearLayout linearBg = ViewBindings.findChildViewById(rootView, id);
      if (linearBg == null) {
        break missingId;
      }

      // main is the root cast to CardView rather than a lookup, so it can never be the missing id.
      // A non-CardView root throws ClassCastException here, after the earlier lookups have already
      // succeeded.
      CardView main = (CardView) rootView;

      id = R.id.mxd_fund;
      TextView mxdFund = ViewBindings.findChildViewById(rootView, id);
      if (mxdFund == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.name_text_th;
      TextView nameTextTh = ViewBindings.findChildViewById(rootView, id);
      if (nameTextTh == null) {
        break missingId;
      }

      id = R.id.riskfund;
      TextView riskfund = ViewBindings.findChildViewById(rootView, id);
      if (riskfund == null) {
        break missingId;
      }

      id = R.id.textView101;
      TextView textView101 = ViewBindings.findChildViewById(rootView, id);
      if (textView101 == null) {
        break missingId;
      }

      id = R.id.value_name;
      TextView valueName = ViewBindings.findChildViewById(rootView, id);
      if (valueName == null) {
        break missingId;
      }

      id = R.id.valur_average;
      TextView valurAverage = ViewBindings.findChildViewById(rootView, id);
      if (valurAverage == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null; main is passed as the same
      // CardView as the first argument.
      return new ListFundItemBinding((CardView) rootView, countDate, dateFund, dividendFund,
          dividendRate, followFund, imageQuote, liDividendRate, linearBg, main, mxdFund, nameText,
          nameTextTh, riskfund, textView101, valueName, valurAverage);
    }
    // The id still holds the failing lookup's id, and getResourceName turns it into the
    // package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
