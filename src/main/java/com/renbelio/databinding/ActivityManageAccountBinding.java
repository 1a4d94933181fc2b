/*
 * Binds the activity_manage_account layout: a back icon, edit and remove text views, a select-all
 * row with its icon, a nested container and a RecyclerView. inflate creates the tree and bind
 * resolves all seven children in the order they are declared, throwing on the first id it cannot
 * find, so no partial binding is returned. The RecyclerView's adapter and layout manager are not
 * set here and are left for the caller to configure on rcvManage.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;

/**
 * A view binding class for the layout `res/layout/activity_manage_account.xml`.
 */
public final class ActivityManageAccountBinding implements ViewBinding {
    /**
     * bind casts the given view to LinearLayout without checking, so getRoot() returns exactly the
     * view that was passed to bind.
     */
    private final LinearLayout rootView;

    // Bindings for all the IDs in the layout.
    public final ImageView back;

    public final TextView btnEdit;

    public final TextView btnRemove;

    public final ImageView icSelectAll;

    public final LinearLayout manageAccount;

    public final RecyclerView rcvManage;

    public final LinearLayout selectAll;

    private ActivityManageAccountBinding(
            LinearLayout rootView,
            ImageView back,
            TextView btnEdit,
            TextView btnRemove,
            ImageView icSelectAll,
            LinearLayout manageAccount,
            RecyclerView rcvManage,
            LinearLayout selectAll) {
        this.rootView = rootView;
        this.back = back;
        this.btnEdit = btnEdit;
        this.btnRemove = btnRemove;
        this.icSelectAll = icSelectAll;
        this.manageAccount = manageAccount;
        this.rcvManage = rcvManage;
        this.selectAll = selectAll;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityManageAccountBinding inflate(LayoutInflater inflater) {
        // Passes a null parent, so no container supplies layout params for the root and the view
        // is left unattached.
        return inflate(inflater, null, false);
    }

    public static ActivityManageAccountBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                       boolean attachToParent) {
        // The inflater does not attach the view; when attachToParent is true the explicit addView
        // does, and parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_manage_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityManageAccountBinding bind(View rootView) {
        int id;
        // The labelled block acts as a single failure exit: every lookup updates id first, so
        // breaking out keeps the id that failed; e.g. if rcv_manage is missing, back through
        // manage_account have already been found, select_all is skipped, and the message names
        // rcv_manage.
        missingId:
        {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.btn_edit;
            TextView btnEdit = ViewBindings.findChildViewById(rootView, id);
            if (btnEdit == null) {
                break missingId;
            }

            id = R.id.btn_remove;
            TextView btnRemove = ViewBindings.findChildViewById(rootView, id);
            if (btnRemove == null) {
                break missingId;
            }

            id = R.id.ic_select_all;
            ImageView icSelectAll = ViewBindings.findChildViewById(rootView, id);
            if (icSelectAll == null) {
                break missingId;
            }

            id = R.id.manage_account;
            LinearLayout manageAccount = ViewBindings.findChildViewById(rootView, id);
            if (manageAccount == null) {
                break missingId;
            }

            id = R.id.rcv_manage;
            RecyclerView rcvManage = ViewBindings.findChildViewById(rootView, id);
            if (rcvManage == null) {
                break missingId;
            }

            id = R.id.select_all;
            LinearLayout selectAll = ViewBindings.findChildViewById(rootView, id);
            if (selectAll == null) {
                break missingId;
            }

            return new ActivityManageAccountBinding((LinearLayout) rootView, back, btnEdit, btnRemove,
                    icSelectAll, manageAccount, rcvManage, selectAll);
        }
        // Reached only through a break; on success the return inside the block has already left
        // the method.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
