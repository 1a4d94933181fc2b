/*
 * Binds the list_fund_portfolio_item layout to typed fields: ten TextViews, two LinearLayouts, and
 * the CardView root, which is also exposed as main. inflate creates the tree without letting the
 * inflater attach it, adds it to the parent only when asked, and then calls bind. bind resolves
 * the children in alphabetical order of id names and builds the binding only if every one is
 * found. The first absent view stops the search and is named in a NullPointerException.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;

public final class ListFundPortfolioItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView cost;

  @NonNull
  public final TextView dateFund;

  @NonNull
  public final TextView diviFund;

  @NonNull
  public final LinearLayout editDetail;

  @NonNull
  public final LinearLayout liCost;

  /**
   * The root CardView, the same object that getRoot returns.
   */
  @NonNull
  public final CardView main;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView nameTextTh;

  @NonNull
  public final TextView navCost;

  @NonNull
  public final TextView navCurrent;

  @NonNull
  public final TextView portLoss;

  @NonNull
  public final TextView totalUnit;

  @NonNull
  public final TextView totalvalue;

  /**
   * Argument order matches the lookup order in bind; the call below depends on these positions, so
   * a change to one must be mirrored in the other.
   */
  private ListFundPortfolioItemBinding(@NonNull CardView rootView, @NonNull TextView cost,
      @NonNull TextView dateFund, @NonNull TextView diviFund, @NonNull LinearLayout editDetail,
      @NonNull LinearLayout liCost, @NonNull CardView main, @NonNull TextView nameText,
      @NonNull TextView nameTextTh, @NonNull TextView navCost, @NonNull TextView navCurrent,
      @NonNull TextView portLoss, @NonNull TextView totalUnit, @NonNull TextView totalvalue) {
    this.rootView = rootView;
    this.cost = cost;
    this.dateFund = dateFund;
    this.diviFund = diviFund;
    this.editDetail = editDetail;
    this.liCost = liCost;
    this.main = main;
    this.nameText = nameText;
    this.nameTextTh = nameTextTh;
    this.navCost = navCost;
    this.navCurrent = navCurrent;
    this.portLoss = portLoss;
    this.totalUnit = totalUnit;
    this.totalvalue = totalvalue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListFundPortfolioItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListFundPortfolioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so that the returned View is this layout's own root, which bind then
    // searches. A given parent only contributes layout params.
    View root = inflater.inflate(R.layout.list_fund_portfolio_item, parent, false);
    if (attachToParent) {
      // Manual attach after inflation. A caller passing true must also supply a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListFundPortfolioItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Any failed lookup breaks out of this block with id set to that view's id. For example, if
    // cost and divi_fund are found but edit_detail is not, id is R.id.edit_detail and the message
    // names it.
    missingId: {
      id = R.id.cost;
      TextView cost = ViewBindings.findChildViewById(rootView, id);
      if (cost == null) {
        break missingId;
      }

      id = R.id.date_fund;
      TextView dateFund = ViewBindings.findChildViewById(rootView, id);
      if (dateFund == null) {
        break missingId;
      }

      id = R.id.divi_fund;
      TextView diviFund = ViewBindings.findChildViewById(rootView, id);
      if (diviFund == null) {
        break missingId;
      }

      id = R.id.edit_detail;
      LinearLayout editDetail = ViewBindings.findChildViewById(rootView, id);
      if (editDetail == null) {
        break missingId;
      }

      id = R.id.li_cost;
      LinearLayout liCost = ViewBindings.findChildViewById(rootView, id);
      if (liCost == null) {
        break missingId;
      }

      // main needs no lookup because it is the root itself. The cast throws ClassCastException if
      // the root is not a CardView.
      CardView main = (CardView) rootView;

      // Name lookups can match the same ids as in other item layouts, since each search is limited
      // to this rootView's descendants.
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

      id = R.id.nav_cost;
      TextView navCost = ViewBindings.findChildViewById(rootView, id);
      if (navCost == null) {
        break missingId;
      }

      id = R.id.nav_current;
      TextView navCurrent = ViewBindings.findChildViewById(rootView, id);
      if (navCurrent == null) {
        break missingId;
      }

      id = R.id.port_loss;
      TextView portLoss = ViewBindings.findChildViewById(rootView, id);
      if (portLoss == null) {
        break missingId;
      }

      id = R.id.total_unit;
      TextView totalUnit = ViewBindings.findChildViewById(rootView, id);
      if (totalUnit == null) {
        break missingId;
      }

      id = R.id.totalvalue;
      TextView totalvalue = ViewBindings.findChildViewById(rootView, id);
      if (totalvalue == null) {
        break missingId;
      }

      // Built only after all twelve lookups succeed.
      return new ListFundPortfolioItemBinding((CardView) rootView, cost, dateFund, diviFund,
          editDetail, liCost, main, nameText, nameTextTh, navCost, navCurrent, portLoss, totalUnit,
          totalvalue);
    }
    // Converts the failing numeric id into its resource name for the message. getResourceName
    // needs rootView's Resources, so it uses the view's own context.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
