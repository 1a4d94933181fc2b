/*
 * Binds the slidefund layout, a RelativeLayout root holding a search EditText, a clear control, a
 * form container, a RecyclerView and a no-data TextView, to typed non-null fields. Both inflate
 * overloads inflate the layout without attaching it, add it to the parent only on request, and
 * hand the root to bind. bind looks up each child by id and builds the binding only when all of
 * them are present. The root also fills fragmentHistoryMenuBottom, so that field and getRoot
 * return the same view.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;

public final class SlidefundBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText boxSearch;

  @NonNull
  public final LinearLayout clearButton;

  /**
   * fragmentHistoryMenuBottom is the root view itself, not a child found by id.
   */
  @NonNull
  public final RelativeLayout fragmentHistoryMenuBottom;

  @NonNull
  public final LinearLayout layoutForm;

  @NonNull
  public final RecyclerView recyclerviewBottomsheet;

  @NonNull
  public final TextView txtNodataslidefund;

  private SlidefundBinding(@NonNull RelativeLayout rootView, @NonNull EditText boxSearch,
      @NonNull LinearLayout clearButton, @NonNull RelativeLayout fragmentHistoryMenuBottom,
      @NonNull LinearLayout layoutForm, @NonNull RecyclerView recyclerviewBottomsheet,
      @NonNull TextView txtNodataslidefund) {
    this.rootView = rootView;
    this.boxSearch = boxSearch;
    this.clearButton = clearButton;
    this.fragmentHistoryMenuBottom = fragmentHistoryMenuBottom;
    this.layoutForm = layoutForm;
    this.recyclerviewBottomsheet = recyclerviewBottomsheet;
    this.txtNodataslidefund = txtNodataslidefund;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlidefundBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent layout params and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlidefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the parent supply layout params while the attach step
    // below stays under this method's control. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.slidefund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlidefundBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup so that a null result carries that exact id out of the
      // block. For example, if only clear_button is missing, box_search was found and id is
      // R.id.clear_button at the throw.
      id = R.id.box_search;
      EditText boxSearch = ViewBindings.findChildViewById(rootView, id);
      if (boxSearch == null) {
        break missingId;
      }

      id = R.id.clear_button;
      LinearLayout clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it can never take the missing-view path. A root
      // that is not a RelativeLayout fails here with ClassCastException.
      RelativeLayout fragmentHistoryMenuBottom = (RelativeLayout) rootView;

      id = R.id.layout_form;
      LinearLayout layoutForm = ViewBindings.findChildViewById(rootView, id);
      if (layoutForm == null) {
        break missingId;
      }

      id = R.id.recyclerview_bottomsheet;
      RecyclerView recyclerviewBottomsheet = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewBottomsheet == null) {
        break missingId;
      }

      id = R.id.txt_nodataslidefund;
      TextView txtNodataslidefund = ViewBindings.findChildViewById(rootView, id);
      if (txtNodataslidefund == null) {
        break missingId;
      }

      return new SlidefundBinding((RelativeLayout) rootView, boxSearch, clearButton,
          fragmentHistoryMenuBottom, layoutForm, recyclerviewBottomsheet, txtNodataslidefund);
    }
    // This line is reached only by a break. getResourceName turns the failing integer id into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
