// Stand-in server: the broker's trading commands. It keeps an order book per account: a new order
// is checked (PIN, the account's right to trade, board lot, price against ceiling / floor and the
// price spread) and stored under a new number; the orders, an order's detail and a cancel read and
// change it. Account information, the portfolio and the day's confirmations are computed from the
// accounts' holdings and deals in data/trading.json at the market's current prices. Requests are
// JSON (or Base64 JSON) and the replies Base64 JSON, as the app's callers decode them.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

class TradeCommands {
    private static final double COMMISSION = 0.00157, VAT = 0.07;

    private final Data data;
    private final RenbelioServer server;
    /** account -> its orders, oldest first */
    private final Map<String, List<JsonObject>> orders = new ConcurrentHashMap<>();
    private final AtomicLong nextNumber = new AtomicLong(1001);

    TradeCommands(Data data, RenbelioServer server) {
        this.data = data;
        this.server = server;
    }

    /** The reply to a trading command, or null when the command is not one of them. */
    String run(String cmd, String param) {
        switch (cmd) {
            case "HTML124": return reply(symbolDetail(request(param)));
            case "HTML116": return reply(accountInfo(request(param)));
            case "HTML112": return reply(newOrder(request(param)));
            case "HTML114": return reply(orderList(request(param)));
            case "HTML115": return reply(orderDetail(request(param)));
            case "HTML113": return reply(cancel(request(param)));
            case "HTML117": return reply(portfolio(request(param)));
            case "HTML118": return reply(confirmations(request(param)));
            default: return null;
        }
    }

    private static JsonObject request(String param) {
        String text = param.trim();
        if (!text.startsWith("{"))
            text = Commands.fromBase64(text);
        return JsonParser.parseString(text).getAsJsonObject();
    }

    private static String reply(JsonObject root) {
        return Commands.toBase64(root.toString());
    }

    private static JsonObject status(boolean ok, String msg, JsonObject d) {
        JsonObject root = new JsonObject();
        root.addProperty("status", ok);
        root.addProperty("msg", msg);
        if (d != null)
            root.add("data", d);
        return root;
    }

    private static JsonObject results(int code, String message) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("Code", code);
        r.addProperty("message", message);
        r.addProperty("Message", message);
        return r;
    }

    private static String s(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }

    private static String fmt(double v) {
        return Commands.fmt(v);
    }

    private JsonObject account(String id) {
        return data.trading.getAsJsonObject("accounts").getAsJsonObject(id);
    }

    /** The user that owns an account, as users.json lists it. */
    private JsonObject owner(String account) {
        for (JsonObject user : data.usersByName.values())
            for (JsonElement a : user.getAsJsonArray("accounts"))
                if (a.getAsJsonObject().get("Account").getAsString().equals(account))
                    return user;
        return null;
    }

    private double last(String symbol) {
        Feed.Quote q = server.feed().market().quote(symbol);
        return q == null ? 0 : q.traded();
    }

    private long holding(String account, String symbol) {
        JsonObject a = account(account);
        if (a != null)
            for (JsonElement h : a.getAsJsonArray("holdings"))
                if (h.getAsJsonObject().get("symbol").getAsString().equals(symbol))
                    return h.getAsJsonObject().get("volume").getAsLong();
        return 0;
    }

    /** {account, stock}: prices, five levels a side, the price spreads and the volume in port. */
    private JsonObject symbolDetail(JsonObject req) {
        String symbol = s(req, "stock").toUpperCase();
        JsonObject info = data.symbol(symbol);
        Feed.Quote q = server.feed().market().quote(symbol);
        if (info == null || q == null)
            return status(false, "The symbol " + symbol + " is not found.", null);
        double last = last(symbol), tick = Feed.Market.tick(last);
        JsonObject d = new JsonObject();
        d.addProperty("symbol", symbol);
        d.addProperty("status_code", server.feed().market().status());
        d.addProperty("status_description", server.feed().market().statusName());
        d.addProperty("orderbookstate", "");
        d.addProperty("secnum", info.get("secnum").getAsInt());
        d.addProperty("prev", q.prev);
        d.addProperty("ceiling", info.get("ceiling").getAsDouble());
        d.addProperty("floor", info.get("floor").getAsDouble());
        d.addProperty("high", q.high);
        d.addProperty("low", q.low);
        d.addProperty("boardlot", info.get("boardlot").getAsInt());
        d.addProperty("last", last);
        Commands.change(d, last, q.prev);
        d.addProperty("inport", holding(s(req, "account"), symbol));
        d.addProperty("avg", q.accVolume == 0 ? 0 : q.accValue * 1000 / (q.accVolume * info.get("boardlot").getAsInt()));
        d.addProperty("ipo", info.get("ipo").getAsDouble());
        d.addProperty("po", 0);
        d.addProperty("hide_order_status", false);
        JsonObject book = new JsonObject();
        for (int i = 1; i <= 5; i++) {
            book.addProperty("bid" + i, last - i * tick);
            book.addProperty("bidvol" + i, 100 * i);
            book.addProperty("off" + i, last + (i - 1) * tick);
            book.addProperty("offvol" + i, 100 * i);
        }
        d.add("bid_offers", book);
        JsonArray spreads = new JsonArray();
        double[][] table = {{0, 2, 0.01}, {2, 5, 0.02}, {5, 10, 0.05}, {10, 25, 0.1}, {25, 100, 0.25}, {100, 200, 0.5}, {200, 400, 1}};
        for (double[] t : table) {
            JsonObject sp = new JsonObject();
            sp.addProperty("start_range", t[0]);
            sp.addProperty("end_range", t[1]);
            sp.addProperty("spread", t[2]);
            spreads.add(sp);
        }
        d.add("spread_price", spreads);
        d.add("display_ato_atc", new JsonArray());
        return status(true, "", d);
    }

    /** TRADEKEY (+stock): the account's credit, by its kind (cash or credit balance), and the volume in port. */
    private JsonObject accountInfo(JsonObject req) {
        String id = s(req, "account");
        JsonObject a = account(id);
        if (a == null)
            return status(false, "The account " + id + " is not found.", null);
        boolean credit = a.get("type").getAsString().equals("credit_balance");
        double value = 0;
        for (JsonElement h : a.getAsJsonArray("holdings"))
            value += h.getAsJsonObject().get("volume").getAsLong() * last(h.getAsJsonObject().get("symbol").getAsString());
        double cash = a.get("cash").getAsDouble(), line = a.get("credit_line").getAsDouble(), equity = cash + value;
        JsonObject c = new JsonObject();
        c.addProperty("TraderId", a.get("trader_id").getAsString());
        c.addProperty("TraderName", a.get("trader_name").getAsString());
        c.addProperty("CustomerName", a.get("name").getAsString());
        c.addProperty("CustomerType", credit ? "Credit Balance" : "Cash");
        c.addProperty("DisplayAccountType", credit ? "Credit Balance" : "Cash");
        c.addProperty("IsAccCreditBalance", credit);
        c.addProperty("CreditType", credit ? "B" : "C");
        c.addProperty("CreditLine", fmt(line));
        c.addProperty("CanOverCredit", "N");
        c.addProperty("Equity", fmt(equity));
        c.addProperty("BuyLimit_Cash", fmt(line - spent(id)));
        c.addProperty("HighLimit_Cash", fmt(line));
        c.addProperty("CashBalance_Credit", fmt(cash));
        c.addProperty("ExcessEquity_Credit", fmt(equity * 0.5));
        c.addProperty("PP_Credit", fmt(equity * 0.5 * 2 - spent(id)));
        c.addProperty("MarginRequired_Credit", fmt(value * 0.5));
        c.addProperty("MMPct_Credit", fmt(value == 0 ? 0 : equity * 100 / value));
        c.addProperty("Liabilities_Credit", fmt(0));
        JsonObject d = new JsonObject();
        d.add("Results", results(0, ""));
        d.add("CustomerInfo", c);
        JsonObject root = status(true, "", d);
        JsonArray inport = new JsonArray();
        for (JsonElement h : a.getAsJsonArray("holdings")) {
            String symbol = h.getAsJsonObject().get("symbol").getAsString();
            if (s(req, "stock").isEmpty() || s(req, "stock").equalsIgnoreCase(symbol)) {
                JsonObject p = new JsonObject();
                p.addProperty("symbol", symbol);
                p.addProperty("inport", h.getAsJsonObject().get("volume").getAsLong());
                inport.add(p);
            }
        }
        root.add("inport", inport);
        return root;
    }

    /** The value of the account's open buy orders. */
    private double spent(String account) {
        double total = 0;
        for (JsonObject o : orders.getOrDefault(account, List.of()))
            if (o.get("Side").getAsString().equals("B") && o.get("Status").getAsString().equals("O"))
                total += o.get("Volume").getAsDouble() * o.get("Value").getAsDouble();
        return total;
    }

    /** A new order: the PIN, the account's right to trade, the board lot, the price band and spread. */
    private JsonObject newOrder(JsonObject req) {
        String account = s(req, "account"), stock = s(req, "stock").toUpperCase(), type = s(req, "order_type");
        JsonObject user = owner(account), info = data.symbol(stock);
        String refused = null;
        long volume = 0;
        double price = 0;
        try {
            volume = Long.parseLong(s(req, "volume").replace(",", ""));
            if (type.equals("LIMIT"))
                price = Double.parseDouble(s(req, "price").replace(",", ""));
        } catch (NumberFormatException e) {
            refused = "The volume or price is not valid.";
        }
        if (refused != null) {
            // as given
        } else if (user == null || !user.has("pin") || !user.get("pin").getAsString().equals(s(req, "pincode")))
            refused = "The PIN is not correct.";
        else if (!canTrade(user, account))
            refused = "The account " + account + " is not allowed to trade.";
        else if (info == null)
            refused = "The symbol " + stock + " is not found.";
        else if (volume <= 0 || volume % info.get("boardlot").getAsInt() != 0)
            refused = "The volume must be a multiple of the board lot (" + info.get("boardlot").getAsInt() + ").";
        else if (type.equals("LIMIT") && (price > info.get("ceiling").getAsDouble() || price < info.get("floor").getAsDouble()))
            refused = "The price must be between the floor " + fmt(info.get("floor").getAsDouble()) + " and the ceiling " + fmt(info.get("ceiling").getAsDouble()) + ".";
        else if (type.equals("LIMIT") && Math.abs(Math.round(price / Feed.Market.tick(price)) * Feed.Market.tick(price) - price) > 1e-6)
            refused = "The price is not on the price spread (" + Feed.Market.tick(price) + ").";
        else if (s(req, "side").equals("S") && volume > holding(account, stock))
            refused = "The volume is more than the account holds.";
        if (refused != null)
            return status(false, refused, null);
        JsonObject o = new JsonObject();
        String number = Long.toString(nextNumber.getAndIncrement());
        o.addProperty("Key", number);
        o.addProperty("OrderNumber", number);
        o.addProperty("Stock", stock);
        o.addProperty("TrusteeId", "0");
        o.addProperty("Side", s(req, "side"));
        o.addProperty("SendDate", LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE));
        o.addProperty("OrderTime", LocalTime.now().withNano(0).toString());
        o.addProperty("Volume", Long.toString(volume));
        o.addProperty("Price", type.equals("LIMIT") ? fmt(price) : type);
        o.addProperty("Value", type.equals("LIMIT") ? price : info.get("ceiling").getAsDouble());
        o.addProperty("Type", type);
        o.addProperty("Condition", s(req, "condition"));
        o.addProperty("ExpireDate", s(req, "validity_date"));
        o.addProperty("MatchedVolume", "0");
        o.addProperty("PublishVolume", Long.toString(volume));
        o.addProperty("Quote", "0");
        o.addProperty("Status", "O");
        o.addProperty("IsAfterClose", "false");
        o.addProperty("Account", account);
        orders.computeIfAbsent(account, k -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(o);
        JsonObject info2 = new JsonObject();
        info2.addProperty("OrderNumber", number);
        info2.addProperty("IsAfterClose", false);
        JsonObject d = new JsonObject();
        d.add("Results", results(0, ""));
        d.add("NewOrderInfo", info2);
        return status(true, "", d);
    }

    private static boolean canTrade(JsonObject user, String account) {
        if (!user.get("cantrade").getAsBoolean())
            return false;
        for (JsonElement a : user.getAsJsonArray("accounts"))
            if (a.getAsJsonObject().get("Account").getAsString().equals(account))
                return a.getAsJsonObject().get("CanTrade").getAsBoolean();
        return false;
    }

    /** TRADEKEY: the account's orders, newest first. */
    private JsonObject orderList(JsonObject req) {
        JsonArray list = new JsonArray();
        List<JsonObject> all = new ArrayList<>(orders.getOrDefault(s(req, "account"), List.of()));
        for (int i = all.size() - 1; i >= 0; i--)
            list.add(all.get(i));
        JsonObject d = new JsonObject();
        d.add("Results", results(0, ""));
        d.add("Orders", list);
        return status(true, "", d);
    }

    private JsonObject find(String number) {
        for (List<JsonObject> list : orders.values())
            for (JsonObject o : list)
                if (o.get("OrderNumber").getAsString().equals(number))
                    return o;
        return null;
    }

    /** {order_number}: the order's information and its deals (none while it is open). */
    private JsonObject orderDetail(JsonObject req) {
        JsonObject o = find(s(req, "order_number"));
        if (o == null)
            return status(false, "The order " + s(req, "order_number") + " is not found.", null);
        JsonObject info = o.deepCopy();
        info.addProperty("Terminal", "renbeLio");
        info.addProperty("QuoteTime", o.get("OrderTime").getAsString());
        info.addProperty("EntryId", "APP");
        info.addProperty("CancelEntry", o.get("Status").getAsString().equals("X") ? "APP" : "");
        info.addProperty("CancelTime", o.has("CancelTime") ? o.get("CancelTime").getAsString() : "");
        info.addProperty("OriginalPrice", o.get("Price").getAsString());
        info.addProperty("AveragePrice", "0.00");
        info.addProperty("RejectMessage", "");
        JsonObject d = new JsonObject();
        d.add("Results", results(0, ""));
        d.add("OrderInfo", info);
        d.add("DealConfirm", new JsonArray());
        return status(true, "", d);
    }

    /** {account, pincode, order_number}: cancels an open order of that account. */
    private JsonObject cancel(JsonObject req) {
        String account = s(req, "account");
        JsonObject user = owner(account), o = find(s(req, "order_number"));
        String refused = null;
        if (user == null || !user.has("pin") || !user.get("pin").getAsString().equals(s(req, "pincode")))
            refused = "The PIN is not correct.";
        else if (o == null || !o.get("Account").getAsString().equals(account))
            refused = "The order " + s(req, "order_number") + " is not an order of the account " + account + ".";
        else if (!o.get("Status").getAsString().equals("O"))
            refused = "The order " + s(req, "order_number") + " is not open.";
        if (refused != null)
            return status(false, refused, null);
        o.addProperty("Status", "X");
        o.addProperty("CancelTime", LocalTime.now().withNano(0).toString());
        JsonObject info = new JsonObject();
        info.addProperty("OrderNumber", o.get("OrderNumber").getAsString());
        JsonObject d = new JsonObject();
        d.add("Results", results(0, ""));
        d.add("CancelOrderInfo", info);
        return status(true, "", d);
    }

    /** TRADEKEY: the holdings at the current prices, their totals and the chart data. */
    private JsonObject portfolio(JsonObject req) {
        JsonObject a = account(s(req, "account"));
        if (a == null)
            return status(false, "The account is not found.", null);
        double totalCost = 0, totalValue = 0;
        JsonArray rows = new JsonArray(), pie = new JsonArray(), bars = new JsonArray();
        for (JsonElement e : a.getAsJsonArray("holdings")) {
            JsonObject h = e.getAsJsonObject();
            String symbol = h.get("symbol").getAsString();
            long volume = h.get("volume").getAsLong();
            double average = h.get("average").getAsDouble(), last = last(symbol);
            double cost = volume * average, value = volume * last;
            totalCost += cost;
            totalValue += value;
            JsonObject r = new JsonObject();
            r.addProperty("Stock", symbol);
            r.addProperty("TrusteeId", "0");
            r.addProperty("PositionType", "Long");
            r.addProperty("Sellable", Long.toString(volume));
            r.addProperty("OnHand", Long.toString(volume));
            r.addProperty("Cost", fmt(cost));
            r.addProperty("Average", fmt(average));
            r.addProperty("LastPrice", fmt(last));
            r.addProperty("CurrentValue", fmt(value));
            r.addProperty("Unrealized", fmt(value - cost));
            r.addProperty("UnrealizedPct", fmt((value - cost) * 100 / cost));
            r.addProperty("Realized", fmt(0));
            r.addProperty("NetSettlementVal", fmt(0));
            rows.add(r);
            JsonObject p = new JsonObject();
            p.addProperty("symbol", symbol);
            p.addProperty("value", value);
            pie.add(p);
            JsonObject b = new JsonObject();
            b.addProperty("symbol", symbol);
            b.addProperty("value", (value - cost) * 100 / cost); // the app's P/L chart is in per cent
            bars.add(b);
        }
        for (JsonElement r : rows) {
            JsonObject row = r.getAsJsonObject();
            double value = Double.parseDouble(row.get("CurrentValue").getAsString());
            row.addProperty("CurrentValuePct", fmt(totalValue == 0 ? 0 : value * 100 / totalValue));
            row.addProperty("PieChart", totalValue == 0 ? 0 : value * 100 / totalValue);
        }
        JsonObject totals = new JsonObject();
        totals.addProperty("TotalCost", fmt(totalCost));
        totals.addProperty("TotalCurrentValue", fmt(totalValue));
        totals.addProperty("TotalUnrealized", fmt(totalValue - totalCost));
        totals.addProperty("TotalUnrealizedPct", fmt(totalCost == 0 ? 0 : (totalValue - totalCost) * 100 / totalCost));
        totals.addProperty("TotalRealized", fmt(0));
        JsonObject d = new JsonObject();
        d.add("Results", results(0, ""));
        d.add("TotalProjected", totals);
        d.add("CustomerProjected", rows);
        d.add("PieChart", pie);
        d.add("BarChart", bars);
        return status(true, "", d);
    }

    /** TRADEKEY: today's deals of the account with commission and VAT, and the net paid (-) or received. */
    private JsonObject confirmations(JsonObject req) {
        JsonObject a = account(s(req, "account"));
        if (a == null)
            return status(false, "The account is not found.", null);
        JsonArray rows = new JsonArray();
        double net = 0, amountSum = 0, commissionSum = 0, vatSum = 0;
        for (JsonElement e : a.getAsJsonArray("deals")) {
            JsonObject deal = e.getAsJsonObject();
            double amount = deal.get("volume").getAsLong() * deal.get("price").getAsDouble();
            double commission = amount * COMMISSION, vat = commission * VAT;
            boolean buy = deal.get("side").getAsString().equals("B");
            double netAmount = buy ? amount + commission + vat : amount - commission - vat;
            net += buy ? -netAmount : netAmount;
            amountSum += amount;
            commissionSum += commission;
            vatSum += vat;
            JsonObject r = new JsonObject();
            r.addProperty("Stock", deal.get("symbol").getAsString());
            r.addProperty("Type", "Cash");
            r.addProperty("TrusteeId", "0");
            r.addProperty("Side", buy ? "B" : "S");
            r.addProperty("Volume", deal.get("volume").getAsString());
            r.addProperty("Price", fmt(deal.get("price").getAsDouble()));
            r.addProperty("Amount", fmt(amount));
            r.addProperty("Commission", fmt(commission));
            r.addProperty("Vat", fmt(vat));
            r.addProperty("NetAmount", fmt(netAmount));
            rows.add(r);
        }
        JsonObject total = new JsonObject();
        total.addProperty("Name", "Total");
        total.addProperty("Type", "Cash");
        total.addProperty("TotalAmount", fmt(amountSum));
        total.addProperty("TotalCommission", fmt(commissionSum));
        total.addProperty("TotalVat", fmt(vatSum));
        total.addProperty("TotalNetAmount", fmt(net));
        JsonArray totals = new JsonArray();
        totals.add(total);
        JsonObject d = new JsonObject();
        d.addProperty("NetPaid_Recieved", fmt(net));
        d.add("Results", results(0, ""));
        d.add("TotalSummary", totals);
        d.add("CustomerConfirmSummary", rows);
        return status(true, "", d);
    }
}
