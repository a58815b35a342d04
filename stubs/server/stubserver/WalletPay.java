package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stands in for the wallet API's person-to-person money endpoints: pay a wallet user
 * (PayMoneyController/PayMoney), ask one for money and answer such requests (PaymentRequestController
 * MakePaymentRequest, ViewPaymentRequests, ManagePaymentRequest), the current balance
 * (UserController/FindCurrentBalance), the recent receivers of a service (MasterDataController/RecentReceiver)
 * and the service commission table (ThridPartyApiController/ServiceCommissionList). Balances live on
 * State.User, every transfer is recorded in State.transactions; the user is the one of the Token header.
 */
public final class WalletPay {

    /** Service id of a transfer between wallet users (the recent receivers of the pay-money screen). */
    static final int WALLET_SERVICE = 4;
    /** The commission row of a transfer between wallet users (service 5, wallet service 10). */
    static final int COMMISSION_SERVICE = 5, COMMISSION_WALLET_SERVICE = 10;
    /** Refusal when the balance does not cover amount and fee. */
    public static final String INSUFFICIENT_BALANCE = "Insufficient balance to make this transaction";
    static final String UNKNOWN_PAYEE = "No wallet user is registered with this mobile number";
    private static final int PAGE_SIZE = 10;
    /** Value of 1 XOF in the currencies the screens convert to, sent on every commission row. */
    private static final Map<String, Double> RATES = Map.of("AmountInCedi", 0.02, "AmountInSendGH", 0.02,
            "AmountInDollar", 0.0017, "AmountInDoller", 0.0017, "AmountInEuro", 0.0015, "AmountInNGN", 1.3,
            "AmountInSendNGN", 1.3);

    /** One request for money: who asks, who is asked to pay, and its state. */
    public static final class PaymentRequest {
        public final int id, fromUserId, toUserId;
        public final double amount;
        public final String comment, date;
        /** "Pending", "Accepted" or "Rejected". */
        public volatile String state = "Pending";

        PaymentRequest(int id, int fromUserId, int toUserId, double amount, String comment, String date) {
            this.id = id;
            this.fromUserId = fromUserId;
            this.toUserId = toUserId;
            this.amount = amount;
            this.comment = comment;
            this.date = date;
        }
    }

    private static final Map<StubServer, WalletPay> OF = new ConcurrentHashMap<>();

    private final State state;
    public final List<PaymentRequest> requests = new CopyOnWriteArrayList<>();
    /** Rows of ServiceCommissionList (keys as the app's ServiceCommissionResponse.ResultItem). */
    public final List<JsonObject> commissions = new CopyOnWriteArrayList<>();
    private final AtomicInteger nextRequestId = new AtomicInteger(1);

    private WalletPay(State state) {
        this.state = state;
        commission(COMMISSION_SERVICE, COMMISSION_WALLET_SERVICE, 0, 50, 0).addProperty("ServiceName", "Pay money");
    }

    static void register(StubServer s) {
        WalletPay p = new WalletPay(s.state);
        OF.put(s, p);
        s.wallet("POST", "PayMoneyController/PayMoney", p::payMoney);
        s.wallet("POST", "PaymentRequestController/MakePaymentRequest", p::makeRequest);
        s.wallet("POST", "PaymentRequestController/ViewPaymentRequests", p::viewRequests);
        s.wallet("POST", "PaymentRequestController/ManagePaymentRequest", p::manageRequest);
        s.wallet("POST", "UserController/FindCurrentBalance", p::currentBalance);
        s.wallet("POST", "MasterDataController/RecentReceiver", p::recentReceivers);
        s.wallet("POST", "ThridPartyApiController/ServiceCommissionList", p::commissionList);
    }

    /** The pay area of a server. */
    public static WalletPay of(StubServer s) {
        return OF.get(s);
    }

    /**
     * Adds a commission row (with an empty WalletServiceName unless set, and the currency rates);
     * fee = amount / 100 * Percentage + FlatCharges + BenchmarkCharges.
     */
    public JsonObject commission(int serviceId, int walletServiceId, double percentage, double flat, double benchmark) {
        JsonObject row = new JsonObject();
        row.addProperty("ServiceId", serviceId);
        row.addProperty("WalletServiceId", walletServiceId);
        row.addProperty("Percentage", percentage);
        row.addProperty("FlatCharges", flat);
        row.addProperty("BenchmarkCharges", benchmark);
        row.addProperty("WalletServiceName", "");
        for (Map.Entry<String, Double> rate : RATES.entrySet()) {
            row.addProperty(rate.getKey(), rate.getValue());
        }
        // the transfer-to-bank fee lookup reads IsdCode on every row
        row.addProperty("IsdCode", "");
        commissions.add(row);
        return row;
    }

    /** The fee of an amount by the first row of the service pair (0 without one). */
    double fee(int serviceId, int walletServiceId, double amount) {
        for (JsonObject r : commissions) {
            if (Exchange.num(r, "ServiceId") == serviceId && Exchange.num(r, "WalletServiceId") == walletServiceId) {
                return amount / 100 * r.get("Percentage").getAsDouble() + r.get("FlatCharges").getAsDouble()
                        + r.get("BenchmarkCharges").getAsDouble();
            }
        }
        return 0;
    }

    /** The logged-in user of the Token header, or null after replying (HTTP 401 for a device token). */
    private static State.User user(Exchange ex) throws Exception {
        State.Session s = ex.requireSession();
        if (s == null) {
            return null;
        }
        State.User u = ex.state.user(s);
        if (u == null) {
            ex.unauthorized();
        }
        return u;
    }

    /** The user with this ISD code and mobile number ("+" and blanks ignored), or null. */
    State.User byPhone(String stdCode, String mobile) {
        String std = stdCode.replaceAll("[^0-9]", "");
        String no = mobile.replaceAll("\\s", "");
        for (State.User u : state.users.values()) {
            if (u.mobile != null && u.mobile.equals(no) && u.stdCode != null
                    && u.stdCode.replaceAll("[^0-9]", "").equals(std)) {
                return u;
            }
        }
        return null;
    }

    /** The amount of a request field, or 0 when it is missing or not a number. */
    private static double amountOf(JsonObject req) {
        try {
            return Double.parseDouble(Exchange.str(req, "Amount").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A non-empty Password must be the user's; none means the app confirmed with the device credential. */
    private static boolean passwordOk(JsonObject req, State.User u) {
        String password = Exchange.str(req, "Password");
        return password.isEmpty() || password.equals(u.password);
    }

    /**
     * Moves amount + fee from payer to payee (amount) and records it; null (after replying) when the
     * balance is too low.
     */
    private State.Transaction transfer(Exchange ex, String type, State.User payer, State.User payee, double amount,
                                       String comment) throws Exception {
        double fee = fee(COMMISSION_SERVICE, COMMISSION_WALLET_SERVICE, amount);
        if (payer.balance < amount + fee) {
            ex.walletReply(300, false, INSUFFICIENT_BALANCE, null);
            return null;
        }
        payer.balance -= amount + fee;
        payee.balance += amount;
        payer.transactionCount++;
        return state.record(type, WALLET_SERVICE, payer.id, payee.id, amount, fee, "", comment);
    }

    /** The receipt of a transfer (ManagePaymentRequestResponse.ResultEntity). */
    private static JsonObject receipt(State.User payer, State.User payee, State.Transaction t) {
        JsonObject r = balance(payer);
        r.addProperty("TransactionAmount", amount(t.amount));
        r.addProperty("ToMobileNo", payee.stdCode + " " + payee.mobile);
        r.addProperty("TransactionDate", t.date);
        r.addProperty("TransactionId", t.id);
        return r;
    }

    private static JsonObject balance(State.User u) {
        JsonObject r = new JsonObject();
        r.addProperty("CurrentBalance", amount(u.balance));
        return r;
    }

    /** The other wallet user of a request {StdCode, MobileNo} with a valid Amount, or null after refusing. */
    private State.User counterpart(Exchange ex, JsonObject req, State.User u) throws Exception {
        State.User other = byPhone(Exchange.str(req, "StdCode"), Exchange.str(req, "MobileNo"));
        if (other == null) {
            ex.walletReply(300, false, UNKNOWN_PAYEE, null);
        } else if (other.id == u.id) {
            ex.walletReply(300, false, "You cannot send to your own wallet", null);
        } else if (amountOf(req) <= 0) {
            ex.walletReply(300, false, "Please enter a valid amount", null);
        } else {
            return other;
        }
        return null;
    }

    /** {StdCode, MobileNo, Amount, Comment, Password} -> the receipt; the payer's balance goes down, the payee's up. */
    void payMoney(Exchange ex) throws Exception {
        JsonObject req = ex.walletRequest();
        State.User u = req == null ? null : user(ex);
        if (u == null) {
            return;
        }
        if (!passwordOk(req, u)) {
            ex.walletReply(300, false, "Invalid password", null);
            return;
        }
        State.User payee = counterpart(ex, req, u);
        State.Transaction t = payee == null ? null
                : transfer(ex, "PayMoney", u, payee, amountOf(req), Exchange.str(req, "Comment"));
        if (t != null) {
            ex.walletReply(200, true, "Money sent successfully", receipt(u, payee, t));
        }
    }

    /** {StdCode, MobileNo, Amount, Comment} -> a pending request to the user of that number. */
    void makeRequest(Exchange ex) throws Exception {
        JsonObject req = ex.walletRequest();
        State.User u = req == null ? null : user(ex);
        State.User payer = u == null ? null : counterpart(ex, req, u);
        if (payer == null) {
            return;
        }
        addRequest(u, payer, amountOf(req), Exchange.str(req, "Comment"));
        ex.walletReply(200, true, "Payment request sent", null);
    }

    /** Stores a pending request of one user to another, as MakePaymentRequest does. */
    public PaymentRequest addRequest(State.User from, State.User to, double amount, String comment) {
        PaymentRequest r = new PaymentRequest(nextRequestId.getAndIncrement(), from.id, to.id, amount, comment,
                State.now());
        requests.add(r);
        return r;
    }

    /** {PageNo} -> result{CurrentBalance, PaymentRequests[..]}: the pending requests to the user, newest first. */
    void viewRequests(Exchange ex) throws Exception {
        JsonObject req = ex.walletRequest();
        State.User u = req == null ? null : user(ex);
        if (u == null) {
            return;
        }
        List<PaymentRequest> mine = new ArrayList<>();
        for (PaymentRequest r : requests) {
            if (r.toUserId == u.id && "Pending".equals(r.state)) {
                mine.add(0, r);
            }
        }
        int from = (Math.max(Exchange.num(req, "PageNo"), 1) - 1) * PAGE_SIZE;
        JsonArray page = new JsonArray();
        for (PaymentRequest r : mine.subList(Math.min(from, mine.size()), Math.min(from + PAGE_SIZE, mine.size()))) {
            State.User asker = state.users.get(r.fromUserId);
            JsonObject o = new JsonObject();
            o.addProperty("PayMoneyRequestId", r.id);
            o.addProperty("StdCode", asker.stdCode);
            o.addProperty("MobileNo", asker.mobile);
            o.addProperty("Amount", amount(r.amount));
            o.addProperty("FirstName", asker.firstName);
            o.addProperty("LastName", asker.lastName);
            o.addProperty("Comments", r.comment);
            o.addProperty("CreatedDate", r.date);
            page.add(o);
        }
        JsonObject result = balance(u);
        result.add("PaymentRequests", page);
        ex.walletReply(200, true, mine.isEmpty() ? "No payment requests" : "Payment requests", result);
    }

    /** {IsAccept, Password, PayMoneyRequestId} -> pays the asker (receipt) or rejects the request. */
    void manageRequest(Exchange ex) throws Exception {
        JsonObject req = ex.walletRequest();
        State.User u = req == null ? null : user(ex);
        if (u == null) {
            return;
        }
        PaymentRequest r = null;
        for (PaymentRequest p : requests) {
            if (p.id == Exchange.num(req, "PayMoneyRequestId") && p.toUserId == u.id && "Pending".equals(p.state)) {
                r = p;
            }
        }
        if (r == null) {
            ex.walletReply(300, false, "Payment request not found", null);
        } else if (!passwordOk(req, u)) {
            ex.walletReply(300, false, "Invalid password", null);
        } else if (!req.has("IsAccept") || !req.get("IsAccept").getAsBoolean()) {
            r.state = "Rejected";
            ex.walletReply(200, true, "Payment request rejected", balance(u));
        } else {
            State.User asker = state.users.get(r.fromUserId);
            State.Transaction t = transfer(ex, "PaymentRequest", u, asker, r.amount, r.comment);
            if (t != null) {
                r.state = "Accepted";
                ex.walletReply(200, true, "Payment done successfully", receipt(u, asker, t));
            }
        }
    }

    /** AccVerifyTvReq {WalletUserId} -> result{CurrentBalance}. */
    void currentBalance(Exchange ex) throws Exception {
        JsonObject req = ex.walletRequest();
        State.User u = req == null ? null : user(ex);
        if (u == null) {
            return;
        }
        if (Exchange.num(req, "WalletUserId") != u.id) {
            ex.walletReply(300, false, "Invalid user", null);
            return;
        }
        ex.walletReply(200, true, "Current balance", balance(u));
    }

    /** {SenderId, ServiceId} -> result[..]: the user's latest distinct payees of that service, newest first. */
    void recentReceivers(Exchange ex) throws Exception {
        JsonObject req = ex.walletRequest();
        State.User u = req == null ? null : user(ex);
        if (u == null) {
            return;
        }
        if (Exchange.num(req, "SenderId") != u.id) {
            ex.walletReply(300, false, "Invalid user", null);
            return;
        }
        JsonArray result = new JsonArray();
        List<String> seen = new ArrayList<>();
        List<State.Transaction> all = new ArrayList<>(state.transactions);
        for (int i = all.size() - 1; i >= 0 && seen.size() < PAGE_SIZE; i--) {
            State.Transaction t = all.get(i);
            String key = t.toUserId + "/" + t.account;
            if (t.fromUserId != u.id || t.serviceId != Exchange.num(req, "ServiceId") || seen.contains(key)) {
                continue;
            }
            seen.add(key);
            State.User payee = state.users.get(t.toUserId);
            JsonObject o = new JsonObject();
            o.addProperty("ServiceName", t.type);
            o.addProperty("Name", payee == null ? t.account : payee.firstName + " " + payee.lastName);
            o.addProperty("ProfileImage", payee == null ? "" : payee.profileImage);
            o.addProperty("ImageUrl", "");
            o.addProperty("StdCode", payee == null ? "" : payee.stdCode);
            o.addProperty("MobileNo", payee == null ? t.account : payee.mobile);
            o.addProperty("ReceiverId", t.toUserId);
            o.addProperty("AccountNo", t.account);
            result.add(o);
        }
        ex.walletReply(200, true, "Recent receivers", result);
    }

    /** No body -> result[..]: the commission table. */
    void commissionList(Exchange ex) throws Exception {
        if (user(ex) != null) {
            ex.walletReply(200, true, "Service commission", commissions);
        }
    }

    private static String amount(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }
}
