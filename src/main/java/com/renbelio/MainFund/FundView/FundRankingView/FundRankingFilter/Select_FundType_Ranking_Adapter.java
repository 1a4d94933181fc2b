/*
 * RecyclerView adapter for the fund-type filter list: each SelectData_FundType_Ranking row becomes
 * a label with a state icon, and rows carrying rowranking entries get an inline submenu of
 * generated TextViews. The chosen submenu value lives in the static
 * FundRankingFilterView.type_param_rank_new, not in the rows. Binding compares each entry against
 * it, and tapping an entry rewrites it, clears status_select on every row and redraws all rows.
 * Taps on the label area and the icon area go to two separately registered listeners; those row
 * handlers change no status flags themselves.
 */
package com.renbelio.MainFund.FundView.FundRankingView.FundRankingFilter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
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

import com.renbelio.R;

import java.util.List;

public class Select_FundType_Ranking_Adapter extends RecyclerView.Adapter<Select_FundType_Ranking_Adapter.Holder> {
    /**
     * Backing rows; must be non-null before the RecyclerView asks for the count, and submenu taps
     * change its items in place.
     */
    private List<SelectData_FundType_Ranking> list;
    /**
     * Position of the last row tapped on either the label area or the icon area.
     */
    int row_index;
    String fromto = "";
    private onClickListener listener_select;
    private onClickListener listener_icon;

    /**
     * Callback receiving the tapped row's position and the clicked view.
     */
    interface onClickListener {
        public void position(int position, View view);
    }

    /**
     * Registers the label-area listener; a later call replaces the earlier one, and without a
     * listener a tap only updates row_index.
     */
    void onClickListener_select(onClickListener listener_select) {
        this.listener_select = listener_select;
    }

    /**
     * Registers the icon-area listener; it is stored apart from the label listener, and the same
     * replace and null rules apply.
     */
    void onClickListener_icon(onClickListener listener_icon) {
        this.listener_icon = listener_icon;
    }

    Select_FundType_Ranking_Adapter(List<SelectData_FundType_Ranking> list, String fromto){
        this.list = list;
        this.fromto = fromto;
    }

    /**
     * Ignores every argument and leaves list null and fromto empty, so setItem has to be called
     * before the adapter is attached, or getItemCount throws NullPointerException.
     */
    public Select_FundType_Ranking_Adapter(String fromto, Object o, List<rowranking> submenu, Context context, boolean b, boolean b1) {
    }

    public Select_FundType_Ranking_Adapter(List<SelectData_FundType_Ranking> info_filter) {
        this.list = info_filter;
    }

    /**
     * Replaces the rows and fromto without notifying, so the caller has to refresh the adapter
     * afterwards.
     */
    public void setItem(List<SelectData_FundType_Ranking> list,String fromto){
        this.list = list;
        this.fromto = fromto;
    }

    @Override
    public Select_FundType_Ranking_Adapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select, parent, false);
        Holder holder = new Holder(view);
        // setItemData appends submenu TextViews to ll_sub without removing old ones, so a rebound
        // holder would show each entry twice. Holders are therefore kept out of the recycling
        // pool.
        holder.setIsRecyclable(false);
        return holder;
    }


    @Override
    public void onBindViewHolder(Select_FundType_Ranking_Adapter.Holder holder, final int position) {

        holder.setItemData(position);


        holder.linearLayout_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                row_index = position;
                if(listener_select != null){
                    listener_select.position(position,view);
                }
            }
        });

        holder.linearLayout_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                row_index = position;
                if(listener_icon != null){
                    listener_icon.position(position,view);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class Holder extends RecyclerView.ViewHolder {

        LinearLayout linearLayout_select;
        TextView text_select;
        ImageView select_fundtype;
        LinearLayout ll_sub;
        View line_sub;
        View main;
        LinearLayout linearLayout_icon;
        public Holder(View view) {
            super(view);

                text_select = view.findViewById(R.id.text_select);
                select_fundtype = view.findViewById(R.id.select_fundtype);
                ll_sub = view.findViewById(R.id.ll_sub);
                main = view.findViewById(R.id.main);
                line_sub = view.findViewById(R.id.line_sub);
                linearLayout_select = view.findViewById(R.id.linearLayout_select);
                linearLayout_icon = view.findViewById(R.id.linearLayout_icon);

            }

        /**
         * Draws one row from list.get(position): label and font, the tick on row 0, and, for rows
         * with a submenu, the arrow or tick state plus one TextView per rowranking entry.
         */
        public void setItemData(int position) {

            // The literal "Select All" is replaced by a fixed Thai label in the Kanit font; any
            // other text is shown as is in Arial, both at 14dp. A null text throws here.
            if (list.get(position).getTextData().equals("Select All")) {
                text_select.setText("ทั้งหมด");

                Typeface fontlabel = ResourcesCompat.getFont(list.get(position).getContext(), R.font.kanit_regular);
                text_select.setTypeface(fontlabel);
                text_select.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            }else {
                text_select.setText(list.get(position).getTextData());
                Typeface fontlabel = ResourcesCompat.getFont(list.get(position).getContext(), R.font.arial);
                text_select.setTypeface(fontlabel);
                text_select.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            }


            // Only the first row gets the tick or empty-box icon from status_select here; other
            // rows without a submenu get no icon or colour change.
            if (position == 0) {

                if(list.get(position).getStatus_select()){
                    select_fundtype.setImageResource(R.drawable.select_image3x);
                    select_fundtype.setVisibility(View.VISIBLE);
                    text_select.setTextColor(Color.parseColor("#03C9A1"));
                }else {
                    select_fundtype.setImageResource(R.drawable.un_select);
                    select_fundtype.setVisibility(View.VISIBLE);
                    text_select.setTextColor(Color.parseColor("#2B3075"));
                }
            }

            // Only rows with a non-empty submenu get an expand state and their entries; a null or
            // empty submenu skips all of this.
            if(list.get(position).getSubmenu() != null && !list.get(position).getSubmenu().equals("")
                    && list.get(position).getSubmenu().size() > 0){

                final int size = list.get(position).getSubmenu().size();

                final List<rowranking> list_sub = list.get(position).getSubmenu();

                // status_select wins over status. A chosen row shows the tick with the submenu
                // hidden. An unchosen row with status true is expanded with an up arrow; with
                // status false it is collapsed with a down arrow.
                if (list.get(position).getStatus_select() == true){
                    ll_sub.setVisibility(View.GONE);
                    select_fundtype.setImageResource(R.drawable.select_image3x);
                    select_fundtype.setVisibility(View.VISIBLE);
                    text_select.setTextColor(Color.parseColor("#03C9A1"));
                }else if (list.get(position).getStatus_select() == false && list.get(position).getStatus() == true){
                    ll_sub.setVisibility(View.VISIBLE);
                    select_fundtype.setImageResource(R.drawable.ic_baseline_keyboard_arrow_up);
                    select_fundtype.setVisibility(View.VISIBLE);
                    text_select.setTextColor(Color.parseColor("#5F7FFF"));
                }else if (list.get(position).getStatus_select() == false && list.get(position).getStatus() == false){
                    ll_sub.setVisibility(View.GONE);
                    select_fundtype.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down);
                    select_fundtype.setVisibility(View.VISIBLE);
                    text_select.setTextColor(Color.parseColor("#2B3075"));
                }else {
                    ll_sub.setVisibility(View.GONE);
                    select_fundtype.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down);
                    select_fundtype.setVisibility(View.VISIBLE);
                    text_select.setTextColor(Color.parseColor("#2B3075"));
                }


                // Recomputed for each entry from the shared static, so every entry of every row is
                // compared against the same value.
                String fund_type_fillter = "";

                for (int i = 0; i < list_sub.size(); i++) {
                    final TextView text_view = new TextView(list.get(position).getContext());

                    text_view.setText(list_sub.get(i).name + " : " + list_sub.get(i).name_en);
                    text_view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                    text_view.setGravity(Gravity.LEFT | Gravity.CENTER);
                    text_view.setBackground(list.get(position).getContext().getResources().getDrawable(R.drawable.bg_line_text));
                    Drawable img;
                    // Only the text before the first '|' is compared: "A|B" gives "A". A value
                    // without '|' is used whole, which is the form the click handler below stores.
                    if (!FundRankingFilterView.type_param_rank_new.equals("")) {
                       fund_type_fillter = FundRankingFilterView.type_param_rank_new.split("\\|")[0];
                    } else {
                       fund_type_fillter = "";
                    }
                    // A matching entry gets the tick and green text, and its name_en is also
                    // written in Arial into the shared FundRankingFilterView.text_all. So binding
                    // a row updates a view outside this list.
                    if (list_sub.get(i).name.equals(fund_type_fillter)) {
                        img = list.get(position).getContext().getResources().getDrawable(R.drawable.select_image3x);
                        FundRankingFilterView.text_all.setText(list_sub.get(i).name_en);
                        Typeface font = ResourcesCompat.getFont(list.get(position).getContext(), R.font.arial);
                        FundRankingFilterView.text_all.setTypeface(font);
                        text_view.setTextColor(Color.parseColor("#03C9A1"));
                    } else {
                        img = list.get(position).getContext().getResources().getDrawable(R.drawable.un_select);
                        text_view.setTextColor(Color.parseColor("#2B3075"));
                    }

                    text_view.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);

                    text_view.setTypeface(ResourcesCompat.getFont(itemView.getContext(), R.font.arial));

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0,0,0,0);
                    text_view.setLayoutParams(params);
                    // This padding and the setPadding values below are raw pixels, unlike the text
                    // sizes, which are in dp.
                    text_view.setCompoundDrawablePadding(100);

                    Typeface fontlabel1 = ResourcesCompat.getFont(list.get(position).getContext(), R.font.arial);
                    text_view.setTypeface(fontlabel1);
                    text_view.setPadding(41,30,18,20);

                    final int finalI = i;
                    text_view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Stores only the tapped entry's name as the new filter value, then
                            // clears status_select on every row. After notifyDataSetChanged
                            // rebinds everything, the name comparison, not a row flag, decides
                            // which entry shows the tick.
                            FundRankingFilterView.type_param_rank_new = list_sub.get(finalI).name;

                            for (int i =0 ; i < list.size();i++){
                                list.get(i).setStatus_select(false);
                            }

                            notifyDataSetChanged();

                        }
                    });


                    ll_sub.addView(text_view);
                }
            }
        }
    }


}
