/*
 * Shows the user's saved accounts in a RecyclerView, one row per UserInfoModel with its username,
 * the broker's full name from appModule.BrokerList, and a rounded broker logo downloaded from a
 * URL built from the broker ID. When built with edit on, each row shows a check mark and a tap
 * toggles that row's user in ManageAccountActivity.deleteUsers. The same tap keeps the activity's
 * remove button, select-all icon and select_all flag in step. These static fields of
 * ManageAccountActivity are shared by every row and read again on each bind, so rows redraw from
 * them rather than from per-row state.
 */
package com.renbelio;

import Module.FN;
import Module.appModule;
import Module.clsBroker;

import android.content.Context;
import android.graphics.Outline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.renbelio.Model.UserInfoModel;

import java.util.ArrayList;

public class AdapterManageAccount extends RecyclerView.Adapter<AdapterManageAccount.ItemViewHolder> {
    Context context;
    ArrayList<UserInfoModel> users;
    boolean edit;
    private onClickListener listener;
    /**
     * Shared by all holders: each setItem overwrites it with the row being bound, so it holds only
     * the most recently bound user.
     */
    UserInfoModel user = null;

    /**
     * The list is stored by reference, so later changes to it show up once the adapter is
     * notified; edit decides for the adapter's whole life whether rows show checks and react to
     * taps.
     */
    public AdapterManageAccount(Context context, ArrayList<UserInfoModel> userInfoArrayList, boolean edit) {
        this.context = context;
        this.users = userInfoArrayList;
        this.edit = edit;
    }

    interface onClickListener {
        void position(int position);
    }

    void onClickListener(onClickListener loginListener) {
        this.listener = loginListener;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_manage_account, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        holder.setItem(position);
        // A new listener is made on every bind, with its own status_select starting false, and it
        // captures the bind-time position, so a tap acts on the user that held that position when
        // the row was bound.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            boolean status_select = false;

            @Override
            public void onClick(View view) {
                if (edit) {
                    // Taken when this listener has not yet selected its row and select-all is off;
                    // it adds the user, or removes it if it is already in deleteUsers, for example
                    // from an earlier bind.
                    if (!status_select && !ManageAccountActivity.select_all) {
                        if (!ManageAccountActivity.deleteUsers.contains(users.get(position))) {
                            ManageAccountActivity.deleteUsers.add(users.get(position));
                            holder.check.setBackground(ContextCompat.getDrawable(context, R.drawable.checkbox_login_select));
                            ManageAccountActivity.binding.btnRemove.setVisibility(View.VISIBLE);
                            status_select = true;
                        } else {
                            ManageAccountActivity.deleteUsers.remove(users.get(position));
                            holder.check.setBackground(ContextCompat.getDrawable(context, R.drawable.checkbox_login));
                            status_select = false;
                            if (ManageAccountActivity.deleteUsers.isEmpty()) {
                                ManageAccountActivity.binding.btnRemove.setVisibility(View.GONE);
                            }
                        }
                        // Example with 3 users: selecting rows one by one brings deleteUsers to 3,
                        // which equals users.size(), so the select-all icon is checked and
                        // select_all turns on.
                        if (ManageAccountActivity.deleteUsers.size() == users.size() && !ManageAccountActivity.select_all) {
                            ManageAccountActivity.binding.icSelectAll.setBackground(ContextCompat.getDrawable(context, R.drawable.checkbox_login_select));
                            ManageAccountActivity.select_all = true;
                        }

                    } else {
                        // Reached when this listener already selected its row or select-all is on;
                        // this path always deselects the row.
                        ManageAccountActivity.deleteUsers.remove(users.get(position));
                        holder.check.setBackground(ContextCompat.getDrawable(context, R.drawable.checkbox_login));
                        status_select = false;

                        // Example with 3 users selected by select-all: one tap removes a user,
                        // leaving 2, which equals 3 - 1, so select-all is cleared; further taps
                        // leave it off.
                        if (ManageAccountActivity.deleteUsers.size() == (users.size() - 1) && ManageAccountActivity.select_all) {
                            ManageAccountActivity.binding.icSelectAll.setBackground(ContextCompat.getDrawable(context, R.drawable.checkbox_login));
                            ManageAccountActivity.select_all = false;
                        }
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView Username, nameBroker;
        public ImageView imageBroker, check;
        LinearLayout layout;

        public ItemViewHolder(View view) {
            super(view);
            nameBroker = view.findViewById(R.id.txt_broker);
            Username = view.findViewById(R.id.username);
            imageBroker = view.findViewById(R.id.img_broker);
            layout = view.findViewById(R.id.layout);
            check = view.findViewById(R.id.check);
        }

        /**
         * Any exception while binding is caught and passed to FN.showError, so one bad row leaves
         * the others bound.
         */
        public void setItem(final int i) {
            try {
                user = users.get(i);
                Username.setText(user.Username);
                // The broker name is set only for known broker IDs; otherwise it is cleared.
                if (appModule.BrokerList.containsKey(user.BrokerID)) {
                    clsBroker cl = appModule.BrokerList.get(user.BrokerID);
                    nameBroker.setText(cl.FullName);
                } else {
                    nameBroker.setText("");
                }

                // Clips the logo to a rounded rectangle the size of the view, with a 30-pixel
                // corner radius.
                imageBroker.setClipToOutline(true);
                imageBroker.setOutlineProvider(new ViewOutlineProvider() {
                    @Override
                    public void getOutline(View view, Outline outline) {
                        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 30);
                    }
                });

                // The logo file name is formed from the broker ID, and ImageDownloader loads it
                // into this row's image view.
                String url = appModule.Domain + "/" + appModule.hTMLFolder + "/renbelio/images/broker_logo/broke_" + user.BrokerID + ".png";
                new ImageDownloader(imageBroker).execute(url);

                // Edit state is reapplied from select_all on every bind. When it is on, the row is
                // checked and its user added once. When it is off, the row shows whether its user
                // is in deleteUsers, which a rebind leaves as it is.
                if (edit) {
                    // When edit is off the check keeps the visibility its layout gives it.
                    check.setVisibility(View.VISIBLE);
                    if (ManageAccountActivity.select_all) {
                        check.setBackground(ContextCompat.getDrawable(context, R.drawable.checkbox_login_select));
                        if (!ManageAccountActivity.deleteUsers.contains(users.get(i)))
                            ManageAccountActivity.deleteUsers.add(users.get(i));
                    } else {
                        check.setBackground(ContextCompat.getDrawable(context, ManageAccountActivity.deleteUsers.contains(users.get(i)) ? R.drawable.checkbox_login_select : R.drawable.checkbox_login));
                    }
                }

            } catch (Exception e) {
                FN.showError("AdapterManageAccount.setItem", e);
            }
        }
    }
}
