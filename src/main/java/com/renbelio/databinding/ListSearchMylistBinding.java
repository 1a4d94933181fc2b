/*
 * Binds the list_search_mylist layout, whose root is a CardView, and exposes that root as main and
 * the TextView with id name_text as nameText. inflate creates the view and hands it to bind, which
 * throws a NullPointerException naming name_text if that view is absent.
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

public final class ListSearchMylistBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * main and rootView are the same CardView object, because bind assigns both from the one root
   * view.
   */
  @NonNull
  public final CardView main;

  @NonNull
  public final TextView nameText;

  private ListSearchMylistBinding(@NonNull CardView rootView, @NonNull CardView main,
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
  public static ListSearchMylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSearchMylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; when attachToParent is true the view is added to parent
    // afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.list_search_mylist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSearchMylistBinding bind(@NonNull View rootView) {
    // id holds the view id last looked up; it is reported if that view is missing.
    CardView main = (CardView) rootView;

    int id;
    missingId: {
      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new ListSearchMylistBinding((CardView) rootView, main, nameText);
    }
    // This line is reached only through the break above, so id here is always R.id.name_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
