/*
 * Wraps the inflated fragment_dividend_history view tree, whose root is a LinearLayout, in one
 * typed public field per required child view. inflate builds the tree and passes it to bind, which
 * finds each child by ID. bind returns a fully populated binding or throws a NullPointerException
 * naming the first absent ID. getRoot hands back the same root that bind received.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;

public final class FragmentDividendHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout barWhite;

  @NonNull
  public final LinearLayout btnBackPage;

  @NonNull
  public final RecyclerView dividendHistory;

  @NonNull
  public final TextView headdertext;

  private FragmentDividendHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout barWhite, @NonNull LinearLayout btnBackPage,
      @NonNull RecyclerView dividendHistory, @NonNull TextView headdertext) {
    this.rootView = rootView;
    this.barWhite = barWhite;
    this.btnBackPage = btnBackPage;
    this.dividendHistory = dividendHistory;
    this.headdertext = headdertext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDividendHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no container and no attaching; the root's XML layout parameters
    // are not applied against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDividendHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the returned view is the inflated root, never parent. If
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_dividend_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDividendHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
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

      id = R.id.dividend_history;
      RecyclerView dividendHistory = ViewBindings.findChildViewById(rootView, id);
      if (dividendHistory == null) {
        break missingId;
      }

      id = R.id.headdertext;
      TextView headdertext = ViewBindings.findChildViewById(rootView, id);
      if (headdertext == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast throws ClassCastException if the
      // root passed to bind is not a LinearLayout.
      return new FragmentDividendHistoryBinding((LinearLayout) rootView, barWhite, btnBackPage,
          dividendHistory, headdertext);
    }
    // Because id is set before each search, it names the failing step. For example, with bar_white
    // and btn_back_page present but dividend_history absent, id was last set to
    // R.id.dividend_history, so that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
