package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for paying a service from the wallet: the payment API's AirtimeController/AirtimeServices,
 * ISPController/ISPServices, TVController/TVServices, MobileMoneyController/MobileMobileService,
 * GhanaMobileMobileService and PayBankTransferServiceForNGNbankflutter, and the wallet API's service
 * categories (MasterDataController/SubCategory), providers with their products and the mobile-money
 * top-up providers (MasterDataController/GetChannelsForISP, routed through WalletTransfer), TV account check
 * (ThridPartyApiController/IsVerifiedAccount), mobile-money fee (ThridPartyApiController/GetFee),
 * sender id types and known senders (TransferTobankController/GetsenderidtypeList,
 * MobileMoneyController/VerifySenderIdNumberExistorNot),
 * Nigerian banks (MasterDataController/GetPayNGNbankList), bills (BillPaymentController/GetBillAggregator,
 * PayBillAggregator) and merchants (MasterDataController/GetMerchantListForApp,
 * MerchantPaymentController/MerchantPayment). Fees come from the commission rows (WalletPay) of the
 * service and provider; a payment takes amount and fee from the balance of the Token header's user
 * and is recorded in State.transactions under the app's service id.
 */
public final class WalletServices {

    /** Service ids as the app uses them (service category ids, commission ServiceId). */
    public static final int AIRTIME = 7, ISP = 8, TV = 9, MOBILE_MONEY = 10, MERCHANT = 11, BILL = 12, NIGERIA_BANK = 41;
    /** Provider category of adding money by mobile money (AddMoneyActivity's mProviderCatId). */
    public static final int ADD_MOBILE_MONEY = 3;
    /** The provider whose fee the mobile-money screen asks GetFee for before paying. */
    public static final int FEE_CHANNEL = 148;

    /** Service categories: id, name (the app's PayServices name). */
    private static final Object[][] CATEGORIES = {
            {AIRTIME, "AIRTIME"}, {TV, "GENERAL"}, {ISP, "ISP"}, {MOBILE_MONEY, "MOBILEMONEY"}, {BILL, "BillPayment"},
            {NIGERIA_BANK, "TRANSFERTOBANKNIGERIA"},
    };

    /**
     * Providers: id, name, service category, ISD codes served, product type, and products as
     * {productId, name, "fixed" amount | "range" min-max}.
     */
    private static final Object[][] CHANNELS = {
            {101, "MTN", AIRTIME, "+225 +221 +226 +229 +228 +223", "1", new Object[][]{}},
            {102, "Orange", AIRTIME, "+225 +221 +226 +223", "1",
                    new Object[][]{{11, "Orange 1000", "fixed", "1000"}, {12, "Orange top-up", "range", "200-50000"}}},
            {201, "Sonatel fixed line", ISP, "+221 +225", "2", new Object[][]{}},
            {202, "Surf", ISP, "+221 +225", "4",
                    new Object[][]{{21, "Surf 10 GB", "fixed", "5000"}, {22, "Surf top-up", "range", "1000-20000"}}},
            {203, "Busy", ISP, "+225", "4", new Object[][]{{31, "Busy 5 GB", "fixed", "3000"}}},
            {301, "KWESE", TV, "+233 +225 +221", "3", new Object[][]{}},
            {302, "Canal+", TV, "+225 +221", "3", new Object[][]{}},
            {401, "MTN Mobile Money", MOBILE_MONEY, "+225 +226 +229 +228", "", new Object[][]{}},
            {402, "Orange Money", MOBILE_MONEY, "+225 +221 +223 +226", "", new Object[][]{}},
            {FEE_CHANNEL, "Moov Money", MOBILE_MONEY, "+225 +229 +228", "", new Object[][]{}},
            {403, "MTN MoMo Cameroon", MOBILE_MONEY, "+237", "", new Object[][]{}},
            {404, "Airtel Money Gabon", MOBILE_MONEY, "+241", "", new Object[][]{}},
            {405, "MTN MoMo Ghana", MOBILE_MONEY, "+233", "", new Object[][]{}},
            {406, "Vodafone Cash", MOBILE_MONEY, "+233", "", new Object[][]{}},
            {143, "Orange", ADD_MOBILE_MONEY, "+225 +221 +226", "", new Object[][]{}},
            {501, "MTN", ADD_MOBILE_MONEY, "+225 +226 +237 +233", "", new Object[][]{}},
            {502, "Moov", ADD_MOBILE_MONEY, "+225 +226", "", new Object[][]{}},
            {503, "Wave", ADD_MOBILE_MONEY, "+221 +225", "", new Object[][]{}},
            {125, "Senelec", BILL, "+221", "5", new Object[][]{}},
            {129, "Electricity prepaid", BILL, "+221 +225", "5", new Object[][]{}},
            {132, "SDE water", BILL, "+221", "5", new Object[][]{}},
            {134, "Woyofal", BILL, "+221", "5", new Object[][]{}},
    };

    /** TV accounts the KWESE check knows: account, holder, status. */
    private static final String[][] TV_ACCOUNTS = {{"1001001", "Kwame Mensah", "Active"}, {"1001002", "Efua Boateng", "Inactive"}};
    /** Sender id types: id, value, description. */
    private static final Object[][] SENDER_ID_TYPES = {{1, "PASSPORT", "Passport"}, {2, "NATIONAL_ID", "National id card"},
            {3, "DRIVING_LICENSE", "Driving licence"}};
    /** Nigerian banks of a transfer: name, code. */
    private static final String[][] NIGERIA_BANKS = {{"Access Bank", "044"}, {"First Bank of Nigeria", "011"},
            {"Guaranty Trust Bank", "058"}, {"Zenith Bank", "057"}};
    /** Merchants: id, name. */
    private static final Object[][] MERCHANTS = {{1, "Super U Plateau"}, {2, "Pharmacie du Port"}, {3, "Cafe Touba"}};

    /** One bill of a biller, found by its number and paid once; amount 0 = a prepaid meter or account that takes any amount. */
    public static final class Bill {
        public final int channel;
        public final String number, holder;
        public final double amount, fee;
        public volatile boolean paid;

        Bill(int channel, String number, String holder, double amount, double fee) {
            this.channel = channel;
            this.number = number;
            this.holder = holder;
            this.amount = amount;
            this.fee = fee;
        }
    }

    private static final Map<StubServer, WalletServices> OF = new ConcurrentHashMap<>();

    private final State state;
    private final WalletPay pay;
    /** Open bills by "channel/number". */
    public final Map<String, Bill> bills = new ConcurrentHashMap<>();
    /** Senders of mobile-money payments by "userId/id number" (the fields of VerifySenderIdNumberExistorNot). */
    public final Map<String, JsonObject> senders = new ConcurrentHashMap<>();

    private WalletServices(StubServer s) {
        state = s.state;
        pay = WalletPay.of(s);
        addBill(125, "1234567", "Awa Diop", 15000, 150);
        addBill(129, "0401234567", "Moussa Ndiaye", 0, 100);
        addBill(132, "5550001", "Fatou Sow", 8000, 200);
        addBill(134, "7700001", "Ibrahima Fall", 0, 0);
        commission(AIRTIME, 101, 2, 0, 0);
        commission(AIRTIME, 102, 2, 0, 0);
        commission(ISP, 202, 1, 50, 0);
        commission(ISP, 203, 1, 50, 0);
        commission(TV, 301, 1, 100, 0);
        commission(TV, 302, 1, 100, 0);
        for (int channel : new int[]{401, 402, 403, 404, 405, 406}) {
            commission(MOBILE_MONEY, channel, 1, 25, 0).addProperty("VATCharges", 18);
        }
        JsonObject bank = commission(NIGERIA_BANK, 0, 1.5, 0, 0);
        bank.addProperty("WalletServiceName", "SendBankFlutter");
        bank.addProperty("VATCharges", 7.5);
        for (Object[] m : MERCHANTS) {
            commission(MERCHANT, 0, 1, 0, 0).addProperty("MerchantId", (Integer) m[0]);
        }
    }

    static void register(StubServer s) {
        WalletServices w = new WalletServices(s);
        OF.put(s, w);
        s.wallet("POST", "MasterDataController/SubCategory", w::subCategories);
        s.wallet("POST", "ThridPartyApiController/IsVerifiedAccount", w::verifyTvAccount);
        s.wallet("POST", "ThridPartyApiController/GetFee", w::getFee);
        s.wallet("GET", "TransferTobankController/GetsenderidtypeList", w::senderIdTypes);
        s.wallet("POST", "MobileMoneyController/VerifySenderIdNumberExistorNot", w::knownSender);
        s.wallet("GET", "MasterDataController/GetPayNGNbankList", w::nigeriaBanks);
        s.wallet("POST", "BillPaymentController/GetBillAggregator", w::billDetail);
        s.wallet("POST", "BillPaymentController/PayBillAggregator", w::payBill);
        s.wallet("GET", "MasterDataController/GetMerchantListForApp", w::merchants);
        s.wallet("POST", "MerchantPaymentController/MerchantPayment", w::payMerchant);
        s.payments("POST", "AirtimeController/AirtimeServices", ex -> w.payService(ex, AIRTIME, "Airtime"));
        s.payments("POST", "ISPController/ISPServices", ex -> w.payService(ex, ISP, "Internet"));
        s.payments("POST", "TVController/TVServices", ex -> w.payService(ex, TV, "TV"));
        s.payments("POST", "MobileMoneyController/MobileMobileService", ex -> w.payService(ex, MOBILE_MONEY, "MobileMoney"));
        s.payments("POST", "MobileMoneyController/GhanaMobileMobileService",
                ex -> w.payService(ex, MOBILE_MONEY, "GhanaMobileMoney"));
        s.payments("POST", "MobileMoneyController/PayBankTransferServiceForNGNbankflutter", w::payNigeriaBank);
    }

    /** The services area of a server. */
    public static WalletServices of(StubServer s) {
        return OF.get(s);
    }

    /** Adds an open bill of a biller. */
    public Bill addBill(int channel, String number, String holder, double amount, double fee) {
        Bill b = new Bill(channel, number, holder, amount, fee);
        bills.put(channel + "/" + number, b);
        return b;
    }

    private JsonObject commission(int serviceId, int channel, double percentage, double flat, double benchmark) {
        JsonObject row = pay.commission(serviceId, channel, percentage, flat, benchmark);
        row.addProperty("ServiceName", channel == 0 ? categoryName(serviceId) : (String) channel(channel)[1]);
        return row;
    }

    private static String categoryName(int id) {
        for (Object[] c : CATEGORIES) {
            if ((Integer) c[0] == id) {
                return (String) c[1];
            }
        }
        return "";
    }

    private static Object[] channel(int id) {
        for (Object[] c : CHANNELS) {
            if ((Integer) c[0] == id) {
                return c;
            }
        }
        return null;
    }

    /** The commission row of a service and provider (or merchant), or null. */
    private JsonObject row(int serviceId, int channel, int merchantId) {
        for (JsonObject r : pay.commissions) {
            if (Exchange.num(r, "ServiceId") == serviceId && Exchange.num(r, "WalletServiceId") == channel
                    && Exchange.num(r, "MerchantId") == merchantId) {
                return r;
            }
        }
        return null;
    }

    /** Percentage of the amount + flat + benchmark charges, and for mobile money VAT on percentage + flat. */
    private double fee(int serviceId, int channel, int merchantId, double amount) {
        JsonObject r = row(serviceId, channel, merchantId);
        if (r == null) {
            return 0;
        }
        double commission = amount / 100 * r.get("Percentage").getAsDouble() + r.get("FlatCharges").getAsDouble();
        double vat = serviceId == MOBILE_MONEY && r.has("VATCharges") ? commission * r.get("VATCharges").getAsDouble() / 100 : 0;
        return commission + r.get("BenchmarkCharges").getAsDouble() + vat;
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

    /** The decrypted request and its user, or null after replying. */
    private static JsonObject request(Exchange ex) throws Exception {
        JsonObject req = ex.walletRequest();
        return req == null || user(ex) == null ? null : req;
    }

    private static double number(JsonObject o, String key) {
        try {
            return Double.parseDouble(Exchange.str(o, key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String amount(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    /** {MainCategoryId} -> result[{ServiceCategoryId, CategoryName}] (0 = every category). */
    void subCategories(Exchange ex) throws Exception {
        if (request(ex) == null) {
            return;
        }
        JsonArray result = new JsonArray();
        for (Object[] c : CATEGORIES) {
            JsonObject o = new JsonObject();
            o.addProperty("ServiceCategoryId", (Integer) c[0]);
            o.addProperty("CategoryName", (String) c[1]);
            result.add(o);
        }
        ex.walletReply(200, true, "Service categories", result);
    }

    /** {ServiceCategoryId, IsdCode} -> result[providers of the service in that country, with their products]. */
    void channels(Exchange ex) throws Exception {
        JsonObject req = request(ex);
        if (req == null) {
            return;
        }
        int category = Exchange.num(req, "ServiceCategoryId");
        String isd = Exchange.str(req, "IsdCode").trim();
        JsonArray result = new JsonArray();
        for (Object[] c : CHANNELS) {
            if ((Integer) c[2] != category || !(" " + c[3] + " ").contains(" " + isd + " ")) {
                continue;
            }
            int id = (Integer) c[0];
            JsonObject o = new JsonObject();
            o.addProperty("WalletServiceId", id);
            o.addProperty("ServiceName", (String) c[1]);
            o.addProperty("DisplayServiceName", (String) c[1]);
            o.addProperty("ServiceCategoryId", category);
            o.addProperty("ImageUrl", ex.server.url() + StubServer.S3 + "providers/" + id + ".png");
            o.addProperty("productTypeId", (String) c[4]);
            o.addProperty("OperatorId", id);
            o.addProperty("IsActive", true);
            JsonObject fee = row(category, id, 0);
            o.addProperty("CommisionPercent", fee == null ? 0 : fee.get("Percentage").getAsDouble());
            o.addProperty("FlatCharges", fee == null ? 0 : fee.get("FlatCharges").getAsDouble());
            o.addProperty("BenchmarkCharges", fee == null ? 0 : fee.get("BenchmarkCharges").getAsDouble());
            JsonArray products = new JsonArray();
            for (Object[] p : (Object[][]) c[5]) {
                JsonObject product = new JsonObject();
                product.addProperty("productId", (Integer) p[0]);
                product.addProperty("ProductName", (String) p[1]);
                product.addProperty("Name", (String) p[1]);
                product.addProperty("OperatorId", id);
                product.addProperty("PriceType", (String) p[2]);
                String[] price = ((String) p[3]).split("-");
                product.addProperty("FixAmount", p[2].equals("fixed") ? price[0] : "");
                product.addProperty("MinAmount", p[2].equals("range") ? price[0] : "");
                product.addProperty("MaxAmount", p[2].equals("range") ? price[1] : "");
                products.add(product);
            }
            o.add("channelProductResponces", products);
            result.add(o);
        }
        ex.walletReply(200, true, result.size() == 0 ? "No provider in this country" : "Providers", result);
    }

    /** AccVerifyTvReq {Account, Channel} -> result{StatusCode, AccountName, AccountStatus}; success for an active account. */
    void verifyTvAccount(Exchange ex) throws Exception {
        JsonObject req = request(ex);
        if (req == null) {
            return;
        }
        JsonObject result = new JsonObject();
        for (String[] a : TV_ACCOUNTS) {
            if (a[0].equals(Exchange.str(req, "Account").trim()) && "KWESE".equals(Exchange.str(req, "Channel"))) {
                result.addProperty("StatusCode", 200);
                result.addProperty("AccountName", a[1]);
                result.addProperty("AccountStatus", a[2]);
                boolean active = "Active".equals(a[2]);
                ex.walletReply(200, active, active ? "Account is active" : "Account is not active", result);
                return;
            }
        }
        result.addProperty("StatusCode", 404);
        ex.walletReply(200, false, "Account not found", result);
    }

    /** MobileMoneyReq {Amount, customer} -> result: the whole-number fee of the fee-quoting provider. */
    void getFee(Exchange ex) throws Exception {
        JsonObject req = request(ex);
        if (req == null) {
            return;
        }
        double value = number(req, "Amount");
        if (value <= 0 || Exchange.str(req, "customer").trim().isEmpty()) {
            ex.walletReply(300, false, "Please enter the mobile number and the amount", null);
            return;
        }
        ex.walletReply(200, true, "Fee", String.valueOf(Math.round(value / 100 + 50)));
    }

    /** Plain {status, isSuccess, message, result[{Id, Value, Description}]}. */
    void senderIdTypes(Exchange ex) throws Exception {
        JsonArray result = new JsonArray();
        for (Object[] t : SENDER_ID_TYPES) {
            JsonObject o = new JsonObject();
            o.addProperty("Id", (Integer) t[0]);
            o.addProperty("Value", (String) t[1]);
            o.addProperty("Description", (String) t[2]);
            result.add(o);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("status", 200);
        reply.addProperty("isSuccess", true);
        reply.addProperty("message", "Sender id types");
        reply.add("result", result);
        ex.reply(reply);
    }

    /** {SenderIdNumber, WalletuserId} -> result: the sender details of the user's earlier payment with that id. */
    void knownSender(Exchange ex) throws Exception {
        JsonObject req = ex.walletRequest();
        State.User u = req == null ? null : user(ex);
        if (u == null) {
            return;
        }
        JsonObject sender = senders.get(u.id + "/" + Exchange.str(req, "SenderIdNumber").trim());
        if (sender == null) {
            ex.walletReply(200, false, "Sender not found", null);
        } else {
            ex.walletReply(200, true, "Sender found", sender);
        }
    }

    /** Plain {isSuccess, message, result[{Name, Code}]}. */
    void nigeriaBanks(Exchange ex) throws Exception {
        JsonArray result = new JsonArray();
        for (String[] b : NIGERIA_BANKS) {
            JsonObject o = new JsonObject();
            o.addProperty("Name", b[0]);
            o.addProperty("Code", b[1]);
            result.add(o);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("status", 200);
        reply.addProperty("isSuccess", true);
        reply.addProperty("message", "Banks");
        reply.add("result", result);
        ex.reply(reply);
    }

    /** The number a bill request names: invoice (132), numero (134) or the account / meter number. */
    private Bill bill(JsonObject req, int channel, String... keys) {
        for (String key : keys) {
            Bill b = bills.get(channel + "/" + Exchange.str(req, key).trim());
            if (b != null) {
                return b;
            }
        }
        return null;
    }

    /** PaymentReq {channel, policeNumber, numeroFacture, numero, ...} -> result{StatusCode, Message, BillDetail}. */
    void billDetail(Exchange ex) throws Exception {
        JsonObject req = request(ex);
        if (req == null) {
            return;
        }
        int channel = channelId(Exchange.str(req, "channel"), BILL);
        Bill b = bill(req, channel, "numeroFacture", "numero", "policeNumber");
        JsonObject result = new JsonObject();
        if (b == null || b.paid) {
            result.addProperty("StatusCode", 404);
            result.addProperty("Message", b == null ? "No bill found for this number" : "This bill is already paid");
            ex.walletReply(200, true, "Bill", result);
            return;
        }
        JsonObject detail = new JsonObject();
        detail.addProperty("amount", b.amount);
        detail.addProperty("frais", b.fee);
        detail.addProperty("fees", b.fee);
        detail.addProperty("status", "Unpaid");
        detail.addProperty("recipient_id", b.holder);
        detail.addProperty("recipient_invoice_id", b.number);
        detail.addProperty("meterNo", b.number);
        detail.addProperty("meterStatus", "Active");
        detail.addProperty("customerName", b.holder);
        detail.addProperty("address", "Dakar");
        detail.addProperty("totAmount", amount(b.amount + b.fee));
        detail.addProperty("dateLimite", "2030-12-31");
        detail.addProperty("numFacture", b.number);
        detail.addProperty("numero", b.number);
        detail.addProperty("nomProprietaire", b.holder);
        result.addProperty("StatusCode", 200);
        result.addProperty("Message", "Bill found");
        result.add("BillDetail", detail);
        ex.walletReply(200, true, "Bill", result);
    }

    /**
     * BillPaymentRequest {channel, billNumber | numFacture | numero | policeNumber, recipientId, amount, ...}:
     * pays the bill found by its number (its own amount and fee, which the amount asked must match; prepaid
     * meters and Woyofal take the amount asked, sent with the fee) and records it.
     */
    void payBill(Exchange ex) throws Exception {
        JsonObject req = ex.walletRequest();
        State.User u = req == null ? null : user(ex);
        if (u == null) {
            return;
        }
        int channel = channelId(Exchange.str(req, "channel"), BILL);
        Bill b = bill(req, channel, "billNumber", "numFacture", "numero", "policeNumber");
        if (b == null || b.paid) {
            ex.walletReply(300, false, b == null ? "No bill found for this number" : "This bill is already paid", null);
            return;
        }
        // A prepaid meter's or account's request amount is the payable total shown with the bill.
        double value = b.amount > 0 ? b.amount : number(req, "amount") - b.fee;
        if (value <= 0) {
            ex.walletReply(300, false, "Please enter a valid amount", null);
            return;
        }
        // A bill with its own amount is paid only in full: the amount asked is the bill plus its fee.
        if (b.amount > 0 && Math.abs(number(req, "amount") - b.amount - b.fee) > 0.005) {
            ex.walletReply(300, false, "The amount does not match the bill", null);
            return;
        }
        State.Transaction t = debit(ex, u, BILL, "BillPayment", value, b.fee, channel + ":" + b.number,
                Exchange.str(req, "Comment"));
        if (t == null) {
            return;
        }
        b.paid = b.amount > 0;
        JsonObject result = new JsonObject();
        result.addProperty("StatusCode", 200);
        result.addProperty("Message", "Bill paid");
        result.addProperty("Amount", amount(value + b.fee));
        result.addProperty("MobileNo", Exchange.str(req, "recipientId"));
        result.addProperty("InvoiceNo", b.number);
        result.addProperty("AccountNo", b.number);
        result.addProperty("CurrentBalance", amount(u.balance));
        result.addProperty("TransactionDate", t.date);
        result.addProperty("TransactionId", t.id);
        ex.walletReply(200, true, "Bill paid", result);
    }

    /** No body -> result[{Name, MerchantId, ProfileImage}]. */
    void merchants(Exchange ex) throws Exception {
        if (user(ex) == null) {
            return;
        }
        JsonArray result = new JsonArray();
        for (Object[] m : MERCHANTS) {
            JsonObject o = new JsonObject();
            o.addProperty("Name", (String) m[1]);
            o.addProperty("MerchantId", (Integer) m[0]);
            o.addProperty("ProfileImage", "");
            result.add(o);
        }
        ex.walletReply(200, true, "Merchants", result);
    }

    /** CommonRequestBean {Amount, Password, Comment, MerchantId} -> ManagePaymentRequestResponse receipt. */
    void payMerchant(Exchange ex) throws Exception {
        JsonObject req = ex.walletRequest();
        State.User u = req == null ? null : user(ex);
        if (u == null || !passwordOk(ex, req, u)) {
            return;
        }
        int merchantId = Exchange.num(req, "MerchantId");
        String name = null;
        for (Object[] m : MERCHANTS) {
            if ((Integer) m[0] == merchantId) {
                name = (String) m[1];
            }
        }
        double value = number(req, "Amount");
        if (name == null || value <= 0) {
            ex.walletReply(300, false, name == null ? "Please select a merchant" : "Please enter a valid amount", null);
            return;
        }
        State.Transaction t = debit(ex, u, MERCHANT, "MerchantPayment", value, fee(MERCHANT, 0, merchantId, value),
                name, Exchange.str(req, "Comment"));
        if (t != null) {
            JsonObject r = new JsonObject();
            r.addProperty("CurrentBalance", amount(u.balance));
            r.addProperty("TransactionAmount", amount(value));
            r.addProperty("ToMobileNo", name);
            r.addProperty("TransactionDate", t.date);
            r.addProperty("TransactionId", t.id);
            ex.walletReply(200, true, "Payment done successfully", r);
        }
    }

    /** The provider id of a channel name within a service (0 when unknown). */
    private static int channelId(String name, int category) {
        for (Object[] c : CHANNELS) {
            if ((Integer) c[2] == category && c[1].equals(name)) {
                return (Integer) c[0];
            }
        }
        return 0;
    }

    /**
     * Map(PaymentReq) {Amount, customer, channel, OperatorId, ProductId, ISD, Password, ...} of airtime, internet,
     * TV or mobile money: the provider must serve that country and the amount must fit the chosen product.
     */
    void payService(Exchange ex, int service, String type) throws Exception {
        JsonObject req = ex.walletRequest();
        State.User u = req == null ? null : user(ex);
        if (u == null || !passwordOk(ex, req, u)) {
            return;
        }
        int id = Exchange.num(req, "OperatorId");
        Object[] c = channel(id == 0 ? channelId(Exchange.str(req, "channel"), service) : id);
        String isd = Exchange.str(req, "ISD").isEmpty() ? Exchange.str(req, "IsdCode") : Exchange.str(req, "ISD");
        String customer = Exchange.str(req, "customer").trim();
        double value = number(req, "Amount");
        double quoted = -1;
        if (c != null && (Integer) c[0] == FEE_CHANNEL && customer.contains(",")) {
            quoted = number(parts(customer)[1]);
            customer = parts(customer)[0];
            value -= quoted;
        }
        String refusal = c == null || (Integer) c[2] != service ? "Please select a provider"
                : !(" " + c[3] + " ").contains(" " + isd.trim() + " ") ? c[1] + " does not serve " + isd
                : customer.isEmpty() ? "Please enter the mobile or account number"
                : senderIncomplete(req) ? "Please enter the sender details"
                : value <= 0 ? "Please enter a valid amount"
                : productRefusal((Object[][]) c[5], Exchange.num(req, "ProductId"), value);
        if (refusal != null) {
            ex.walletReply(300, false, refusal, null);
            return;
        }
        int channel = (Integer) c[0];
        double fee = quoted >= 0 ? quoted : fee(service, channel, 0, value);
        State.Transaction t = debit(ex, u, service, type, value, fee, c[1] + ":" + customer, Exchange.str(req, "comment"));
        if (t == null) {
            return;
        }
        if (!Exchange.str(req, "SenderIdNumber").trim().isEmpty()) {
            JsonObject sender = new JsonObject();
            for (String key : new String[]{"SenderIdNumber", "SenderIdType", "SenderAddress", "SenderCity",
                    "ReceiverFirstName", "ReceiverLastName"}) {
                sender.addProperty(key, Exchange.str(req, key));
            }
            sender.addProperty("SenderDateofbirth", Exchange.str(req, "SenderDateofbirth") + "T00:00:00");
            senders.put(u.id + "/" + Exchange.str(req, "SenderIdNumber").trim(), sender);
        }
        ex.walletReply(200, true, type + " payment done", receipt(u, t, customer));
    }

    /** A payment naming a sender id must carry every sender detail. */
    private static boolean senderIncomplete(JsonObject req) {
        if (Exchange.str(req, "SenderIdNumber").trim().isEmpty()) {
            return false;
        }
        for (String key : new String[]{"SenderIdType", "SenderDateofbirth", "SenderAddress", "SenderCity",
                "ReceiverFirstName", "ReceiverLastName"}) {
            if (Exchange.str(req, key).trim().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    private static String[] parts(String customer) {
        return customer.split(",", 2);
    }

    private static double number(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Null when the amount fits the product (no product = any amount), else why not. */
    private static String productRefusal(Object[][] products, int productId, double value) {
        for (Object[] p : products) {
            if ((Integer) p[0] != productId) {
                continue;
            }
            String[] price = ((String) p[3]).split("-");
            if (p[2].equals("fixed") ? value != number(price[0])
                    : value < number(price[0]) || value > number(price[1])) {
                return "The amount does not match " + p[1];
            }
        }
        return products.length > 0 && productId == 0 ? "Please select a product" : null;
    }

    /** Map(PaymentReq) {Amount, ngnbank, accountNo, BeneficiaryName, Password}: transfer to a Nigerian bank account. */
    void payNigeriaBank(Exchange ex) throws Exception {
        JsonObject req = ex.walletRequest();
        State.User u = req == null ? null : user(ex);
        if (u == null || !passwordOk(ex, req, u)) {
            return;
        }
        String bank = null;
        for (String[] b : NIGERIA_BANKS) {
            if (b[1].equals(Exchange.str(req, "ngnbank"))) {
                bank = b[0];
            }
        }
        String account = Exchange.str(req, "accountNo").trim();
        double value = number(req, "Amount");
        String refusal = bank == null ? "Please select a bank"
                : !account.matches("\\d{10}") ? "Please enter the 10-digit account number"
                : Exchange.str(req, "BeneficiaryName").trim().isEmpty() ? "Please enter the beneficiary name"
                : value <= 0 ? "Please enter a valid amount" : null;
        if (refusal != null) {
            ex.walletReply(300, false, refusal, null);
            return;
        }
        State.Transaction t = debit(ex, u, NIGERIA_BANK, "NigeriaBankTransfer", value, fee(NIGERIA_BANK, 0, 0, value),
                bank + ":" + account, Exchange.str(req, "comment"));
        if (t != null) {
            ex.walletReply(200, true, "Transfer done", receipt(u, t, account));
        }
    }

    /** A non-empty Password must be the user's (none: the app confirmed with the device credential). */
    private static boolean passwordOk(Exchange ex, JsonObject req, State.User u) throws Exception {
        String password = Exchange.str(req, "Password");
        if (password.isEmpty() || password.equals(u.password)) {
            return true;
        }
        ex.walletReply(300, false, "Invalid password", null);
        return false;
    }

    /** Takes amount + fee from the user and records it; null (after replying) when the balance is too low. */
    private State.Transaction debit(Exchange ex, State.User u, int service, String type, double value, double fee,
                                    String account, String comment) throws Exception {
        if (u.balance < value + fee) {
            ex.walletReply(300, false, WalletPay.INSUFFICIENT_BALANCE, null);
            return null;
        }
        u.balance -= value + fee;
        u.transactionCount++;
        return state.record(type, service, u.id, 0, value, fee, account, comment);
    }

    /** AddMoneyMobMonResp.Result of a payment. */
    private static JsonObject receipt(State.User u, State.Transaction t, String customer) {
        JsonObject r = new JsonObject();
        r.addProperty("StatusCode", "200");
        r.addProperty("Message", "Payment done");
        r.addProperty("CurrentBalance", amount(u.balance));
        r.addProperty("OrangeUrl", "");
        r.addProperty("Amount", amount(t.amount));
        r.addProperty("MobileNo", customer);
        r.addProperty("TranasctionDate", t.date);
        r.addProperty("TransactionId", t.id);
        return r;
    }
}
