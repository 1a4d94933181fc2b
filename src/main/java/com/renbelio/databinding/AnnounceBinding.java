/*
 * Binds the announce layout to its RelativeLayout root and seven required child views of six view
 * types, including a Button, a ListView, a ProgressBar and a TableRow. inflate creates the tree
 * from R.layout.announce and passes it to bind, and bind may also be called on an existing tree.
 * bind looks the seven ids up in a fixed order, casting each result to the type of its local
 * variable. It stops at the first null, so a binding exists only when all seven are present.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;

public final class AnnounceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button annClose;

  @NonNull
  public final ListView annListview;

  @NonNull
  public final TextView annNomsg;

  @NonNull
  public final ProgressBar annProgressBar;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final TableRow tableRow3;

  @NonNull
  public final TextView textView12;

  /**
   * Private; bind calls it only after all seven lookups have returned non-null views.
   */
  private AnnounceBinding(@NonNull RelativeLayout rootView, @NonNull Button annClose,
      @NonNull ListView annListview, @NonNull TextView annNomsg,
      @NonNull ProgressBar annProgressBar, @NonNull LinearLayout linearLayout6,
      @NonNull TableRow tableRow3, @NonNull TextView textView12) {
    this.rootView = rootView;
    this.annClose = annClose;
    this.annListview = annListview;
    this.annNomsg = annNomsg;
    this.annProgressBar = annProgressBar;
    this.linearLayout6 = linearLayout6;
    this.tableRow3 = tableRow3;
    this.textView12 = textView12;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnounceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnounceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root itself rather than the parent.
    View root = inflater.inflate(R.layout.announce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnounceBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      id = R.id.ann_close;
      // The result is cast to the local variable's type, so a view with this id but of another
      // class fails that implicit cast instead of producing null.
      Button annClose = ViewBindings.findChildViewById(rootView, id);
      if (annClose == null) {
        break missingId;
      }

      id = R.id.ann_listview;
      ListView annListview = ViewBindings.findChildViewById(rootView, id);
      if (annListview == null) {
        break missingId;
      }

      id = R.id.ann_nomsg;
      TextView annNomsg = ViewBindings.findChildViewById(rootView, id);
      if (annNomsg == null) {
        break missingId;
      }

      id = R.id.ann_progressBar;
      ProgressBar annProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (annProgressBar == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.tableRow3;
      TableRow tableRow3 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow3 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      // Every argument is non-null here, because each lookup above either succeeded or left the
      // block.
      return new AnnounceBinding((RelativeLayout) rootView, annClose, annListview, annNomsg,
          annProgressBar, linearLayout6, tableRow3, textView12);
    }
    // getResourceName gives the package-qualified name, e.g. com.renbelio:id/ann_listview, which
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries only the first missing id; once one view is absent, the later ids are
    // not checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
