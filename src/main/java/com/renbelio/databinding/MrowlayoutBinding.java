/*
 * Binds the mrowlayout layout, a TableRow, and exposes the row itself as LinearLayoutRow along
 * with four TextViews and one ImageView found inside it. inflate builds the row and passes it to
 * bind, which checks the five child ids in turn and throws a NullPointerException naming the first
 * missing one.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;

public final class MrowlayoutBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  /**
   * This field refers to the TableRow root itself, the same object as rootView and getRoot().
   */
  @NonNull
  public final TableRow LinearLayoutRow;

  @NonNull
  public final TextView fgDetail;

  @NonNull
  public final TextView fgName;

  /**
   * fgScore is an ImageView, while textfgScore is a separate TextView; they come from two distinct
   * ids, fg_score and textfg_score.
   */
  @NonNull
  public final ImageView fgScore;

  @NonNull
  public final TextView na;

  @NonNull
  public final TextView textfgScore;

  private MrowlayoutBinding(@NonNull TableRow rootView, @NonNull TableRow LinearLayoutRow,
      @NonNull TextView fgDetail, @NonNull TextView fgName, @NonNull ImageView fgScore,
      @NonNull TextView na, @NonNull TextView textfgScore) {
    this.rootView = rootView;
    this.LinearLayoutRow = LinearLayoutRow;
    this.fgDetail = fgDetail;
    this.fgName = fgName;
    this.fgScore = fgScore;
    this.na = na;
    this.textfgScore = textfgScore;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static MrowlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MrowlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent's layout params but attaches only when asked; with attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.mrowlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MrowlayoutBinding bind(@NonNull View rootView) {
    // id holds the view id last looked up; it is reported if that view is missing.
    TableRow LinearLayoutRow = (TableRow) rootView;

    int id;
    missingId: {
      id = R.id.fg_detail;
      TextView fgDetail = ViewBindings.findChildViewById(rootView, id);
      if (fgDetail == null) {
        break missingId;
      }

      id = R.id.fg_name;
      TextView fgName = ViewBindings.findChildViewById(rootView, id);
      if (fgName == null) {
        break missingId;
      }

      id = R.id.fg_score;
      // fg_score must resolve to an ImageView; a view of another class under that id fails the
      // cast here.
      ImageView fgScore = ViewBindings.findChildViewById(rootView, id);
      if (fgScore == null) {
        break missingId;
      }

      id = R.id.na;
      TextView na = ViewBindings.findChildViewById(rootView, id);
      if (na == null) {
        break missingId;
      }

      id = R.id.textfg_score;
      TextView textfgScore = ViewBindings.findChildViewById(rootView, id);
      if (textfgScore == null) {
        break missingId;
      }

      return new MrowlayoutBinding((TableRow) rootView, LinearLayoutRow, fgDetail, fgName, fgScore, na,
          textfgScore);
    }
    // For example, a row missing the na view breaks after fg_detail, fg_name and fg_score were
    // found, leaving id as R.id.na for the message; textfg_score is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
