package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadLocalRandom;
import java.util.function.Predicate;

/**
 * Stand-in for the company's PHP API that the RedPay retailer app talks to: the real API cannot be
 * had, so this small server replaces it for running and testing the app on this machine. It is not
 * part of the app.
 *
 * <p>Every request is a form POST (url-encoded fields, as ApiInterface declares them) to
 * {@code /<name>.php}; every answer is JSON with {@code error} ("0" success, "1" refusal; the
 * number 0/1 for request_money and send_money), {@code error_msg} and the @SerializedName keys of
 * the app's models. Requests whose uname/token are not {@code redpay_app}/{@code rp7d1c2a9f} are
 * refused. The state lives in memory, loaded at start from {@code seed.json} beside this class on
 * the classpath; every answer is computed from the request and that state. Amounts are strings
 * with two decimals, dates {@code yyyy-MM-dd HH:mm:ss}; date filters ({@code yyyy-MM-dd},
 * inclusive) and other filters that arrive empty do not filter.
 *
 * <p>The SMS/e-mail gateway stand-in prints each OTP on the console ("OTP for &lt;mobile or
 * email&gt;: 123456", random 6 digits) and keeps the last one per number/e-mail. Users created by
 * register or add_member get a random 4-digit PIN, printed as "PIN for &lt;mobile&gt;: 1234".
 *
 * <p>Money rules: a recharge debits the amount less the commission, plus TDS 5% and GST 18% of
 * the commission where the rule says Yes, as the app's price dialog shows it (commission under
 * either rule type: Percentage: rate/100 * amount, Flat: rate; each figure rounded down to 2
 * decimals). A recharge under a Surcharge rule arrives with the surcharge (Percentage: rate/100 *
 * value, Flat: rate) already in its amount, as the price dialog adds it, and debits that amount
 * plus TDS and GST of the surcharge where the rule says Yes. An electricity bill debits fetch_bill's
 * pay_amount (amount - commission + TDS 5% + GST 18% of the commission where the rule says Yes;
 * amount + surcharge for a Surcharge rule). Each records total_amount = the recharge or bill value
 * and amount = the debit.
 *
 * <p>Use from tests and the start command:
 * <pre>
 *   ApiServer s = ApiServer.start(0);  // 0 = a free port; binds 127.0.0.1 only
 *   s.port();  s.stop();
 *   s.lastOtp("9000000003");           // last OTP sent to that mobile or e-mail, or null
 *   s.user("9000000003");              // copy of that user's record (keys as in seed.json), or null
 *   s.set("9000000003", "force_logout", "1");  // sets one key of that user's record
 *   s.table("transactions");           // copy of a state list: users, transactions, ledger,
 *                                      // fund_requests, transfers, or any other list of the seed
 *   java standin.ApiServer [port]      // default 8080; runs until stopped
 * </pre>
 * Records: transactions carry the AllHistory keys plus user_id, service_id, provider_id; ledger
 * the LedgerReport keys plus user_id; fund_requests the FundRequest keys plus user_id, bank_id,
 * status ("Pending"); transfers id, from_id, to_id, amount, transaction_type, ref_number, comment,
 * transaction_date, sender_old_balance, sender_new_balance, recipient_old_balance,
 * recipient_new_balance. A user's wallet is its "balance".
 */
public final class ApiServer {

    private static final String UNAME = "redpay_app", TOKEN = "rp7d1c2a9f";
    private static final Set<String> NUMERIC_ERROR = Set.of("request_money", "send_money");
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final BigDecimal HUNDRED = new BigDecimal(100), TDS = new BigDecimal("0.05"),
            GST = new BigDecimal("0.18");
    private static final String[] TX_KEYS = {"wallet_id", "transaction_date", "mobile_number",
            "provider_name", "provider_image", "provider_type", "circle_name", "total_amount", "amount",
            "user_old_balance", "user_new_balance", "status", "opid", "ref_number", "transaction_type",
            "transaction_details", "recharge_path", "ip_address", "disputed"};
    private static final String[] LEDGER_KEYS = {"tnx_id", "request_date", "transaction_detail",
            "actual_amount", "debit", "credit", "current_balance", "remark"};
    private static final String[] REQUEST_KEYS = {"api_number", "transaction_date", "amount",
            "transaction_type", "ref_number", "comment", "user_old_balance", "user_new_balance"};
    private static final String[] MEMBER_KEYS = {"email", "mobile", "name", "mobile_1", "dob",
            "user_address", "district", "state", "pincode", "commission", "company_name",
            "company_type", "gst_no", "pancard", "adhaar_card"};
    /** ResultDatum's categories, spelled as its keys are. */
    private static final String[] CATEGORIES = {"recahrge", "utility", "financial", "travel",
            "gift_card", "egovernance", "subscription", "ticket_booking"};

    private interface Endpoint {
        JsonObject handle(Map<String, String> f);
    }

    /** Thrown by a handler to answer with error "1" and the message. */
    private static final class Refusal extends RuntimeException {
        private static final long serialVersionUID = 1L;

        Refusal(String message) {
            super(message, null, false, false);
        }
    }

    private final JsonObject state;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Map<String, String> otps = new ConcurrentHashMap<>();   // mobile or e-mail -> last OTP
    private final Map<String, String[]> logins = new HashMap<>();         // user_history_id -> {mobile, otp}
    private final Map<String, String[]> signups = new HashMap<>();        // user_id -> {mobile OTP, e-mail OTP}
    private final Map<String, String> outletOtps = new HashMap<>();       // user_id -> OTP
    private int seq;                                                      // login history and bill request ids
    private HttpServer http;

    private ApiServer() {
        try (InputStream in = ApiServer.class.getResourceAsStream("seed.json")) {
            if (in == null) throw new IllegalStateException("seed.json not found beside ApiServer");
            state = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (String t : List.of("transactions", "ledger", "fund_requests", "transfers")) {
            if (!state.has(t)) state.add(t, new JsonArray());
        }
        endpoints.put("login_app", this::loginApp);
        endpoints.put("verify_otp", this::verifyOtp);
        endpoints.put("register", this::register);
        endpoints.put("verify_email_mobile_otp", this::verifyEmailMobileOtp);
        endpoints.put("user_info", this::userInfo);
        endpoints.put("get_profile", this::getProfile);
        endpoints.put("service", this::services);
        endpoints.put("get_history_services", this::services);
        endpoints.put("get_circle", this::getCircle);
        endpoints.put("get_provider", this::getProvider);
        endpoints.put("get_prepaid_provider_details", this::prepaidProviderDetails);
        endpoints.put("get_prepaid_plans", this::prepaidPlans);
        endpoints.put("get_commission", this::getCommission);
        endpoints.put("recharge", this::recharge);
        endpoints.put("last_transaction", this::lastTransaction);
        endpoints.put("recharge_history_list", this::rechargeHistoryList);
        endpoints.put("get_dth_customer_details", this::dthCustomerDetails);
        endpoints.put("fetch_bill", this::fetchBill);
        endpoints.put("recharge_electricity", this::rechargeElectricity);
        endpoints.put("outlet_otp", this::outletOtp);
        endpoints.put("get_outlet_id", this::getOutletId);
        endpoints.put("get_bank", this::getBank);
        endpoints.put("request_money", this::requestMoney);
        endpoints.put("get_fund_requests", this::getFundRequests);
        endpoints.put("send_money", this::sendMoney);
        endpoints.put("get_fund_transfer_report", this::fundTransferReport);
        endpoints.put("fund_received", this::fundReceived);
        endpoints.put("ledger_report", this::ledgerReport);
        endpoints.put("get_users_listing", this::usersListing);
        endpoints.put("add_member", this::addMember);
        endpoints.put("top_retailer", f -> top(f, "Retailer"));
        endpoints.put("top_distributor", f -> top(f, "Distributor"));
        endpoints.put("commission_structure", this::commissionStructure);
    }

    // ---- public API -------------------------------------------------------------------------

    /** Starts a server with the seed state on 127.0.0.1 at the port (0 = a free port). */
    public static ApiServer start(int port) {
        ApiServer server = new ApiServer();
        try {
            server.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.http.createContext("/", server::serve);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The last OTP sent to that mobile number or e-mail address, or null. */
    public String lastOtp(String mobileOrEmail) {
        return otps.get(mobileOrEmail);
    }

    /** A copy of the user record with that mobile number, or null. */
    public synchronized JsonObject user(String mobile) {
        JsonObject u = find("users", "mobile", mobile);
        return u == null ? null : u.deepCopy();
    }

    /** Sets one key of the user record with that mobile number (e.g. force_logout). */
    public synchronized void set(String mobile, String key, String value) {
        find("users", "mobile", mobile).addProperty(key, value);
    }

    /** A copy of a list of the state (users, transactions, ledger, fund_requests, transfers, ...). */
    public synchronized JsonArray table(String name) {
        return state.getAsJsonArray(name).deepCopy();
    }

    public static void main(String[] args) {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("RedPay stand-in API on http://127.0.0.1:" + server.port() + "/");
    }

    // ---- HTTP ---------------------------------------------------------------------------------

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1).replaceFirst("\\.php$", "");
        Endpoint endpoint = path.endsWith(".php") ? endpoints.get(name) : null;
        JsonObject out;
        int code = 200;
        if (endpoint == null) {
            code = 404;
            out = fail("Unknown endpoint " + path);
        } else if (!"POST".equals(ex.getRequestMethod())) {
            code = 405;
            out = fail("Use POST");
        } else {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            try {
                Map<String, String> f = form(body);
                f.put("_ip", ex.getRemoteAddress().getAddress().getHostAddress());
                if (!UNAME.equals(f.get("uname")) || !TOKEN.equals(f.get("token"))) {
                    throw new Refusal("Unauthorised request");
                }
                synchronized (this) {
                    out = endpoint.handle(f);
                }
            } catch (Refusal r) {
                out = fail(r.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                code = 500;
                out = fail("Server error: " + e);
            }
            if (NUMERIC_ERROR.contains(name)) out.addProperty("error", Integer.parseInt(s(out, "error")));
        }
        byte[] answer = out.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, answer.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(answer);
        }
    }

    private static Map<String, String> form(String body) {
        Map<String, String> f = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String key = i < 0 ? pair : pair.substring(0, i), value = i < 0 ? "" : pair.substring(i + 1);
            try {
                f.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8).trim());
            } catch (IllegalArgumentException e) {
                throw new Refusal("Malformed form data");
            }
        }
        return f;
    }

    // ---- login and registration -------------------------------------------------------------

    private JsonObject loginApp(Map<String, String> f) {
        JsonObject u = find("users", "mobile", f(f, "mobile"));
        if (u == null) throw new Refusal("This mobile number is not registered");
        JsonObject out = ok("OTP sent to " + s(u, "mobile"));
        out.addProperty("user_history_id", newLogin(u));
        return out;
    }

    private String newLogin(JsonObject u) {
        String id = String.valueOf(++seq);
        logins.put(id, new String[]{s(u, "mobile"), sendOtp(s(u, "mobile"))});
        return id;
    }

    private JsonObject verifyOtp(Map<String, String> f) {
        JsonObject u = find("users", "mobile", f(f, "mobile"));
        if (u == null) throw new Refusal("This mobile number is not registered");
        String[] login = logins.remove(f(f, "user_history_id"));
        if (login == null || !login[0].equals(s(u, "mobile")) || !login[1].equals(f(f, "otp"))) {
            JsonObject out = fail("Wrong OTP. A new OTP has been sent");
            out.addProperty("user_history_id", newLogin(u));
            return out;
        }
        JsonObject out = ok("Login successful");
        copy(u, out, "user_id", "user_name", "email", "user_type", "last_login", "my_profile_pic");
        out.addProperty("dealer_code", s(u, "user_name"));
        out.addProperty("amount_balance", s(u, "balance"));
        out.addProperty("user_history_id", f(f, "user_history_id"));
        u.addProperty("last_login", now());
        return out;
    }

    private JsonObject register(Map<String, String> f) {
        for (String k : new String[]{"company", "pan_card", "email", "mobile"}) {
            if (f(f, k).isEmpty()) throw new Refusal("All fields are required");
        }
        if (find("users", "mobile", f(f, "mobile")) != null) throw new Refusal("This mobile number is already registered");
        JsonObject u = newUser("Retailer", "", obj("name", f(f, "company"), "company_name", f(f, "company"),
                "pancard", f(f, "pan_card"), "email", f(f, "email"), "mobile", f(f, "mobile")));
        signups.put(s(u, "user_id"), new String[]{sendOtp(f(f, "mobile")), sendOtp(f(f, "email"))});
        JsonObject out = ok("OTPs sent to your mobile and e-mail");
        out.addProperty("user_id", s(u, "user_id"));
        return out;
    }

    private JsonObject verifyEmailMobileOtp(Map<String, String> f) {
        String[] sent = signups.get(f(f, "user_id"));
        if (sent == null || !sent[0].equals(f(f, "mobile_otp")) || !sent[1].equals(f(f, "email_otp"))) {
            throw new Refusal("Wrong OTP");
        }
        signups.remove(f(f, "user_id"));
        JsonObject out = ok("Mobile and e-mail verified");
        out.addProperty("user_type", s(find("users", "user_id", f(f, "user_id")), "user_type"));
        return out;
    }

    // ---- user, services, providers ----------------------------------------------------------

    private JsonObject userInfo(Map<String, String> f) {
        JsonObject u = caller(f), out = ok("User info");
        copy(u, out, "name", "email", "mobile", "my_profile_pic", "force_logout", "outlet_status", "user_type");
        out.addProperty("amount_balance", s(u, "balance"));
        long pending = rows("fund_requests").stream().filter(r -> mine(r, u) && "Pending".equals(s(r, "status"))).count();
        out.addProperty("notifications", String.valueOf(pending));
        return out;
    }

    private JsonObject getProfile(Map<String, String> f) {
        JsonObject out = ok("Profile");
        out.add("user", pick(caller(f), "name", "user_address", "pincode", "company_name", "company_type",
                "pancard", "adhaar_card", "mobile"));
        return out;
    }

    private JsonObject services(Map<String, String> f) {
        caller(f);
        JsonArray list = new JsonArray();
        for (JsonObject row : rows("services")) list.add(pick(row, "service_id", "name"));
        return answer("services", list, "services");
    }

    private JsonObject getCircle(Map<String, String> f) {
        Set<String> circles = new LinkedHashSet<>();
        for (JsonObject p : rows("providers")) if (!s(p, "circle").isEmpty()) circles.add(s(p, "circle"));
        JsonArray list = new JsonArray();
        for (String c : circles) list.add(obj("circle_name", c));
        return answer("circle_name", list, "circles");
    }

    private JsonObject getProvider(Map<String, String> f) {
        JsonArray list = new JsonArray();
        for (JsonObject p : rows("providers")) {
            if (eq(p, "service_id", f(f, "recharge_service")) && eq(p, "circle", f(f, "service_circle"))) {
                list.add(pick(p, "provider_id", "name"));
            }
        }
        if (list.size() == 0) throw new Refusal("No providers found");
        return answer("providers", list, "providers");
    }

    private JsonObject prepaidProviderDetails(Map<String, String> f) {
        caller(f);
        String mobile = f(f, "mobile");
        JsonObject series = state.getAsJsonObject("series");
        String prefix = mobile.length() >= 4 ? mobile.substring(0, 4) : mobile;
        JsonObject p = series.has(prefix) ? find("providers", "provider_id", series.get(prefix).getAsString()) : null;
        if (p == null) throw new Refusal("No operator found for " + mobile);
        JsonObject out = ok("Operator found");
        out.addProperty("provider", s(p, "name"));
        return out;
    }

    private JsonObject prepaidPlans(Map<String, String> f) {
        caller(f);
        JsonObject p = provider(f(f, "provider_id"));
        JsonElement plans = state.getAsJsonObject("plans").get(s(p, "provider_id"));
        JsonArray list = plans == null ? new JsonArray() : plans.getAsJsonArray().deepCopy();
        return answer("data", list, "plans");
    }

    private JsonObject getCommission(Map<String, String> f) {
        caller(f);
        JsonObject p = provider(f(f, "recharge_provider")), out = ok("Commission for " + s(p, "name"));
        copy(p, out, "commission", "gst", "tds", "ret_per_flat", "ret_commission_type", "provider_logo");
        return out;
    }

    private JsonObject commissionStructure(Map<String, String> f) {
        caller(f);
        JsonObject service = find("services", "service_id", f(f, "service_id"));
        if (service == null) throw new Refusal("Unknown service");
        JsonArray slabs = new JsonArray();
        for (JsonObject p : rows("providers")) {
            if (!s(p, "service_id").equals(s(service, "service_id"))) continue;
            slabs.add(obj("operator_code", s(p, "provider_id"), "operator_name", s(p, "name"),
                    "service", s(service, "name"), "billing_model", s(p, "ret_commission_type"),
                    "recharge_min", s(service, "recharge_min"), "recharge_max", s(service, "recharge_max"),
                    "ret_commission_type", s(p, "ret_per_flat"), "ret_commission", s(p, "commission"),
                    "ret_tds", s(p, "tds"), "ret_gst", s(p, "gst"),
                    "hsn_sac_code", s(service, "hsn_sac_code"), "is_active", "1"));
        }
        return answer("slab", slabs, "slabs");
    }

    // ---- recharges and bills ----------------------------------------------------------------

    private JsonObject recharge(Map<String, String> f) {
        JsonObject u = caller(f);
        checkPin(u, f);
        JsonObject p = provider(f(f, "provider"));
        if (!"recahrge".equals(s(serviceOf(p), "category"))) throw new Refusal(s(p, "name") + " is not a recharge operator");
        if (f(f, "number").isEmpty()) throw new Refusal("Enter the number");
        BigDecimal amount = amount(f(f, "amount"));
        BigDecimal[] c = charges(p, surcharge(p) ? value(p, amount) : amount);
        BigDecimal debit = (surcharge(p) ? amount : amount.subtract(c[0])).add(c[1]).add(c[2]);
        if (debit.compareTo(balance(u)) > 0) throw new Refusal("Insufficient balance");
        JsonObject tx = record(u, p, f(f, "number"), f(f, "prepaid_circle"), amount, debit, f(f, "_ip"));
        JsonObject out = ok("Recharge successful");
        out.addProperty("status", s(tx, "status"));
        out.addProperty("opid_id", s(tx, "opid"));
        return out;
    }

    private JsonObject fetchBill(Map<String, String> f) {
        caller(f);
        JsonObject bill = unpaidBill(f), p = provider(s(bill, "provider_id"));
        BigDecimal[] c = charges(p, new BigDecimal(s(bill, "amount")));
        bill.addProperty("request_id", "REQ" + (++seq));
        JsonObject out = ok("Bill fetched");
        out.addProperty("circle", s(p, "name"));
        copy(bill, out, "bill_number", "due_date", "customer_name", "amount");
        out.addProperty("commission_amount", fmt(c[0]));
        out.addProperty("tds_amt", fmt(c[1]));
        out.addProperty("gst_amt", fmt(c[2]));
        out.addProperty("pay_amount", fmt(c[3]));
        out.addProperty("result_id", s(bill, "request_id"));
        return out;
    }

    private JsonObject rechargeElectricity(Map<String, String> f) {
        JsonObject u = caller(f);
        checkPin(u, f);
        JsonObject bill = unpaidBill(f), p = provider(s(bill, "provider_id"));
        if (f(f, "requestId").isEmpty() || !f(f, "requestId").equals(s(bill, "request_id"))) {
            throw new Refusal("Fetch the bill again before paying");
        }
        BigDecimal amount = new BigDecimal(s(bill, "amount"));
        if (amount(f(f, "elec_amount")).compareTo(amount) != 0) throw new Refusal("The amount does not match the bill");
        BigDecimal pay = charges(p, amount)[3];
        if (pay.compareTo(balance(u)) > 0) throw new Refusal("Insufficient balance");
        JsonObject tx = record(u, p, s(bill, "account_number"), f(f, "electricity_state"), amount, pay, f(f, "_ip"));
        bill.addProperty("paid", "1");
        JsonObject out = ok("Bill paid");
        copy(tx, out, "status", "ref_number", "opid");
        return out;
    }

    /** The unpaid bill of the account electricity_account_number at provider electricity_circle. */
    private JsonObject unpaidBill(Map<String, String> f) {
        for (JsonObject b : rows("electricity_accounts")) {
            if (s(b, "provider_id").equals(f(f, "electricity_circle"))
                    && s(b, "account_number").equalsIgnoreCase(f(f, "electricity_account_number"))) {
                if ("1".equals(s(b, "paid"))) throw new Refusal("No bill due for this account");
                return b;
            }
        }
        throw new Refusal("No bill found for this account");
    }

    /** Debits the user, records a Success transaction and its ledger entry. */
    private JsonObject record(JsonObject u, JsonObject p, String number, String circle, BigDecimal total,
                              BigDecimal debit, String ip) {
        BigDecimal old = balance(u), now = old.subtract(debit);
        u.addProperty("balance", fmt(now));
        JsonObject serviceRow = serviceOf(p);
        String id = nextId("transactions", "wallet_id"), service = s(serviceRow, "name");
        String detail = service + ("utility".equals(s(serviceRow, "category")) ? " bill of " : " recharge of ")
                + number + " on " + s(p, "name");
        JsonObject tx = obj("wallet_id", id, "user_id", s(u, "user_id"), "service_id", s(p, "service_id"),
                "provider_id", s(p, "provider_id"), "transaction_date", now(), "mobile_number", number,
                "provider_name", s(p, "name"), "provider_image", s(p, "provider_logo"), "provider_type", service,
                "circle_name", circle, "total_amount", fmt(total), "amount", fmt(debit),
                "user_old_balance", fmt(old), "user_new_balance", fmt(now), "status", "Success",
                "opid", String.format("OP%010d", ThreadLocalRandom.current().nextLong(10_000_000_000L)),
                "ref_number", "RPTX" + id, "transaction_type", "Recharge", "transaction_details", detail,
                "recharge_path", "App", "ip_address", ip, "disputed", "0");
        state.getAsJsonArray("transactions").add(tx);
        ledger(u, "RPTX" + id, detail, debit.negate(), "Recharge RPTX" + id);
        return tx;
    }

    private JsonObject lastTransaction(Map<String, String> f) {
        JsonObject u = caller(f);
        JsonArray list = new JsonArray();
        for (JsonObject tx : newestFirst("transactions", tx -> mine(tx, u) && eq(tx, "provider_type", f(f, "service_type")))) {
            if (list.size() < 5) list.add(pick(tx, TX_KEYS));
        }
        return answer("all_history", list, "transactions");
    }

    private JsonObject rechargeHistoryList(Map<String, String> f) {
        JsonObject u = caller(f);
        JsonArray list = new JsonArray();
        for (JsonObject tx : newestFirst("transactions", tx -> mine(tx, u) && eq(tx, "service_id", f(f, "service_id"))
                && eq(tx, "provider_id", f(f, "provider_id")) && eq(tx, "transaction_type", f(f, "transaction_type"))
                && eq(tx, "status", f(f, "status")) && inDates(tx, "transaction_date", f)
                && s(tx, "mobile_number").contains(f(f, "search_val")))) {
            list.add(pick(tx, TX_KEYS));
        }
        return answer("all_history", list, "transactions");
    }

    private JsonObject dthCustomerDetails(Map<String, String> f) {
        caller(f);
        for (JsonObject a : rows("dth_accounts")) {
            if (s(a, "provider_id").equals(f(f, "provider_id")) && s(a, "number").equals(f(f, "dth_number"))) {
                JsonObject out = ok("Customer found");
                out.add("customerdetails", pick(a, "customerName", "customerStatus", "monthlyRecharge", "rechargedueDate"));
                return out;
            }
        }
        throw new Refusal("No customer found for this number");
    }

    // ---- outlet -----------------------------------------------------------------------------

    private JsonObject outletOtp(Map<String, String> f) {
        JsonObject u = caller(f);
        outletOtps.put(s(u, "user_id"), sendOtp(s(u, "mobile")));
        return ok("OTP sent to " + s(u, "mobile"));
    }

    private JsonObject getOutletId(Map<String, String> f) {
        JsonObject u = caller(f);
        String sent = outletOtps.get(s(u, "user_id"));
        if (sent == null || !sent.equals(f(f, "otp"))) throw new Refusal("Wrong OTP");
        outletOtps.remove(s(u, "user_id"));
        JsonObject outlet = new JsonObject();
        for (String k : new String[]{"name", "company_name", "outlet_type", "address", "pincode", "pan_number", "adhar_number"}) {
            outlet.addProperty(k, f(f, k));
        }
        u.add("outlet", outlet);
        u.addProperty("outlet_status", "Pending");
        JsonObject out = ok("Outlet registration submitted");
        out.addProperty("user_id", s(u, "user_id"));
        return out;
    }

    // ---- money ------------------------------------------------------------------------------

    private JsonObject getBank(Map<String, String> f) {
        caller(f);
        JsonArray list = new JsonArray();
        for (JsonObject b : rows("banks")) {
            list.add(pick(b, "bank_id", "bank_name", "account_no", "account_holder_name", "bank_logo"));
        }
        return answer("bank_details", list, "banks");
    }

    private JsonObject requestMoney(Map<String, String> f) {
        JsonObject u = caller(f);
        BigDecimal amount = amount(f(f, "request_money"));
        JsonObject bank = find("banks", "bank_id", f(f, "bank_id"));
        if (bank == null) throw new Refusal("Select a bank");
        state.getAsJsonArray("fund_requests").add(obj("api_number", nextId("fund_requests", "api_number"),
                "user_id", s(u, "user_id"), "bank_id", s(bank, "bank_id"), "status", "Pending",
                "transaction_date", now(), "amount", fmt(amount), "transaction_type", f(f, "payment_mode"),
                "ref_number", f(f, "ref_number"), "comment", "Pending: " + s(bank, "bank_name"),
                "user_old_balance", s(u, "balance"), "user_new_balance", s(u, "balance")));
        return ok("Request of Rs. " + fmt(amount) + " sent");
    }

    private JsonObject getFundRequests(Map<String, String> f) {
        JsonObject u = caller(f);
        JsonArray list = new JsonArray();
        for (JsonObject r : newestFirst("fund_requests", r -> mine(r, u) && inDates(r, "transaction_date", f)
                && eq(r, "ref_number", f(f, "ref_number")))) {
            list.add(pick(r, REQUEST_KEYS));
        }
        return answer("fund_requests", list, "requests");
    }

    private JsonObject sendMoney(Map<String, String> f) {
        JsonObject u = caller(f), to = find("users", "mobile", f(f, "user_mobile"));
        if (to == null || !isUnder(to, u)) throw new Refusal("This mobile number is not in your team");
        BigDecimal amount = amount(f(f, "amount"));
        BigDecimal fromOld = balance(u), toOld = balance(to);
        if (amount.compareTo(fromOld) > 0) throw new Refusal("Insufficient balance");
        u.addProperty("balance", fmt(fromOld.subtract(amount)));
        to.addProperty("balance", fmt(toOld.add(amount)));
        String id = nextId("transfers", "id");
        state.getAsJsonArray("transfers").add(obj("id", id, "from_id", s(u, "user_id"), "to_id", s(to, "user_id"),
                "amount", fmt(amount), "transaction_type", f(f, "payment_mode"), "ref_number", f(f, "ref_number"),
                "comment", f(f, "comment"), "transaction_date", now(),
                "sender_old_balance", fmt(fromOld), "sender_new_balance", s(u, "balance"),
                "recipient_old_balance", fmt(toOld), "recipient_new_balance", s(to, "balance")));
        ledger(u, "TRF" + id, "Fund transfer to " + s(to, "user_name"), amount.negate(), f(f, "comment"));
        ledger(to, "TRF" + id, "Fund received from " + s(u, "user_name"), amount, f(f, "comment"));
        return ok("Rs. " + fmt(amount) + " sent to " + s(to, "name"));
    }

    private JsonObject fundTransferReport(Map<String, String> f) {
        JsonObject u = caller(f);
        JsonArray list = new JsonArray();
        for (JsonObject t : transfers(f, "from_id", u)) {
            list.add(obj("transaction_date", s(t, "transaction_date"), "amount", s(t, "amount"),
                    "user_old_balance", s(t, "sender_old_balance"), "user_new_balance", s(t, "sender_new_balance"),
                    "transaction_type", s(t, "transaction_type"), "ref_number", s(t, "ref_number"),
                    "comment", s(t, "comment"), "user_name", s(find("users", "user_id", s(t, "to_id")), "user_name")));
        }
        return answer("fund_transfered", list, "transfers");
    }

    private JsonObject fundReceived(Map<String, String> f) {
        JsonObject u = caller(f);
        JsonArray list = new JsonArray();
        for (JsonObject t : transfers(f, "to_id", u)) {
            list.add(obj("api_number", s(t, "id"), "transaction_date", s(t, "transaction_date"), "amount", s(t, "amount"),
                    "user_old_balance", s(t, "recipient_old_balance"), "user_new_balance", s(t, "recipient_new_balance"),
                    "transaction_type", s(t, "transaction_type"), "ref_number", s(t, "ref_number"),
                    "comment", s(t, "comment")));
        }
        return answer("all_transactions", list, "transfers");
    }

    private List<JsonObject> transfers(Map<String, String> f, String side, JsonObject u) {
        return newestFirst("transfers", t -> s(t, side).equals(s(u, "user_id")) && inDates(t, "transaction_date", f)
                && eq(t, "ref_number", f(f, "ref_number")));
    }

    private JsonObject ledgerReport(Map<String, String> f) {
        JsonObject u = caller(f);
        JsonArray list = new JsonArray();
        for (JsonObject e : newestFirst("ledger", e -> mine(e, u) && inDates(e, "request_date", f))) {
            list.add(pick(e, LEDGER_KEYS));
        }
        return answer("ledger_report", list, "entries");
    }

    /** Adds a ledger entry for a balance change already made (negative = debit). */
    private void ledger(JsonObject u, String ref, String detail, BigDecimal change, String remark) {
        String amount = fmt(change.abs()), zero = fmt(BigDecimal.ZERO);
        state.getAsJsonArray("ledger").add(obj("user_id", s(u, "user_id"), "tnx_id", ref, "request_date", now(),
                "transaction_detail", detail, "actual_amount", amount,
                "debit", change.signum() < 0 ? amount : zero, "credit", change.signum() < 0 ? zero : amount,
                "current_balance", s(u, "balance"), "remark", remark));
    }

    // ---- team -------------------------------------------------------------------------------

    private JsonObject usersListing(Map<String, String> f) {
        JsonObject u = caller(f);
        JsonArray list = new JsonArray();
        for (JsonObject c : rows("users")) {
            if (!s(c, "parent_id").equals(s(u, "user_id"))) continue;
            BigDecimal below = BigDecimal.ZERO;
            for (JsonObject g : rows("users")) if (s(g, "parent_id").equals(s(c, "user_id"))) below = below.add(balance(g));
            JsonObject row = pick(c, "user_name", "name", "company_name", "district", "state", "mobile");
            row.addProperty("retailer_balance", fmt(below));
            row.addProperty("current_balance", s(c, "balance"));
            list.add(row);
        }
        return answer("user_list", list, "users");
    }

    private JsonObject addMember(Map<String, String> f) {
        JsonObject u = caller(f);
        String type = switch (s(u, "user_type")) {
            case "Master Distributor" -> "Distributor";
            case "Distributor" -> "Retailer";
            default -> throw new Refusal("A " + s(u, "user_type") + " cannot add members");
        };
        if (f(f, "mobile").isEmpty() || f(f, "name").isEmpty()) throw new Refusal("Name and mobile are required");
        if (find("users", "mobile", f(f, "mobile")) != null) throw new Refusal("This mobile number is already registered");
        JsonObject fields = new JsonObject();
        for (String k : MEMBER_KEYS) fields.addProperty(k, f(f, k));
        JsonObject member = newUser(type, s(u, "user_id"), fields);
        JsonObject out = ok(type + " " + s(member, "name") + " added");
        out.addProperty("user_id", s(member, "user_id"));
        return out;
    }

    private JsonObject newUser(String type, String parentId, JsonObject fields) {
        String id = nextId("users", "user_id");
        String pin = String.format("%04d", ThreadLocalRandom.current().nextInt(10_000));
        String prefix = type.equals("Master Distributor") ? "M" : type.substring(0, 1);
        JsonObject u = obj("user_id", id, "user_name", String.format("RP%s%03d", prefix, Integer.parseInt(id)),
                "user_type", type, "parent_id", parentId, "pin", pin, "balance", "0.00",
                "outlet_status", "New", "force_logout", "0", "last_login", "", "my_profile_pic", "");
        for (String k : fields.keySet()) u.add(k, fields.get(k));
        state.getAsJsonArray("users").add(u);
        System.out.println("PIN for " + s(u, "mobile") + ": " + pin);
        return u;
    }

    private JsonObject top(Map<String, String> f, String type) {
        JsonObject me = caller(f);
        List<JsonObject> ranked = new ArrayList<>();
        for (JsonObject c : rows("users")) {
            if (!s(c, "user_type").equals(type) || !isUnder(c, me)) continue;
            Map<String, BigDecimal> sums = new HashMap<>();
            Map<String, Integer> counts = new HashMap<>();
            BigDecimal total = BigDecimal.ZERO;
            for (JsonObject tx : rows("transactions")) {
                JsonObject who = find("users", "user_id", s(tx, "user_id"));
                if (who == null || !(who == c || isUnder(who, c)) || !"Success".equals(s(tx, "status"))) continue;
                String category = s(find("services", "service_id", s(tx, "service_id")), "category");
                BigDecimal value = new BigDecimal(s(tx, "total_amount"));
                sums.merge(category, value, BigDecimal::add);
                counts.merge(category, 1, Integer::sum);
                total = total.add(value);
            }
            JsonObject d = obj("user_details", s(c, "name") + " (" + s(c, "mobile") + ")", "total", fmt(total));
            for (String k : CATEGORIES) {
                d.addProperty(k, fmt(sums.getOrDefault(k, BigDecimal.ZERO)));
                d.addProperty(k + "_tt", String.valueOf(counts.getOrDefault(k, 0)));
            }
            ranked.add(d);
        }
        ranked.sort(Comparator.comparing((JsonObject d) -> new BigDecimal(s(d, "total"))).reversed());
        JsonArray list = new JsonArray();
        ranked.forEach(list::add);
        return answer("result_data", list, type.toLowerCase() + "s");
    }

    // ---- helpers ----------------------------------------------------------------------------

    /** The user named by the user_id field; refuses an unknown one. */
    private JsonObject caller(Map<String, String> f) {
        JsonObject u = find("users", "user_id", f(f, "user_id"));
        if (u == null) throw new Refusal("Unknown user");
        return u;
    }

    private static void checkPin(JsonObject u, Map<String, String> f) {
        if (!s(u, "pin").equals(f(f, "user_pin"))) throw new Refusal("Wrong PIN");
    }

    private JsonObject provider(String id) {
        JsonObject p = find("providers", "provider_id", id);
        if (p == null) throw new Refusal("Unknown operator");
        return p;
    }

    private JsonObject serviceOf(JsonObject provider) {
        return find("services", "service_id", s(provider, "service_id"));
    }

    /** Whether the user's parent chain reaches the ancestor. */
    private boolean isUnder(JsonObject user, JsonObject ancestor) {
        JsonObject u = user;
        for (int depth = 0; u != null && depth < 10; depth++) {
            u = find("users", "user_id", s(u, "parent_id"));
            if (u == ancestor) return true;
        }
        return false;
    }

    private static boolean surcharge(JsonObject p) {
        return "Surcharge".equalsIgnoreCase(s(p, "ret_commission_type"));
    }

    /** The recharge value inside an amount that holds the provider's surcharge. */
    private static BigDecimal value(JsonObject p, BigDecimal amount) {
        BigDecimal rate = new BigDecimal(s(p, "commission"));
        return "Percentage".equalsIgnoreCase(s(p, "ret_per_flat"))
                ? amount.multiply(HUNDRED).divide(HUNDRED.add(rate), 2, RoundingMode.HALF_UP) : amount.subtract(rate);
    }

    /** {commission, TDS, GST, pay amount} for an amount under the provider's rule. */
    private static BigDecimal[] charges(JsonObject p, BigDecimal amount) {
        BigDecimal rate = new BigDecimal(s(p, "commission"));
        BigDecimal c = ("Percentage".equalsIgnoreCase(s(p, "ret_per_flat")) ? rate.multiply(amount).divide(HUNDRED) : rate)
                .setScale(2, RoundingMode.DOWN);
        BigDecimal tds = "Yes".equalsIgnoreCase(s(p, "tds")) ? c.multiply(TDS).setScale(2, RoundingMode.DOWN) : BigDecimal.ZERO;
        BigDecimal gst = "Yes".equalsIgnoreCase(s(p, "gst")) ? c.multiply(GST).setScale(2, RoundingMode.DOWN) : BigDecimal.ZERO;
        BigDecimal pay = surcharge(p) ? amount.add(c) : amount.subtract(c).add(tds).add(gst);
        return new BigDecimal[]{c, tds, gst, pay};
    }

    /** A positive amount; refuses anything else. */
    private static BigDecimal amount(String value) {
        try {
            BigDecimal a = new BigDecimal(value);
            if (a.signum() > 0) return a;
        } catch (NumberFormatException ignored) {
            // refused below
        }
        throw new Refusal("Enter an amount above 0");
    }

    private static BigDecimal balance(JsonObject u) {
        return new BigDecimal(s(u, "balance"));
    }

    private static String fmt(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String now() {
        return LocalDateTime.now().format(DATE_TIME);
    }

    private String sendOtp(String to) {
        String otp = String.format("%06d", ThreadLocalRandom.current().nextInt(1_000_000));
        otps.put(to, otp);
        System.out.println("OTP for " + to + ": " + otp);
        return otp;
    }

    private String nextId(String table, String key) {
        int max = 0;
        for (JsonObject o : rows(table)) max = Math.max(max, Integer.parseInt(s(o, key)));
        return String.valueOf(max + 1);
    }

    private List<JsonObject> rows(String table) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : state.getAsJsonArray(table)) list.add(e.getAsJsonObject());
        return list;
    }

    private List<JsonObject> newestFirst(String table, Predicate<JsonObject> keep) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : rows(table)) if (keep.test(o)) list.add(0, o);
        return list;
    }

    private JsonObject find(String table, String key, String value) {
        if (value == null || value.isEmpty()) return null;
        for (JsonObject o : rows(table)) if (s(o, key).equals(value)) return o;
        return null;
    }

    private static boolean mine(JsonObject row, JsonObject u) {
        return s(row, "user_id").equals(s(u, "user_id"));
    }

    /** An empty filter lets every row through; otherwise the value must match, ignoring case. */
    private static boolean eq(JsonObject row, String key, String filter) {
        return filter.isEmpty() || s(row, key).equalsIgnoreCase(filter);
    }

    private static boolean inDates(JsonObject row, String key, Map<String, String> f) {
        String day = s(row, key).length() >= 10 ? s(row, key).substring(0, 10) : s(row, key);
        return (f(f, "from_date").isEmpty() || day.compareTo(f(f, "from_date")) >= 0)
                && (f(f, "to_date").isEmpty() || day.compareTo(f(f, "to_date")) <= 0);
    }

    private static String f(Map<String, String> f, String key) {
        return f.getOrDefault(key, "");
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject obj(String... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) o.addProperty(keysAndValues[i], keysAndValues[i + 1]);
        return o;
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        copy(from, o, keys);
        return o;
    }

    private static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String k : keys) to.addProperty(k, s(from, k));
    }

    /** A success answer carrying the list under the key. */
    private static JsonObject answer(String key, JsonArray list, String noun) {
        JsonObject out = ok(list.size() + " " + noun);
        out.add(key, list);
        return out;
    }

    private static JsonObject ok(String message) {
        return obj("error", "0", "error_msg", message);
    }

    private static JsonObject fail(String message) {
        return obj("error", "1", "error_msg", message);
    }
}
