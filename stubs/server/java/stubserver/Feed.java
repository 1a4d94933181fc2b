// Stand-in server: the realtime feed. A TCP server that sends every client the market's messages
// as newline-ended lines (several messages a line, separated by char 3, "TYPE,f0;f1;..."), as the
// app's TunnelClient reads them. It replays data/trades.txt in order: each trade moves the
// symbol's quote and the indexes it belongs to, and becomes the LE/TPB/TPS (or 3S/3P/37/38) and
// IU/IS/MIU messages it causes. An empty line goes out every few seconds to keep the link alive.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class Feed {
    static final char ETX = 3;
    private static final long KEEPALIVE_MS = 5000;

    private final ServerSocket socket;
    private final Data data;
    private final long tradeIntervalMs;
    private final Market market;
    private final List<Socket> clients = new CopyOnWriteArrayList<>();
    private final ScheduledExecutorService timer = Executors.newScheduledThreadPool(2);
    private int next;

    Feed(InetAddress address, int port, Data data, long tradeIntervalMs) throws IOException {
        this.socket = new ServerSocket(port, 50, address);
        this.data = data;
        this.tradeIntervalMs = tradeIntervalMs;
        this.market = new Market(data);
    }

    int port() {
        return socket.getLocalPort();
    }

    public Market market() {
        return market;
    }

    void start() {
        Thread acceptor = new Thread(() -> {
            while (!socket.isClosed()) {
                try {
                    Socket client = socket.accept();
                    clients.add(client);
                    send(client, "SC," + market.status() + ";" + LocalDate.now() + " " + market.time());
                } catch (IOException e) {
                    return;
                }
            }
        }, "feed-accept");
        acceptor.setDaemon(true);
        acceptor.start();
        timer.scheduleAtFixedRate(() -> broadcast(""), KEEPALIVE_MS, KEEPALIVE_MS, TimeUnit.MILLISECONDS);
        if (tradeIntervalMs > 0)
            timer.scheduleAtFixedRate(this::replayNext, tradeIntervalMs, tradeIntervalMs, TimeUnit.MILLISECONDS);
    }

    void stop() {
        timer.shutdownNow();
        try {
            socket.close();
            for (Socket c : clients)
                c.close();
        } catch (IOException ignored) {
        }
    }

    /** The operator's reset: every client's connection is closed (without a word, as a lost link). */
    public void dropClients() {
        for (Socket c : clients) {
            clients.remove(c);
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }

    public int clientCount() {
        return clients.size();
    }

    /** Plays the next recorded trade, from the start again after the last one. */
    public synchronized String replayNext() {
        String line = data.trades.get(next);
        next = (next + 1) % data.trades.size();
        String messages = market.trade(line);
        broadcast(messages);
        return messages;
    }

    /** Sends one line of messages to every client. */
    public void broadcast(String line) {
        for (Socket c : clients) {
            try {
                send(c, line);
            } catch (IOException e) {
                clients.remove(c);
            }
        }
    }

    private static void send(Socket client, String line) throws IOException {
        OutputStream out = client.getOutputStream();
        synchronized (client) {
            out.write((line + "\n").getBytes(StandardCharsets.UTF_8));
            out.flush();
        }
    }

    /** A symbol's trading so far today (accValue: SET thousands of baht, TFEX baht, as the snapshot gives it). */
    public static class Quote {
        double prev, last, high, low, open, accVolume, accValue, buyVolume, sellVolume;
        long deals, openInterest;
        /** Today's trades in order: the recorded lines "time,symbol,price,lots,side". */
        final List<String> ticks = new CopyOnWriteArrayList<>();

        /** The traded price, or the previous close before the first trade. */
        double traded() {
            return last == 0 ? prev : last;
        }
    }

    /** An index: its close of yesterday, value now and traded value (million baht). */
    public static class IndexValue {
        public double prev, value, tradedValue;
        /** Today's moves in order: {time, value, traded value}. */
        final List<String[]> records = new CopyOnWriteArrayList<>();

        double pchg() {
            return prev == 0 ? 0 : Commands.round2((value - prev) * 100 / prev);
        }
    }

    /** The market the feed moves; the web service's snapshots read it too. */
    public static class Market {
        private final Data data;
        private final Map<String, Quote> quotes = new ConcurrentHashMap<>();
        private final Map<String, IndexValue> indexes = new ConcurrentHashMap<>();
        private volatile String time = "09:55:00";

        Market(Data data) {
            this.data = data;
            for (JsonElement e : data.symbols())
                quotes.put(e.getAsJsonObject().get("symbol").getAsString(), newQuote(e.getAsJsonObject()));
            for (JsonElement e : data.series())
                quotes.put(e.getAsJsonObject().get("symbol").getAsString(), newQuote(e.getAsJsonObject()));
            for (JsonElement e : data.market.getAsJsonArray("indexes")) {
                JsonObject x = e.getAsJsonObject();
                IndexValue v = new IndexValue();
                v.prev = v.value = x.get("prev").getAsDouble();
                v.tradedValue = x.get("value").getAsDouble();
                indexes.put(x.get("symbol").getAsString(), v);
            }
        }

        /** A TFEX class's open interest, deals and volume: the sums over its series (the 37/38 lines and the TFEX summary). */
        long[] classTotals(String classId) {
            long[] t = new long[3];
            for (JsonElement e : data.series())
                if (e.getAsJsonObject().get("market_id").getAsString().equals(classId)) {
                    Quote q = quotes.get(e.getAsJsonObject().get("symbol").getAsString());
                    t[0] += q.openInterest;
                    t[1] += q.deals;
                    t[2] += (long) q.accVolume;
                }
            return t;
        }

        private static Quote newQuote(JsonObject s) {
            Quote q = new Quote();
            q.prev = s.get("prev").getAsDouble();
            return q;
        }

        public Quote quote(String symbol) {
            return quotes.get(symbol);
        }

        public IndexValue index(String name) {
            return indexes.get(name);
        }

        String time() {
            return time;
        }

        String status() {
            return data.market.get("status").getAsString();
        }

        String statusName() {
            JsonElement name = data.market.getAsJsonObject("markets").get(status());
            return name == null ? status() : name.getAsString();
        }

        /** Applies one trade "time,symbol,price,lots,side" and gives the feed line it causes. */
        synchronized String trade(String line) {
            String[] t = line.split(",");
            time = t[0];
            String symbol = t[1];
            double price = Double.parseDouble(t[2]);
            long lots = Long.parseLong(t[3]);
            boolean buy = t[4].equals("B");
            Quote q = quotes.get(symbol);
            JsonObject stock = data.symbol(symbol);
            if (q == null)
                return "";
            double lastBefore = q.traded();
            q.open = q.open == 0 ? price : q.open;
            q.high = Math.max(q.high, price);
            q.low = q.low == 0 ? price : Math.min(q.low, price);
            q.last = price;
            q.accVolume += lots;
            q.deals++;
            q.ticks.add(line);
            if (buy)
                q.buyVolume += lots;
            else
                q.sellVolume += lots;
            String date = LocalDate.now() + " " + time;
            if (stock == null) {
                q.openInterest += lots;
                JsonObject serie = data.serie(symbol);
                q.accValue += price * lots * serie.get("multiplier").getAsDouble();
                String classId = serie.get("market_id").getAsString();
                long[] c = classTotals(classId);
                double step = 0.1;
                // both sides of the book: bids below the trade price, offers from it up (field 8 is unused)
                return String.join(String.valueOf(ETX),
                        "3S," + String.join(";", symbol, time, p(q.open), p(q.high), p(q.low), p(price), n(lots), "",
                                n(q.accVolume), p(q.accValue), p(price - q.prev), t[4], n(q.buyVolume), n(q.sellVolume)),
                        "3P," + String.join(";", symbol, "B", p(price - step), n(lots), p(price - 2 * step), n(lots * 2), p(price - 3 * step),
                                n(lots * 3), "", p(price - 4 * step), n(lots * 4), p(price - 5 * step), n(lots * 5)),
                        "3P," + String.join(";", symbol, "S", p(price), n(lots), p(price + step), n(lots * 2), p(price + 2 * step),
                                n(lots * 3), "", p(price + 3 * step), n(lots * 4), p(price + 4 * step), n(lots * 5)),
                        "37," + classId + ";" + c[0] + ";" + date,
                        "38," + classId + ";" + time + ";" + c[1] + ";" + c[2]);
            }
            int boardLot = stock.get("boardlot").getAsInt();
            double value = price * lots * boardLot;
            q.accValue += value / 1000;
            double tick = tick(price);
            // the 5-day average volume (shares): %CMPR is today's volume against it; sent in lots and in thousands
            double avgVol5 = stock.get("avg_vol5").getAsDouble(), cmpr = avgVol5 == 0 ? 0 : q.accVolume * boardLot * 100 / avgVol5;
            String le = "LE," + String.join(";", symbol, p(price), n(q.accVolume), p(q.high), p(q.low), n(lots), time,
                    p(q.accValue), p(q.open), p(q.prev), p(price - q.prev), p(pct(price, q.prev)), "", "", p(cmpr), p(avgVol5 / boardLot), "", p(avgVol5 / 1000),
                    t[4], n(q.buyVolume), n(q.sellVolume), "", "", p(q.accValue * 1000 / (q.accVolume * boardLot)), p(q.open), "", p(price));
            String tpb = "TPB," + String.join(";", symbol, p(price - tick), n(lots), p(price - 2 * tick), n(lots * 2), p(price - 3 * tick),
                    n(lots * 3), stock.get("secnum").getAsString(), time, p(price - 4 * tick), n(lots * 4), p(price - 5 * tick), n(lots * 5));
            String tps = "TPS," + String.join(";", symbol, p(price), n(lots), p(price + tick), n(lots * 2), p(price + 2 * tick),
                    n(lots * 3), stock.get("secnum").getAsString(), time, p(price + 3 * tick), n(lots * 4), p(price + 4 * tick), n(lots * 5));
            StringBuilder out = new StringBuilder(String.join(String.valueOf(ETX), le, tpb, tps));
            // index points move by the symbol's weight times its price change
            double move = (price - lastBefore) * stock.get("weight").getAsDouble();
            out.append(ETX).append(moveIndex("SET", move, value, date));
            String member = stock.get("index").getAsString();
            if (!member.equals("SET") && indexes.containsKey(member))
                out.append(ETX).append(moveIndex(member, member.equals("MAI") ? price - lastBefore : move, value, date));
            return out.toString();
        }

        private String moveIndex(String name, double move, double value, String date) {
            IndexValue v = indexes.get(name);
            v.value += move;
            v.tradedValue += value / 1_000_000;
            v.records.add(new String[]{date.substring(date.indexOf(' ') + 1), p(v.value), p(v.tradedValue)});
            // on the wire the traded value is in thousands of baht (the snapshot's is in millions)
            String chg = p(v.value - v.prev), pchg = p(v.pchg()), val = p(v.tradedValue * 1000);
            switch (name) {
                case "SET":
                    return "IU," + String.join(";", p(v.value), chg, pchg, val, "0", "0", "", "", "", "0", "0", "0", "", "", "", date);
                case "MAI":
                    return "MIU," + String.join(";", p(v.value), chg, pchg, val, "0", "0", "", "", "", "0", "0", "0", "", "", "", date);
                default: // SET50 is sector 95, SET100 90 on the index board
                    String secNum = name.equals("SET50") ? "95" : "90";
                    return "IS," + String.join(";", "A", date, "", secNum, "", p(v.value), chg, pchg, "0", "0", val, "", "", "", "0", "0", "0");
            }
        }

        static double tick(double price) {
            return price < 2 ? 0.01 : price < 5 ? 0.02 : price < 10 ? 0.05 : price < 25 ? 0.1 : price < 100 ? 0.25 : price < 200 ? 0.5 : 1;
        }

        private static double pct(double v, double prev) {
            return prev == 0 ? 0 : (v - prev) * 100 / prev;
        }

        private static String p(double v) {
            return Commands.fmt(v);
        }

        private static String n(double v) {
            return Long.toString((long) v);
        }
    }
}
