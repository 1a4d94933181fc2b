/*
 * Binds a table header row whose TableRow root holds nine TextViews, so callers reach them as
 * typed final fields instead of by id lookups. Either inflate overload loads the layout and passes
 * the new root to bind. bind finds each child by id, checks that it is present and builds the
 * binding. bind can also be called on a row inflated elsewhere. A binding holds only references
 * into the inflated tree, so it stays useful only as long as that tree does.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;

/**
 * The constructor is private, so bind is the only way to get an instance, and no field is
 * reassigned after construction.
 */
public final class ItemHeaderCmprRowBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final TextView cmprAvgvol5;

  @NonNull
  public final TextView cmprChg;

  @NonNull
  public final TextView cmprCurrentvol;

  @NonNull
  public final TextView cmprLast;

  @NonNull
  public final TextView cmprNo;

  @NonNull
  public final TextView cmprPchg;

  @NonNull
  public final TextView cmprPcmpr;

  @NonNull
  public final TextView cmprSymbol;

  @NonNull
  public final TextView cmprTradevol;

  /**
   * Receives views that bind has already checked for null, and stores them without further checks.
   */
  private ItemHeaderCmprRowBinding(@NonNull TableRow rootView, @NonNull TextView cmprAvgvol5,
      @NonNull TextView cmprChg, @NonNull TextView cmprCurrentvol, @NonNull TextView cmprLast,
      @NonNull TextView cmprNo, @NonNull TextView cmprPchg, @NonNull TextView cmprPcmpr,
      @NonNull TextView cmprSymbol, @NonNull TextView cmprTradevol) {
    this.rootView = rootView;
    this.cmprAvgvol5 = cmprAvgvol5;
    this.cmprChg = cmprChg;
    this.cmprCurrentvol = cmprCurrentvol;
    this.cmprLast = cmprLast;
    this.cmprNo = cmprNo;
    this.cmprPchg = cmprPchg;
    this.cmprPcmpr = cmprPcmpr;
    this.cmprSymbol = cmprSymbol;
    this.cmprTradevol = cmprTradevol;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderCmprRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout parameters from a parent and
    // stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderCmprRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when the caller asks to attach. The parent, if given,
    // only supplies layout parameters, and bind always receives the row's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.item_header_cmpr_row, parent, false);
    // A true flag with a null parent throws NullPointerException at addView, so callers must pass
    // a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderCmprRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The labelled block lets any failed lookup jump past the constructor call to the shared error
    // path below. The return inside is reached only when all nine views exist.
    missingId: {
      id = R.id.cmpr_avgvol5;
      TextView cmprAvgvol5 = ViewBindings.findChildViewById(rootView, id);
      if (cmprAvgvol5 == null) {
        break missingId;
      }

      id = R.id.cmpr_chg;
      TextView cmprChg = ViewBindings.findChildViewById(rootView, id);
      if (cmprChg == null) {
        break missingId;
      }

      id = R.id.cmpr_currentvol;
      TextView cmprCurrentvol = ViewBindings.findChildViewById(rootView, id);
      if (cmprCurrentvol == null) {
        break missingId;
      }

      id = R.id.cmpr_last;
      TextView cmprLast = ViewBindings.findChildViewById(rootView, id);
      if (cmprLast == null) {
        break missingId;
      }

      id = R.id.cmpr_no;
      TextView cmprNo = ViewBindings.findChildViewById(rootView, id);
      if (cmprNo == null) {
        break missingId;
      }

      id = R.id.cmpr_pchg;
      TextView cmprPchg = ViewBindings.findChildViewById(rootView, id);
      if (cmprPchg == null) {
        break missingId;
      }

      id = R.id.cmpr_pcmpr;
      TextView cmprPcmpr = ViewBindings.findChildViewById(rootView, id);
      if (cmprPcmpr == null) {
        break missingId;
      }

      id = R.id.cmpr_symbol;
      TextView cmprSymbol = ViewBindings.findChildViewById(rootView, id);
      if (cmprSymbol == null) {
        break missingId;
      }

      id = R.id.cmpr_tradevol;
      TextView cmprTradevol = ViewBindings.findChildViewById(rootView, id);
      if (cmprTradevol == null) {
        break missingId;
      }

      // The cast assumes the layout root is a TableRow; binding any other kind of view throws
      // ClassCastException here.
      return new ItemHeaderCmprRowBinding((TableRow) rootView, cmprAvgvol5, cmprChg, cmprCurrentvol,
          cmprLast, cmprNo, cmprPchg, cmprPcmpr, cmprSymbol, cmprTradevol);
    }
    // For example, if cmpr_pchg is absent, the first five lookups succeed and id still holds
    // R.id.cmpr_pchg. The message then names that id in its full package:type/entry form, and the
    // lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
