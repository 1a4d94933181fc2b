/*
 * Binds the aler_select_symbol layout, exposing its root LinearLayout and seven required children,
 * among them an EditText, an ImageView and a RecyclerView. All construction goes through bind,
 * called directly or from either inflate overload, and bind resolves each child ID under the root
 * in a fixed sequence. The private constructor only stores the references it is given, so every
 * instance holds non-null views that were all found in the same tree.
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

public final class AlerSelectSymbolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout alertTitle;

  /**
   * Typed as ImageView while confirm and title are TextViews. bind's assignments fail with
   * ClassCastException if the layout gives these IDs a different widget type.
   */
  @NonNull
  public final ImageView btnCleartext;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtNodataslidefund;

  private AlerSelectSymbolBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout alertTitle, @NonNull ImageView btnCleartext,
      @NonNull TextView confirm, @NonNull EditText edtSearch,
      @NonNull RecyclerView recyclerView, @NonNull TextView title,
      @NonNull TextView txtNodataslidefund) {
    this.rootView = rootView;
    this.alertTitle = alertTitle;
    this.btnCleartext = btnCleartext;
    this.confirm = confirm;
    this.edtSearch = edtSearch;
    this.recyclerView = recyclerView;
    this.title = title;
    this.txtNodataslidefund = txtNodataslidefund;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlerSelectSymbolBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the tree is created detached and without
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlerSelectSymbolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the new root. When requested,
    // attaching is done by addView on the next lines.
    View root = inflater.inflate(R.layout.aler_select_symbol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlerSelectSymbolBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks to the code after this block with id still on the unmatched ID. With
    // btn_cleartext absent, the later lookups never run and the exception names btn_cleartext.
    missingId: {
      id = R.id.alertTitle;
      LinearLayout alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      id = R.id.btn_cleartext;
      ImageView btnCleartext = ViewBindings.findChildViewById(rootView, id);
      if (btnCleartext == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt_nodataslidefund;
      TextView txtNodataslidefund = ViewBindings.findChildViewById(rootView, id);
      if (txtNodataslidefund == null) {
        break missingId;
      }

      return new AlerSelectSymbolBinding((LinearLayout) rootView, alertTitle, btnCleartext, confirm,
          edtSearch, recyclerView, title, txtNodataslidefund);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
