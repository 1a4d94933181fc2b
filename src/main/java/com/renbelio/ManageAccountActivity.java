/*
 * Lists the remembered login accounts and lets the user select some or all of them and remove them
 * from the saved list. The list is read through appModule.getRememberUser in onCreate. The Edit
 * button switches edit mode by rebuilding the adapter with its edit flag, while Select All flips a
 * shared flag and refreshes the current adapter. The selection lives in the static deleteUsers
 * list and the static select_all flag, so both can be read and changed without a reference to this
 * activity. Confirming the remove dialog deletes matching usernames and writes the remaining list
 * back through appModule.saveRememberUser.
 */
package com.renbelio;

import Module.FN;
import Module.appModule;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.renbelio.Model.UserInfoModel;
import com.renbelio.databinding.ActivityManageAccountBinding;

import java.util.ArrayList;

public class ManageAccountActivity extends AppCompatActivity {
    /**
     * Recreated on every edit toggle; the select-all and remove handlers use whichever adapter is
     * current at the time.
     */
    AdapterManageAccount adapterManageAccount;
    /**
     * Matches the edit flag given to the current adapter; it is flipped by the Edit button and set
     * again after a removal.
     */
    boolean edit = false;
    private ArrayList<UserInfoModel> rememberUsers = null;

    /**
     * Static so the binding can be reached by class name; each onCreate replaces it.
     */
    public static ActivityManageAccountBinding binding;

    /**
     * Accounts picked for removal, matched by Username when removal is confirmed; it is cleared on
     * every toggle and after each removal.
     */
    public static ArrayList<UserInfoModel> deleteUsers = new ArrayList<>();
    public static boolean select_all = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            binding = ActivityManageAccountBinding.inflate(getLayoutInflater());
            LinearLayout linearLayout = binding.getRoot();
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // A fresh list here drops any selection left from an earlier instance, because the
            // static field lives longer than the activity.
            deleteUsers = new ArrayList<>();
            rememberUsers = appModule.getRememberUser(this);
            // The Edit button appears only when at least one account is remembered.
            binding.btnEdit.setVisibility(rememberUsers.size() > 0 ? View.VISIBLE : View.GONE);

            binding.back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });

            adapterManageAccount = new AdapterManageAccount(this, rememberUsers, edit);
            binding.rcvManage.setAdapter(adapterManageAccount);

            // A staggered grid with a single column, which lays the accounts out as a plain
            // vertical list.
            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL) {
                @Override
                public boolean canScrollVertically() {
                    return true;
                }
            };
            binding.rcvManage.setLayoutManager(staggeredGridLayoutManager);
            binding.btnEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Entering edit mode shows Select All and installs an adapter in edit mode;
                    // leaving it also hides Remove, clears the selection and resets the select-all
                    // icon.
                    if (!edit) {
                        binding.btnEdit.setText("Cancel");
                        binding.selectAll.setVisibility(View.VISIBLE);
                        edit = true;
                        adapterManageAccount = new AdapterManageAccount(ManageAccountActivity.this, rememberUsers, true);
                        binding.rcvManage.setAdapter(adapterManageAccount);
                    } else {
                        binding.btnEdit.setText("Edit");
                        binding.selectAll.setVisibility(View.GONE);
                        binding.btnRemove.setVisibility(View.GONE);
                        deleteUsers.clear();
                        select_all = false;
                        binding.icSelectAll.setBackground(ContextCompat.getDrawable(ManageAccountActivity.this, R.drawable.checkbox_login));
                        edit = false;
                        adapterManageAccount = new AdapterManageAccount(ManageAccountActivity.this, rememberUsers, false);
                        binding.rcvManage.setAdapter(adapterManageAccount);
                    }
                }
            });
            binding.selectAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both branches clear deleteUsers and only redraw the rows; Remove becomes
                    // visible only when select-all is switched on.
                    if (!select_all) {
                        binding.btnRemove.setVisibility(View.VISIBLE);
                        select_all = true;
                        deleteUsers.clear();
                        binding.icSelectAll.setBackground(ContextCompat.getDrawable(ManageAccountActivity.this, R.drawable.checkbox_login_select));
                        adapterManageAccount.notifyDataSetChanged();
                    } else {
                        binding.btnRemove.setVisibility(View.GONE);
                        select_all = false;
                        deleteUsers.clear();
                        binding.icSelectAll.setBackground(ContextCompat.getDrawable(ManageAccountActivity.this, R.drawable.checkbox_login));
                        adapterManageAccount.notifyDataSetChanged();
                    }
                }
            });
            binding.btnRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new DialogRemove().showDialog(ManageAccountActivity.this);
                }
            });
            setContentView(linearLayout);
        }catch (Exception ex){
            FN.showError("ManageAccountActivity.onCreate", ex);
        }
    }

    public class DialogRemove {
        public void showDialog(ManageAccountActivity manageAccountActivity) {
            final Dialog dialog = new Dialog(ManageAccountActivity.this);
            dialog.requestWindowFeature(Window.FEATURE_ACTION_BAR);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.aler_remove);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            // The copied window attributes are stretched to fill the screen and applied with
            // setAttributes once the dialog views have been found.
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            TextView btn_remove = (TextView) dialog.findViewById(R.id.btn_remove);
            TextView btn_cancel = (TextView) dialog.findViewById(R.id.btn_cancel);
            TextView removeSuccess = (TextView) dialog.findViewById(R.id.removeSuccess);

            dialog.getWindow().setAttributes(layoutParams);
            removeSuccess.setText("Do you confirm to Remove?");

            btn_remove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // For each selected account, every remembered entry with the same Username
                        // is removed; for example, selecting bob from [ann, bob, cara] leaves
                        // [ann, cara].
                        for (int i = 0; i < deleteUsers.size(); i++) {
                            for (int j = 0; j < rememberUsers.size(); j++) {
                                if (rememberUsers.get(j).Username.equals(deleteUsers.get(i).Username)) {
                                    rememberUsers.remove(j);
                                }
                            }
                        }
                        // If no accounts remain, edit mode ends and the Edit button's text is
                        // emptied; otherwise the screen stays in edit mode with an empty
                        // selection.
                        if(rememberUsers.size() == 0) {
                            binding.btnEdit.setText("");
                            binding.selectAll.setVisibility(View.GONE);
                            binding.btnRemove.setVisibility(View.GONE);
                            deleteUsers.clear();
                            select_all = false;
                            binding.icSelectAll.setBackground(ContextCompat.getDrawable(ManageAccountActivity.this, R.drawable.checkbox_login));
                            edit = false;
                        } else {
                            binding.btnEdit.setText("Cancel");
                            binding.selectAll.setVisibility(View.VISIBLE);
                            deleteUsers.clear();
                            edit = true;
                        }
                        // Redraws the rows from the shortened list, then writes the list back
                        // through appModule before closing the dialog.
                        adapterManageAccount.notifyDataSetChanged();
                        appModule.saveRememberUser(ManageAccountActivity.this, rememberUsers);
                        dialog.dismiss();
                    } catch (Exception ex){
                        FN.showError("ManageAccountActivity.btn_remove", ex);
                    }

                }
            });

            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Disabling the button stops a second tap from acting while the dialog closes.
                    btn_cancel.setClickable(false);
                    dialog.dismiss();

                }
            });
        }
    }
}
