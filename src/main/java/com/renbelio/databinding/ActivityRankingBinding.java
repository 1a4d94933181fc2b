/*
 * Binds the activity_ranking layout: a LinearLayout root with a RecyclerView and a text view.
 * inflate builds the tree and bind finds the two children by id, throwing a NullPointerException
 * naming the first missing one, so a returned binding never holds null.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;

/**
 * A view binding class for the layout `res/layout/activity_ranking.xml`.
 */
public final class ActivityRankingBinding implements ViewBinding {
    /**
     * Comes from the view handed to bind, cast to LinearLayout without a check.
     */
    private final LinearLayout rootView;

    // Bindings for all the IDs in the layout.
    public final RecyclerView rankingSelect;

    public final TextView textbarRank;

    private ActivityRankingBinding(LinearLayout rootView, RecyclerView rankingSelect,
            TextView textbarRank) {
        this.rootView = rootView;
        this.rankingSelect = rankingSelect;
        this.textbarRank = textbarRank;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityRankingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityRankingBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater does not attach the view itself; attachToParent triggers an explicit
        // addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_ranking, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityRankingBinding bind(View rootView) {
        int id;
        // If ranking_select exists but textbar_rank does not, the second lookup breaks with id
        // equal to R.id.textbar_rank, and that name appears in the message.
        missingId: {
            id = R.id.ranking_select;
            RecyclerView rankingSelect = ViewBindings.findChildViewById(rootView, id);
            if (rankingSelect == null) {
                break missingId;
            }

            id = R.id.textbar_rank;
            TextView textbarRank = ViewBindings.findChildViewById(rootView, id);
            if (textbarRank == null) {
                break missingId;
            }

            return new ActivityRankingBinding((LinearLayout) rootView, rankingSelect, textbarRank);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
