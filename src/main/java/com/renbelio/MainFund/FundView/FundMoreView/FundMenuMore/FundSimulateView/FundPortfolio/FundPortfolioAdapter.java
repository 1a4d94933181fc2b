/*
 * RecyclerView adapter that turns each wrapped Symbol into a row of the list_fund_portfolio_item
 * layout. onCreateViewHolder inflates the row and keeps the parent's Context, which Holder.setItem
 * needs to load the bold font. onBindViewHolder fills the row, then attaches a click handler that
 * records the clicked row, redraws every row and forwards the position to an optional callback.
 * The adapter's list is shared with every holder, so rows always read the current list by index.
 */
package com.renbelio.MainFund.FundView.FundMoreView.FundMenuMore.FundSimulateView.FundPortfolio;

import Module.FN;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.renbelio.R;
import com.renbelio.Utility.FormatUtil;

import java.util.List;
import java.util.Locale;

public class FundPortfolioAdapter extends RecyclerView.Adapter<FundPortfolioAdapter.Holder> {
    private List<FundDataAdapter> list;
    private Context context;
    /**
     * Last clicked position, written by the click handler in onBindViewHolder.
     */
    int row_index;


    /**
     * Only replaces the reference; rows change on screen only after the caller triggers a notify
     * call.
     */
    public void setItem(List<FundDataAdapter> list) {
        this.list = list;
    }

    FundPortfolioAdapter(List<FundDataAdapter> list) {
        this.list = list;
    }

    class Holder extends RecyclerView.ViewHolder {
        View main;
        TextView name_text;
        TextView name_text_th;
        TextView date_fund;
        TextView nav_cost;
        TextView nav_current;
        TextView cost;
        TextView total_unit;
        TextView port_loss;
        TextView totalvalue;
        TextView divi_fund;


        public Holder(@NonNull View itemView) {
            super(itemView);
            main = itemView.findViewById(R.id.main);
            name_text = itemView.findViewById(R.id.name_text);
            name_text_th = itemView.findViewById(R.id.name_text_th);
            date_fund = itemView.findViewById(R.id.date_fund);
            nav_cost = itemView.findViewById(R.id.nav_cost);
            nav_current = itemView.findViewById(R.id.nav_current);
            cost = itemView.findViewById(R.id.cost);
            total_unit = itemView.findViewById(R.id.total_unit);
            port_loss = itemView.findViewById(R.id.port_loss);
            totalvalue = itemView.findViewById(R.id.totalvalue);
            divi_fund = itemView.findViewById(R.id.divi_fund);
        }

        /**
         * Depends on the adapter's context field, which onCreateViewHolder sets before any holder
         * is bound.
         */
        public void setItem(int position, Holder holder) {
            Typeface font = ResourcesCompat.getFont(context, R.font.arial_bold);
            FundPortfolioData.Symbol symbol = list.get(position).getSymbolclass();

            name_text.setText(symbol.symbol);
            name_text.setTypeface(font);

            name_text_th.setText(symbol.name_th);

            // Takes the first nine characters, so a timestamp shorter than nine characters throws
            // StringIndexOutOfBoundsException and a null one throws NullPointerException.
            date_fund.setText(symbol.timestamp.substring(0, 9));
            date_fund.setTypeface(font);

            nav_cost.setText(FormatUtil.PriceFormat(symbol.nav_cost, 4));
            nav_cost.setTypeface(font);

            nav_current.setText(FormatUtil.PriceFormat(symbol.last, 4));
            nav_current.setTypeface(font);

            // Round the cost to two decimals before choosing the display format
            String cost_value = String.format(Locale.US, "%.2f", symbol.cost);
            // Testing the rounded value keeps the threshold in step with what is shown: a cost of
            // 999999.996 becomes "1000000.00", parses to 1000000 and so takes the million format.
            if (Double.parseDouble(cost_value) >= 1000000) {
                cost.setText(FN.Addmillion(Double.parseDouble(cost_value)));
                cost.setTypeface(font);
            } else {
                cost.setText(FormatUtil.PriceFormat(Double.parseDouble(cost_value), 2));
                cost.setTypeface(font);
            }

            // Unlike cost, units are compared without rounding first, with the same one-million
            // threshold.
            if (symbol.unit >= 1000000) {
                total_unit.setText(FN.Addmillion(symbol.unit));
                total_unit.setTypeface(font);
            } else {
                total_unit.setText(FormatUtil.PriceFormat(symbol.unit, 2));
                total_unit.setTypeface(font);
            }

            // Only the exact string "Y" counts as dividend-paying, shown in green; any other value
            // gets the red non-dividend style, and a null value throws.
            if(symbol.is_dividend.equals("Y")){
                divi_fund.setText("Dividend "+FormatUtil.PriceFormat(symbol.dividend, 2));
                divi_fund.setBackgroundResource(R.drawable.bg_dividend_quote);
                divi_fund.setTextColor(Color.parseColor("#03C9A1"));
            }else{
                divi_fund.setText("Non Dividend "+FormatUtil.PriceFormat(symbol.dividend, 2));
                divi_fund.setBackgroundResource(R.drawable.bg_mxd_quote_r);
                divi_fund.setTextColor(Color.parseColor("#FF6E6E"));
            }

            String p_p_l = FormatUtil.PriceFormat(symbol.profit_loss, 2);
            String per_port_loss = FormatUtil.PriceFormat(symbol.percent_profit_loss, 2);
            // The sign is read from the formatted percent string, not from the number. A minus
            // sign colours the row red. An exact "0.00" stays yellow with no sign. Anything else
            // is green, with "+" added to both the amount and the percent, so the amount's sign
            // follows the percent.
            if (per_port_loss.contains("-")) {
                port_loss.setTextColor(Color.parseColor("#FF6E6E"));
                if (per_port_loss.equals("0.00")) {
                    per_port_loss = "-" + per_port_loss;
                }
            } else {
                if( per_port_loss.equals("0.00")){
                    port_loss.setTextColor(Color.parseColor("#F1C418"));
                }else{
                    port_loss.setTextColor(Color.parseColor("#03C9A1"));
                    p_p_l = "+" + p_p_l;
                    per_port_loss = "+" + per_port_loss;
                }
            }
            // Produces text of the form "<amount>/ <percent>%", for example "+<amount>/
            // +<percent>%" for a gain.
            String value_port_loss = p_p_l + "/ " + per_port_loss + "%";
            port_loss.setText(value_port_loss);
            port_loss.setTypeface(font);

            // Same one-million threshold as cost and units, applied to the raw value.
            if (symbol.total_value  >= 1000000) {
                totalvalue.setText(FN.Addmillion(symbol.total_value ));
                totalvalue.setTypeface(font);
            } else {
                totalvalue.setText(FormatUtil.PriceFormat(symbol.total_value , 2));
                totalvalue.setTypeface(font);
            }
        }

    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_fund_portfolio_item, parent, false);
        Holder holder = new Holder(v);
        // Captured on every creation because Holder.setItem loads its font through this Context.
        context = parent.getContext();
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, final int position) {
        holder.setItem(position, holder);

        // A new listener is set on each bind and keeps the position it was bound with.
        holder.main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                row_index = position;
                // Rebinds every row before notifying the callback; the position the callback
                // receives is the captured bind position.
                notifyDataSetChanged();
                if (listener != null)
                    listener.position(position);
            }
        });

    }

    /**
     * Optional; when it is null, clicks only update row_index and redraw.
     */
    private onClickListener listener;

    interface onClickListener {
        void position(int position);
    }

    /**
     * Registers the single click callback, replacing any earlier one.
     */
    void onClickListener(onClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Gives each position its own view type, so RecyclerView never reuses a holder from
        // another position; onCreateViewHolder ignores the type and inflates the same layout for
        // all of them.
        return position;
    }

    @Override
    public int getItemCount() {
        // Needs a non-null list from the constructor or setItem, or this throws
        // NullPointerException.
        return list.size();
    }
}
