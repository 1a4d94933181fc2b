// Stand-in server: the data it answers from (stubs/server/data), and the state it keeps per user.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class Data {
    final JsonObject brokers;
    final JsonObject market;
    /** news items, their sources and the notification groups */
    final JsonObject news;
    /** F-Score and G-Score criteria and each symbol's marks */
    final JsonObject finance;
    /** the trading accounts' kind, cash, credit, holdings and deals */
    final JsonObject trading;
    /** the funds, their types, management companies and ranking criteria */
    final JsonObject funds;
    final Map<String, JsonObject> usersByName = new LinkedHashMap<>();
    final List<String> trades = new ArrayList<>();
    /** user id -> favourites, terms accepted, session, device token */
    final Map<String, List<String>> favorites = new ConcurrentHashMap<>();
    final Map<String, Boolean> termsAccepted = new ConcurrentHashMap<>();
    final Map<String, String> sessions = new ConcurrentHashMap<>();
    final Map<String, String> deviceTokens = new ConcurrentHashMap<>();
    final List<String> loginLogs = new ArrayList<>();
    /** user id -> the More tiles the user pinned */
    final Map<String, java.util.Set<String>> pins = new ConcurrentHashMap<>();

    Data(Path dir) throws IOException {
        brokers = read(dir.resolve("brokers.json")).getAsJsonObject();
        market = read(dir.resolve("market.json")).getAsJsonObject();
        news = read(dir.resolve("news.json")).getAsJsonObject();
        finance = read(dir.resolve("finance.json")).getAsJsonObject();
        trading = read(dir.resolve("trading.json")).getAsJsonObject();
        funds = read(dir.resolve("funds.json")).getAsJsonObject();
        for (JsonElement e : read(dir.resolve("users.json")).getAsJsonArray()) {
            JsonObject user = e.getAsJsonObject();
            usersByName.put(key(user.get("broker_id").getAsString(), user.get("username").getAsString()), user);
            List<String> favs = new ArrayList<>();
            for (JsonElement f : user.getAsJsonArray("favorites"))
                favs.add(f.getAsString());
            favorites.put(user.get("user_id").getAsString(), favs);
            termsAccepted.put(user.get("user_id").getAsString(), user.get("terms_accepted").getAsBoolean());
        }
        for (String line : Files.readAllLines(dir.resolve("trades.txt"), StandardCharsets.UTF_8)) {
            if (!line.isBlank() && !line.startsWith("#"))
                trades.add(line.trim());
        }
    }

    private static JsonElement read(Path file) throws IOException {
        return JsonParser.parseString(Files.readString(file, StandardCharsets.UTF_8));
    }

    static String key(String brokerId, String username) {
        return brokerId + "/" + username.toLowerCase();
    }

    JsonObject user(String brokerId, String username) {
        return usersByName.get(key(brokerId, username));
    }

    JsonObject userById(String userId) {
        for (JsonObject user : usersByName.values())
            if (user.get("user_id").getAsString().equals(userId))
                return user;
        return null;
    }

    JsonArray symbols() {
        return market.getAsJsonArray("symbols");
    }

    JsonArray series() {
        return market.getAsJsonArray("series");
    }

    JsonObject symbol(String name) {
        for (JsonElement e : symbols())
            if (e.getAsJsonObject().get("symbol").getAsString().equals(name))
                return e.getAsJsonObject();
        return null;
    }

    JsonObject serie(String name) {
        for (JsonElement e : series())
            if (e.getAsJsonObject().get("symbol").getAsString().equals(name))
                return e.getAsJsonObject();
        return null;
    }
}
