/*
 * Binds selection rows for the asset and fund-type pickers and keeps the current choice in
 * appModule's static strings. The fromto value picks the mode: "asset" rows only show a check on
 * the row matching appModule.fundTypeParam, while other rows either expand into one tappable
 * sub-row per submenu entry or show a check when they match. Choices are stored as "name|name -
 * name_en" in fundTypeParamRank when appModule.fundFromPage is "ranking", and in fundTypeParam
 * otherwise; each comparison takes the part before "|". Tapping a sub-row saves its choice and
 * calls AssetManagerActivity.finishpage, while tapping main only reports the position to the
 * listener.
 */
package com.renbelio;

import Module.appModule;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class SelectAdapter extends RecyclerView.Adapter<SelectAdapter.Holder> {

    private onClickListener listener;
    int row_index;
    private List<SelectData> list;
    /**
     * Mode switch read on every bind; "asset" selects the plain check-mark mode.
     */
    String fromto;

    interface onClickListener {
        void position(int position);
    }

    void onClickListener(onClickListener listener) {
        this.listener = listener;
    }

    SelectAdapter(List<SelectData> list, String fromto) {
        this.list = list;
        this.fromto = fromto;
    }

    /**
     * Replaces the data and mode without notifying the RecyclerView, so the caller has to trigger
     * a refresh.
     */
    public void setItem(List<SelectData> list, String fromto) {
        this.list = list;
        this.fromto = fromto;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_select, parent, false);

        Holder holder = new Holder(view);
        // Keeps this holder out of the recycled pool, so it is not rebound for another position
        // with sub-rows from an earlier item still in ll_sub.
        holder.setIsRecyclable(false);

        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.setItem(position);

        holder.main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                row_index = position;
                // Unlike the sub-rows, a tap on main changes no stored choice and only reports the
                // position.
                if (listener != null) {
                    listener.position(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        View main, line_sub;
        TextView text_select;
        ImageView select_fundtype;
        LinearLayout ll_sub;


        public Holder(View itemView) {
            super(itemView);
            text_select = itemView.findViewById(R.id.text_select);
            select_fundtype = itemView.findViewById(R.id.select_fundtype);
            ll_sub = itemView.findViewById(R.id.ll_sub);
            main = itemView.findViewById(R.id.main);
            line_sub = itemView.findViewById(R.id.line_sub);
        }

        public void setItem(int position) {

            text_select.setText(list.get(position).getTextData());

            if (fromto.equals("asset")) {
                String param = "";
                if(!appModule.fundTypeParam.equals("")) {
                   // For example, "A|A - B" splits to "A"; an empty parameter leaves param empty,
                   // so only a row whose value_name is empty gets the check.
                   param = appModule.fundTypeParam.split("\\|")[0];
                }

                if (list.get(position).getValue_name().equals(param)) {
                    select_fundtype.setVisibility(View.VISIBLE);
                } else {
                    select_fundtype.setVisibility(View.GONE);
                }

            } else {
                // Only rows with a non-empty submenu become expandable groups.
                if (list.get(position).getSubmenu() != null && !list.get(position).getSubmenu().equals("") && list.get(position).getSubmenu().size() > 0) {


                    // Status true means expanded: the sub-rows are visible with the down arrow;
                    // otherwise they are hidden behind the up arrow.
                    if( list.get(position).getStatus() == true){
                        ll_sub.setVisibility(View.VISIBLE);
                        select_fundtype.setImageResource(R.drawable.arr_select_down);
                        select_fundtype.setVisibility(View.VISIBLE);
                    } else{
                        ll_sub.setVisibility(View.GONE);
                        select_fundtype.setImageResource(R.drawable.arr_select_up);
                        select_fundtype.setVisibility(View.VISIBLE);
                    }

                    List<row> list_sub = list.get(position).getSubmenu();

                    for (int j = 0; j < list_sub.size(); j++) {

                        // Sub-row views are built in code with the Context carried by the
                        // SelectData item.
                        TextView valueTV = new TextView(list.get(position).getContext());
                        valueTV.setText(list_sub.get(j).name + " - " + list_sub.get(j).name_en);
                        valueTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                        valueTV.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

                        valueTV.setBackground(list.get(position).getContext().getResources().getDrawable(R.drawable.bg_line_text));

                        String param = "";
                        // On the ranking page an empty choice counts as "Select All", so the
                        // sub-row with that name gets the pin.
                        if (appModule.fundFromPage.equals("ranking")) {
                            if(!appModule.fundTypeParamRank.equals("")) {
                                param = appModule.fundTypeParamRank.split("\\|")[0];
                            }else {
                                param = "Select All";
                            }
                        } else {
                            if(!appModule.fundTypeParam.equals("")) {
                                param = appModule.fundTypeParam.split("\\|")[0];
                            }
                        }

                        // The right-hand drawable marks the chosen sub-row with success_pin_small
                        // and every other sub-row with un_select.
                        valueTV.setCompoundDrawablesWithIntrinsicBounds(null, null, ((list_sub.get(j).name.equals(param)) ? list.get(position).getContext().getResources().getDrawable(R.drawable.success_pin_small) : list.get(position).getContext().getResources().getDrawable(R.drawable.un_select)), null);
                        if (j == 2){
                            valueTV.setTextColor(Color.parseColor("#2B3075"));
                        }

                        valueTV.setTextColor(Color.parseColor("#2B3075"));
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                        );

                        params.setMargins(0, 0, 0, 0);

                        valueTV.setLayoutParams(params);

                        // This drawable padding and the padding below are raw pixels, unlike the
                        // 12 dip text size.
                        valueTV.setCompoundDrawablePadding(100);
                        valueTV.setTypeface(ResourcesCompat.getFont(list.get(position).getContext(), R.font.kanit_regular));

                        valueTV.setPadding(140, 30, 30, 30);

                        // Copied to a final local so the click listener reads the sub-row for this
                        // pass of the loop.
                        final int finalI = j;
                        valueTV.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                if (appModule.fundFromPage.equals("ranking")) {
                                    // Stored as the name, then "|", then the label shown on the
                                    // row, matching the split used above.
                                    appModule.fundTypeParamRank = list_sub.get(finalI).name + "|" + list_sub.get(finalI).name + " - " + list_sub.get(finalI).name_en;
                                } else {
                                    appModule.fundTypeParam = list_sub.get(finalI).name + "|" + list_sub.get(finalI).name + " - " + list_sub.get(finalI).name_en;
                                }

                                // Called only after the choice is stored, so the stored string is
                                // already updated when it runs.
                                AssetManagerActivity.finishpage();
                            }
                        });
                        // Appended in submenu order under this group row.
                        ll_sub.addView(valueTV);

                    }

                } else {

                    // Unlike the sub-row case, an empty ranking choice stays empty here rather
                    // than becoming "Select All".
                    String param = "";
                    if (appModule.fundFromPage.equals("ranking")) {
                        if(!appModule.fundTypeParamRank.equals("")) {
                            param = appModule.fundTypeParamRank.split("\\|")[0];
                        }
                    } else {
                        if(!appModule.fundTypeParam.equals("")) {
                            param = appModule.fundTypeParam.split("\\|")[0];
                        }
                    }

                    // The check appears only when value_name equals the stored name.
                    if (list.get(position).getValue_name().equals(param)) {
                        select_fundtype.setVisibility(View.VISIBLE);
                        select_fundtype.setImageResource(R.drawable.success_pin_small);
                    } else {
                        select_fundtype.setVisibility(View.GONE);
                    }

                }
            }


        }

    }

}
