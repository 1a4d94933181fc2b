/*
 * Wraps the inflated fragment_edit_fund_simulate view tree, whose root is a LinearLayout, in typed
 * public fields for its scroll view, input fields, result texts and two action buttons. The
 * inflate overloads create the tree and pass it to bind. bind looks up all thirteen required
 * children in a fixed order and builds the binding only when every one exists. Otherwise it throws
 * NullPointerException carrying the first absent ID. The binding only holds references; reading
 * the inputs and writing the results is left to whoever uses the fields.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;

public final class FragmentEditFundSimulateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field shares its name with its widget type. Where a bare name could be read as either,
   * Java picks the variable, so ScrollView in an expression inside this class means this field.
   */
  @NonNull
  public final ScrollView ScrollView;

  @NonNull
  public final ConstraintLayout barWhite;

  @NonNull
  public final LinearLayout btnBackPage;

  @NonNull
  public final TextView headdertext;

  /**
   * The four EditText fields are user-editable; nothing in this class reads or validates them, so
   * their contents are whatever the user or caller last set.
   */
  @NonNull
  public final EditText inputDividendEdit;

  @NonNull
  public final EditText inputFee;

  @NonNull
  public final EditText inputTotalValue;

  @NonNull
  public final EditText inputUnitPrice;

  /**
   * percentProfitLoss, profitLoss and totalUnit are plain TextViews that this class never writes,
   * so any displayed values must be set by the code using the binding.
   */
  @NonNull
  public final TextView percentProfitLoss;

  @NonNull
  public final TextView profitLoss;

  @NonNull
  public final LinearLayout removeBtnEditFundsimulate;

  @NonNull
  public final LinearLayout saveBtnEditFundsimulate;

  @NonNull
  public final TextView totalUnit;

  /**
   * Private, so instances come only from bind, which guarantees that every argument passed here is
   * non-null.
   */
  private FragmentEditFundSimulateBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView ScrollView, @NonNull ConstraintLayout barWhite,
      @NonNull LinearLayout btnBackPage, @NonNull TextView headdertext,
      @NonNull EditText inputDividendEdit, @NonNull EditText inputFee,
      @NonNull EditText inputTotalValue, @NonNull EditText inputUnitPrice,
      @NonNull TextView percentProfitLoss, @NonNull TextView profitLoss,
      @NonNull LinearLayout removeBtnEditFundsimulate,
      @NonNull LinearLayout saveBtnEditFundsimulate, @NonNull TextView totalUnit) {
    this.rootView = rootView;
    this.ScrollView = ScrollView;
    this.barWhite = barWhite;
    this.btnBackPage = btnBackPage;
    this.headdertext = headdertext;
    this.inputDividendEdit = inputDividendEdit;
    this.inputFee = inputFee;
    this.inputTotalValue = inputTotalValue;
    this.inputUnitPrice = inputUnitPrice;
    this.percentProfitLoss = percentProfitLoss;
    this.profitLoss = profitLoss;
    this.removeBtnEditFundsimulate = removeBtnEditFundsimulate;
    this.saveBtnEditFundsimulate = saveBtnEditFundsimulate;
    this.totalUnit = totalUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditFundSimulateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so nothing is attached and root layout parameters are not
    // resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditFundSimulateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is requested, so the result is always the
    // inflated root. Attaching then needs a non-null parent, or addView fails on null.
    View root = inflater.inflate(R.layout.fragment_edit_fund_simulate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditFundSimulateBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // Checked first, so a layout lacking both the scroll view and any input reports the
      // ScrollView ID rather than the input's ID.
      id = R.id.ScrollView;
      ScrollView ScrollView = ViewBindings.findChildViewById(rootView, id);
      if (ScrollView == null) {
        break missingId;
      }

      id = R.id.bar_white;
      ConstraintLayout barWhite = ViewBindings.findChildViewById(rootView, id);
      if (barWhite == null) {
        break missingId;
      }

      id = R.id.btn_back_page;
      LinearLayout btnBackPage = ViewBindings.findChildViewById(rootView, id);
      if (btnBackPage == null) {
        break missingId;
      }

      id = R.id.headdertext;
      TextView headdertext = ViewBindings.findChildViewById(rootView, id);
      if (headdertext == null) {
        break missingId;
      }

      id = R.id.input_dividend_edit;
      EditText inputDividendEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputDividendEdit == null) {
        break missingId;
      }

      id = R.id.input_fee;
      EditText inputFee = ViewBindings.findChildViewById(rootView, id);
      if (inputFee == null) {
        break missingId;
      }

      id = R.id.input_total_value;
      EditText inputTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (inputTotalValue == null) {
        break missingId;
      }

      id = R.id.input_unit_price;
      EditText inputUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (inputUnitPrice == null) {
        break missingId;
      }

      id = R.id.percent_profit_loss;
      TextView percentProfitLoss = ViewBindings.findChildViewById(rootView, id);
      if (percentProfitLoss == null) {
        break missingId;
      }

      id = R.id.profit_loss;
      TextView profitLoss = ViewBindings.findChildViewById(rootView, id);
      if (profitLoss == null) {
        break missingId;
      }

      id = R.id.remove_btn_edit_fundsimulate;
      LinearLayout removeBtnEditFundsimulate = ViewBindings.findChildViewById(rootView, id);
      if (removeBtnEditFundsimulate == null) {
        break missingId;
      }

      id = R.id.save_btn_edit_fundsimulate;
      LinearLayout saveBtnEditFundsimulate = ViewBindings.findChildViewById(rootView, id);
      if (saveBtnEditFundsimulate == null) {
        break missingId;
      }

      id = R.id.total_unit;
      TextView totalUnit = ViewBindings.findChildViewById(rootView, id);
      if (totalUnit == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The cast throws ClassCastException if the
      // bound root is not a LinearLayout.
      return new FragmentEditFundSimulateBinding((LinearLayout) rootView, ScrollView, barWhite,
          btnBackPage, headdertext, inputDividendEdit, inputFee, inputTotalValue, inputUnitPrice,
          percentProfitLoss, profitLoss, removeBtnEditFundsimulate, saveBtnEditFundsimulate,
          totalUnit);
    }
    // The failed ID is reported by its full resource name in package:id/entry form, for example
    // com.renbelio:id/input_fee when that EditText is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
