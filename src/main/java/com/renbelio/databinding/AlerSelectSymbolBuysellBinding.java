/*
 * Binds the aler_select_symbol_buysell layout, giving typed access to its search field, close
 * icon, list and other views. bind resolves five child IDs under the root, exposes the root a
 * second time as fragment, and then builds the instance. inflate creates the tree and forwards its
 * root to bind.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;

public final class AlerSelectSymbolBuysellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout alertTitle;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final EditText edtSearch;

  /**
   * Not looked up by ID: bind fills it with the root view itself, so this field and getRoot return
   * the same object.
   */
  @NonNull
  public final LinearLayout fragment;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtNodataslidefund;

  private AlerSelectSymbolBuysellBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout alertTitle, @NonNull ImageView btnClose,
      @NonNull EditText edtSearch, @NonNull LinearLayout fragment,
      @NonNull RecyclerView recyclerView, @NonNull TextView txtNodataslidefund) {
    this.rootView = rootView;
    this.alertTitle = alertTitle;
    this.btnClose = btnClose;
    this.edtSearch = edtSearch;
    this.fragment = fragment;
    this.recyclerView = recyclerView;
    this.txtNodataslidefund = txtNodataslidefund;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlerSelectSymbolBuysellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlerSelectSymbolBuysellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own root, which bind needs.
    // parent only contributes layout parameters.
    View root = inflater.inflate(R.layout.aler_select_symbol_buysell, parent, false);
    // parent must be non-null whenever this is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlerSelectSymbolBuysellBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out here with id left on that ID. For example, if edt_search is
    // missing, the cast to LinearLayout and the last two lookups never run.
    missingId: {
      id = R.id.alertTitle;
      LinearLayout alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      // The root view itself is the "fragment" layout
      LinearLayout fragment = (LinearLayout) rootView;

      // By this point the cast above has already required the root to be a LinearLayout. A
      // different root type throws ClassCastException before recycler_view is checked.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txt_nodataslidefund;
      TextView txtNodataslidefund = ViewBindings.findChildViewById(rootView, id);
      if (txtNodataslidefund == null) {
        break missingId;
      }

      return new AlerSelectSymbolBuysellBinding((LinearLayout) rootView, alertTitle, btnClose,
          edtSearch, fragment, recyclerView, txtNodataslidefund);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
