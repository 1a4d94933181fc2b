/*
 * Binds the search_fund_simulate layout. Its root is a CardView, exposed both through getRoot and
 * as the field main, plus one TextView found by the id name_text. With a single child to find,
 * bind checks it directly and throws a NullPointerException naming the id if it is absent.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;

public final class SearchFundSimulateBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView main;

  @NonNull
  public final TextView nameText;

  private SearchFundSimulateBinding(@NonNull CardView rootView, @NonNull CardView main,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.main = main;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFundSimulateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFundSimulateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_fund_simulate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFundSimulateBinding bind(@NonNull View rootView) {
    // Casting first means a root that is not a CardView throws ClassCastException before name_text
    // is searched.
    CardView main = (CardView) rootView;

    // findChildViewById searches below the root only, so name_text must be a descendant of the
    // CardView, not the CardView itself.
    int id = R.id.name_text;
    TextView nameText = ViewBindings.findChildViewById(rootView, id);
    if (nameText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new SearchFundSimulateBinding((CardView) rootView, main, nameText);
  }
}
