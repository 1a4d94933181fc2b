/*
 * Renders SelectData_FundType_Screener items as item_select rows whose icon and text color come
 * from two flags, and expands rows that have a submenu into sub rows built in code. The chosen sub
 * row is shared through the static FundScreenerFiterView.type_param_new_screener. Binding reads it
 * to mark the match and writes that sub row's name_en into FundScreenerFiterView.text_all. Tapping
 * a sub row rewrites the shared value, clears status_select on every item and redraws. Taps on a
 * row's text area or its icon area go to two separate callbacks, each given the bound position and
 * the tapped view.
 */
package com.renbelio.MainFund.FundView.FundMoreView.FundMenuMore.FundScreenerView.FundScreenerFilter;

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

public class Select_FundType_Screener_Adapter extends RecyclerView.Adapter<Select_FundType_Screener_Adapter.Holder>{


    private List<SelectData_FundType_Screener> list;
    /**
     * Receives taps on linearLayout_select; when null, those taps only update row_index.
     */
    private onClickListener listener_select;
    private onClickListener listener_icon;
    String fromto = "";
    int row_index;

    public Select_FundType_Screener_Adapter(List<SelectData_FundType_Screener> list) {
        this.list = list;
    }


    /**
     * Shared by both callbacks; v is the layout that received the tap.
     */
    interface onClickListener {
        void position(int position,View v);
    }

    /**
     * Each registration method replaces its own earlier callback; the select and icon callbacks
     * are independent of each other.
     */
    void onClickListener_select(onClickListener listener) {
        this.listener_select = listener;
    }

    void onClickListener_icon(onClickListener listener) {
        this.listener_icon = listener;
    }

    Select_FundType_Screener_Adapter(List<SelectData_FundType_Screener> list, String fromto){
        this.list = list;
        this.fromto = fromto;
    }

    /**
     * Replaces the list and fromto without a notify call, so RecyclerView shows the old rows until
     * the caller refreshes it.
     */
    public void setItem(List<SelectData_FundType_Screener> list, String fromto){
        this.list = list;
        this.fromto = fromto;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select, parent, false);
        Holder holder = new Holder(view);
        // Keeps RecyclerView from handing this holder to another row; setItem only appends sub
        // rows to ll_sub and never removes any.
        holder.setIsRecyclable(false);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Select_FundType_Screener_Adapter.Holder holder, int position) {

        holder.setItem(position);
        holder.linearLayout_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both click handlers store the position captured at bind time in row_index before
                // calling their listener.
                row_index = position;

                if (listener_select != null) {

                    listener_select.position(position,v);
                }
            }
        });

        holder.linearLayout_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                row_index = position;
                if (listener_icon != null) {
                    listener_icon.position(position,v);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }


    class Holder extends RecyclerView.ViewHolder {
        TextView text_select;
        ImageView select_fundtype;
        LinearLayout ll_sub;
        View main;
        View line_sub;
        LinearLayout linearLayout_select;
        LinearLayout linearLayout_icon;


        public Holder(View itemView) {
            super(itemView);
            text_select = itemView.findViewById(R.id.text_select);
            select_fundtype = itemView.findViewById(R.id.select_fundtype);
            ll_sub = itemView.findViewById(R.id.ll_sub);
            main = itemView.findViewById(R.id.main);
            line_sub = itemView.findViewById(R.id.line_sub);
            linearLayout_select = itemView.findViewById(R.id.linearLayout_select);
            linearLayout_icon = itemView.findViewById(R.id.linearLayout_icon);

        }

        /**
         * Binds one row in three steps: the label and its font, the position-0 selection icon, and
         * then, for rows with a non-empty submenu, the expand state and the sub rows. Later steps
         * can override earlier ones, for example when row 0 has a submenu.
         */
        public void setItem(int position) {
            // The literal Select All label is replaced by a fixed localized label in
            // kanit_regular, while every other label uses arial. Both fonts load through the
            // item's Context, so that Context must be non-null.
            if(list.get(position).getTextData().equals("Select All")){
                text_select.setText("ทั้งหมด");
                Typeface font = ResourcesCompat.getFont(list.get(position).getContext(), R.font.kanit_regular);
                text_select.setTypeface(font);

                text_select.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
            }else {

                text_select.setText(list.get(position).getTextData());
                Typeface font = ResourcesCompat.getFont(list.get(position).getContext(), R.font.arial);
                text_select.setTypeface(font);


                text_select.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
            }


            // Row 0 gets the check or unselected image from status_select even when it has no
            // submenu; the submenu branch below can then override it.
            if(position == 0){
                if(list.get(position).getStatus_select()){
                    select_fundtype.setImageResource(R.drawable.select_image3x);
                    select_fundtype.setVisibility(View.VISIBLE);
                    text_select.setTextColor(Color.parseColor("#03C9A1"));
                }else{
                    select_fundtype.setImageResource(R.drawable.un_select);
                    select_fundtype.setVisibility(View.VISIBLE);
                    text_select.setTextColor(Color.parseColor("#2B3075"));
                }


            }


            // Only rows with at least one submenu entry get an expand state and sub rows; other
            // rows keep the label and, for row 0, the icon set above.
            if(list.get(position).getSubmenu() != null && !list.get(position).getSubmenu().equals("")){
                if(list.get(position).getSubmenu().size() > 0 && list.get(position).getSubmenu().size() > 0){
                    list.get(position).getSubmenu().size();
                    List<rowscreener> list_sub = list.get(position).getSubmenu();

                    // status_select takes precedence over status. For example, status_select=true
                    // with status=true gives a collapsed row with the check icon;
                    // status_select=false with status=true gives an expanded row with an up arrow;
                    // both false give a collapsed row with a down arrow.
                    if(list.get(position).getStatus_select()){
                        ll_sub.setVisibility(View.GONE);
                        select_fundtype.setImageResource(R.drawable.select_image3x);
                        select_fundtype.setVisibility(View.VISIBLE);
                        text_select.setTextColor(Color.parseColor("#03C9A1"));
                    }else if(!list.get(position).getStatus_select() && list.get(position).getStatus()){
                        ll_sub.setVisibility(View.VISIBLE);
                        select_fundtype.setImageResource(R.drawable.ic_baseline_keyboard_arrow_up);
                        select_fundtype.setVisibility(View.VISIBLE);
                        text_select.setTextColor(Color.parseColor("#5F7FFF"));

                    }else if(!list.get(position).getStatus_select() && !list.get(position).getStatus()){
                        ll_sub.setVisibility(View.GONE);
                        select_fundtype.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down);
                        select_fundtype.setVisibility(View.VISIBLE);
                        text_select.setTextColor(Color.parseColor("#2B3075"));
                    }else{
                        ll_sub.setVisibility(View.GONE);
                        select_fundtype.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down);
                        select_fundtype.setVisibility(View.VISIBLE);
                        text_select.setTextColor(Color.parseColor("#2B3075"));
                    }

                    // Holds the first |-separated part of the shared selection; it starts empty
                    // and is only overwritten when the shared value is non-empty.
                    String type_type_screener = "";
                    // Builds one TextView per submenu entry, labelled name : name_en, and appends
                    // it to ll_sub whether or not ll_sub is visible.
                    for (int i = 0; i < list_sub.size(); i++) {
                        TextView textView = new TextView(list.get(position).getContext());
                        textView.setText(list_sub.get(i).name +" : "+list_sub.get(i).name_en);
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f);
                        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                        textView.setBackground(list.get(position).getContext().getResources().getDrawable(R.drawable.bg_line_text));
                        Drawable img = null;


                        if(!FundScreenerFiterView.type_param_new_screener.equals("")){
                            // Example: a shared value of X|Y yields X. A value written by a sub
                            // row tap has no separator, so split returns the whole name.
                            type_type_screener = FundScreenerFiterView.type_param_new_screener.split("\\|")[0];
                        }


                        // Matches by name. The matching sub row gets the check image and green
                        // text, and its name_en is written into the screen's shared text_all view,
                        // so binding also changes a view outside this list.
                        if (list_sub.get(i).name.equals(type_type_screener)) {
                            img = list.get(position).getContext().getResources().getDrawable(R.drawable.select_image3x);
                            FundScreenerFiterView.text_all.setText(list_sub.get(i).name_en);
                            Typeface font = ResourcesCompat.getFont(list.get(position).getContext(), R.font.arial);
                            FundScreenerFiterView.text_all.setTypeface(font);
                            textView.setTextColor(Color.parseColor("#03C9A1"));
                        }else{
                            img = list.get(position).getContext().getResources().getDrawable(R.drawable.un_select);
                            textView.setTextColor(Color.parseColor("#2B3075"));
                        }

                        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);
                        textView.setTypeface(ResourcesCompat.getFont(itemView.getContext(), R.font.arial));
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                        );
                        params.setMargins(0, 0, 0, 0);
                        textView.setLayoutParams(params);
                        // This value and the padding below are raw pixels, not dp, so their size
                        // on screen varies with display density.
                        textView.setCompoundDrawablePadding(100);
                        textView.setTypeface(ResourcesCompat.getFont(list.get(position).getContext(), R.font.arial));
                        textView.setPadding(41, 30,18, 20);

                        int finalI = i;

                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Stores the bare name as the shared selection; on redraw, the
                                // split in the binding loop returns that name unchanged, so the
                                // tapped sub row is the one marked.
                                FundScreenerFiterView.type_param_new_screener = list_sub.get(finalI).name;
                                // Clears status_select on every item, so no row keeps its check
                                // icon. Each row with a submenu falls back to an up or down arrow
                                // according to its status flag.
                                for(int z = 0; z < list.size(); z++){
                                    list.get(z).setStatus_select(false);
                                }

                                // Rebinds all rows so the new shared selection and the cleared
                                // flags are drawn; the registered callbacks are not called for sub
                                // row taps.
                                notifyDataSetChanged();
                            }
                        });

                        ll_sub.addView(textView);

                    }
                }
            }



        }

    }

}
