/*
 * Exposes the three TextViews of the layout_dialog_fundsimu layout, Successful_text,
 * back_to_portfolio and back_to_quote, which sit beneath a LinearLayout root. Construction goes
 * only through bind. bind finds the views in that order and gives up at the first missing one, so
 * a binding never carries a null field. The inflate overloads create the view tree and delegate to
 * bind.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;

public final class LayoutDialogFundsimuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView SuccessfulText;

  @NonNull
  public final TextView backToPortfolio;

  @NonNull
  public final TextView backToQuote;

  private LayoutDialogFundsimuBinding(@NonNull LinearLayout rootView,
      @NonNull TextView SuccessfulText, @NonNull TextView backToPortfolio,
      @NonNull TextView backToQuote) {
    this.rootView = rootView;
    this.SuccessfulText = SuccessfulText;
    this.backToPortfolio = backToPortfolio;
    this.backToQuote = backToQuote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogFundsimuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogFundsimuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater returns the new root, not parent, so bind gets the
    // LinearLayout it casts. parent must be non-null if it is to be attached afterwards.
    View root = inflater.inflate(R.layout.layout_dialog_fundsimu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogFundsimuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If back_to_portfolio is absent, id already holds R.id.back_to_portfolio when the break runs.
    // The exception then names that view, and back_to_quote is never searched for.
    missingId: {
      id = R.id.Successful_text;
      TextView SuccessfulText = ViewBindings.findChildViewById(rootView, id);
      if (SuccessfulText == null) {
        break missingId;
      }

      id = R.id.back_to_portfolio;
      TextView backToPortfolio = ViewBindings.findChildViewById(rootView, id);
      if (backToPortfolio == null) {
        break missingId;
      }

      id = R.id.back_to_quote;
      TextView backToQuote = ViewBindings.findChildViewById(rootView, id);
      if (backToQuote == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; a root that is not a LinearLayout still
      // throws ClassCastException here.
      return new LayoutDialogFundsimuBinding((LinearLayout) rootView, SuccessfulText,
          backToPortfolio, backToQuote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
