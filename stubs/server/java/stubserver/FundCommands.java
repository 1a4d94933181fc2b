// Stand-in server: the fund mode's commands, computed from data/funds.json. A fund's return for a
// period is its NAV against the NAV at the period's start; lists are filtered by the asks' fund
// type, management company, dividend, tax scheme, risk and strategy and ranked by the chosen
// criterion. Each user's followed funds and simulated transactions are kept while the server runs;
// the simulated portfolio is computed from the transactions at the funds' current NAV.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

class FundCommands {
    private final JsonObject funds;
    /** the server's address and HTML folder, before a page's path */
    private final java.util.function.Supplier<String> base;
    /** user -> the symbols followed */
    private final Map<String, Set<String>> following = new ConcurrentHashMap<>();
    /** user -> simulated transactions: id, symbol, nav (unit price), fee, amount, units, dividend, timestamp */
    private final Map<String, List<JsonObject>> simulated = new ConcurrentHashMap<>();
    private final AtomicInteger nextTransaction = new AtomicInteger(1);

    FundCommands(JsonObject funds, java.util.function.Supplier<String> base) {
        this.funds = funds;
        this.base = base;
    }

    /** The reply to a fund command, or null when the command is not one of them. */
    String run(String cmd, String param) {
        String[] p = param.split("\\|", -1);
        switch (cmd) {
            case "HTML100": return filterLists();
            case "HTML101": return list(p[0], p[1], funds(p, 2, 3, 4, -1, -1, -1), Comparator.comparing(f -> f.get("symbol").getAsString()));
            case "HTML102": return list(p[0], "1D", followed(p[0]), Comparator.comparing(f -> f.get("symbol").getAsString()));
            case "HTML103": return overview(p[1]);
            case "HTML104": return follow(p[0], p[2], true);
            case "HTML105": return follow(p[0], p[2], false);
            case "HTML106": return details(param.trim());
            case "HTML107": return list(p[0], p[1], funds(p, -1, 3, -1, -1, -1, -1), ranking(p.length > 4 ? p[4] : "", p[1]));
            case "HTML108": return funds.getAsJsonArray("ranking").toString();
            case "HTML110": return symbolList();
            case "HTML_NEW_DESIGN_0011": return list(p[0], p[1], funds(p, 6, 2, 4, 3, 5, 8), Comparator.comparing(f -> f.get("symbol").getAsString()));
            case "HTML_NEW_DESIGN_0012": return simulateFund(p[1]);
            case "HTML_NEW_DESIGN_0013": return addTransaction(p);
            case "HTML_NEW_DESIGN_0014": return portfolio(p[0]);
            case "HTML_NEW_DESIGN_0017": return transactions(p[0], p[1]);
            case "HTML_NEW_DESIGN_0018": return editTransaction(p);
            case "HTML_NEW_DESIGN_0019": return status(simulated(p[0]).removeIf(t -> t.get("id").getAsString().equals(p[1])), "removed", null);
            case "HTML_NEW_DESIGN_0020": return transaction(p[0], p[2]);
            case "HTML_NEW_DESIGN_0021": return symbolList();
            case "HTML_NEW_DESIGN_0022": return dividends(p[1]);
            default: return null;
        }
    }

    private List<JsonObject> all() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : funds.getAsJsonArray("funds"))
            list.add(e.getAsJsonObject());
        return list;
    }

    private JsonObject fund(String symbol) {
        for (JsonObject f : all())
            if (f.get("symbol").getAsString().equalsIgnoreCase(symbol.trim()))
                return f;
        return null;
    }

    /** HTML100: the fund types with their sub-types and the management companies. */
    private String filterLists() {
        JsonObject o = new JsonObject();
        o.add("fund_type", funds.get("fund_types"));
        o.add("asset", funds.get("assets"));
        return o.toString();
    }

    /**
     * The funds that pass the filter fields at those indexes of the request (-1: none): management
     * companies (a comma list), fund type or sub-type, dividend Y/N, tax scheme, risk levels
     * ("81" is over 8) and strategy. An empty field passes every fund.
     */
    private List<JsonObject> funds(String[] p, int amc, int type, int dividend, int tax, int risk, int strategy) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : all()) {
            if (!in(p, amc, f.get("amc").getAsString()) || !in(p, tax, f.get("tax").getAsString())
                    || !in(p, strategy, f.get("strategy").getAsString()) || !in(p, dividend, f.get("dividend").getAsString()))
                continue;
            if (!in(p, type, f.get("type").getAsString()) && !in(p, type, f.get("subtype").getAsString()))
                continue;
            if (!in(p, risk, f.get("risk").getAsString()) && !(in(p, risk, "81") && Commands.parseInt(f.get("risk").getAsString()) > 8))
                continue;
            out.add(f);
        }
        return out;
    }

    /** Whether the comma list at that index is empty (or "ทั้งหมด", all) or holds the value. */
    private static boolean in(String[] p, int index, String value) {
        if (index < 0 || index >= p.length || p[index].isBlank() || p[index].equals("ทั้งหมด"))
            return true;
        return Arrays.asList(p[index].split(",")).contains(value);
    }

    private static double ret(JsonObject f, String period) {
        JsonElement start = f.getAsJsonObject("nav_at").get(period);
        double from = start == null ? f.get("nav").getAsDouble() : start.getAsDouble();
        return (f.get("nav").getAsDouble() - from) * 100 / from;
    }

    private Comparator<JsonObject> ranking(String by, String period) {
        switch (by) {
            case "NAV": return Comparator.comparingDouble((JsonObject f) -> f.get("nav").getAsDouble()).reversed();
            case "FEE": return Comparator.comparingDouble(f -> f.get("fee").getAsDouble());
            default: return Comparator.comparingDouble((JsonObject f) -> ret(f, period)).reversed();
        }
    }

    private Set<String> following(String user) {
        return following.computeIfAbsent(user.trim(), k -> ConcurrentHashMap.newKeySet());
    }

    private List<JsonObject> followed(String user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : all())
            if (following(user).contains(f.get("symbol").getAsString()))
                out.add(f);
        return out;
    }

    /** The funds' rows for that user and period, in that order. */
    private String list(String user, String period, List<JsonObject> list, Comparator<JsonObject> order) {
        list.sort(order);
        JsonArray rows = new JsonArray();
        for (JsonObject f : list) {
            JsonObject r = new JsonObject();
            r.addProperty("symbol", f.get("symbol").getAsString());
            r.addProperty("close_price", Commands.fmt(f.get("nav").getAsDouble()));
            r.addProperty("ret", ret(f, period));
            r.addProperty("end_timestamp", funds.get("nav_date").getAsString());
            r.addProperty("following", following(user).contains(f.get("symbol").getAsString()) ? "Y" : "N");
            r.addProperty("proj_id", f.get("proj_id").getAsString());
            r.addProperty("is_dividend", f.get("dividend").getAsString());
            r.addProperty("name_th", f.get("name_th").getAsString());
            r.addProperty("mxd", f.get("mxd").getAsString());
            r.addProperty("risk", f.get("risk").getAsString());
            r.addProperty("pdividend", f.get("pdividend").getAsString());
            rows.add(r);
        }
        return rows.toString();
    }

    private String follow(String user, String symbol, boolean on) {
        JsonObject f = fund(symbol);
        if (f == null)
            return "Fund not found";
        if (on)
            following(user).add(f.get("symbol").getAsString());
        else
            following(user).remove(f.get("symbol").getAsString());
        return "Success";
    }

    /** HTML103: the fund's NAV, its year-to-date return, risk, description, periods and top holdings. */
    private String overview(String symbol) {
        JsonObject f = fund(symbol);
        if (f == null)
            return "";
        JsonArray periods = new JsonArray();
        for (Map.Entry<String, JsonElement> e : funds.getAsJsonObject("periods").entrySet()) {
            JsonObject period = new JsonObject();
            period.addProperty("period_code", e.getKey());
            period.addProperty("period_name", e.getValue().getAsString());
            periods.add(period);
        }
        JsonObject d = new JsonObject();
        d.addProperty("proj_id", f.get("proj_id").getAsString());
        d.addProperty("symbol", f.get("symbol").getAsString());
        d.addProperty("rs", f.get("risk").getAsString());
        d.addProperty("ret", String.format(java.util.Locale.ROOT, "%.4f", ret(f, "1YTD")));
        d.addProperty("close_price", Commands.fmt(f.get("nav").getAsDouble()));
        d.addProperty("desc", f.get("desc").getAsString());
        d.add("period", periods);
        JsonArray holdings = new JsonArray();
        int seq = 1;
        for (JsonElement e : f.getAsJsonArray("holdings")) {
            JsonObject h = new JsonObject();
            h.addProperty("asset_seq", seq++);
            h.addProperty("secur_name", e.getAsJsonObject().get("name").getAsString());
            h.addProperty("secur_abbr_name", e.getAsJsonObject().get("abbr").getAsString());
            h.addProperty("secur_invest_size", e.getAsJsonObject().get("size").getAsDouble());
            holdings.add(h);
        }
        JsonObject top = new JsonObject();
        top.addProperty("period", funds.get("nav_date").getAsString());
        top.add("listTopHolding", holdings);
        JsonObject o = new JsonObject();
        o.add("data_fund", d);
        o.add("period", periods);
        o.add("top_holding", top);
        return o.toString();
    }

    /** HTML106: name / value rows, the prospectus link last. */
    private String details(String symbol) {
        JsonObject f = fund(symbol);
        if (f == null)
            return "[]";
        String[][] rows = {{"Fund", f.get("name_th").getAsString()}, {"Management company", f.get("amc").getAsString()},
                {"Fund type", f.get("type").getAsString() + " / " + f.get("subtype").getAsString()}, {"Risk level", f.get("risk").getAsString()},
                {"Front-end fee (%)", Commands.fmt(f.get("fee").getAsDouble())}, {"Minimum subscription", f.get("minimum").getAsString()},
                {"Prospectus", base.get() + f.get("prospectus").getAsString()}};
        JsonArray out = new JsonArray();
        for (String[] r : rows) {
            JsonObject o = new JsonObject();
            o.addProperty("name", r[0]);
            o.addProperty("value", r[1]);
            out.add(o);
        }
        return out.toString();
    }

    /** HTML110: "SYMBOL,proj_id;..." */
    private String symbolList() {
        List<String> out = new ArrayList<>();
        for (JsonObject f : all())
            out.add(f.get("symbol").getAsString() + "," + f.get("proj_id").getAsString());
        return String.join(";", out);
    }

    /** The NAV's date as a transaction's time: the app shows its first nine characters, "29-Jul-24". */
    private String navDay() {
        return java.time.LocalDate.parse(funds.get("nav_date").getAsString()).format(java.time.format.DateTimeFormatter.ofPattern("dd-MMM-yy", java.util.Locale.ENGLISH));
    }

    private static String status(boolean ok, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", ok);
        o.addProperty("msg", ok ? msg : "not found");
        o.addProperty("timestamp", java.time.LocalDateTime.now().withNano(0).toString());
        if (data != null)
            o.add("data", data);
        return o.toString();
    }

    /** HTML_NEW_DESIGN_0012: what the simulation needs of a fund: NAV, change, fee and minimum. */
    private String simulateFund(String symbol) {
        JsonObject f = fund(symbol);
        return f == null ? status(false, "", null) : status(true, "", simulateData(f));
    }

    /** A fund's figures for a simulation, as HTML_NEW_DESIGN_0012 and 0020 give them. */
    private JsonObject simulateData(JsonObject f) {
        double nav = f.get("nav").getAsDouble(), prev = f.getAsJsonObject("nav_at").get("1D").getAsDouble();
        JsonObject d = new JsonObject();
        d.addProperty("proj_id", f.get("proj_id").getAsString());
        d.addProperty("symbol", f.get("symbol").getAsString());
        d.addProperty("name_th", f.get("name_th").getAsString());
        d.addProperty("last", nav);
        Commands.change(d, nav, prev);
        d.addProperty("minimum_sub", f.get("minimum").getAsString());
        d.addProperty("minimum_sub_desc", f.get("minimum").getAsString() + " baht");
        d.addProperty("minimum_sub_ipo", f.get("minimum").getAsString());
        d.addProperty("minimum_sub_ipo_desc", f.get("minimum").getAsString() + " baht");
        d.addProperty("is_dividend", f.get("dividend").getAsString());
        d.addProperty("risk", f.get("risk").getAsString());
        d.addProperty("end_timestamp", funds.get("nav_date").getAsString());
        d.addProperty("broker_name", f.get("amc").getAsString());
        d.addProperty("url_factsheet", base.get() + f.get("prospectus").getAsString());
        d.addProperty("actual_value", Commands.fmt(f.get("fee").getAsDouble()));
        d.addProperty("actual_value_desc", Commands.fmt(f.get("fee").getAsDouble()) + " %");
        d.addProperty("unique_id", f.get("proj_id").getAsString());
        return d;
    }

    private List<JsonObject> simulated(String user) {
        return simulated.computeIfAbsent(user.trim(), k -> new CopyOnWriteArrayList<>());
    }

    private static double units(double amount, double nav, double fee) {
        return amount / (nav * (1 + fee / 100));
    }

    /** HTML_NEW_DESIGN_0013 user|symbol|proj_id|nav|fee|amount|0: a bought holding, its units from the amount, NAV and fee. */
    private String addTransaction(String[] p) {
        JsonObject f = fund(p[1]);
        double nav = Double.parseDouble(p[3]), fee = Double.parseDouble(p[4]), amount = Double.parseDouble(p[5]);
        if (f == null || nav <= 0 || amount <= 0)
            return status(false, "", null);
        JsonObject t = new JsonObject();
        t.addProperty("id", String.valueOf(nextTransaction.getAndIncrement()));
        t.addProperty("symbol", f.get("symbol").getAsString());
        t.addProperty("nav", nav);
        t.addProperty("fee", fee);
        t.addProperty("amount", amount);
        t.addProperty("units", units(amount, nav, fee));
        t.addProperty("dividend", 0.0);
        t.addProperty("timestamp", navDay());
        simulated(p[0]).add(t);
        return status(true, "saved", t);
    }

    /** HTML_NEW_DESIGN_0018 user|id|unit_price|fee|total_value|dividend: the transaction with new figures. */
    private String editTransaction(String[] p) {
        for (JsonObject t : simulated(p[0]))
            if (t.get("id").getAsString().equals(p[1])) {
                double nav = Double.parseDouble(p[2]), fee = Double.parseDouble(p[3]), amount = Double.parseDouble(p[4]);
                if (nav <= 0 || amount <= 0)
                    return status(false, "", null);
                t.addProperty("nav", nav);
                t.addProperty("fee", fee);
                t.addProperty("amount", amount);
                t.addProperty("units", units(amount, nav, fee));
                t.addProperty("dividend", p[5].isBlank() ? 0 : Double.parseDouble(p[5]));
                return status(true, "saved", null);
            }
        return status(false, "", null);
    }

    /** HTML_NEW_DESIGN_0014: per fund the units, cost and value at the current NAV, the totals and each fund's share. */
    private String portfolio(String user) {
        Map<String, double[]> held = new LinkedHashMap<>(); // units, cost, dividend
        for (JsonObject t : simulated(user)) {
            double[] h = held.computeIfAbsent(t.get("symbol").getAsString(), k -> new double[3]);
            h[0] += t.get("units").getAsDouble();
            h[1] += t.get("amount").getAsDouble();
            h[2] += t.get("dividend").getAsDouble();
        }
        double totalValue = 0, totalCost = 0;
        JsonArray symbols = new JsonArray();
        for (Map.Entry<String, double[]> e : held.entrySet()) {
            JsonObject f = fund(e.getKey());
            double[] h = e.getValue();
            double nav = f.get("nav").getAsDouble(), value = h[0] * nav, pl = value - h[1] + h[2];
            totalValue += value;
            totalCost += h[1];
            JsonObject s = new JsonObject();
            s.addProperty("symbol", e.getKey());
            s.addProperty("proj_id", f.get("proj_id").getAsString());
            s.addProperty("name_th", f.get("name_th").getAsString());
            s.addProperty("is_dividend", f.get("dividend").getAsString());
            s.addProperty("unit", h[0]);
            s.addProperty("total_unit", h[0]);
            s.addProperty("cost", h[1]);
            s.addProperty("nav_cost", h[1] / h[0]);
            s.addProperty("nav_latest", nav);
            s.addProperty("last", nav);
            s.addProperty("total_value", value);
            s.addProperty("dividend", h[2]);
            s.addProperty("profit_loss", pl);
            s.addProperty("percent_profit_loss", pl * 100 / h[1]);
            s.addProperty("timestamp", navDay());
            symbols.add(s);
        }
        JsonObject d = new JsonObject();
        if (symbols.size() > 0) {
            JsonArray charts = new JsonArray();
            for (JsonElement e : symbols) {
                JsonObject c = new JsonObject();
                c.addProperty("name", e.getAsJsonObject().get("symbol").getAsString());
                c.addProperty("value", e.getAsJsonObject().get("total_value").getAsDouble());
                c.addProperty("percent", e.getAsJsonObject().get("total_value").getAsDouble() * 100 / totalValue);
                charts.add(c);
            }
            d.add("charts", charts);
        }
        d.add("symbols", symbols);
        d.addProperty("total_port_value", totalValue);
        d.addProperty("total_port_cost", totalCost);
        d.addProperty("port_profit_loss", totalValue - totalCost);
        d.addProperty("percent_port_profit_loss", totalCost == 0 ? 0 : (totalValue - totalCost) * 100 / totalCost);
        return status(true, "", d);
    }

    /** HTML_NEW_DESIGN_0017 user|symbol|proj_id: the fund's transactions with their value at the current NAV. */
    private String transactions(String user, String symbol) {
        JsonObject f = fund(symbol);
        if (f == null)
            return status(false, "", null);
        double nav = f.get("nav").getAsDouble();
        JsonArray records = new JsonArray();
        for (JsonObject t : simulated(user)) {
            if (!t.get("symbol").getAsString().equals(f.get("symbol").getAsString()))
                continue;
            double units = t.get("units").getAsDouble(), amount = t.get("amount").getAsDouble(), pl = units * nav - amount;
            JsonObject r = new JsonObject();
            r.addProperty("timestamp", t.get("timestamp").getAsString());
            r.addProperty("nav_cost", t.get("nav").getAsDouble());
            r.addProperty("nav_latest", nav);
            r.addProperty("total_unit", units);
            r.addProperty("total_value", units * nav);
            r.addProperty("dividend", t.get("dividend").getAsDouble());
            r.addProperty("profit_loss", pl);
            r.addProperty("percent_profit_loss", pl * 100 / amount);
            r.addProperty("transection_id", t.get("id").getAsInt());
            records.add(r);
        }
        JsonObject d = new JsonObject();
        d.addProperty("proj_id", f.get("proj_id").getAsString());
        d.addProperty("symbol", f.get("symbol").getAsString());
        d.addProperty("name_th", f.get("name_th").getAsString());
        d.addProperty("is_dividend", f.get("dividend").getAsString());
        d.add("records", records);
        return status(true, "", d);
    }

    /** HTML_NEW_DESIGN_0020 user|symbol|id: one transaction as the edit page fills it in. */
    private String transaction(String user, String id) {
        for (JsonObject t : simulated(user)) {
            if (!t.get("id").getAsString().equals(id))
                continue;
            JsonObject d = simulateData(fund(t.get("symbol").getAsString()));
            double nav = d.get("last").getAsDouble(), units = t.get("units").getAsDouble(), amount = t.get("amount").getAsDouble();
            d.addProperty("actual_value", d.get("actual_value").getAsDouble());
            d.addProperty("transection_id", id);
            d.addProperty("nav", t.get("nav").getAsDouble());
            d.addProperty("fee", t.get("fee").getAsDouble());
            d.addProperty("amount", amount);
            d.addProperty("dividend", t.get("dividend").getAsDouble());
            d.addProperty("total_unit", units);
            d.addProperty("profit_loss", units * nav - amount);
            d.addProperty("percent_profit_loss", (units * nav - amount) * 100 / amount);
            return status(true, "", d);
        }
        return status(false, "", null);
    }

    /** HTML_NEW_DESIGN_0022 user|symbol|proj_id: the fund's dividends. */
    private String dividends(String symbol) {
        JsonObject f = fund(symbol);
        if (f == null)
            return status(false, "", null);
        JsonObject d = new JsonObject();
        d.addProperty("proj_id", f.get("proj_id").getAsString());
        d.addProperty("symbol", f.get("symbol").getAsString());
        d.add("records", f.get("dividends"));
        return status(true, "", d);
    }
}
