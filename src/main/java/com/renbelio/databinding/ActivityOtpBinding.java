/*
 * Binds the activity_otp layout, holding 24 typed child views plus the ConstraintLayout root: six
 * card views, six edit texts, two image views, one linear layout and nine text views. Both inflate
 * overloads build the tree and pass it to bind, which looks up every child in a fixed sequence and
 * throws a NullPointerException naming the first id it cannot find, so a returned binding has no
 * null fields. The private constructor only stores what bind passes in, and there is no other way
 * to obtain an instance.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;

/**
 * A view binding class for the layout `res/layout/activity_otp.xml`.
 */
public final class ActivityOtpBinding implements ViewBinding {
    /**
     * getRoot returns this; bind casts the supplied view to ConstraintLayout without a check, so a
     * different root type throws ClassCastException.
     */
    private final ConstraintLayout rootView;

    // Bindings for all the IDs in the layout.
    public final ImageView backpageBtn;

    public final TextView btnNext;

    /**
     * The six card views are bound one by one to cardview_1 through cardview_6; they are separate
     * fields, not an array, so code that walks them has to reference each by name.
     */
    public final CardView cardview1;

    public final CardView cardview2;

    public final CardView cardview3;

    public final CardView cardview4;

    public final CardView cardview5;

    public final CardView cardview6;

    public final TextView cfOtp;

    /**
     * Likewise edtNum1 to edtNum6 map to edt_num1 through edt_num6 in numeric order; each is an
     * independent EditText and nothing here links them.
     */
    public final EditText edtNum1;

    public final EditText edtNum2;

    public final EditText edtNum3;

    public final EditText edtNum4;

    public final EditText edtNum5;

    public final EditText edtNum6;

    public final ImageView imgphorema;

    public final LinearLayout llEdtAll;

    public final TextView otpother;

    public final TextView textView7;

    public final TextView tvNumber;

    public final TextView txtRetry;

    /**
     * txtRetry, txtRetryold and txtRetryotp are three distinct TextViews bound to three distinct
     * ids, so changing one has no effect on the others.
     */
    public final TextView txtRetryold;

    public final TextView txtRetryotp;

    public final TextView txtotpfalse;

    /**
     * Many parameters share a type, nine TextViews and six each of CardView and EditText, so
     * swapping two arguments of the same type still compiles; the call in bind must keep exactly
     * this parameter order for each field to receive its own view.
     */
    private ActivityOtpBinding(
            ConstraintLayout rootView,
            ImageView backpageBtn,
            TextView btnNext,
            CardView cardview1,
            CardView cardview2,
            CardView cardview3,
            CardView cardview4,
            CardView cardview5,
            CardView cardview6,
            TextView cfOtp,
            EditText edtNum1,
            EditText edtNum2,
            EditText edtNum3,
            EditText edtNum4,
            EditText edtNum5,
            EditText edtNum6,
            ImageView imgphorema,
            LinearLayout llEdtAll,
            TextView otpother,
            TextView textView7,
            TextView tvNumber,
            TextView txtRetry,
            TextView txtRetryold,
            TextView txtRetryotp,
            TextView txtotpfalse) {
        this.rootView = rootView;
        this.backpageBtn = backpageBtn;
        this.btnNext = btnNext;
        this.cardview1 = cardview1;
        this.cardview2 = cardview2;
        this.cardview3 = cardview3;
        this.cardview4 = cardview4;
        this.cardview5 = cardview5;
        this.cardview6 = cardview6;
        this.cfOtp = cfOtp;
        this.edtNum1 = edtNum1;
        this.edtNum2 = edtNum2;
        this.edtNum3 = edtNum3;
        this.edtNum4 = edtNum4;
        this.edtNum5 = edtNum5;
        this.edtNum6 = edtNum6;
        this.imgphorema = imgphorema;
        this.llEdtAll = llEdtAll;
        this.otpother = otpother;
        this.textView7 = textView7;
        this.tvNumber = tvNumber;
        this.txtRetry = txtRetry;
        this.txtRetryold = txtRetryold;
        this.txtRetryotp = txtRetryotp;
        this.txtotpfalse = txtotpfalse;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityOtpBinding inflate(LayoutInflater inflater) {
        // A null parent means no container supplies layout params for the root, and the result is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    public static ActivityOtpBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                             boolean attachToParent) {
        // attachToRoot stays false so the inflater hands back the layout root rather than the
        // parent; addView below attaches it, which requires parent to be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_otp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityOtpBinding bind(View rootView) {
        int id;
        // All 24 lookups share one failure exit: each assigns id before searching, so a break
        // leaves id holding the id that was not found. For example, if edt_num3 is missing,
        // backpage_btn through edt_num2 have been found, the break happens at the twelfth lookup,
        // edt_num4 onward are never searched, and the exception names edt_num3.
        missingId:
        {
            id = R.id.backpage_btn;
            ImageView backpageBtn = ViewBindings.findChildViewById(rootView, id);
            if (backpageBtn == null) {
                break missingId;
            }

            id = R.id.btn_next;
            TextView btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            // The card views are checked in numeric order, so when several are absent the
            // lowest-numbered one is reported.
            id = R.id.cardview_1;
            CardView cardview1 = ViewBindings.findChildViewById(rootView, id);
            if (cardview1 == null) {
                break missingId;
            }

            id = R.id.cardview_2;
            CardView cardview2 = ViewBindings.findChildViewById(rootView, id);
            if (cardview2 == null) {
                break missingId;
            }

            id = R.id.cardview_3;
            CardView cardview3 = ViewBindings.findChildViewById(rootView, id);
            if (cardview3 == null) {
                break missingId;
            }

            id = R.id.cardview_4;
            CardView cardview4 = ViewBindings.findChildViewById(rootView, id);
            if (cardview4 == null) {
                break missingId;
            }

            id = R.id.cardview_5;
            CardView cardview5 = ViewBindings.findChildViewById(rootView, id);
            if (cardview5 == null) {
                break missingId;
            }

            id = R.id.cardview_6;
            CardView cardview6 = ViewBindings.findChildViewById(rootView, id);
            if (cardview6 == null) {
                break missingId;
            }

            id = R.id.cf_otp;
            TextView cfOtp = ViewBindings.findChildViewById(rootView, id);
            if (cfOtp == null) {
                break missingId;
            }

            id = R.id.edt_num1;
            EditText edtNum1 = ViewBindings.findChildViewById(rootView, id);
            if (edtNum1 == null) {
                break missingId;
            }

            id = R.id.edt_num2;
            EditText edtNum2 = ViewBindings.findChildViewById(rootView, id);
            if (edtNum2 == null) {
                break missingId;
            }

            id = R.id.edt_num3;
            EditText edtNum3 = ViewBindings.findChildViewById(rootView, id);
            if (edtNum3 == null) {
                break missingId;
            }

            id = R.id.edt_num4;
            EditText edtNum4 = ViewBindings.findChildViewById(rootView, id);
            if (edtNum4 == null) {
                break missingId;
            }

            id = R.id.edt_num5;
            EditText edtNum5 = ViewBindings.findChildViewById(rootView, id);
            if (edtNum5 == null) {
                break missingId;
            }

            id = R.id.edt_num6;
            EditText edtNum6 = ViewBindings.findChildViewById(rootView, id);
            if (edtNum6 == null) {
                break missingId;
            }

            // The remaining nine ids, from imgphorema to txtotpfalse, are checked in the same
            // order their fields are declared.
            id = R.id.imgphorema;
            ImageView imgphorema = ViewBindings.findChildViewById(rootView, id);
            if (imgphorema == null) {
                break missingId;
            }

            id = R.id.ll_edt_all;
            LinearLayout llEdtAll = ViewBindings.findChildViewById(rootView, id);
            if (llEdtAll == null) {
                break missingId;
            }

            id = R.id.otpother;
            TextView otpother = ViewBindings.findChildViewById(rootView, id);
            if (otpother == null) {
                break missingId;
            }

            id = R.id.textView7;
            TextView textView7 = ViewBindings.findChildViewById(rootView, id);
            if (textView7 == null) {
                break missingId;
            }

            id = R.id.tv_number;
            TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber == null) {
                break missingId;
            }

            id = R.id.txtRetry;
            TextView txtRetry = ViewBindings.findChildViewById(rootView, id);
            if (txtRetry == null) {
                break missingId;
            }

            id = R.id.txtRetryold;
            TextView txtRetryold = ViewBindings.findChildViewById(rootView, id);
            if (txtRetryold == null) {
                break missingId;
            }

            id = R.id.txtRetryotp;
            TextView txtRetryotp = ViewBindings.findChildViewById(rootView, id);
            if (txtRetryotp == null) {
                break missingId;
            }

            id = R.id.txtotpfalse;
            TextView txtotpfalse = ViewBindings.findChildViewById(rootView, id);
            if (txtotpfalse == null) {
                break missingId;
            }

            // Reached only when all 24 lookups returned non-null; the arguments follow the
            // constructor's parameter order.
            return new ActivityOtpBinding((ConstraintLayout) rootView, backpageBtn, btnNext, cardview1,
                    cardview2, cardview3, cardview4, cardview5, cardview6, cfOtp, edtNum1, edtNum2,
                    edtNum3, edtNum4, edtNum5, edtNum6, imgphorema, llEdtAll, otpother, textView7,
                    tvNumber, txtRetry, txtRetryold, txtRetryotp, txtotpfalse);
        }
        // Runs only after a break; getResourceName turns the stored id into its full resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
