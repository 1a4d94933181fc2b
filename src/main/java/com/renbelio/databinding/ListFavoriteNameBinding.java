/*
 * Binds the list_favorite_name layout, whose root is a CardView, to typed fields for two
 * LinearLayouts and a TextView. The main field is the root itself, so it needs no lookup and
 * cannot be missing. inflate creates the tree, attaches it only when asked, and passes it to bind.
 * bind resolves relate1, select_fav and text_name_fav in that order and throws on the first one
 * that is absent.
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

public final class ListFavoriteNameBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as rootView, exposed publicly under its id name.
   */
  @NonNull
  public final CardView main;

  @NonNull
  public final LinearLayout relate1;

  @NonNull
  public final LinearLayout selectFav;

  @NonNull
  public final TextView textNameFav;

  private ListFavoriteNameBinding(@NonNull CardView rootView, @NonNull CardView main,
      @NonNull LinearLayout relate1, @NonNull LinearLayout selectFav,
      @NonNull TextView textNameFav) {
    this.rootView = rootView;
    this.main = main;
    this.relate1 = relate1;
    this.selectFav = selectFav;
    this.textNameFav = textNameFav;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListFavoriteNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListFavoriteNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach disabled so that the returned View is the CardView root; attaching, if
    // requested, is done below.
    View root = inflater.inflate(R.layout.list_favorite_name, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListFavoriteNameBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // main comes from casting the root, not from a lookup, so id is not yet set here. A root
      // that is not a CardView throws ClassCastException before any lookup runs.
      CardView main = (CardView) rootView;

      // This is the first id assigned, so if relate1 is missing the error names relate1.
      id = R.id.relate1;
      LinearLayout relate1 = ViewBindings.findChildViewById(rootView, id);
      if (relate1 == null) {
        break missingId;
      }

      id = R.id.select_fav;
      LinearLayout selectFav = ViewBindings.findChildViewById(rootView, id);
      if (selectFav == null) {
        break missingId;
      }

      id = R.id.text_name_fav;
      TextView textNameFav = ViewBindings.findChildViewById(rootView, id);
      if (textNameFav == null) {
        break missingId;
      }

      // rootView and main refer to the same CardView.
      return new ListFavoriteNameBinding((CardView) rootView, main, relate1, selectFav,
          textNameFav);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
