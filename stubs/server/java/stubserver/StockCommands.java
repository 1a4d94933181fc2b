// Stand-in server: the stock pages' commands (notifications, quote, news, volume analysis, market
// cards, TFEX, rankings), each computed from the data files and the market the feed moves, in the
// format its caller in the app parses.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;

class StockCommands {
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String OPEN = "10:00:00", BREAK_START = "12:30:00", BREAK_END = "14:30:00", CLOSE = "16:30:00";

    private final Data data;
    private final RenbelioServer server;

    StockCommands(Data data, RenbelioServer server) {
        this.data = data;
        this.server = server;
    }

    /** The reply to a stock page's command, or null when the command is not one of them. */
    String run(String cmd, String param, boolean loggedIn) {
        switch (cmd) {
            case "HTML109": return notifications();
            case "HTML_NEW_DESIGN_0005": return quote(Commands.fromBase64(param.split("\\|")[0]).trim());
            case "002": return newsSources();
            case "HTML010": return newsList(param);
            case "HTML073": return volumeAnalysisDays(param);
            case "HTML072": return volumeAnalysis(param);
            case "HTML_NEW_DESIGN_0001": return marketCards(param);
            case "HTML_NEW_DESIGN_0002": return nvdrAndCmpr(param);
            case "HTML_NEW_DESIGN_0003": return tfexTotals();
            case "HTML_NEW_DESIGN_0004": return tfexChart(param.split("\\|")[0]);
            case "HTML016": return ranking(param);
            case "html044": return newHighLow(param);
            case "123": return scorePermissions(param);
            case "HTML037": return fundFlow();
            case "028": return tradingDays();
            case "083": return compareAvgVol5(param);
            case "HTML_NEW_DESIGN_0007": return moreTiles(param.split("\\|", -1)[0], param);
            case "HTML_NEW_DESIGN_0008": return pinTiles(param);
            case "HTML074": return score(param);
            case "HTML047": return newsLink(param.split("\\|")[0]);
            case "HTML038": return newsPage(param.split(";")[0]);
            default: return null;
        }
    }

    private Feed.Market market() {
        return server.feed().market();
    }

    // #region Notifications and news
    /** The news items of the data, with the daily summaries of the last days ("D<days>-<n>"). */
    private List<JsonObject> newsItems() {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : data.news.getAsJsonArray("news"))
            items.add(e.getAsJsonObject());
        JsonObject daily = data.news.getAsJsonObject("daily");
        for (int day = 0; day < daily.get("days").getAsInt(); day++) {
            JsonArray times = daily.getAsJsonArray("times");
            for (int n = 0; n < times.size(); n++) {
                JsonObject item = daily.deepCopy();
                item.addProperty("id", "D" + day + "-" + n);
                item.addProperty("symbol", "");
                item.addProperty("days_ago", day);
                item.addProperty("time", times.get(n).getAsString());
                items.add(item);
            }
        }
        return items;
    }

    private JsonObject newsItem(String id) {
        for (JsonObject n : newsItems())
            if (n.get("id").getAsString().equals(id))
                return n;
        return null;
    }

    /** HTML047: the link id of a news item (the news page takes it), or "" for an unknown one. */
    private String newsLink(String id) {
        return newsItem(id.trim()) == null ? "" : id.trim();
    }

    /** HTML038 (the read is logged) and the news page: the item as HTML, its text after the title. */
    String newsPage(String id) {
        JsonObject n = newsItem(id.trim());
        if (n == null)
            return "<html><head><title>News</title></head><body><p>The news item is not found.</p></body></html>";
        return "<html><head><title>" + RenbelioServer.escape(n.get("headline").getAsString()) + "</title></head><body><h1>"
                + RenbelioServer.escape(n.get("headline").getAsString()) + "</h1><p>" + RenbelioServer.escape(n.get("text").getAsString())
                + "</p></body></html>";
    }

    private static LocalDateTime newsTime(JsonObject n) {
        return LocalDate.now().minusDays(n.get("days_ago").getAsInt()).atTime(java.time.LocalTime.parse(n.get("time").getAsString()));
    }

    /**
     * The figures of the pages whose script calls the app back: the symbols that have financial
     * statements; each symbol's quote and five bid / offer levels; the NVDR net buy or net sell rows.
     */
    String pageData(String page, String type) {
        JsonArray list = new JsonArray();
        switch (page) {
            case "financial.html":
                for (JsonElement e : data.symbols())
                    list.add(e.getAsJsonObject().get("symbol"));
                return list.toString();
            case "bidoffer.html":
                JsonObject quotes = new JsonObject();
                for (JsonArray all : new JsonArray[]{data.symbols(), data.series()})
                    for (JsonElement e : all) {
                        JsonObject s = e.getAsJsonObject(), o = new JsonObject();
                        String symbol = s.get("symbol").getAsString();
                        Feed.Quote q = market().quote(symbol);
                        double last = q.traded(), tick = Feed.Market.tick(last);
                        o.addProperty("name", s.get("name").getAsString());
                        for (String[] f : new String[][]{{"last", Commands.fmt(last)}, {"chg", Commands.fmt(last - q.prev)},
                                {"pchg", Commands.fmt(q.prev == 0 ? 0 : (last - q.prev) * 100 / q.prev)}, {"prev", Commands.fmt(q.prev)},
                                {"ceiling", Commands.fmt(s.get("ceiling").getAsDouble())}, {"floor", Commands.fmt(s.get("floor").getAsDouble())},
                                {"ipo", Commands.fmt(s.has("ipo") ? s.get("ipo").getAsDouble() : 0)}})
                            o.addProperty(f[0], f[1]);
                        JsonArray book = new JsonArray();
                        long lots = q.ticks.isEmpty() ? 10 : Long.parseLong(q.ticks.get(q.ticks.size() - 1).split(",")[3]);
                        for (int i = 1; i <= 5; i++)
                            book.add(row(Long.toString(lots * i), Commands.fmt(last - i * tick), Commands.fmt(last + (i - 1) * tick), Long.toString(lots * i)));
                        o.add("book", book);
                        quotes.add(symbol, o);
                    }
                return quotes.toString();
            default: // gridview.html: net buy (largest first) or net sell (largest sale first), in million baht
                boolean buy = type.equals("nvdrnetbuy");
                List<JsonObject> rows = new ArrayList<>();
                for (JsonElement e : data.symbols())
                    if (type.startsWith("nvdr") && (buy ? 1 : -1) * e.getAsJsonObject().get("nvdr_net").getAsDouble() > 0)
                        rows.add(e.getAsJsonObject());
                rows.sort(Comparator.comparingDouble(r -> (buy ? -1 : 1) * r.get("nvdr_net").getAsDouble()));
                for (JsonObject r : rows)
                    list.add(row(r.get("symbol").getAsString(), Commands.fmt(r.get("nvdr_net").getAsDouble())));
                return list.toString();
        }
    }

    private static JsonArray row(String... cells) {
        JsonArray row = new JsonArray();
        for (String c : cells)
            row.add(c);
        return row;
    }

    /** Notification groups with their items, each linking to its news page. */
    private String notifications() {
        JsonArray groups = new JsonArray();
        for (JsonElement e : data.news.getAsJsonArray("notifications")) {
            JsonObject g = e.getAsJsonObject();
            JsonArray items = new JsonArray();
            for (JsonElement id : g.getAsJsonArray("items")) {
                JsonObject n = newsItem(id.getAsString());
                JsonObject o = new JsonObject();
                o.addProperty("ID", n.get("id").getAsString());
                o.addProperty("Symbol", n.get("symbol").getAsString());
                o.addProperty("Lang", n.get("lang").getAsString());
                o.addProperty("Title", n.get("headline").getAsString());
                o.addProperty("time", newsTime(n).format(DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm")));
                o.addProperty("type_noti", "1");
                o.addProperty("link", "/" + htmlFolder() + "/renbeLio/news/news.html?id=" + n.get("id").getAsString());
                items.add(o);
            }
            JsonObject group = new JsonObject();
            group.addProperty("name", g.get("name").getAsString());
            group.addProperty("badge", items.size());
            group.add("ListNoti", items);
            groups.add(group);
        }
        return groups.toString();
    }

    private String htmlFolder() {
        return data.market.getAsJsonObject("version").get("html_folder").getAsString();
    }

    /** source#id;title;name#... */
    private String newsSources() {
        StringBuilder out = new StringBuilder("source");
        for (JsonElement e : data.news.getAsJsonArray("sources")) {
            JsonObject s = e.getAsJsonObject();
            out.append('#').append(String.join(";", s.get("id").getAsString(), s.get("title").getAsString(), s.get("name").getAsString()));
        }
        return out.toString();
    }

    /**
     * B64(symbol or keyword)||||from|to|sources|...|page||rows|...: the news of that symbol, or
     * whose headline has the keyword, between the dates, newest first; "items|pages".
     */
    private String newsList(String param) {
        String[] p = param.split("\\|", -1);
        String key = Commands.fromBase64(p[0]).trim();
        LocalDate from = LocalDate.parse(p[4]), to = LocalDate.parse(p[5]);
        int page = Math.max(1, Commands.parseInt(p[12])), rows = Math.max(1, Commands.parseInt(p[14]));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject n : newsItems()) {
            LocalDate day = newsTime(n).toLocalDate();
            boolean matches = key.isEmpty() || n.get("symbol").getAsString().equalsIgnoreCase(key)
                    || n.get("headline").getAsString().toLowerCase().contains(key.toLowerCase());
            if (matches && !day.isBefore(from) && !day.isAfter(to))
                found.add(n);
        }
        found.sort(Comparator.comparing(StockCommands::newsTime).reversed());
        int pages = (found.size() + rows - 1) / rows;
        List<String> items = new ArrayList<>();
        for (JsonObject n : found.subList(Math.min(found.size(), (page - 1) * rows), Math.min(found.size(), page * rows)))
            items.add(String.join("#", Commands.encode(n.get("symbol").getAsString()), Commands.encode(n.get("headline").getAsString()),
                    newsTime(n).format(DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm")), n.get("id").getAsString(),
                    n.get("source").getAsString(), n.get("category").getAsString(), "", n.get("lang").getAsString()));
        return String.join(",,", items) + "|" + pages;
    }
    // #endregion

    // #region Quote
    private String today(String time) {
        return LocalDate.now() + " " + time;
    }

    private String quote(String symbol) {
        JsonObject s = data.symbol(symbol), serie = data.serie(symbol);
        Feed.Quote q = market().quote(symbol);
        if (q == null)
            return status(false, "unknown symbol " + symbol, null);
        boolean set = s != null;
        JsonObject info = set ? s : serie;
        double last = q.traded(), prev = q.prev, lot = set ? s.get("boardlot").getAsDouble() : 1;
        JsonObject d = new JsonObject();
        d.addProperty("symbol", symbol);
        d.addProperty("title", info.get("name").getAsString());
        d.addProperty("symbol_market_id", set ? "set" : "tfex");
        d.addProperty("market_code", set ? s.get("index").getAsString() : serie.get("market_id").getAsString());
        d.addProperty("instrument_class_id", set ? "" : serie.get("market_id").getAsString());
        d.addProperty("status_code", market().status());
        d.addProperty("status_description", market().statusName());
        d.addProperty("orderbookstate", market().status());
        d.addProperty("secnum", set ? s.get("secnum").getAsInt() : 0);
        d.addProperty("flag", "");
        d.addProperty("last", last);
        d.addProperty("open", q.open);
        d.addProperty("high", q.high);
        d.addProperty("low", q.low);
        d.addProperty("prev", prev);
        d.addProperty("prior_close", prev);
        d.addProperty("prior_settle", prev);
        Commands.change(d, last, prev);
        d.addProperty("ceiling", info.get("ceiling").getAsDouble());
        d.addProperty("floor", info.get("floor").getAsDouble());
        d.addProperty("boardlot", lot);
        d.addProperty("multipler", set ? 1 : serie.get("multiplier").getAsDouble());
        d.addProperty("ipo", set ? s.get("ipo").getAsDouble() : 0);
        // volumes in board lots (the app multiplies them by the board lot, as the feed's), the value in thousands of baht
        d.addProperty("acc_vol", q.accVolume);
        d.addProperty("acc_val", set ? q.accValue : q.accValue / 1000);
        d.addProperty("avg", q.accVolume == 0 ? 0 : (set ? q.accValue * 1000 / (q.accVolume * lot) : q.accValue / serie.get("multiplier").getAsDouble() / q.accVolume));
        d.addProperty("buy_vol", q.buyVolume);
        d.addProperty("sell_vol", q.sellVolume);
        d.addProperty("percent_buy_vol", q.accVolume == 0 ? 0 : q.buyVolume * 100 / q.accVolume);
        d.addProperty("percent_sell_vol", q.accVolume == 0 ? 0 : q.sellVolume * 100 / q.accVolume);
        d.addProperty("deals", q.deals);
        d.addProperty("openint", q.openInterest);
        d.addProperty("bidoffer_number", 10);
        session(d);
        d.addProperty("display_break_axis", true);
        d.addProperty("last_trade", q.ticks.isEmpty() ? "" : q.ticks.get(q.ticks.size() - 1).split(",")[0]);
        JsonArray records = new JsonArray(), tickers = new JsonArray();
        List<JsonObject> trades = new ArrayList<>();
        records.add(record(today(OPEN), prev));
        double before = prev;
        for (String tick : q.ticks) {
            String[] t = tick.split(",");
            double price = Double.parseDouble(t[2]);
            records.add(record(today(t[0]), price));
            JsonObject k = new JsonObject();
            k.addProperty("timestamp", today(t[0])); // the app shows what follows the date
            k.addProperty("side", t[4]);
            k.addProperty("vol", Long.parseLong(t[3]));
            k.addProperty("last", price);
            Commands.change(k, price, prev);
            k.addProperty("arrow", price > before ? "up" : price < before ? "down" : "");
            k.addProperty("is_current", true);
            trades.add(k);
            before = price;
        }
        // the last ten trades, oldest first: the app puts each row on top, so the newest ends there
        for (int i = Math.max(0, trades.size() - 10); i < trades.size(); i++)
            tickers.add(trades.get(i));
        d.add("records", records);
        d.add("tickers", tickers);
        JsonObject book = new JsonObject();
        double tick = Feed.Market.tick(last), lots = q.ticks.isEmpty() ? 10 : Long.parseLong(q.ticks.get(q.ticks.size() - 1).split(",")[3]);
        for (int i = 1; i <= 10; i++) {
            book.addProperty("bid" + i, last - i * tick);
            book.addProperty("bidvol" + i, lots * i);
            book.addProperty("off" + i, last + (i - 1) * tick);
            book.addProperty("offvol" + i, lots * i);
        }
        d.add("bid_offers", book);
        d.add("market_status", marketStatuses());
        d.add("display_po_pc", new JsonArray());
        d.add("display_ato_atc", new JsonArray());
        return status(true, "", d);
    }

    /** Today's session on a chart's time axis: the open, the close and the lunch break. */
    private void session(JsonObject o) {
        o.addProperty("start_timestamp", today(OPEN));
        o.addProperty("end_timestamp", today(CLOSE));
        o.addProperty("close_start_break_timestamp", today(BREAK_START));
        o.addProperty("close_end_break_timestamp", today(BREAK_END));
    }

    private static JsonObject record(String timestamp, double close) {
        JsonObject r = new JsonObject();
        r.addProperty("timestamp", timestamp);
        r.addProperty("close", close);
        return r;
    }

    private JsonArray marketStatuses() {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonElement> e : data.market.getAsJsonObject("markets").entrySet()) {
            JsonObject m = new JsonObject();
            m.addProperty("status_code", e.getKey());
            m.addProperty("status_description", e.getValue().getAsString());
            list.add(m);
        }
        return list;
    }
    // #endregion

    // #region Volume analysis
    /** The user's day limit: "days;" */
    private String volumeAnalysisDays(String userId) {
        JsonObject user = data.userById(userId.trim());
        String pack = user == null ? "Trial" : user.get("package").getAsString();
        JsonElement days = data.market.getAsJsonObject("volume_analysis_days").get(pack);
        return (days == null ? 5 : days.getAsInt()) + ";";
    }

    /**
     * user|symbol|days|mode|from|to|limit[|tf]: volume per price, in board lots, of the recorded trades
     * in that period (today's, the only day recorded), "boardlot#price;total;buy;sell|...,prev,last,ceiling,floor".
     */
    private String volumeAnalysis(String param) {
        String[] p = param.split("\\|", -1);
        String symbol = p[1].trim();
        Feed.Quote q = market().quote(symbol);
        if (q == null || Commands.parseInt(p[2]) > Commands.parseInt(p[6]))
            return "1#,0,0,,";
        boolean today;
        if (p[3].equals("0")) {
            today = true;
        } else {
            LocalDate from = LocalDate.parse(p[4], DateTimeFormatter.ofPattern("yyyy-M-d")), to = LocalDate.parse(p[5], DateTimeFormatter.ofPattern("yyyy-M-d"));
            today = !LocalDate.now().isBefore(from) && !LocalDate.now().isAfter(to);
        }
        JsonObject s = data.symbol(symbol);
        JsonObject info = s != null ? s : data.serie(symbol);
        int lot = s != null ? s.get("boardlot").getAsInt() : 1;
        TreeMap<Double, long[]> byPrice = new TreeMap<>();
        if (today)
            for (String tick : q.ticks) {
                String[] t = tick.split(",");
                long[] v = byPrice.computeIfAbsent(Double.parseDouble(t[2]), k -> new long[3]);
                long lots = Long.parseLong(t[3]);
                v[0] += lots;
                v[t[4].equals("B") ? 1 : 2] += lots;
            }
        List<String> rows = new ArrayList<>();
        for (Map.Entry<Double, long[]> e : byPrice.entrySet())
            rows.add(Commands.fmt(e.getKey()) + ";" + e.getValue()[0] + ";" + e.getValue()[1] + ";" + e.getValue()[2]);
        return lot + "#" + String.join("|", rows) + "," + Commands.fmt(q.prev) + "," + Commands.fmt(q.traded()) + ","
                + Commands.fmt(info.get("ceiling").getAsDouble()) + "," + Commands.fmt(info.get("floor").getAsDouble());
    }
    // #endregion

    // #region Market
    /** The symbols an index counts: SET all but mai's, SET50 / SET100 / MAI their members. */
    private Predicate<JsonObject> memberOf(String index) {
        switch (index) {
            case "SET": return s -> !s.get("index").getAsString().equals("MAI");
            case "SET100": return s -> s.get("index").getAsString().startsWith("SET");
            default: return s -> s.get("index").getAsString().equals(index);
        }
    }

    /** name,withCharts:name,withCharts|loggedIn: one card per index with its breadth and, when asked, its intraday records. */
    private String marketCards(String param) {
        JsonArray cards = new JsonArray();
        for (String one : param.split("\\|")[0].split(":")) {
            String[] nf = one.split(",");
            String name = nf[0].toUpperCase();
            Feed.IndexValue v = market().index(name);
            if (v == null)
                continue;
            JsonObject c = new JsonObject();
            c.addProperty("symbol", name);
            c.addProperty("title", name.equals("MAI") ? "mai" : name);
            c.addProperty("last", v.value);
            c.addProperty("prev", v.prev);
            Commands.change(c, v.value, v.prev);
            double high = v.prev, low = v.prev;
            for (String[] r : v.records) {
                high = Math.max(high, Double.parseDouble(r[1]));
                low = Math.min(low, Double.parseDouble(r[1]));
            }
            c.addProperty("open", v.prev);
            c.addProperty("high", high);
            c.addProperty("low", low);
            // value in thousands of baht and volume in thousands of shares, as the feed's IU
            c.addProperty("acc_val", v.tradedValue * 1000);
            int up = 0, down = 0, same = 0;
            double volume = 0;
            for (JsonElement e : data.symbols()) {
                JsonObject s = e.getAsJsonObject();
                if (!memberOf(name).test(s))
                    continue;
                Feed.Quote q = market().quote(s.get("symbol").getAsString());
                volume += q.accVolume * s.get("boardlot").getAsInt();
                if (q.traded() > q.prev) up++;
                else if (q.traded() < q.prev) down++;
                else same++;
            }
            c.addProperty("acc_vol", volume / 1000);
            c.addProperty("up_number", up);
            c.addProperty("down_number", down);
            c.addProperty("no_chg_number", same);
            for (JsonElement e : data.market.getAsJsonArray("indexes"))
                if (e.getAsJsonObject().get("symbol").getAsString().equals(name))
                    c.addProperty("secnum", e.getAsJsonObject().get("secnum").getAsInt());
            c.addProperty("symbol_type", 1);
            c.addProperty("status_code", market().status());
            c.addProperty("status_description", market().statusName());
            c.addProperty("latest_timestamp", today(market().time()));
            session(c);
            c.addProperty("close_period_name", "1D");
            c.addProperty("close_period", 1);
            c.addProperty("vol_period_name", "1D");
            c.addProperty("vol_period", 1);
            JsonArray closes = new JsonArray(), vols = new JsonArray();
            if (nf.length > 1 && nf[1].equalsIgnoreCase("True")) {
                closes.add(record(today(OPEN), v.prev));
                double traded = 0;
                for (JsonElement e : data.market.getAsJsonArray("indexes"))
                    if (e.getAsJsonObject().get("symbol").getAsString().equals(name))
                        traded = e.getAsJsonObject().get("value").getAsDouble();
                for (String[] r : v.records) {
                    closes.add(record(today(r[0]), Double.parseDouble(r[1])));
                    JsonObject vol = new JsonObject();
                    vol.addProperty("timestamp", today(r[0]));
                    vol.addProperty("vol", Double.parseDouble(r[2]) - traded);
                    traded = Double.parseDouble(r[2]);
                    vols.add(vol);
                }
            }
            c.add("close_records", closes);
            c.add("vol_records", vols);
            cards.add(c);
        }
        JsonObject d = new JsonObject();
        d.add("market_status", marketStatuses());
        d.add("symbols", cards);
        return status(true, "", d);
    }

    /**
     * |avgvol5 (thousand shares)|%cmpr|%buy|%sell|%chg|True|>= or <=: the symbols whose volume
     * today against their 5-day average passes the filter, highest first, and the largest NVDR
     * net buy and net sell.
     */
    private String nvdrAndCmpr(String param) {
        String[] p = param.split("\\|", -1);
        List<JsonObject> rows = cmprRows(p[1], p[2], p[3], p[4], p[5], p.length > 7 ? p[7] : ">=");
        JsonArray cmpr = new JsonArray();
        for (JsonObject r : rows.subList(0, Math.min(5, rows.size())))
            cmpr.add(r);
        JsonObject buy = null, sell = null;
        for (JsonElement e : data.symbols()) {
            JsonObject s = e.getAsJsonObject();
            if (buy == null || s.get("nvdr_net").getAsDouble() > buy.get("nvdr_net").getAsDouble()) buy = s;
            if (sell == null || s.get("nvdr_net").getAsDouble() < sell.get("nvdr_net").getAsDouble()) sell = s;
        }
        JsonObject d = new JsonObject();
        d.add("percent_cmpr", cmpr);
        d.add("nvdr_net_buy", nvdr(buy, "buy"));
        d.add("nvdr_net_sell", nvdr(sell, "sell"));
        return status(true, "", d);
    }

    /** Rows of the compare-average-volume filter, highest %CMPR first. */
    List<JsonObject> cmprRows(String avgVol5, String pcmpr, String buyPct, String sellPct, String pchg, String op) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : data.symbols()) {
            JsonObject s = e.getAsJsonObject();
            Feed.Quote q = market().quote(s.get("symbol").getAsString());
            int lot = s.get("boardlot").getAsInt();
            double avg = s.get("avg_vol5").getAsDouble(), volume = q.accVolume * lot, last = q.traded();
            double cmpr = avg == 0 ? 0 : volume * 100 / avg, change = q.prev == 0 ? 0 : (last - q.prev) * 100 / q.prev;
            double buy = q.accVolume == 0 ? 0 : q.buyVolume * 100 / q.accVolume, sell = q.accVolume == 0 ? 0 : q.sellVolume * 100 / q.accVolume;
            if (!avgVol5.isBlank() && avg / 1000 < parseDouble(avgVol5)) continue;
            if (!pcmpr.isBlank() && cmpr < parseDouble(pcmpr)) continue;
            if (!buyPct.isBlank() && buy < parseDouble(buyPct)) continue;
            if (!sellPct.isBlank() && sell < parseDouble(sellPct)) continue;
            if (!pchg.isBlank() && (op.equals("<=") ? change > parseDouble(pchg) : change < parseDouble(pchg))) continue;
            JsonObject r = new JsonObject();
            r.addProperty("symbol", s.get("symbol").getAsString());
            r.addProperty("last", last);
            r.addProperty("prev", q.prev);
            Commands.change(r, last, q.prev);
            r.addProperty("ceiling", s.get("ceiling").getAsDouble());
            r.addProperty("floor", s.get("floor").getAsDouble());
            r.addProperty("avg_vol5", avg / lot);
            r.addProperty("pcmpr", cmpr);
            r.addProperty("boardlot", lot);
            rows.add(r);
        }
        rows.sort(Comparator.comparingDouble((JsonObject r) -> r.get("pcmpr").getAsDouble()).reversed());
        return rows;
    }

    private JsonObject nvdr(JsonObject s, String type) {
        Feed.Quote q = market().quote(s.get("symbol").getAsString());
        JsonObject r = new JsonObject();
        r.addProperty("symbol", s.get("symbol").getAsString());
        r.addProperty("nvdr_ranking_type", type);
        r.addProperty("last", q.traded());
        r.addProperty("prev", q.prev);
        Commands.change(r, q.traded(), q.prev);
        r.addProperty("ceiling", s.get("ceiling").getAsDouble());
        r.addProperty("floor", s.get("floor").getAsDouble());
        r.addProperty("acc_val", Math.abs(s.get("nvdr_net").getAsDouble()));
        r.addProperty("boardlot", s.get("boardlot").getAsInt());
        r.addProperty("timestamp", LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy")) + " " + market().time());
        return r;
    }

    /**
     * TFEX totals: the data's groups (futures, options; id the series' instrument group), each with
     * its classes (id and status reference the series' market id, as the market page joins them with
     * appModule.tfexmap "marketid_group") and a class's series. A "special" group's classes come under
     * one is_special node, as the page lists them. Volume, open interest and deals add up the tree.
     */
    private String tfexTotals() {
        JsonObject root = tfexGroup("TFEX", "ALL");
        JsonArray groups = new JsonArray();
        for (JsonElement ge : data.market.getAsJsonArray("tfex_groups")) {
            JsonObject gd = ge.getAsJsonObject();
            JsonObject g = tfexGroup(gd.get("title").getAsString(), gd.get("id").getAsString());
            JsonArray classes = new JsonArray();
            for (JsonElement ce : gd.getAsJsonArray("classes")) {
                String classId = ce.getAsJsonObject().get("id").getAsString();
                JsonObject c = tfexGroup(ce.getAsJsonObject().get("title").getAsString(), classId);
                c.addProperty("ref_status_code", classId);
                for (JsonElement e : data.series()) {
                    JsonObject s = e.getAsJsonObject();
                    if (!s.get("market_id").getAsString().equals(classId))
                        continue;
                    Feed.Quote q = market().quote(s.get("symbol").getAsString());
                    JsonObject d = new JsonObject();
                    d.addProperty("symbol", s.get("symbol").getAsString());
                    d.addProperty("prior_settle", q.prev);
                    d.addProperty("ceiling", s.get("ceiling").getAsDouble());
                    d.addProperty("floor", s.get("floor").getAsDouble());
                    d.addProperty("last", q.traded());
                    d.addProperty("settle", 0);
                    Commands.change(d, q.traded(), q.prev);
                    d.addProperty("acc_vol", q.accVolume);
                    if (!c.has("default_symbols"))
                        c.add("default_symbols", new JsonArray());
                    c.getAsJsonArray("default_symbols").add(d);
                }
                long[] t = market().classTotals(classId);
                for (JsonObject x : new JsonObject[]{c, g, root}) {
                    x.addProperty("vol", x.get("vol").getAsLong() + t[2]);
                    x.addProperty("prev_openint", x.get("prev_openint").getAsLong() + t[0]);
                    x.addProperty("deals", x.get("deals").getAsLong() + t[1]);
                }
                classes.add(c);
            }
            if (gd.has("special")) {
                JsonObject special = tfexGroup(gd.get("title").getAsString(), gd.get("id").getAsString());
                special.addProperty("is_special", true);
                special.add("symbols", classes);
                classes = new JsonArray();
                classes.add(special);
            }
            g.add("symbols", classes);
            groups.add(g);
        }
        root.add("symbols", groups);
        JsonObject d = new JsonObject();
        d.add("symbols", root);
        d.add("market_status", marketStatuses());
        return status(true, "", d);
    }

    private JsonObject tfexGroup(String title, String classId) {
        JsonObject g = new JsonObject();
        g.addProperty("title", title);
        g.addProperty("symbol", classId);
        g.addProperty("instrument_class_id", classId);
        g.addProperty("status_code", market().status());
        g.addProperty("status_description", market().statusName());
        g.addProperty("ref_status_code", market().status());
        g.addProperty("is_special", false);
        g.addProperty("is_recursive_calculate", false);
        g.addProperty("vol", 0);
        g.addProperty("prev_openint", 0);
        g.addProperty("deals", 0);
        return g;
    }

    /** A series' intraday records and those of the index it follows (its own when it follows none). */
    private String tfexChart(String symbol) {
        JsonObject serie = data.serie(symbol);
        if (serie == null)
            return status(false, "unknown series " + symbol, null);
        Feed.Quote q = market().quote(symbol);
        JsonObject s = chartPart(symbol, serie.get("name").getAsString(), q.prev, q.traded(), q.ticks);
        s.addProperty("prior_settle", q.prev);
        s.addProperty("settle", 0);
        s.addProperty("acc_vol", q.accVolume);
        s.addProperty("ceiling", serie.get("ceiling").getAsDouble());
        s.addProperty("floor", serie.get("floor").getAsDouble());
        s.addProperty("display_break_axis", true);
        JsonObject parent;
        String underlying = serie.has("underlying") ? serie.get("underlying").getAsString() : "";
        Feed.IndexValue v = market().index(underlying);
        if (v != null) {
            List<String> lines = new ArrayList<>();
            for (String[] r : v.records)
                lines.add(r[0] + "," + underlying + "," + r[1]);
            parent = chartPart(underlying, underlying, v.prev, v.value, lines);
        } else {
            parent = chartPart(symbol, serie.get("name").getAsString(), q.prev, q.traded(), q.ticks);
        }
        parent.addProperty("prev", parent.get("prior_settle").getAsDouble());
        JsonObject d = new JsonObject();
        d.add("symbol", s);
        d.add("parent", parent);
        return status(true, "", d);
    }

    /** Records "time,symbol,price,..." as a chart's close records with its period. */
    private JsonObject chartPart(String symbol, String title, double prev, double last, List<String> lines) {
        JsonObject o = new JsonObject();
        o.addProperty("symbol", symbol);
        o.addProperty("title", title);
        o.addProperty("symbol_type", 1);
        o.addProperty("secnum", 0);
        o.addProperty("last", last);
        o.addProperty("prior_settle", prev);
        Commands.change(o, last, prev);
        session(o);
        o.addProperty("period_name", "1D");
        o.addProperty("period", 1);
        JsonArray records = new JsonArray();
        records.add(record(today(OPEN), prev));
        for (String line : lines) {
            String[] t = line.split(",");
            records.add(record(today(t[0]), Double.parseDouble(t[2])));
        }
        o.add("records", records);
        return o;
    }
    // #endregion

    // #region Scores
    /** 458|user: F-Score for every user, G-Score for the Gold and Platinum packages. */
    private String scorePermissions(String param) {
        JsonObject user = data.userById(param.substring(param.indexOf('|') + 1).trim());
        String pack = user == null ? "" : user.get("package").getAsString();
        return "DISPLAY_FSCORE;Y|DISPLAY_GSCORE;" + (pack.equals("Gold") || pack.equals("Platinum") ? "Y" : "N");
    }

    /**
     * symbol|12 (F-Score) or 13 (G-Score)|True: a row a criterion "n;name;detail;Y/N/N/A", then
     * "Total Score;;marks;;criteria" and "Grade;;grade;;criteria".
     */
    private String score(String param) {
        String[] p = param.split("\\|", -1);
        String kind = p[1].equals("13") ? "gscore" : "fscore";
        JsonObject marks = data.finance.getAsJsonObject("scores").getAsJsonObject(p[0].trim().toUpperCase());
        JsonArray criteria = data.finance.getAsJsonArray(kind);
        // a symbol without marks gets N/A for each criterion
        String mark = marks == null ? "" : marks.get(kind).getAsString();
        List<String> rows = new ArrayList<>();
        int total = 0;
        for (int i = 0; i < criteria.size(); i++) {
            char c = i < mark.length() ? mark.charAt(i) : '-';
            total += c == 'Y' ? 1 : 0;
            rows.add((i + 1) + ";" + criteria.get(i).getAsString() + ";" + (kind.equals("fscore") ? "F" : "G") + (i + 1) + ";"
                    + (c == 'Y' ? "Y" : c == 'N' ? "N" : "N/A"));
        }
        String grade = "";
        for (JsonElement g : data.finance.getAsJsonArray("grades"))
            if (grade.isEmpty() && total * 9 >= g.getAsJsonArray().get(0).getAsInt() * criteria.size())
                grade = g.getAsJsonArray().get(1).getAsString();
        rows.add("Total Score;;" + total + ";;" + criteria.size());
        rows.add("Grade;;" + grade + ";;" + criteria.size());
        return String.join("|", rows);
    }
    // #endregion

    /** date|local institutions;foreign;local individuals;proprietary: the last day's net values (million baht). */
    private String fundFlow() {
        JsonObject f = data.market.getAsJsonObject("fund_flow");
        java.text.DecimalFormat n = new java.text.DecimalFormat("#,##0.00", java.text.DecimalFormatSymbols.getInstance(java.util.Locale.ROOT));
        return LocalDate.now().minusDays(f.get("days_ago").getAsInt()).format(DateTimeFormatter.ofPattern("dd/MM/yyyy")) + "|"
                + String.join(";", n.format(f.get("local_institutions").getAsDouble()), n.format(f.get("foreign").getAsDouble()),
                n.format(f.get("local_individuals").getAsDouble()), n.format(f.get("proprietary").getAsDouble()));
    }

    /** The last five trading days, today first: "d1;d2;...". */
    private String tradingDays() {
        List<String> days = new ArrayList<>();
        for (LocalDate d = LocalDate.now(); days.size() < 5; d = d.minusDays(1))
            if (d.getDayOfWeek().getValue() < 6 || d.equals(LocalDate.now()))
                days.add(d.toString());
        return String.join(";", days);
    }

    /**
     * date|avgvol5 (thousand shares)|%cmpr|%buy|%sell|%chg|True|>= or <=: the symbols that pass,
     * highest %CMPR first, "symbol;avgvol5;tradevol;pcmpr;last;chg;currentvol;boardlot;ceiling;floor;prev;ipo;pchg"
     * (volumes in board lots). Only today has trades recorded.
     */
    private String compareAvgVol5(String param) {
        String[] p = param.split("\\|", -1);
        boolean today = p[0].isEmpty() || p[0].equals(LocalDate.now().toString());
        List<String> rows = new ArrayList<>();
        for (JsonObject r : cmprRows(p[1], p[2], p[3], p[4], p[5], p.length > 7 ? p[7] : ">=")) {
            String symbol = r.get("symbol").getAsString();
            Feed.Quote q = market().quote(symbol);
            double lots = today ? q.accVolume : 0, avg = r.get("avg_vol5").getAsDouble();
            rows.add(String.join(";", symbol, Commands.fmt(avg), Commands.fmt(lots), Commands.fmt(today ? r.get("pcmpr").getAsDouble() : 0),
                    Commands.fmt(r.get("last").getAsDouble()), Commands.fmt(r.get("chg").getAsDouble()), Commands.fmt(lots),
                    r.get("boardlot").getAsString(), Commands.fmt(r.get("ceiling").getAsDouble()), Commands.fmt(r.get("floor").getAsDouble()),
                    Commands.fmt(r.get("prev").getAsDouble()), Commands.fmt(data.symbol(symbol).get("ipo").getAsDouble()), Commands.fmt(r.get("pchg").getAsDouble())));
        }
        return String.join("|", rows.subList(0, Math.min(30, rows.size())));
    }

    // #region More menu
    /**
     * user|canTrade|package: the More tiles for the user's right to trade and package, each with
     * whether the user pinned it.
     */
    private String moreTiles(String userId, String param) {
        String[] p = param.split("\\|", -1);
        boolean canTrade = p.length > 1 && Boolean.parseBoolean(p[1]);
        String pack = p.length > 2 ? p[2] : "";
        java.util.Set<String> pinned = data.pins.getOrDefault(userId, java.util.Set.of());
        JsonArray tiles = new JsonArray();
        int id = 1;
        for (JsonElement e : data.market.getAsJsonArray("more_tiles")) {
            JsonObject t = e.getAsJsonObject();
            if (t.has("trade_only") && !canTrade)
                continue;
            if (t.has("packages") && !t.getAsJsonArray("packages").toString().toLowerCase().contains("\"" + pack.toLowerCase() + "\""))
                continue;
            JsonObject tile = new JsonObject();
            tile.addProperty("id", Integer.toString(id++));
            tile.addProperty("title", t.get("title").getAsString());
            tile.addProperty("level", "1");
            tile.addProperty("code", t.get("code").getAsString());
            tile.addProperty("favorite", pinned.contains(t.get("code").getAsString()) ? 1 : 0);
            tile.addProperty("user_id", userId);
            tiles.add(tile);
        }
        JsonObject d = new JsonObject();
        d.add("defaults", new JsonArray());
        d.add("customs", tiles);
        return status(true, "", d);
    }

    /** tiles (JSON with ' for ")|canTrade|package: stores the user's pins and gives the tiles back. */
    private String pinTiles(String param) {
        String[] p = param.split("\\|", -1);
        JsonArray tiles = com.google.gson.JsonParser.parseString(p[0].replace('\'', '"')).getAsJsonArray();
        if (tiles.size() == 0)
            return status(false, "no tiles", null);
        String userId = tiles.get(0).getAsJsonObject().get("user_id").getAsString();
        java.util.Set<String> pinned = java.util.concurrent.ConcurrentHashMap.newKeySet();
        for (JsonElement e : tiles)
            if (e.getAsJsonObject().get("favorite").getAsInt() == 1)
                pinned.add(e.getAsJsonObject().get("code").getAsString());
        data.pins.put(userId, pinned);
        return moreTiles(userId, userId + "|" + (p.length > 1 ? p[1] : "") + "|" + (p.length > 2 ? p[2] : ""));
    }
    // #endregion

    // #region Rankings
    /** The symbols of a picker's type: 8 SET, 9 mai, 5 warrants, 6 DW. */
    private List<JsonObject> ofType(String symbolType) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.symbols()) {
            JsonObject s = e.getAsJsonObject();
            String share = s.get("sharetype").getAsString(), index = s.get("index").getAsString();
            boolean in;
            switch (symbolType) {
                case "5": in = share.equals("W"); break;
                case "6": in = share.equals("DW"); break;
                case "9": in = share.equals("CS") && index.equals("MAI"); break;
                default: in = share.equals("CS") && !index.equals("MAI");
            }
            if (in)
                list.add(s);
        }
        return list;
    }

    /** type|symbolType|>|10|5|[10]: 4 value, 3 volume, 1 gainers, 2 losers, 5 / 6 impact up / down, ten rows at most. */
    private String ranking(String param) {
        String[] p = param.split("\\|", -1);
        String type = p[0];
        List<JsonObject> list = ofType(p[1]);
        list.removeIf(s -> {
            double chg = change(s);
            return (type.equals("1") || type.equals("5")) && chg <= 0 || (type.equals("2") || type.equals("6")) && chg >= 0;
        });
        Comparator<JsonObject> order;
        switch (type) {
            case "1": order = Comparator.comparingDouble(this::pctChange).reversed(); break;
            case "2": order = Comparator.comparingDouble(this::pctChange); break;
            case "3": order = Comparator.comparingDouble((JsonObject s) -> quote(s).accVolume).reversed(); break;
            case "5": order = Comparator.comparingDouble(this::impact).reversed(); break;
            case "6": order = Comparator.comparingDouble(this::impact); break;
            default: order = Comparator.comparingDouble((JsonObject s) -> quote(s).accValue).reversed();
        }
        list.sort(order);
        return rankingRows(list.subList(0, Math.min(10, list.size())));
    }

    /** 125|symbolType| new 52-week highs, 126|symbolType| new lows. */
    private String newHighLow(String param) {
        String[] p = param.split("\\|", -1);
        List<JsonObject> list = ofType(p[1]);
        boolean high = p[0].equals("125");
        list.removeIf(s -> high ? quote(s).traded() < s.get("high52").getAsDouble() : quote(s).traded() > s.get("low52").getAsDouble());
        return rankingRows(list);
    }

    private Feed.Quote quote(JsonObject s) {
        return market().quote(s.get("symbol").getAsString());
    }

    private double change(JsonObject s) {
        return quote(s).traded() - quote(s).prev;
    }

    private double pctChange(JsonObject s) {
        return change(s) * 100 / quote(s).prev;
    }

    private double impact(JsonObject s) {
        return change(s) * s.get("weight").getAsDouble();
    }

    /** Symbol;Last;Chg;PctChg;Impact;High;Low;Open;AccVolume (lots);AccValue (thousands);Prev;IPO;Ceiling;Floor;MktPct;MktValue;Avg;BoardLot;Projected;ProjectedVolume */
    private String rankingRows(List<JsonObject> list) {
        double marketValue = market().index("SET").tradedValue * 1000;
        List<String> rows = new ArrayList<>();
        for (JsonObject s : list) {
            Feed.Quote q = quote(s);
            int lot = s.get("boardlot").getAsInt();
            rows.add(String.join(";", s.get("symbol").getAsString(), Commands.fmt(q.traded()), Commands.fmt(change(s)), Commands.fmt(pctChange(s)),
                    Commands.fmt(impact(s)), Commands.fmt(q.high), Commands.fmt(q.low), Commands.fmt(q.open), Long.toString((long) q.accVolume),
                    Commands.fmt(q.accValue), Commands.fmt(q.prev), Commands.fmt(s.get("ipo").getAsDouble()), Commands.fmt(s.get("ceiling").getAsDouble()),
                    Commands.fmt(s.get("floor").getAsDouble()), Commands.fmt(marketValue == 0 ? 0 : q.accValue * 100 / marketValue), Commands.fmt(q.accValue),
                    Commands.fmt(q.accVolume == 0 ? 0 : q.accValue * 1000 / (q.accVolume * lot)), Integer.toString(lot), "0", "0"));
        }
        return String.join("|", rows);
    }
    // #endregion

    private static String status(boolean ok, String msg, JsonObject d) {
        JsonObject root = new JsonObject();
        root.addProperty("status", ok);
        root.addProperty("msg", msg);
        root.addProperty("timestamp", LocalDateTime.now().format(STAMP));
        if (d != null)
            root.add("data", d);
        return root.toString();
    }

    private static double parseDouble(String s) {
        try {
            return Double.parseDouble(s.trim().replace(",", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
