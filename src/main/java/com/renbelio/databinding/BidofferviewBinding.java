/*
 * Inflates the bidofferview layout, whose root must be a LinearLayout, and exposes its one
 * ViewPager2 child through a final field. Both inflate overloads end in bind, which looks up the
 * pager by id and either builds the binding or throws a NullPointerException carrying the missing
 * id's resource name.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.renbelio.R;

public final class BidofferviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ViewPager2 FrameLayoutBidOffer;

    private BidofferviewBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 FrameLayoutBidOffer) {
        this.rootView = rootView;
        this.FrameLayoutBidOffer = FrameLayoutBidOffer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BidofferviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BidofferviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so that root is the inflated view; a non-null parent only
        // supplies layout parameters until the addView below.
        View root = inflater.inflate(R.layout.bidofferview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BidofferviewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.FrameLayout_bid_offer;
            ViewPager2 FrameLayoutBidOffer = ViewBindings.findChildViewById(rootView, id);
            if (FrameLayoutBidOffer == null) {
                break missingId;
            }

            // The cast runs only after the pager was found, so a missing pager is reported first,
            // and a root that is not a LinearLayout then fails with ClassCastException.
            return new BidofferviewBinding((LinearLayout) rootView, FrameLayoutBidOffer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
