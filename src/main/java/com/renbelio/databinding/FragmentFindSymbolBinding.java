/*
 * Binds the eight child views of the fragment_find_symbol layout, among them an
 * AutoCompleteTextView, a ListView and a TableRow, to public final fields under a LinearLayout
 * root. inflate builds the layout and passes its root to bind, which looks up each id under the
 * root and constructs the binding only if none is missing. A missing id ends the lookups and is
 * reported by name in a NullPointerException.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;

/**
 * The fields are fixed after bind, but they point at live views in the tree, so the views
 * themselves can still change.
 */
public final class FragmentFindSymbolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgFindSymbolClose;

  @NonNull
  public final LinearLayout layoutFindSymbolFav;

  @NonNull
  public final RelativeLayout layoutFindSymbolHeader;

  @NonNull
  public final TextView lbFindSymbolTitle;

  @NonNull
  public final RelativeLayout lineFingSymbolHeader;

  @NonNull
  public final ListView listViewFindSymbolRows;

  @NonNull
  public final TableRow rowFindSymbol;

  @NonNull
  public final AutoCompleteTextView txtFindSymbol;

  private FragmentFindSymbolBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgFindSymbolClose, @NonNull LinearLayout layoutFindSymbolFav,
      @NonNull RelativeLayout layoutFindSymbolHeader, @NonNull TextView lbFindSymbolTitle,
      @NonNull RelativeLayout lineFingSymbolHeader, @NonNull ListView listViewFindSymbolRows,
      @NonNull TableRow rowFindSymbol, @NonNull AutoCompleteTextView txtFindSymbol) {
    this.rootView = rootView;
    this.imgFindSymbolClose = imgFindSymbolClose;
    this.layoutFindSymbolFav = layoutFindSymbolFav;
    this.layoutFindSymbolHeader = layoutFindSymbolHeader;
    this.lbFindSymbolTitle = lbFindSymbolTitle;
    this.lineFingSymbolHeader = lineFingSymbolHeader;
    this.listViewFindSymbolRows = listViewFindSymbolRows;
    this.rowFindSymbol = rowFindSymbol;
    this.txtFindSymbol = txtFindSymbol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root given to bind, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static FragmentFindSymbolBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindSymbolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attachToRoot stays false so the view is attached
    // once, by the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_find_symbol, parent, false);
    // A true flag with a null parent makes parent.addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout holding all eight ids; the cast happens only after every id is
   * found.
   */
  @NonNull
  public static FragmentFindSymbolBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set, for the error below.
    int id;
    // Lookups run from imgFindSymbolClose to txtFindSymbol; if rowFindSymbol and txtFindSymbol are
    // both absent, the block breaks with id set to rowFindSymbol, so only that one is named.
    missingId: {
      id = R.id.imgFindSymbolClose;
      ImageView imgFindSymbolClose = ViewBindings.findChildViewById(rootView, id);
      if (imgFindSymbolClose == null) {
        break missingId;
      }

      id = R.id.layoutFindSymbolFav;
      LinearLayout layoutFindSymbolFav = ViewBindings.findChildViewById(rootView, id);
      if (layoutFindSymbolFav == null) {
        break missingId;
      }

      id = R.id.layoutFindSymbolHeader;
      RelativeLayout layoutFindSymbolHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutFindSymbolHeader == null) {
        break missingId;
      }

      id = R.id.lbFindSymbolTitle;
      TextView lbFindSymbolTitle = ViewBindings.findChildViewById(rootView, id);
      if (lbFindSymbolTitle == null) {
        break missingId;
      }

      id = R.id.lineFingSymbolHeader;
      RelativeLayout lineFingSymbolHeader = ViewBindings.findChildViewById(rootView, id);
      if (lineFingSymbolHeader == null) {
        break missingId;
      }

      id = R.id.listViewFindSymbolRows;
      ListView listViewFindSymbolRows = ViewBindings.findChildViewById(rootView, id);
      if (listViewFindSymbolRows == null) {
        break missingId;
      }

      id = R.id.rowFindSymbol;
      TableRow rowFindSymbol = ViewBindings.findChildViewById(rootView, id);
      if (rowFindSymbol == null) {
        break missingId;
      }

      id = R.id.txtFindSymbol;
      // The result type is inferred from the declared variable, so a view with this id that is not
      // an AutoCompleteTextView fails with ClassCastException here rather than reaching the break.
      AutoCompleteTextView txtFindSymbol = ViewBindings.findChildViewById(rootView, id);
      if (txtFindSymbol == null) {
        break missingId;
      }

      return new FragmentFindSymbolBinding((LinearLayout) rootView, imgFindSymbolClose,
          layoutFindSymbolFav, layoutFindSymbolHeader, lbFindSymbolTitle, lineFingSymbolHeader,
          listViewFindSymbolRows, rowFindSymbol, txtFindSymbol);
    }
    // Turns the int id into its readable resource name before building the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
