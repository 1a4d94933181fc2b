/*
 * Binds the activity_send_number layout and holds typed references to ten of its views under a
 * ConstraintLayout root. Both inflate overloads funnel into bind, which looks up every id in order
 * and builds the object only after all ten lookups succeed. A missing view stops the lookups and
 * raises a NullPointerException that names it. The private constructor means every instance passes
 * through bind.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;

public final class ActivitySendNumberBinding implements ViewBinding {
  /**
   * getRoot returns this view. The cast in bind requires the layout's top view to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backpageBtn;

  @NonNull
  public final ImageView btnEdit;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final TextView btncancel;

  @NonNull
  public final CardView cardPhone;

  @NonNull
  public final TextView cfOtp;

  @NonNull
  public final EditText edtPhonenumber;

  @NonNull
  public final TextView first;

  @NonNull
  public final TextView selectCountrycode;

  @NonNull
  public final TextView txtTitle;

  /**
   * This is reached only from bind, after every lookup has returned a view, so each public field
   * is non-null for the object's life.
   */
  private ActivitySendNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backpageBtn, @NonNull ImageView btnEdit, @NonNull TextView btnSend,
      @NonNull TextView btncancel, @NonNull CardView cardPhone, @NonNull TextView cfOtp,
      @NonNull EditText edtPhonenumber, @NonNull TextView first,
      @NonNull TextView selectCountrycode, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.backpageBtn = backpageBtn;
    this.btnEdit = btnEdit;
    this.btnSend = btnSend;
    this.btncancel = btncancel;
    this.cardPhone = cardPhone;
    this.cfOtp = cfOtp;
    this.edtPhonenumber = edtPhonenumber;
    this.first = first;
    this.selectCountrycode = selectCountrycode;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent gives the root no layout params from a container, and the root is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_send_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendNumberBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with id set to the first missing view.
    int id;
    // The labeled block runs the ten lookups in sequence. The first null jumps past the return to
    // the throw below, with id left at the failing resource, and views after it are not looked up.
    missingId: {
      id = R.id.backpage_btn;
      ImageView backpageBtn = ViewBindings.findChildViewById(rootView, id);
      if (backpageBtn == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      ImageView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnSend;
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btncancel;
      TextView btncancel = ViewBindings.findChildViewById(rootView, id);
      if (btncancel == null) {
        break missingId;
      }

      id = R.id.cardPhone;
      CardView cardPhone = ViewBindings.findChildViewById(rootView, id);
      if (cardPhone == null) {
        break missingId;
      }

      id = R.id.cf_otp;
      TextView cfOtp = ViewBindings.findChildViewById(rootView, id);
      if (cfOtp == null) {
        break missingId;
      }

      id = R.id.edt_phonenumber;
      // findChildViewById returns a type inferred from this assignment. A view with this id that
      // is not an EditText therefore fails with a ClassCastException here, rather than being
      // reported as missing.
      EditText edtPhonenumber = ViewBindings.findChildViewById(rootView, id);
      if (edtPhonenumber == null) {
        break missingId;
      }

      id = R.id.first;
      TextView first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = R.id.select_countrycode;
      TextView selectCountrycode = ViewBindings.findChildViewById(rootView, id);
      if (selectCountrycode == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ActivitySendNumberBinding((ConstraintLayout) rootView, backpageBtn, btnEdit,
          btnSend, btncancel, cardPhone, cfOtp, edtPhonenumber, first, selectCountrycode, txtTitle);
    }
    // For example, if the first nine views exist but txtTitle does not, id is R.id.txtTitle, and
    // the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
