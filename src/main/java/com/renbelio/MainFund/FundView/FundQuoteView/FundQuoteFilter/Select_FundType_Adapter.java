/*
 * Renders the fund-type filter as a RecyclerView of item_select rows, and a row can carry an
 * inline list of submenu entries built at bind time. Taps on a row's label area and on its icon
 * area go to two separately registered listeners. A tap on a submenu entry is handled here: it
 * writes the entry's name into the static FundQuoteFilterView.type_param_new, clears status_select
 * on every row and refreshes all rows. On the next bind, the entry whose name matches the part of
 * type_param_new before the first "|" is drawn as chosen, and its name_en is copied into
 * FundQuoteFilterView.text_all. State is therefore shared through those two static fields and the
 * SelectData_FundType flags.
 */
package com.renbelio.MainFund.FundView.FundQuoteView.FundQuoteFilter;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.renbelio.R;

import java.util.List;

public class Select_FundType_Adapter extends RecyclerView.Adapter<Select_FundType_Adapter.Holder> {

    private List<SelectData_FundType> list;
    /**
     * Both listeners are optional. A tap on an area with no listener only records row_index.
     */
    private onClickListener listener_select;
    private onClickListener listener_icon;
    int row_index;
    String fromto;

    void onClickListener_select(onClickListener listener_select) {
        this.listener_select = listener_select;
    }

    void onClickListener_icon(onClickListener listener_icon) {
        this.listener_icon = listener_icon;
    }

    Select_FundType_Adapter(List<SelectData_FundType> list, String fromto) {
        this.list = list;
        this.fromto = fromto;
    }

    /**
     * Swaps the list and fromto without notifying, so a notify call must follow for the rows to
     * refresh.
     */
    public void setItem(List<SelectData_FundType> list, String fromto) {
        this.list = list;
        this.fromto = fromto;

    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select, parent, false);

        Holder holder = new Holder(view);
        // Each bind appends submenu TextViews to ll_sub. Keeping holders out of the recycle pool
        // stops views added for one position from being carried to another.
        holder.setIsRecyclable(false);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @SuppressLint("RecyclerView") int position) {

        holder.setItemData(position);

        // Reports the bind-time position and the tapped view to listener_select.
        holder.linearLayout_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                row_index = position;
                if (listener_select != null) {
                    listener_select.position(position, v);
                }
            }
        });

        // Same pattern for the icon area, routed to listener_icon instead.
        holder.linearLayout_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                row_index = position;
                if (listener_icon != null) {
                    listener_icon.position(position, v);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class Holder extends RecyclerView.ViewHolder {

        TextView text_select;
        ImageView select_fundtype;
        LinearLayout ll_sub;
        View main;
        View line_sub;

        LinearLayout linearLayout_select;
        LinearLayout linearLayout_icon;


        public Holder(@NonNull View itemView) {
            super(itemView);

            text_select = itemView.findViewById(R.id.text_select);
            select_fundtype = itemView.findViewById(R.id.select_fundtype);
            ll_sub = itemView.findViewById(R.id.ll_sub);
            main = itemView.findViewById(R.id.main);
            line_sub = itemView.findViewById(R.id.line_sub);

            linearLayout_select = itemView.findViewById(R.id.linearLayout_select);
            linearLayout_icon = itemView.findViewById(R.id.linearLayout_icon);


        }

        public void setItemData(int position) {

            // "Select All" gets a Thai label in kanit_regular, and every other row shows its text
            // in arial. Both use 14dp.
            if (list.get(position).getTextData().equals("Select All")) {
                text_select.setText("ทั้งหมด");
                Typeface typeface = ResourcesCompat.getFont(list.get(position).getContext(), R.font.kanit_regular);
                text_select.setTypeface(typeface);
                text_select.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            } else {
                text_select.setText(list.get(position).getTextData());
                Typeface typeface = ResourcesCompat.getFont(list.get(position).getContext(), R.font.arial);
                text_select.setTypeface(typeface);
                text_select.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            }

            // Row 0 always shows an icon: the check image and the chosen text color when
            // status_select is true, otherwise the unselected image. A row 0 with a submenu has
            // these choices overridden below.
            if (position == 0) {

                if (list.get(position).getStatus_select()) {//เลือก
                    select_fundtype.setImageResource(R.drawable.select_image3x);
                    select_fundtype.setVisibility(View.VISIBLE);
                    text_select.setTextColor(Color.parseColor("#03C9A1"));
                } else { //ยังไม่ได้เลือก

                    select_fundtype.setImageResource(R.drawable.un_select);
                    select_fundtype.setVisibility(View.VISIBLE);
                    text_select.setTextColor(Color.parseColor("#2B3075"));

                }
            }

            // Only rows whose submenu is non-null and has at least one entry get expansion
            // handling and submenu views. Other rows keep the state set above.
            if (list.get(position).getSubmenu() != null && !list.get(position).getSubmenu().equals("") && list.get(position).getSubmenu().size() > 0) {

                int sub_item_cout = list.get(position).getSubmenu().size();

                List<roww> list_sub = list.get(position).getSubmenu();

                // The flags map to three row states. Chosen: submenu hidden, check icon. Not
                // chosen with status true: submenu shown, up arrow, its own text color. Neither:
                // submenu hidden, down arrow.
                if (list.get(position).getStatus_select()) {//เลือก
                    ll_sub.setVisibility(View.GONE);
                    select_fundtype.setImageResource(R.drawable.select_image3x);
                    select_fundtype.setVisibility(View.VISIBLE);
                    text_select.setTextColor(Color.parseColor("#03C9A1"));

                } else if (!list.get(position).getStatus_select() && list.get(position).getStatus()) {//ไม่ได้เลือก แต่ view sub
                    ll_sub.setVisibility(View.VISIBLE);
                    select_fundtype.setImageResource(R.drawable.ic_baseline_keyboard_arrow_up);
                    select_fundtype.setVisibility(View.VISIBLE);
                    text_select.setTextColor(Color.parseColor("#5F7FFF"));

                } else if (!list.get(position).getStatus_select() && !list.get(position).getStatus()) {//ไม่ได้เลือก ไม่ view sub
                    ll_sub.setVisibility(View.GONE);
                    select_fundtype.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down);
                    select_fundtype.setVisibility(View.VISIBLE);
                    text_select.setTextColor(Color.parseColor("#2B3075"));

                } else {//ค่าเริ่มต้น

                    ll_sub.setVisibility(View.GONE);
                    select_fundtype.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down);
                    select_fundtype.setVisibility(View.VISIBLE);
                    text_select.setTextColor(Color.parseColor("#2B3075"));

                }

//===========submenu======================
                String text_test = "";
                // Builds one TextView per submenu entry, labelled "name : name_en". For example,
                // name "A1" with name_en "Alpha" shows as "A1 : Alpha".
                for (int k = 0; k < sub_item_cout; k++) {
                        TextView textView = new TextView(list.get(position).getContext());
                        textView.setText(list_sub.get(k).name + " : " + list_sub.get(k).name_en);

                        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                        textView.setBackground(list.get(position).getContext().getResources().getDrawable(R.drawable.bg_line_text));

                        Drawable img ;
                        // text_test is the part of type_param_new before the first "|": for
                        // "ABC|XYZ" it is "ABC". After a submenu tap, which stores a bare name, it
                        // is that whole name.
                        if (!FundQuoteFilterView.type_param_new.equals("")) {
                            text_test = FundQuoteFilterView.type_param_new.split("\\|")[0];//sub
                        }
                        // A matching entry is drawn with the check image and the chosen text
                        // color. It also pushes its name_en, in arial, into the shared
                        // FundQuoteFilterView.text_all label.
                        if (list_sub.get(k).name.equals(text_test)) {
                            img = list.get(position).getContext().getResources().getDrawable(R.drawable.select_image3x);

                            FundQuoteFilterView.text_all.setText(list_sub.get(k).name_en);
                            Typeface typeface = ResourcesCompat.getFont(list.get(position).getContext(), R.font.arial);
                            FundQuoteFilterView.text_all.setTypeface(typeface);

                            textView.setTextColor(Color.parseColor("#03C9A1"));

                        } else {

                            img = list.get(position).getContext().getResources().getDrawable(R.drawable.un_select);
                            textView.setTextColor(Color.parseColor("#2B3075"));


                        }
                        // Puts the check or the unselected image at the right end of the entry.
                        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);

                        textView.setTypeface(ResourcesCompat.getFont(itemView.getContext(), R.font.arial));
                        // Each entry spans the full width of ll_sub with zero margins.
                        LinearLayout.LayoutParams buttonparam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        buttonparam.setMargins(0, 0, 0, 0);
                        textView.setLayoutParams(buttonparam);
                        // Drawable padding and setPadding take raw pixels, so this spacing scales
                        // with screen density differently from the dp text size.
                        textView.setCompoundDrawablePadding(100);
                        // This second setTypeface call, which uses the item's context, is the one
                        // that takes effect.
                        textView.setTypeface(ResourcesCompat.getFont(list.get(position).getContext(), R.font.arial));

                        //padding text sub
                        textView.setPadding(41, 30, 18, 20);

                        // k is copied into a final local so the click listener can capture it.
                        final int finalI = k;
                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // Stores the bare name with no "|" part, so the split on the next
                                // bind yields this name and highlights this entry.
                                FundQuoteFilterView.type_param_new = list_sub.get(finalI).name;

                                // Clears status_select on every row so no row stays drawn as
                                // chosen. notifyDataSetChanged then rebinds all rows against the
                                // new type_param_new.
                                for (int j = 0; j < list.size(); j++) {
                                    list.get(j).setStatus_select(false);
                                }
                                notifyDataSetChanged();
                            }
                        });

                        // The entry is visible only while ll_sub is shown, which happens in the
                        // expanded state.
                        ll_sub.addView(textView);


                }//for


            }

        }


    }

    /**
     * Receives the bind-time position and the clicked view.
     */
    interface onClickListener {
        void position(int position, View v);
    }

}
