package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;

/**
 * Stands in for the international recharge endpoints and the WiFlix payment: on the payment API
 * InternationalRechargeController/GetProductList and InternationalAirtimeServices (airtime abroad) and
 * ThridPartyApi/PayMoneyAggregator (WiFlix, channel "WIFLIX"); on the wallet API
 * InternationalRechargeController/GetCountryList (plain), GetServiceList, GetOperatorList,
 * GetDTHProductList and InternationalDTHServices (gift vouchers and TV abroad). Operators and products
 * come from the small tables below (keys as the app's ChannelListResponse); a payment takes amount +
 * commission (rows added to WalletPay's commission table) from the Token user's balance, is refused on
 * a low balance and is recorded in State.transactions.
 */
public final class WalletInternational {

    /** Commission rows: service id, wallet service id and the app's wallet service name of each job. */
    static final int AIRTIME_SERVICE = 50, AIRTIME_WALLET_SERVICE = 169;
    static final int DTH_SERVICE = 60, DTH_WALLET_SERVICE = 170;
    static final int WIFLIX_SERVICE = 70, WIFLIX_WALLET_SERVICE = 171;
    static final String WIFLIX = "WIFLIX";

    /** Airtime operators by ISD code: {isd, OperatorId, ServiceName, products{productId, ProductName, PriceType, FixAmount, MinAmount, MaxAmount}}. */
    private static final Object[][] AIRTIME = {
            {"+233", 501, "Ghana Mobile", new Object[][]{
                    {5011, "Ghana Mobile 1000", "fixed", "1000", null, null},
                    {5012, "Ghana Mobile airtime", "range", null, "500", "50000"}}},
            {"+234", 502, "Nigeria Telecom", new Object[][]{
                    {5021, "Nigeria Telecom 2000", "fixed", "2000", null, null}}},
    };

    /** Gift voucher and TV services by ISD code: {isd, ServiceCategoryId, ServiceName, operators{OperatorId, ServiceName, products{productId, ProductName, FixAmount}}}. */
    private static final Object[][] DTH = {
            {"+233", 61, "Gift vouchers", new Object[][]{
                    {611, "Ghana Shop gift card", new Object[][]{{6111, "Gift card 5000", "5000"}, {6112, "Gift card 10000", "10000"}}}}},
            {"+233", 62, "TV recharge", new Object[][]{
                    {621, "Ghana Satellite TV", new Object[][]{{6211, "One month", "7500"}}}}},
            {"+234", 62, "TV recharge", new Object[][]{
                    {622, "Nigeria Cable TV", new Object[][]{{6221, "One month", "6000"}}}}},
    };

    private WalletInternational() {
    }

    static void register(StubServer s) {
        WalletPay pay = WalletPay.of(s);
        pay.commission(AIRTIME_SERVICE, AIRTIME_WALLET_SERVICE, 2, 100, 0).addProperty("WalletServiceName", "InternationalAirtime");
        pay.commission(DTH_SERVICE, DTH_WALLET_SERVICE, 1, 150, 0).addProperty("WalletServiceName", "InternationalDTH");
        pay.commission(WIFLIX_SERVICE, WIFLIX_WALLET_SERVICE, 0, 200, 0).addProperty("WalletServiceName", WIFLIX);
        s.payments("POST", "InternationalRechargeController/GetProductList", WalletInternational::products);
        s.payments("POST", "InternationalRechargeController/InternationalAirtimeServices", ex -> payAirtime(ex, pay));
        s.payments("POST", "ThridPartyApi/PayMoneyAggregator", ex -> payWiFlix(ex, pay));
        s.wallet("GET", "InternationalRechargeController/GetCountryList", WalletInternational::countries);
        s.wallet("POST", "InternationalRechargeController/GetServiceList", WalletInternational::services);
        s.wallet("POST", "InternationalRechargeController/GetOperatorList", WalletInternational::operators);
        s.wallet("POST", "InternationalRechargeController/GetDTHProductList", WalletInternational::dthProducts);
        s.wallet("POST", "InternationalRechargeController/InternationalDTHServices", ex -> payDth(ex, pay));
    }

    /** The logged-in user of the Token header with the decrypted request, or null after replying. */
    private static State.User user(Exchange ex, JsonObject req) throws Exception {
        if (req == null) {
            return null;
        }
        State.User u = ex.user();
        if (u == null) {
            ex.unauthorized();
        }
        return u;
    }

    private static JsonObject operator(int operatorId, String name, int serviceCategoryId) {
        JsonObject o = new JsonObject();
        o.addProperty("OperatorId", operatorId);
        o.addProperty("ServiceName", name);
        o.addProperty("ServiceCategoryId", serviceCategoryId);
        return o;
    }

    private static JsonObject product(int operatorId, Object[] p, String priceType, String fix, String min, String max) {
        JsonObject o = new JsonObject();
        o.addProperty("OperatorId", operatorId);
        o.addProperty("productId", (Integer) p[0]);
        o.addProperty("ProductName", (String) p[1]);
        o.addProperty("PriceType", priceType);
        o.addProperty("FixAmount", fix);
        o.addProperty("MinAmount", min);
        o.addProperty("MaxAmount", max);
        return o;
    }

    /** The airtime operator of an ISD code with its products, or null. */
    private static JsonObject airtimeOperator(String isd) {
        for (Object[] row : AIRTIME) {
            if (row[0].equals(isd)) {
                JsonObject o = operator((Integer) row[1], (String) row[2], AIRTIME_SERVICE);
                o.addProperty("WalletServiceId", AIRTIME_WALLET_SERVICE);
                JsonArray products = new JsonArray();
                for (Object[] p : (Object[][]) row[3]) {
                    products.add(product((Integer) row[1], p, (String) p[2], (String) p[3], (String) p[4], (String) p[5]));
                }
                o.add("channelProductResponces", products);
                return o;
            }
        }
        return null;
    }

    /** {IsdCode, customer} -> result[the operator of that country with its products]. */
    static void products(Exchange ex) throws Exception {
        JsonObject req = ex.walletRequest();
        if (user(ex, req) == null) {
            return;
        }
        JsonObject operator = airtimeOperator(Exchange.str(req, "IsdCode"));
        if (Exchange.str(req, "customer").trim().isEmpty()) {
            ex.walletReply(300, false, "Please enter the mobile number", null);
        } else if (operator == null) {
            ex.walletReply(300, false, "International recharge is not available for this country", null);
        } else {
            JsonArray result = new JsonArray();
            result.add(operator);
            ex.walletReply(200, true, "Products", result);
        }
    }

    /** The product {productId, ...} of an operator's products, or null. */
    private static JsonObject productOf(JsonObject operator, int productId) {
        if (operator != null) {
            for (JsonElement e : operator.getAsJsonArray("channelProductResponces")) {
                if (Exchange.num(e.getAsJsonObject(), "productId") == productId) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** Whether the amount fits the product: its fixed price, or within its range. */
    private static boolean amountFits(JsonObject product, double amount) {
        if ("fixed".equals(Exchange.str(product, "PriceType"))) {
            return amount == Double.parseDouble(Exchange.str(product, "FixAmount"));
        }
        return amount >= Double.parseDouble(Exchange.str(product, "MinAmount"))
                && amount <= Double.parseDouble(Exchange.str(product, "MaxAmount"));
    }

    /** PaymentReq {IsdCode, customer, OperatorId, ProductId, Amount, Password, WalletUserId, comment} -> receipt. */
    static void payAirtime(Exchange ex, WalletPay pay) throws Exception {
        JsonObject req = ex.walletRequest();
        State.User u = user(ex, req);
        if (u == null || !checked(ex, req, u)) {
            return;
        }
        JsonObject operator = airtimeOperator(Exchange.str(req, "IsdCode"));
        JsonObject product = operator == null || Exchange.num(operator, "OperatorId") != Exchange.num(req, "OperatorId")
                ? null : productOf(operator, Exchange.num(req, "ProductId"));
        if (product == null) {
            ex.walletReply(300, false, "Please select a product", null);
        } else if (!amountFits(product, amountOf(req))) {
            ex.walletReply(300, false, "The amount does not match the product", null);
        } else {
            debit(ex, pay, u, "InternationalAirtime", AIRTIME_SERVICE, AIRTIME_WALLET_SERVICE, amountOf(req),
                    Exchange.str(req, "IsdCode") + Exchange.str(req, "customer"), Exchange.str(req, "comment"),
                    "International recharge successful");
        }
    }

    /** Plain GET -> {status, isSuccess, message, result[CountryCode, CountryId, IsdCode, Name, CountryFlag]}: the countries with services. */
    static void countries(Exchange ex) throws Exception {
        JsonArray result = new JsonArray();
        for (JsonElement c : Countries.list("ALL")) {
            for (Object[] row : DTH) {
                if (row[0].equals(Exchange.str(c.getAsJsonObject(), "IsdCode"))) {
                    result.add(c);
                    break;
                }
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("status", 200);
        reply.addProperty("isSuccess", true);
        reply.addProperty("message", "Success");
        reply.add("result", result);
        ex.reply(reply);
    }

    /** {IsdCode} -> result[{ServiceCategoryId, ServiceName}]. */
    static void services(Exchange ex) throws Exception {
        JsonObject req = ex.walletRequest();
        if (user(ex, req) == null) {
            return;
        }
        JsonArray result = new JsonArray();
        for (Object[] row : DTH) {
            if (row[0].equals(Exchange.str(req, "IsdCode"))) {
                result.add(operator(0, (String) row[2], (Integer) row[1]));
            }
        }
        listReply(ex, result, "No services for this country");
    }

    /** The DTH service row of an ISD code and service category, or null. */
    private static Object[] dthService(JsonObject req) {
        for (Object[] row : DTH) {
            if (row[0].equals(Exchange.str(req, "IsdCode")) && (Integer) row[1] == Exchange.num(req, "ServiceCategoryId")) {
                return row;
            }
        }
        return null;
    }

    /** The operators of a DTH service row, each with its products when withProducts. */
    private static JsonArray dthOperators(Object[] service, boolean withProducts) {
        JsonArray result = new JsonArray();
        if (service != null) {
            for (Object[] op : (Object[][]) service[3]) {
                JsonObject o = operator((Integer) op[0], (String) op[1], (Integer) service[1]);
                o.addProperty("WalletServiceId", DTH_WALLET_SERVICE);
                if (withProducts) {
                    JsonArray products = new JsonArray();
                    for (Object[] p : (Object[][]) op[2]) {
                        products.add(product((Integer) op[0], p, "fixed", (String) p[2], null, null));
                    }
                    o.add("channelProductResponces", products);
                }
                result.add(o);
            }
        }
        return result;
    }

    /** {IsdCode, ServiceCategoryId} -> result[{OperatorId, ServiceName, ServiceCategoryId}]. */
    static void operators(Exchange ex) throws Exception {
        JsonObject req = ex.walletRequest();
        if (user(ex, req) != null) {
            listReply(ex, dthOperators(dthService(req), false), "No operators for this service");
        }
    }

    /** The operator {OperatorId} of a request's DTH service, with its products, or null. */
    private static JsonObject dthOperator(JsonObject req) {
        for (JsonElement o : dthOperators(dthService(req), true)) {
            if (Exchange.num(o.getAsJsonObject(), "OperatorId") == Exchange.num(req, "OperatorId")) {
                return o.getAsJsonObject();
            }
        }
        return null;
    }

    /** {IsdCode, ServiceCategoryId, OperatorId} -> result[the operator with channelProductResponces]. */
    static void dthProducts(Exchange ex) throws Exception {
        JsonObject req = ex.walletRequest();
        if (user(ex, req) == null) {
            return;
        }
        JsonArray result = new JsonArray();
        JsonObject operator = dthOperator(req);
        if (operator != null) {
            result.add(operator);
        }
        listReply(ex, result, "No products for this operator");
    }

    /** PaymentReq {IsdCode, ServiceCategoryId, OperatorId, ProductId, Amount, customer, Password, ...} -> receipt. */
    static void payDth(Exchange ex, WalletPay pay) throws Exception {
        JsonObject req = ex.walletRequest();
        State.User u = user(ex, req);
        if (u == null || !checked(ex, req, u)) {
            return;
        }
        JsonObject product = productOf(dthOperator(req), Exchange.num(req, "ProductId"));
        if (product == null) {
            ex.walletReply(300, false, "Please select a product", null);
        } else if (!amountFits(product, amountOf(req))) {
            ex.walletReply(300, false, "The amount does not match the product", null);
        } else {
            debit(ex, pay, u, "InternationalDTH", DTH_SERVICE, DTH_WALLET_SERVICE, amountOf(req),
                    Exchange.str(req, "customer"), Exchange.str(req, "comment"), "Recharge successful");
        }
    }

    /** PaymentReq {channel "WIFLIX", customer, Amount, Password, WalletUserId, comment} -> receipt. */
    static void payWiFlix(Exchange ex, WalletPay pay) throws Exception {
        JsonObject req = ex.walletRequest();
        State.User u = user(ex, req);
        if (u == null || !checked(ex, req, u)) {
            return;
        }
        if (!WIFLIX.equals(Exchange.str(req, "channel"))) {
            ex.walletReply(300, false, "Unknown service", null);
        } else if (amountOf(req) < 1) {
            ex.walletReply(300, false, "Please enter a valid amount", null);
        } else {
            debit(ex, pay, u, WIFLIX, WIFLIX_SERVICE, WIFLIX_WALLET_SERVICE, amountOf(req), Exchange.str(req, "customer"),
                    Exchange.str(req, "comment"), "WiFlix subscription paid");
        }
    }

    /** The checks of every payment: the user's id, a non-empty Password must be the user's, a payee. */
    private static boolean checked(Exchange ex, JsonObject req, State.User u) throws Exception {
        String password = Exchange.str(req, "Password");
        if (Exchange.num(req, "WalletUserId") != u.id) {
            ex.walletReply(300, false, "Invalid user", null);
        } else if (!password.isEmpty() && !password.equals(u.password)) {
            ex.walletReply(300, false, "Invalid password", null);
        } else if (Exchange.str(req, "customer").trim().isEmpty()) {
            ex.walletReply(300, false, "Please enter the account number", null);
        } else {
            return true;
        }
        return false;
    }

    private static double amountOf(JsonObject req) {
        try {
            return Double.parseDouble(Exchange.str(req, "Amount").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Takes amount + fee from the user, records it and replies the AddMoneyMobMonResp receipt; refuses a low balance. */
    private static void debit(Exchange ex, WalletPay pay, State.User u, String type, int serviceId, int walletServiceId,
                              double amount, String account, String comment, String message) throws Exception {
        double fee = pay.fee(serviceId, walletServiceId, amount);
        if (u.balance < amount + fee) {
            ex.walletReply(300, false, WalletPay.INSUFFICIENT_BALANCE, null);
            return;
        }
        u.balance -= amount + fee;
        u.transactionCount++;
        State.Transaction t = ex.state.record(type, serviceId, u.id, 0, amount, fee, account, comment);
        JsonObject r = new JsonObject();
        r.addProperty("StatusCode", "200");
        r.addProperty("Message", message);
        r.addProperty("CurrentBalance", String.format(Locale.ROOT, "%.2f", u.balance));
        r.addProperty("Amount", String.format(Locale.ROOT, "%.2f", amount));
        r.addProperty("MobileNo", account);
        r.addProperty("TranasctionDate", t.date);
        r.addProperty("TransactionId", t.id);
        ex.walletReply(200, true, message, r);
    }

    private static void listReply(Exchange ex, JsonArray result, String empty) throws Exception {
        if (result.size() == 0) {
            ex.walletReply(300, false, empty, null);
        } else {
            ex.walletReply(200, true, "Success", result);
        }
    }
}
