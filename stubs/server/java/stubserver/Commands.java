// Stand-in server: the web service's commands, each answered in the format its caller in the app
// parses, computed from the parameters, the data files and what earlier calls stored.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Answers the app's web-service commands by name. run() handles the start-up, login and
 * main-screen commands itself and hands every other name to stock, then trade, then fund, taking
 * the first reply that is not null. Every handler reads and writes the shared Data object, so
 * sessions, favourites, terms and device tokens stored by one command are seen by the next. OTP
 * requests, the SMS outbox, usage stamps and the trial counter are kept only in this instance.
 */
public class Commands {
    /**
     * loginSSO returns this when the session id given differs from the one newSession last stored
     * for the user.
     */
    public static final String ERROR_SESSION = "ERROR_SESSION";
    /** The placeholder key and IV of the app's FN.encryptAES / FN.decryptAES. */
    private static final byte[] AES_KEY = "AES_KEY_PLACEHOLDER_32_BYTES_000".getBytes(StandardCharsets.US_ASCII);
    /**
     * encryptAES and decryptAES both use this key and IV, so text encrypted by one decrypts with
     * the other, and the same text always gives the same hex.
     */
    private static final byte[] AES_IV = "IV_PLACEHOLDER00".getBytes(StandardCharsets.US_ASCII);
    /**
     * Used for the status timestamps, the allSymbols timestamp and the TFEX quote rows of
     * indexBoard.
     */
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /**
     * Shared with StockCommands and TradeCommands. The user, session, favourite and market tables
     * that every handler reads live here.
     */
    private final Data data;
    /**
     * Supplies baseUrl() for the links built in replies, and feed() for live prices.
     */
    private final RenbelioServer server;
    private final StockCommands stock;
    private final TradeCommands trade;
    private final FundCommands fund;
    /**
     * Draws the OTP codes and reference numbers in sendOtp.
     */
    private final SecureRandom random = new SecureRandom();
    /** OTP request id -> {user id, ref, code}; the codes "sent by SMS" are kept for whoever reads them. */
    private final Map<String, String[]> otps = new ConcurrentHashMap<>();
    /**
     * Phone number mapped to the last code sent. A second OTP to the same phone replaces the first
     * here, while otps keeps both under their request ids.
     */
    public final Map<String, String> smsOutbox = new ConcurrentHashMap<>();

    /** The users whose usage HTML054 stamped, in order. */
    public final List<String> userLogs = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** The login-log records HTML087 received, as JSON. */
    public List<String> loginLogs() {
        // The copy is taken under the same lock loginLog appends under, so the caller gets a
        // snapshot it can walk while new records arrive.
        synchronized (data.loginLogs) {
            return new ArrayList<>(data.loginLogs);
        }
    }
    /**
     * Only changed inside synchronized newTrialUser. Starts at 0, so the first trial number is
     * T0001.
     */
    private int trialCount;

    /**
     * Passing fund a lambda rather than a fixed string means the base URL and html_folder are read
     * again at each use, so a change to either shows in later fund replies.
     */
    Commands(Data data, RenbelioServer server) {
        this.data = data;
        this.server = server;
        this.stock = new StockCommands(data, server);
        this.trade = new TradeCommands(data, server);
        this.fund = new FundCommands(data.funds, () -> server.baseUrl() + "/" + data.market.getAsJsonObject("version").get("html_folder").getAsString());
    }

    /**
     * The loggedIn flag matters only to stock. Any exception in a handler, such as bad Base64, bad
     * hex, a failed decryption or a missing JSON field, is turned into an empty reply.
     */
    public String run(String cmd, String param, boolean loggedIn) {
        try {
            switch (cmd) {
                case "HTML_NEW_DESIGN_0009": return checkVersion(param);
                case "HTML041": return brokerCatalogue();
                case "HTML057": return defaultUrls();
                case "HTML020_BUY_SELL": return login(param);
                case "HTML032": return loginSSO(param);
                case "HTML089": return termsState(param);
                case "HTML088": return acceptTerms(param);
                case "HTML051": return deviceToken(param);
                case "HTML120": return sendOtp(param);
                case "HTML121": return verifyOtp(param);
                case "HTML_NEW_DESIGN_0037": return trialLogin(param);
                case "HTML050": return announcements(param);
                case "HTML_NEW_DESIGN_0006": return allSymbols();
                case "HTML040": return symbolLimits();
                case "HTML_NEW_DESIGN_0035": return loadFavorites(param);
                case "HTML_NEW_DESIGN_0038": return saveFavorites(param);
                case "HTML035": return indexBoard();
                case "HTML087": return loginLog(param);
                case "HTML054": return userLog(param);
                case "HTML111": return logout(param);
                default:
                    // Each handler returns null for names it does not know. If two handlers knew
                    // the same name, the earlier one in this chain would answer it.
                    String reply = stock.run(cmd, param, loggedIn);
                    if (reply == null)
                        reply = trade.run(cmd, param);
                    if (reply == null)
                        reply = fund.run(cmd, param);
                    // A name that no handler knows also gives an empty reply.
                    return reply == null ? "" : reply;
            }
        } catch (Exception ex) {
            return "";
        }
    }

    /** The news page of an item, as the news detail opens it. */
    String newsPage(String id) {
        return stock.newsPage(id);
    }

    /** The figures in a page's script, as JSON: the user's risk level, or those the page hands to the app. */
    String pageData(String page, java.util.function.UnaryOperator<String> query) {
        // The risk level goes out as a JSON string literal, for example "\"High\"". An unknown
        // userid gives "\"\"".
        if (page.equals("risk_assessment_result.html")) {
            JsonObject user = data.userById(query.apply("userid"));
            return new com.google.gson.JsonPrimitive(user == null ? "" : user.get("risk").getAsString()).toString();
        }
        // Every other page is answered by stock, keyed by the page name and its type query value.
        return stock.pageData(page, query.apply("type"));
    }

    /** The risk form's level for the user of that name (the form's userid), sent at the user's next login. */
    void setRisk(String username, String level) {
        // This matches on username alone, so a user of that name under any broker is updated.
        // authenLogin reads "risk", so the new level goes out as send_risk at the next login.
        for (JsonObject user : data.usersByName.values())
            if (user.get("username").getAsString().equals(username))
                user.addProperty("risk", level);
    }

    void setMaintenance(boolean on) {
        // checkVersion reads this flag on every call, so the change applies to the next start-up
        // check.
        data.market.getAsJsonObject("version").addProperty("maintenance", on);
    }

    // #region Start-up
    private String checkVersion(String param) {
        // The limit -1 keeps trailing empty fields, so "x|" gives p[1] = "" rather than a
        // one-element array.
        String[] p = param.split("\\|", -1);
        JsonObject v = data.market.getAsJsonObject("version");
        JsonObject d = new JsonObject();
        d.addProperty("is_ma_system", v.get("maintenance").getAsBoolean());
        // The app's version must be at least the minimum. For example, "2.10" against "2.9"
        // compares 10 with 9 and is allowed.
        boolean allowed = p.length > 1 && compareVersions(p[1], v.get("minimum").getAsString()) >= 0;
        // The maintenance message takes precedence. The update message is sent only when there is
        // no maintenance and the version is below the minimum.
        d.addProperty("display_msg", v.get("maintenance").getAsBoolean() ? v.get("maintenance_message").getAsString()
                : allowed ? "" : "This version is no longer supported. Please update the app to version " + v.get("minimum").getAsString() + " or later.");
        d.addProperty("HTMLFolder", v.get("html_folder").getAsString());
        d.addProperty("is_allowed", allowed);
        d.addProperty("update_link_url", v.get("update_link").getAsString());
        // status is true only when a non-empty version was given. msg is "no version given" only
        // when the second field is absent altogether.
        return status(p.length > 1 && !p[1].isEmpty(), p.length > 1 ? "" : "no version given", d).toString();
    }

    /**
     * Compares the versions part by part as numbers. Missing parts count as 0, so "1.2" equals
     * "1.2.0". Parts that are not numbers also count as 0 through parseInt.
     */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int u = i < x.length ? parseInt(x[i]) : 0, w = i < y.length ? parseInt(y[i]) : 0;
            if (u != w)
                return Integer.compare(u, w);
        }
        return 0;
    }

    /** brokers "####" login modes, in the grammar SplashScreen and SelectBrokerActivity read. */
    private String brokerCatalogue() {
        // Builds each broker as "id|name|description|limit##perm#perm", with each perm as
        // "mode|login url|help url|type". Brokers are joined by "###". The auth modes follow after
        // "####" as "id#name#description", joined by "##".
        List<String> brokers = new ArrayList<>();
        for (JsonElement e : data.brokers.getAsJsonArray("brokers")) {
            JsonObject b = e.getAsJsonObject();
            String id = b.get("id").getAsString();
            List<String> perms = new ArrayList<>();
            for (JsonElement m : b.getAsJsonArray("modes")) {
                JsonObject mode = m.getAsJsonObject();
                String modeId = mode.get("id").getAsString();
                perms.add(modeId + "|" + server.baseUrl() + "/sso/login.html?brokerid=" + id + "|"
                        + server.baseUrl() + "/sso/help.html?brokerid=" + id + "|" + mode.get("type").getAsString());
            }
            brokers.add(id + "|" + b.get("name").getAsString() + "|" + b.get("description").getAsString() + "|"
                    + b.get("limit").getAsInt() + "##" + String.join("#", perms));
        }
        List<String> modes = new ArrayList<>();
        for (JsonElement e : data.brokers.getAsJsonArray("authModes")) {
            JsonObject m = e.getAsJsonObject();
            modes.add(m.get("id").getAsString() + "#" + m.get("name").getAsString() + "#" + m.get("description").getAsString());
        }
        return String.join("###", brokers) + "####" + String.join("##", modes);
    }

    /** trade (phone);portfolio (phone);trade (tablet);portfolio (tablet);scan;fundamental */
    private String defaultUrls() {
        // Six URLs under the html_folder, joined by ";" in the order the javadoc gives.
        String base = server.baseUrl() + "/" + data.market.getAsJsonObject("version").get("html_folder").getAsString() + "/renbeLio";
        return String.join(";", base + "/trade/trade_mobile.html", base + "/trade/portfolio_mobile.html",
                base + "/trade/trade.html", base + "/trade/portfolio.html", base + "/scan/scan.html", base + "/fundamental/please_login.html");
    }
    // #endregion

    // #region Login
    private String login(String param) throws Exception {
        // The param is the hex AES ciphertext of Base64 of the JSON request. The reply takes the
        // reverse path: JSON, then Base64, then AES, then hex. A wrong password is reported before
        // the mode check, and a session is opened only when both checks pass.
        JsonObject req = JsonParser.parseString(fromBase64(decryptAES(param))).getAsJsonObject();
        String brokerId = req.get("broker_id").getAsString();
        JsonObject user = data.user(brokerId, req.get("user_id").getAsString());
        JsonObject reply;
        if (user == null || !user.get("password").getAsString().equals(req.get("password").getAsString()))
            reply = status(false, "Invalid username or password.", null);
        else if (!permits(brokerId, req.get("login_mode").getAsString()))
            reply = status(false, "This login mode is not available for the broker.", null);
        else
            reply = authenLogin(user, newSession(user));
        return encryptAES(toBase64(reply.toString()));
    }

    /**
     * Scans every broker entry, so a matching broker that lacks the mode does not end the search.
     * The result is false only when no entry with this broker id has the mode.
     */
    private boolean permits(String brokerId, String mode) {
        for (JsonElement e : data.brokers.getAsJsonArray("brokers")) {
            JsonObject b = e.getAsJsonObject();
            if (b.get("id").getAsString().equals(brokerId))
                for (JsonElement m : b.getAsJsonArray("modes"))
                    if (m.getAsJsonObject().get("id").getAsString().equals(mode))
                        return true;
        }
        return false;
    }

    /** The broker's sign-on page: checks the user's password and opens a new session, or gives null. */
    public String signOn(String brokerId, String username, String password) {
        // Does the same password check as login, but leaves out the mode check and gives back only
        // the new session id, or null.
        JsonObject user = data.user(brokerId, username);
        if (user == null || !user.get("password").getAsString().equals(password))
            return null;
        return newSession(user);
    }

    /**
     * Keyed by user id, so each new session replaces the user's previous one. loginSSO then
     * answers the older id with ERROR_SESSION.
     */
    private String newSession(JsonObject user) {
        String session = UUID.randomUUID().toString();
        data.sessions.put(user.get("user_id").getAsString(), session);
        return session;
    }

    /**
     * Builds the login reply: a data object whose trade_data.AuthenInfo carries the broker token,
     * the 2FA token (the session with "2FA-" in front), the masked phone and the accounts.
     */
    private JsonObject authenLogin(JsonObject user, String session) {
        JsonObject info = new JsonObject();
        info.addProperty("Require2FA", user.get("require2fa").getAsBoolean());
        info.addProperty("AuthenKey", UUID.randomUUID().toString());
        info.addProperty("BrokerKey", user.get("broker_id").getAsString());
        info.addProperty("BrokerToken", session);
        info.addProperty("BrokerToken2FA", "2FA-" + session);
        info.addProperty("PhoneNo", user.get("phone").getAsString());
        info.addProperty("MaskPhoneNo", maskPhone(user.get("phone").getAsString()));
        info.addProperty("User", user.get("broker_id").getAsString() + "-" + user.get("username").getAsString());
        info.addProperty("UserEfinance", user.get("user_id").getAsString());
        JsonArray accounts = user.getAsJsonArray("accounts");
        info.add("Account", accounts);
        // The first account's "Account" becomes the current account. A user with no accounts, such
        // as a trial user, gets "".
        info.addProperty("CurrentAccount", accounts.size() > 0 ? accounts.get(0).getAsJsonObject().get("Account").getAsString() : "");
        JsonObject trade = new JsonObject();
        trade.add("AuthenInfo", info);
        JsonObject d = new JsonObject();
        d.addProperty("broker_id", user.get("broker_id").getAsString());
        d.addProperty("cantrade", user.get("cantrade").getAsBoolean());
        d.addProperty("efin_mobile_session_id", session);
        d.addProperty("fav_limit", user.get("fav_limit").getAsInt());
        d.addProperty("package_info_desc", user.get("package").getAsString());
        d.addProperty("send_risk", user.get("risk").getAsString());
        d.addProperty("sms_digit", user.get("sms_digit").getAsInt());
        // Only trial users built by trialLogin carry trial_no. Others get "".
        d.addProperty("trial_no_display", user.has("trial_no") ? user.get("trial_no").getAsString() : "");
        d.addProperty("user_id", user.get("user_id").getAsString());
        d.addProperty("user_trade", user.get("username").getAsString());
        d.add("trade_data", trade);
        return status(true, "", d);
    }

    /**
     * A phone number shorter than 7 characters is returned as it is. Otherwise "0812345678"
     * becomes "081-XXX-5678".
     */
    static String maskPhone(String phone) {
        return phone.length() < 7 ? phone : phone.substring(0, 3) + "-XXX-" + phone.substring(phone.length() - 4);
    }

    /** Username|websessionid|BrokerID|version|platform: the session a sign-on page gave. */
    private String loginSSO(String param) {
        // A success reply has nine ";" fields: success, session, username, two empty fields,
        // broker, package, risk and fav limit. Failures are "failed;reason". The user must first
        // have signed on, through signOn or login, so that a session exists.
        String[] p = param.split("\\|", -1);
        if (p.length < 3 || p[0].isEmpty() || p[1].isEmpty())
            return "failed;missing user or session";
        JsonObject user = data.user(p[2], p[0]);
        if (user == null)
            return "failed;unknown user";
        String current = data.sessions.get(user.get("user_id").getAsString());
        if (current == null)
            return "failed;no session, sign in on the broker's page";
        if (!current.equals(p[1]))
            return ERROR_SESSION;
        return String.join(";", "success", current, user.get("username").getAsString(), "", "", p[2],
                user.get("package").getAsString(), user.get("risk").getAsString(), String.valueOf(user.get("fav_limit").getAsInt()));
    }

    /** The user id of {user_id, broker_id}: single sign-on users give their user name there. */
    private String userIdOf(JsonObject req) {
        // A user_id that matches no user is passed through unchanged, so terms can still be stored
        // against it.
        JsonObject user = data.user(req.get("broker_id").getAsString(), req.get("user_id").getAsString());
        return user == null ? req.get("user_id").getAsString() : user.get("user_id").getAsString();
    }

    /** B64 JSON {uuid, user_id, broker_id}: "N" while the user has not accepted the terms. */
    private String termsState(String param) {
        // A user with no entry, or a false entry, in termsAccepted gets "N".
        JsonObject req = JsonParser.parseString(fromBase64(param)).getAsJsonObject();
        Boolean accepted = data.termsAccepted.get(userIdOf(req));
        return accepted == null || !accepted ? "N" : "Y";
    }

    private String acceptTerms(String param) {
        // Only the first "|" field is read. Once accepted, the terms stay accepted for that user
        // id.
        String[] p = param.split("\\|");
        JsonObject req = JsonParser.parseString(fromBase64(p[0])).getAsJsonObject();
        data.termsAccepted.put(userIdOf(req), true);
        return "Success";
    }

    /** token|platform|user id */
    private String deviceToken(String param) {
        // Token is mapped by user id, so a newer token replaces the older one. A missing or empty
        // user id gives "Fail".
        String[] p = param.split("\\|", -1);
        if (p.length < 3 || p[2].isEmpty())
            return "Fail";
        data.deviceTokens.put(p[2], p[0]);
        return "Success";
    }

    private String sendOtp(String param) {
        // The request is Base64 JSON and is checked by password like login.
        JsonObject req = JsonParser.parseString(fromBase64(param)).getAsJsonObject();
        JsonObject user = data.user(req.get("broker_id").getAsString(), req.get("user_id").getAsString());
        if (user == null || !user.get("password").getAsString().equals(req.get("password").getAsString()))
            return toBase64(status(false, "Cannot send the OTP for this user.", null).toString());
        int digits = user.get("sms_digit").getAsInt();
        // The code is zero-padded to sms_digit digits, so with 6 digits a draw of 4821 becomes
        // "004821".
        String code = String.format("%0" + digits + "d", random.nextInt((int) Math.pow(10, digits)));
        // The reference number is always four digits, from 1000 to 9999.
        String ref = Integer.toString(1000 + random.nextInt(9000));
        String requestId = UUID.randomUUID().toString();
        otps.put(requestId, new String[]{user.get("user_id").getAsString(), ref, code});
        smsOutbox.put(user.get("phone").getAsString(), code);
        System.out.println("SMS to " + user.get("phone").getAsString() + ": OTP " + code + " (ref " + ref + ")");
        JsonObject otp = new JsonObject();
        otp.addProperty("RefOTP", ref);
        otp.addProperty("RequestId", requestId);
        JsonObject d = new JsonObject();
        d.add("OTPInfo", otp);
        return toBase64(status(true, "", d).toString());
    }

    private String verifyOtp(String param) {
        JsonObject req = JsonParser.parseString(fromBase64(param)).getAsJsonObject();
        // The request id, the reference and the code must all match. Only a successful check
        // removes the entry, so a code works once, and a wrong guess leaves it in place.
        String[] otp = otps.get(req.get("request_id").getAsString());
        if (otp == null || !otp[1].equals(req.get("ref_otp").getAsString()) || !otp[2].equals(req.get("otp").getAsString()))
            return toBase64(status(false, "The OTP is not correct.", null).toString());
        otps.remove(req.get("request_id").getAsString());
        JsonObject info = new JsonObject();
        info.addProperty("AuthenKey", UUID.randomUUID().toString());
        // The accounts come from the user stored in sendOtp. The reply holds a fresh AuthenKey but
        // no session.
        info.add("Account", data.userById(otp[0]).getAsJsonArray("accounts"));
        JsonObject d = new JsonObject();
        d.add("AuthenInfo", info);
        return toBase64(status(true, "", d).toString());
    }

    /** B64 JSON {user_id "broker-trial", broker_id, trade_data, ...} from the trial page. */
    private String trialLogin(String param) {
        // Trial users are built here and never added to the user tables, so data.user and
        // data.userById do not find them. They live on only through their session and their
        // favourites.
        JsonObject req = JsonParser.parseString(fromBase64(param)).getAsJsonObject();
        String brokerId = req.get("broker_id").getAsString();
        String userId = req.get("user_id").getAsString();
        // && binds tighter than ||. The id is rejected when it is empty, or when it belongs to an
        // existing user and lacks the "broker-" prefix.
        if (userId.isEmpty() || data.userById(userId) != null && !userId.startsWith(brokerId + "-"))
            return toBase64(status(false, "The trial account is not valid.", null).toString());
        JsonObject user = new JsonObject();
        user.addProperty("username", userId);
        user.addProperty("user_id", userId);
        user.addProperty("broker_id", brokerId);
        user.addProperty("package", "Trial");
        user.addProperty("fav_limit", 5);
        user.addProperty("risk", "");
        user.addProperty("cantrade", false);
        user.addProperty("require2fa", false);
        user.addProperty("phone", "");
        user.addProperty("sms_digit", 4);
        // Uses the text after the first '-', so "B1-T0003" gives "TRIAL-T0003". An id with no '-'
        // is used whole, because indexOf returns -1 and -1 + 1 = 0.
        user.addProperty("trial_no", "TRIAL-" + userId.substring(userId.indexOf('-') + 1));
        user.add("accounts", new JsonArray());
        // putIfAbsent keeps a returning trial user's saved favourites.
        data.favorites.putIfAbsent(userId, new ArrayList<>());
        return toBase64(authenLogin(user, newSession(user)).toString());
    }

    /** A trial account number for the trial page: broker-T0001, T0002, ... */
    public synchronized String newTrialUser(String brokerId) {
        // synchronized so concurrent callers get distinct numbers. "%04d" sets a minimum width, so
        // the 10000th number becomes T10000.
        return brokerId + "-T" + String.format("%04d", ++trialCount);
    }

    private String logout(String param) {
        // Unlike most of the login commands, this param is plain JSON, not Base64. Removing the
        // session means a later loginSSO with the old id answers "failed;no session…".
        JsonObject req = JsonParser.parseString(param).getAsJsonObject();
        String user = req.get("user_id").getAsString();
        boolean known = data.sessions.remove(user) != null;
        return status(known, known ? "" : "no session", null).toString();
    }
    // #endregion

    // #region Main screen
    /** records "|", fields ";": title;datetime;type;url */
    private String announcements(String param) {
        // The type field is written as an integer. An empty url stays empty instead of becoming a
        // bare base URL.
        List<String> rows = new ArrayList<>();
        for (JsonElement e : data.market.getAsJsonArray("announcements")) {
            JsonObject a = e.getAsJsonObject();
            String url = a.get("url").getAsString();
            rows.add(a.get("title").getAsString() + ";" + a.get("datetime").getAsString() + ";" + a.get("type").getAsInt()
                    + ";" + (url.isEmpty() ? "" : server.baseUrl() + url));
        }
        return String.join("|", rows);
    }

    private String allSymbols() {
        // One market object serves the whole reply, for shares, indexes and TFEX series alike.
        Feed.Market m = server.feed().market();
        JsonArray set = new JsonArray();
        for (JsonElement e : data.symbols()) {
            JsonObject s = e.getAsJsonObject();
            Feed.Quote q = m.quote(s.get("symbol").getAsString());
            JsonObject o = new JsonObject();
            o.addProperty("symbol", s.get("symbol").getAsString());
            o.addProperty("symboltype", s.get("sharetype").getAsString());
            o.addProperty("boardlot", s.get("boardlot").getAsInt());
            o.addProperty("ceiling", s.get("ceiling").getAsDouble());
            o.addProperty("floor", s.get("floor").getAsDouble());
            o.addProperty("last", q.last);
            o.addProperty("prev", s.get("prev").getAsDouble());
            o.addProperty("accvalue", q.accValue);
            o.addProperty("accvolume", q.accVolume);
            o.addProperty("ipo", s.get("ipo").getAsDouble());
            o.addProperty("po", 0);
            o.addProperty("po_vol", 0);
            o.addProperty("secnum", s.get("secnum").getAsInt());
            set.add(o);
        }
        // the indexes are symbols too (the find-symbol dialog lists them where a page allows)
        for (JsonElement e : data.market.getAsJsonArray("indexes")) {
            JsonObject x = e.getAsJsonObject();
            Feed.IndexValue v = m.index(x.get("symbol").getAsString());
            JsonObject o = new JsonObject();
            o.addProperty("symbol", x.get("symbol").getAsString());
            o.addProperty("symboltype", "INDEX");
            o.addProperty("boardlot", 1);
            o.addProperty("last", v.value);
            o.addProperty("prev", v.prev);
            // The index traded value is multiplied by 1000 here, while indexBoard sends the same
            // feed value unscaled.
            o.addProperty("accvalue", v.tradedValue * 1000);
            o.addProperty("secnum", x.get("secnum").getAsInt());
            set.add(o);
        }
        JsonArray tfex = new JsonArray();
        for (JsonElement e : data.series()) {
            JsonObject s = e.getAsJsonObject();
            Feed.Quote q = m.quote(s.get("symbol").getAsString());
            // The series entry is copied, so the live prices added to it do not get written into
            // data.series().
            JsonObject o = s.deepCopy();
            o.addProperty("last", q.last);
            o.addProperty("accvolume", q.accVolume);
            o.addProperty("accvalue", q.accValue);
            tfex.add(o);
        }
        JsonObject d = new JsonObject();
        d.add("symbol_set", set);
        d.add("index_set", data.market.get("index_set"));
        d.add("index_sector", data.market.get("index_sector"));
        d.add("symbol_tfex", tfex);
        JsonObject root = status(true, "", d);
        // Adds a top-level timestamp next to the two that status already gives.
        root.addProperty("timestamp", LocalDateTime.now().format(STAMP));
        return root.toString();
    }

    /** records "|", fields ";": symbol;ceiling;floor;boardlot;ipo;sharetype (TFEX rows carry 7 fields) */
    private String symbolLimits() {
        // getAsString gives each number's JSON text, so prices keep the form they have in the data
        // files.
        List<String> rows = new ArrayList<>();
        for (JsonElement e : data.symbols()) {
            JsonObject s = e.getAsJsonObject();
            rows.add(String.join(";", s.get("symbol").getAsString(), s.get("ceiling").getAsString(), s.get("floor").getAsString(),
                    s.get("boardlot").getAsString(), s.get("ipo").getAsString(), s.get("sharetype").getAsString()));
        }
        for (JsonElement e : data.series()) {
            JsonObject s = e.getAsJsonObject();
            // TFEX rows carry a fixed board lot of 1, an IPO of 0, the type "TFEX" and a seventh
            // field, the market id.
            rows.add(String.join(";", s.get("symbol").getAsString(), s.get("ceiling").getAsString(), s.get("floor").getAsString(),
                    "1", "0", "TFEX", s.get("market_id").getAsString()));
        }
        return String.join("|", rows);
    }

    /** user|trial|package */
    private String loadFavorites(String param) {
        // Only p[0], the user id, is read. A user with no favourites entry, as opposed to an empty
        // one, is unknown.
        String[] p = param.split("\\|", -1);
        List<String> favs = data.favorites.get(p[0]);
        if (favs == null)
            return status(false, "unknown user", null).toString();
        return favoriteModel(favs).toString();
    }

    /** user|sym,sym,...|loggedIn|package */
    private String saveFavorites(String param) {
        // Blank entries are dropped and duplicates are removed after trimming, keeping the first
        // occurrence. The list is then cut to fav_limit, or to 5 for ids not in the user table,
        // such as trial users. For example, "PTT, AOT,PTT,,CPALL" with a limit of 2 is saved as
        // [PTT, AOT].
        String[] p = param.split("\\|", -1);
        if (p.length < 2 || !data.favorites.containsKey(p[0]))
            return status(false, "unknown user", null).toString();
        List<String> favs = new ArrayList<>();
        for (String s : p[1].split(","))
            if (!s.isBlank() && !favs.contains(s.trim()))
                favs.add(s.trim());
        JsonObject user = data.userById(p[0]);
        int limit = user == null ? 5 : user.get("fav_limit").getAsInt();
        // A fresh list replaces the old one, so the stored list is never a view of favs.
        data.favorites.put(p[0], new ArrayList<>(favs.subList(0, Math.min(limit, favs.size()))));
        return favoriteModel(data.favorites.get(p[0])).toString();
    }

    /**
     * "favorite" lists every saved symbol, but "symbols" skips any symbol the feed has no quote
     * for, so the two arrays can differ in length.
     */
    private JsonObject favoriteModel(List<String> favs) {
        JsonArray list = new JsonArray();
        for (String s : favs) {
            JsonObject o = new JsonObject();
            o.addProperty("symbol", s);
            list.add(o);
        }
        // each favourite's prices now (values in thousands of baht, TFEX in baht, as HTML_NEW_DESIGN_0006)
        JsonArray symbols = new JsonArray();
        for (String s : favs) {
            Feed.Quote q = server.feed().market().quote(s);
            // Share data is looked up before series data, so a name found in both is reported as
            // "set".
            JsonObject info = data.symbol(s) != null ? data.symbol(s) : data.serie(s);
            if (q == null)
                continue;
            // Last is the traded price from the feed, and change() measures it against q.prev.
            double last = q.traded();
            JsonObject o = new JsonObject();
            o.addProperty("symbol", s);
            o.addProperty("type", data.symbol(s) != null ? "set" : "tfex");
            o.addProperty("prev", q.prev);
            o.addProperty("last", last);
            o.addProperty("ceiling", info.get("ceiling").getAsDouble());
            o.addProperty("floor", info.get("floor").getAsDouble());
            change(o, last, q.prev);
            o.addProperty("val", q.accValue);
            // Series entries may lack ipo or secnum, and those fields then default to 0.
            o.addProperty("ipo", info.has("ipo") ? info.get("ipo").getAsDouble() : 0);
            o.addProperty("secnum", info.has("secnum") ? info.get("secnum").getAsInt() : 0);
            symbols.add(o);
        }
        JsonObject d = new JsonObject();
        d.add("favorite", list);
        d.add("symbols", symbols);
        return status(true, "", d);
    }

    /** The index board snapshot, HTML-entity encoded as FN.decode reads it. */
    private String indexBoard() {
        // The reply is one string: the SET part, then "&&", then the TFEX part. Each part has
        // three "&"-separated sections, and the whole string is escaped by encode.
        Feed.Market m = server.feed().market();
        String time = m.time();
        List<String> indices = new ArrayList<>();
        for (JsonElement e : data.market.getAsJsonArray("indexes")) {
            JsonObject x = e.getAsJsonObject();
            String name = x.get("symbol").getAsString();
            Feed.IndexValue v = m.index(name);
            String[] f;
            // SET and MAI rows have 18 ";" fields: value, change, percent change and traded value
            // in the first four; time, "0" and previous close in the last three; the rest empty.
            // Other indexes have six fields: time, value, an empty field, change, percent change
            // and traded value.
            if (name.equals("SET") || name.equals("MAI")) {
                f = new String[18];
                Arrays.fill(f, "");
                f[0] = fmt(v.value);
                f[1] = fmt(v.value - v.prev);
                f[2] = fmt(v.pchg());
                f[3] = fmt(v.tradedValue);
                f[15] = time;
                f[16] = "0";
                f[17] = fmt(v.prev);
            } else {
                f = new String[]{time, fmt(v.value), "", fmt(v.value - v.prev), fmt(v.pchg()), fmt(v.tradedValue)};
            }
            indices.add(name + "#" + String.join(";", f));
        }
        List<String> markets = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : data.market.getAsJsonObject("markets").entrySet())
            markets.add(e.getKey() + ";" + e.getValue().getAsString());
        List<String> tfexRows = new ArrayList<>();
        // "ALL" is always the first TFEX group row, ahead of one row per series.
        tfexRows.add("ALL");
        List<String> quotes = new ArrayList<>();
        for (JsonElement e : data.series()) {
            JsonObject s = e.getAsJsonObject();
            Feed.Quote q = m.quote(s.get("symbol").getAsString());
            String classId = s.get("market_id").getAsString();
            tfexRows.add(s.get("instrument_group").getAsString() + "##" + classId + "," + s.get("symbol").getAsString() + ",," + m.status());
            // Each quote row is: class id, deals, open interest, whole-number volume, the current
            // time and the market status.
            quotes.add(classId + ";" + q.deals + ";" + q.openInterest + ";" + (long) q.accVolume + ";" + LocalDateTime.now().format(STAMP) + ";" + m.status());
        }
        String set = String.join("|", indices) + "&" + String.join("|", markets) + "&" + m.status() + ";" + time;
        String tfex = String.join("###", tfexRows) + "&" + String.join("|", quotes) + "&" + m.status() + "," + m.statusName();
        return encode(set + "&&" + tfex);
    }

    /** The escapes FN.decode turns back: # ; : | ' , " \ */
    static String encode(String text) {
        StringBuilder out = new StringBuilder();
        for (char c : text.toCharArray()) {
            switch (c) {
                case '\'': out.append("&39"); break;
                case '"': out.append("&34"); break;
                case '\\': out.append("&92"); break;
                default: out.append(c);
            }
        }
        return out.toString();
    }

    private String loginLog(String param) {
        // The param is a JSON array, and each element is stored as its compact JSON text. The lock
        // is the one loginLogs() copies under.
        JsonArray logs = JsonParser.parseString(param).getAsJsonArray();
        synchronized (data.loginLogs) {
            for (JsonElement e : logs)
                data.loginLogs.add(e.toString());
        }
        return "Success";
    }

    /** user|platform: one usage stamp of a logged-in user */
    private String userLog(String param) {
        // Only the user field is checked. An empty user gives "Fail" and is not recorded.
        String[] p = param.split("\\|", -1);
        if (p[0].isEmpty())
            return "Fail";
        userLogs.add(p[0]);
        return "Success";
    }
    // #endregion

    // #region Helpers
    private static JsonObject status(boolean ok, String msg, JsonObject d) {
        // Every JSON reply has this frame: status, msg, two timestamps taken one after the other,
        // and "data" only when d is not null.
        JsonObject root = new JsonObject();
        root.addProperty("status", ok);
        root.addProperty("msg", msg);
        root.addProperty("start_timestamp", LocalDateTime.now().format(STAMP));
        root.addProperty("end_timestamp", LocalDateTime.now().format(STAMP));
        if (d != null)
            root.add("data", d);
        return root;
    }

    /** The change and percentage change (0 without a previous price) of a price, to two decimals as the data's prices are given. */
    static void change(JsonObject o, double last, double prev) {
        // Last 10.5 against prev 10 gives chg 0.5 and pchg 5.0. A prev of 0 gives a pchg of 0
        // instead of a division by zero.
        o.addProperty("chg", round2(last - prev));
        o.addProperty("pchg", prev == 0 ? 0 : round2((last - prev) * 100 / prev));
    }

    static double round2(double v) {
        // Rounds to two decimals through Math.round of the value times 100, so 3.14159 gives 3.14.
        return Math.round(v * 100) / 100.0;
    }

    static String fmt(double v) {
        // The ROOT locale keeps '.' as the decimal point whatever the default locale is, so 1234.5
        // gives "1234.50".
        return String.format(java.util.Locale.ROOT, "%.2f", v);
    }

    static int parseInt(String s) {
        try {
            // The part is trimmed before parsing, and any part that is not a number counts as 0,
            // which compareVersions relies on.
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String toBase64(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    static String fromBase64(String text) {
        // The MIME decoder skips line breaks and other characters outside the Base64 alphabet, so
        // wrapped Base64 from the app still decodes.
        return new String(Base64.getMimeDecoder().decode(text.trim()), StandardCharsets.UTF_8);
    }

    static String encryptAES(String text) throws Exception {
        // PKCS5 padding fills out 16-byte blocks, so the output is a multiple of 32 uppercase hex
        // characters, two per byte.
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(AES_KEY, "AES"), new IvParameterSpec(AES_IV));
        StringBuilder hex = new StringBuilder();
        for (byte b : c.doFinal(text.getBytes(StandardCharsets.UTF_8)))
            hex.append(String.format("%02X", b));
        return hex.toString();
    }

    static String decryptAES(String hex) throws Exception {
        // Reads two hex characters per byte. A trailing odd character is ignored, and a character
        // that is not hex throws, which run turns into an empty reply.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++)
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AES_KEY, "AES"), new IvParameterSpec(AES_IV));
        return new String(c.doFinal(bytes), StandardCharsets.UTF_8);
    }
    // #endregion
}
