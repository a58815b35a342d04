package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stands in for the wallet API's add-money endpoints and for the card payment gateway (a billing
 * service) they hand over to: saved cards (MasterDataController/GetcardnoList,
 * CardPaymentController/AddNewCardNo, the card photo checked in the S3 stand-in), card top-ups through
 * the five card endpoints, each answered with the address of a checkout page of this server
 * (/gateway/checkout) that credits the wallet only when its card is paid; the Nigerian bank list and
 * bank transfer account (GetNGNbankList, GetCardPaymentUrlForNGNbanktransferflutter), mobile money
 * (MobileMoneyServicesAggregator) from numbers verified by OTP (WalletSendOtp, WalletVerifyOtp,
 * GetMobileNoList), cash deposits with their slip (AddCashDepositToBankServices) and the amount limits
 * (MobileMoneyController/VerifyMobileMoneyLimit). The user is the one of the Token header; balances
 * live on State.User and every credit is recorded in State.transactions.
 */
public final class WalletAddMoney {

    /** The card number the checkout page accepts; any other card is declined. */
    public static final String TEST_CARD = "4242424242424242";
    /** Countries whose mobile-money numbers can be verified and used. */
    static final List<String> MOBILE_MONEY_ISD = List.of("+225", "+221", "+226", "+237");
    static final String CARD_BUCKET = "example-bucket", SLIP_BUCKET = "example-data-bucket";
    static final String GATEWAY = "/gateway/";

    /** A saved card: masked number and the URL of its photo. */
    public static final class Card {
        public final int userId;
        public final String cardNo, image;

        public Card(int userId, String cardNo, String image) {
            this.userId = userId;
            this.cardNo = cardNo;
            this.image = image;
        }
    }

    /** A card top-up waiting at the checkout page; status "pending", "successful" or "failed". */
    public static final class Checkout {
        public final String ref, endpoint, cardNo;
        public final int userId;
        public final double amount;
        public volatile String status = "pending";

        Checkout(String ref, String endpoint, int userId, double amount, String cardNo) {
            this.ref = ref;
            this.endpoint = endpoint;
            this.userId = userId;
            this.amount = amount;
            this.cardNo = cardNo;
        }
    }

    /** A request to fund the wallet that is settled outside the app (bank transfer, cash deposit). */
    public static final class Pending {
        public final String ref, kind, detail;
        public final int userId;
        public final double amount;

        Pending(String ref, String kind, int userId, double amount, String detail) {
            this.ref = ref;
            this.kind = kind;
            this.userId = userId;
            this.amount = amount;
            this.detail = detail;
        }
    }

    private static final Map<StubServer, WalletAddMoney> OF = new ConcurrentHashMap<>();

    private final StubServer server;
    public final List<Card> cards = new CopyOnWriteArrayList<>();
    public final Map<String, Checkout> checkouts = new ConcurrentHashMap<>();
    public final List<Pending> pending = new CopyOnWriteArrayList<>();
    /** OTPs sent, by user id + ISD + number; verified numbers, by user id + ISD + number. */
    public final Map<String, String> otps = new ConcurrentHashMap<>();
    public final Map<String, Boolean> verified = new ConcurrentHashMap<>();
    private final AtomicInteger nextRef = new AtomicInteger(1);

    private WalletAddMoney(StubServer server) {
        this.server = server;
    }

    static void register(StubServer s) {
        WalletAddMoney a = new WalletAddMoney(s);
        OF.put(s, a);
        s.wallet("POST", "MasterDataController/GetcardnoList", a::cardList);
        s.wallet("POST", "CardPaymentController/AddNewCardNo", a::addCard);
        for (String endpoint : new String[]{"GetCardPaymentUrlForNewFlowMasterCard", "GetCardPaymentUrlForflutterwave",
                "CardPayment", "GetCardPaymentUrlForNGNbankflutterUSD", "GetCardPaymentUrlForNGNbankflutterEuro"}) {
            s.wallet("POST", "CardPaymentController/" + endpoint, ex -> a.cardPayment(ex, endpoint));
        }
        s.wallet("GET", "MasterDataController/GetNGNbankList", a::nigeriaBanks);
        s.wallet("POST", "CardPaymentController/GetCardPaymentUrlForNGNbanktransferflutter", a::bankTransfer);
        s.wallet("POST", "CardPaymentController/GetMobileNoList", a::mobileNumbers);
        s.wallet("POST", "CardPaymentController/WalletSendOtp", a::sendOtp);
        s.wallet("POST", "CardPaymentController/WalletVerifyOtp", a::verifyOtp);
        s.wallet("POST", "CardPaymentController/MobileMoneyServicesAggregator", a::mobileMoney);
        s.wallet("POST", "CardPaymentController/AddCashDepositToBankServices", a::cashDeposit);
        s.wallet("POST", "MobileMoneyController/VerifyMobileMoneyLimit", a::limits);
        s.route("GET", GATEWAY + "checkout", a::checkoutPage);
        s.route("POST", GATEWAY + "pay", a::pay);
        s.route("GET", GATEWAY + "result", a::resultPage);
    }

    /** The add-money area of a server. */
    public static WalletAddMoney of(StubServer s) {
        return OF.get(s);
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

    /** The decrypted request of the logged-in user, or null after replying. */
    private static JsonObject request(Exchange ex) throws Exception {
        JsonObject req = ex.walletRequest();
        return req == null || user(ex) == null ? null : req;
    }

    private static double amountOf(JsonObject req, String key) {
        try {
            return Double.parseDouble(Exchange.str(req, key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String amount(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    private String ref(String prefix) {
        return prefix + nextRef.getAndIncrement();
    }

    /** Whether the S3 stand-in holds the object that a public URL https://{bucket}.example/{key} names. */
    private boolean stored(String bucket, String url) {
        String prefix = "https://" + bucket + ".example/";
        S3 s3 = S3.of(server);
        return url.startsWith(prefix) && s3 != null && s3.objects.containsKey(bucket + "/" + url.substring(prefix.length()));
    }

    /** AddCardListRequest -> result[{CardNo}]: the user's saved cards. */
    void cardList(Exchange ex) throws Exception {
        if (request(ex) == null) {
            return;
        }
        int userId = ex.user().id;
        JsonArray result = new JsonArray();
        for (Card c : cards) {
            if (c.userId == userId) {
                JsonObject o = new JsonObject();
                o.addProperty("CardNo", c.cardNo);
                result.add(o);
            }
        }
        ex.walletReply(200, true, "Saved cards", result);
    }

    /** AddCardAddMoneyRequest {Cardno (first 6 + XXXXXX + last 4), NewCardImage} -> the saved card. */
    void addCard(Exchange ex) throws Exception {
        JsonObject req = request(ex);
        if (req == null) {
            return;
        }
        State.User u = ex.user();
        String cardNo = Exchange.str(req, "Cardno");
        String image = Exchange.str(req, "NewCardImage");
        if (!cardNo.matches("\\d{6}XXXXXX\\d{4}")) {
            ex.walletReply(200, false, "Please enter the first 6 and the last 4 digits of the card", null);
            return;
        }
        if (!stored(CARD_BUCKET, image)) {
            ex.walletReply(200, false, "Please upload a photo of the card", null);
            return;
        }
        for (Card c : cards) {
            if (c.userId == u.id && c.cardNo.equals(cardNo)) {
                ex.walletReply(200, false, "This card is already saved", null);
                return;
            }
        }
        cards.add(new Card(u.id, cardNo, image));
        JsonObject result = new JsonObject();
        result.addProperty("RstKey", 1);
        result.addProperty("Message", "Card saved");
        result.addProperty("CardNo", cardNo);
        result.addProperty("WalletUserId", u.id);
        result.addProperty("Id", cards.size());
        ex.walletReply(200, true, "Your card has been saved", result);
    }

    /**
     * CardPaymentRequestBean {Amount, CardNo (a saved card), ...} -> the checkout page address: result
     * {RstKey 2, SuccessIndicator, URL} (Url for CardPayment). Nothing is credited until the page is paid.
     */
    void cardPayment(Exchange ex, String endpoint) throws Exception {
        JsonObject req = request(ex);
        if (req == null) {
            return;
        }
        State.User u = ex.user();
        double amount = amountOf(req, "Amount");
        String cardNo = Exchange.str(req, "CardNo");
        if (amount <= 0) {
            ex.walletReply(200, false, "Please enter a valid amount", null);
            return;
        }
        boolean saved = false;
        for (Card c : cards) {
            saved |= c.userId == u.id && c.cardNo.equals(cardNo);
        }
        if (!saved) {
            ex.walletReply(200, false, "Please select one of your saved cards", null);
            return;
        }
        Checkout c = new Checkout(ref("CHK"), endpoint, u.id, amount, cardNo);
        checkouts.put(c.ref, c);
        String url = ex.server.url() + GATEWAY + "checkout?ref=" + c.ref;
        JsonObject result = new JsonObject();
        result.addProperty("RstKey", 2);
        result.addProperty("SuccessIndicator", c.ref);
        result.addProperty(endpoint.equals("CardPayment") ? "Url" : "URL", url);
        ex.walletReply(200, true, "Checkout ready", result);
    }

    /** GET ?ref -> the checkout page: the amount and a form for the card number. */
    void checkoutPage(Exchange ex) throws Exception {
        Checkout c = checkouts.get(String.valueOf(ex.query("ref")));
        if (c == null) {
            ex.send(404, "text/html; charset=utf-8", "<html><body><p>Unknown payment</p></body></html>");
            return;
        }
        ex.send(200, "text/html; charset=utf-8", "<html><head><title>Card payment</title></head><body>"
                + "<h1>Pay XOF " + amount(c.amount) + "</h1><p>Card " + c.cardNo + "</p>"
                + "<form method=\"post\" action=\"" + GATEWAY + "pay\">"
                + "<input type=\"hidden\" name=\"ref\" value=\"" + c.ref + "\">"
                + "<input name=\"card_number\" placeholder=\"Card number\">"
                + "<button type=\"submit\">Pay</button></form></body></html>");
    }

    /**
     * Form {ref, card_number}: the test card pays (the wallet is credited once), any other card is
     * declined; redirects to the result page with ?ref=..&status=successful|failed.
     */
    void pay(Exchange ex) throws Exception {
        Map<String, String> form = new ConcurrentHashMap<>();
        for (String pair : ex.body().split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                form.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        Checkout c = checkouts.get(form.getOrDefault("ref", ""));
        if (c == null) {
            ex.send(404, "text/html; charset=utf-8", "<html><body><p>Unknown payment</p></body></html>");
            return;
        }
        if (c.status.equals("pending")) {
            if (TEST_CARD.equals(form.getOrDefault("card_number", "").replaceAll("\\s", ""))) {
                State.User u = ex.state.users.get(c.userId);
                u.balance += c.amount;
                ex.state.record("AddMoneyCard", 1, 0, u.id, c.amount, 0, c.cardNo, c.endpoint);
                c.status = "successful";
            } else {
                c.status = "failed";
            }
        }
        ex.send(302, "text/html; charset=utf-8", new byte[0],
                "Location", ex.server.url() + GATEWAY + "result?ref=" + c.ref + "&status=" + c.status);
    }

    /** GET ?ref -> the page that tells the payment's outcome. */
    void resultPage(Exchange ex) throws Exception {
        Checkout c = checkouts.get(String.valueOf(ex.query("ref")));
        String text = c == null ? "Unknown payment" : c.status.equals("successful")
                ? "Payment successful: XOF " + amount(c.amount) + " added to your wallet" : "Payment " + c.status;
        ex.send(200, "text/html; charset=utf-8", "<html><body><p>" + text + "</p></body></html>");
    }

    /** Plain {isSuccess, message, result[{Name, Code}]}: the banks a Nigerian transfer can come from. */
    void nigeriaBanks(Exchange ex) throws Exception {
        JsonArray result = new JsonArray();
        String[][] banks = {{"Access Bank", "044"}, {"First Bank", "011"}, {"Guaranty Trust Bank", "058"},
                {"United Bank for Africa", "033"}, {"Zenith Bank", "057"}};
        for (String[] b : banks) {
            JsonObject o = new JsonObject();
            o.addProperty("Name", b[0]);
            o.addProperty("Code", b[1]);
            result.add(o);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("isSuccess", true);
        reply.addProperty("message", "Banks");
        reply.add("result", result);
        ex.reply(reply);
    }

    /**
     * NGNTransferBankRequest {Amount} -> a transfer account valid for one hour (transfer_account, _bank,
     * _amount, _note, _reference, account_expiration); the wallet is credited when the transfer arrives.
     */
    void bankTransfer(Exchange ex) throws Exception {
        JsonObject req = request(ex);
        if (req == null) {
            return;
        }
        State.User u = ex.user();
        double amount = amountOf(req, "Amount");
        if (amount <= 0) {
            ex.walletReply(200, false, "Please enter a valid amount", null);
            return;
        }
        String ref = ref("NGN");
        String account = String.format(Locale.ROOT, "78%04d%04d", u.id % 10000, nextRef.get() % 10000);
        pending.add(new Pending(ref, "BankTransfer", u.id, amount, account));
        JsonObject result = new JsonObject();
        result.addProperty("RstKey", 2);
        result.addProperty("transfer_account", account);
        result.addProperty("transfer_bank", "Wallet Collections Bank");
        result.addProperty("transfer_amount", amount(amount));
        result.addProperty("transfer_note", "Transfer exactly " + amount(amount) + " to this account before it expires");
        result.addProperty("transfer_reference", ref);
        result.addProperty("account_expiration", LocalDateTime.now(ZoneOffset.UTC).plusHours(1)
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        ex.walletReply(200, true, "Transfer account ready", result);
    }

    /** The key of a user's mobile-money number in otps and verified. */
    public static String key(int userId, String isd, String mobile) {
        return userId + " " + isd + " " + mobile;
    }

    /** No body -> result[{MobileNo}]: the user's verified mobile-money numbers. */
    void mobileNumbers(Exchange ex) throws Exception {
        State.User u = user(ex);
        if (u == null) {
            return;
        }
        JsonArray result = new JsonArray();
        for (String k : verified.keySet()) {
            String[] parts = k.split(" ");
            if (parts[0].equals(String.valueOf(u.id))) {
                JsonObject o = new JsonObject();
                o.addProperty("MobileNo", parts[2]);
                result.add(o);
            }
        }
        ex.walletReply(200, true, "Mobile numbers", result);
    }

    /** SendOtpRequest {IsdCode, MobileNo} -> a 4-digit OTP "sent by SMS" to the number. */
    void sendOtp(Exchange ex) throws Exception {
        JsonObject req = request(ex);
        if (req == null) {
            return;
        }
        State.User u = ex.user();
        String isd = Exchange.str(req, "IsdCode");
        String mobile = Exchange.str(req, "MobileNo").trim();
        if (!MOBILE_MONEY_ISD.contains(isd) || !mobile.matches("\\d{5,15}")) {
            ex.walletReply(200, false, "Please enter a valid mobile money number", null);
        } else if (verified.containsKey(key(u.id, isd, mobile))) {
            ex.walletReply(200, false, "This number is already verified", null);
        } else {
            otps.put(key(u.id, isd, mobile), String.format(Locale.ROOT, "%04d", ThreadLocalRandom.current().nextInt(10000)));
            ex.walletReply(200, true, "An OTP has been sent to " + isd + " " + mobile, null);
        }
    }

    /** VerifyOtpRequest {IsdCode, MobileNo, Otp} -> the number is verified (status 300 for a wrong OTP). */
    void verifyOtp(Exchange ex) throws Exception {
        JsonObject req = request(ex);
        if (req == null) {
            return;
        }
        String key = key(ex.user().id, Exchange.str(req, "IsdCode"), Exchange.str(req, "MobileNo").trim());
        String otp = otps.get(key);
        if (otp == null || !otp.equals(Exchange.str(req, "Otp"))) {
            ex.walletReply(300, false, "Invalid OTP", null);
            return;
        }
        otps.remove(key);
        verified.put(key, true);
        ex.walletReply(200, true, "Your mobile number has been verified", null);
    }

    /**
     * MobileMoneyReq {Amount, channel, IsdCode, MobileNo (verified), Password, ...} -> the wallet is
     * credited from the mobile-money account: result {StatusCode, Message, CurrentBalance, Amount, ...}.
     */
    void mobileMoney(Exchange ex) throws Exception {
        JsonObject req = request(ex);
        if (req == null) {
            return;
        }
        State.User u = ex.user();
        double amount = amountOf(req, "Amount");
        String isd = Exchange.str(req, "IsdCode");
        String mobile = Exchange.str(req, "MobileNo").trim();
        String message = null;
        if (!Exchange.str(req, "Password").equals(u.password)) {
            message = "Incorrect password";
        } else if (amount <= 0) {
            message = "Please enter a valid amount";
        } else if (Exchange.str(req, "channel").isEmpty()) {
            message = "Please select a provider";
        } else if (!verified.containsKey(key(u.id, isd, mobile))) {
            message = "Please verify this mobile number first";
        }
        if (message != null) {
            ex.walletReply(200, false, message, null);
            return;
        }
        u.balance += amount;
        State.Transaction t = ex.state.record("AddMoneyMobileMoney", 3, 0, u.id, amount, 0, isd + mobile,
                Exchange.str(req, "channel"));
        JsonObject result = new JsonObject();
        result.addProperty("StatusCode", "200");
        result.addProperty("Message", "XOF " + amount(amount) + " added from " + Exchange.str(req, "channel"));
        result.addProperty("CurrentBalance", amount(u.balance));
        result.add("OrangeUrl", null);
        result.addProperty("Amount", amount(amount));
        result.addProperty("MobileNo", mobile);
        result.addProperty("TranasctionDate", t.date);
        result.addProperty("TransactionId", t.id);
        ex.walletReply(200, true, "Money added", result);
    }

    /**
     * CashDepositRequest {DepositorCashAmount, DepositorCountry, DepositorName, DepositorSlipImage (an
     * uploaded slip)} -> the deposit waits to be checked; the wallet is credited then.
     */
    void cashDeposit(Exchange ex) throws Exception {
        JsonObject req = request(ex);
        if (req == null) {
            return;
        }
        State.User u = ex.user();
        double amount = amountOf(req, "DepositorCashAmount");
        String name = Exchange.str(req, "DepositorName");
        String slip = Exchange.str(req, "DepositorSlipImage");
        if (amount <= 0 || name.isEmpty() || Exchange.str(req, "DepositorCountry").isEmpty()) {
            ex.walletReply(400, false, "Please enter the amount, the country and the depositor name", null);
            return;
        }
        if (!stored(SLIP_BUCKET, slip)) {
            ex.walletReply(400, false, "Please upload the deposit slip", null);
            return;
        }
        String ref = ref("DEP");
        pending.add(new Pending(ref, "CashDeposit", u.id, amount, slip));
        JsonObject result = new JsonObject();
        result.addProperty("StatusCode", 200);
        result.addProperty("RstKey", 1);
        result.addProperty("Message", "Deposit " + ref + " received");
        result.addProperty("DepositorCashAmount", amount(amount));
        result.addProperty("DepositorCountry", Exchange.str(req, "DepositorCountry"));
        result.addProperty("DepositorName", name);
        result.addProperty("DepositorSlipImage", slip);
        result.addProperty("DepositStatus", "Pending");
        result.addProperty("WalletUserId", u.id);
        ex.walletReply(200, true, "Your deposit has been received", result);
    }

    /**
     * map(VerifyMobileMoneyLimitRequest) {Service, ...} -> result {MinimumAmount, MaximumAmount,
     * MinimumCharges} of the service: "001" card/mobile money top-up, "002" Nigerian bank, others.
     */
    void limits(Exchange ex) throws Exception {
        JsonObject req = request(ex);
        if (req == null) {
            return;
        }
        int[] limit = limitOf(Exchange.str(req, "Service"));
        JsonObject result = new JsonObject();
        result.addProperty("MinimumAmount", String.valueOf(limit[0]));
        result.addProperty("MaximumAmount", String.valueOf(limit[1]));
        result.addProperty("MinimumCharges", "0");
        ex.walletReply(200, true, "Limits", result);
    }

    /** {minimum, maximum} amount of a service's limits (also enforced by the transfer to bank, "006"). */
    static int[] limitOf(String service) {
        return service.equals("002") ? new int[]{1000, 2000000} : new int[]{100, 1000000};
    }
}
