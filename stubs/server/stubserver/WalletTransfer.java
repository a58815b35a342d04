package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stands in for the wallet API's transfer to a bank account (TransferTobankController
 * GetBankListForApp, PayMoneyTransferToBank; MasterDataController/GetChannelsForISP for the banks of a
 * country, other categories answered by WalletServices, which also keeps the senders), the transaction
 * history and the account statement (PaymentRequestController ViewTransactions, DownloadReport and
 * the statement file it points to) and the web notifications (AppDownloadLog
 * GetCountCurrentWebNotification, GetCurrentWebNotification, UpdateCurrentWebNotification).
 * Balances live on State.User and every money movement in State.transactions; the user is the one
 * of the Token header.
 */
public final class WalletTransfer {

    /** Service category of a transfer to a bank (channels, recent receivers, recorded transactions). */
    static final int BANK_SERVICE = 6;
    /** Limits service of a transfer to a bank (VerifyMobileMoneyLimit "006"). */
    static final String LIMIT_SERVICE = "006";
    /** The message the app shows (and then closes the screen) when a transfer is refused. */
    static final String FAILED = "FAILED";
    private static final int PAGE_SIZE = 10;

    /** Banks per transfer country: ISD code, bank code, bank name, fee %, flat fee, VAT % on the fee. */
    private static final Object[][] BANKS = {
            {"+233", "GH01", "Accra Commercial Bank", 2.0, 200.0, 0.0},
            {"+233", "GH02", "Volta Savings Bank", 2.5, 150.0, 0.0},
            {"+234", "NG01", "Lagos Trust Bank", 2.0, 250.0, 7.5},
            {"+234", "NG02", "Niger Delta Bank", 1.5, 300.0, 7.5},
            {"+225", "CI01", "Banque du Plateau", 1.0, 100.0, 18.0},
            {"+225", "CI02", "Abidjan Banque Populaire", 1.0, 150.0, 18.0},
            {"+221", "SN01", "Dakar Credit Bank", 1.0, 100.0, 0.0},
            {"+221", "SN02", "Banque de la Teranga", 1.5, 100.0, 0.0},
    };

    /** One web notification from the operator, shown to every user. */
    public static final class Notice {
        public final long id;
        public final String title, body, image, date;

        Notice(long id, String title, String body, String image) {
            this.id = id;
            this.title = title;
            this.body = body;
            this.image = image;
            this.date = State.now() + ".000";
        }
    }

    /** A statement file built by DownloadReport. */
    private static final class Statement {
        final int userId;
        final String fileName, text;

        Statement(int userId, String fileName, String text) {
            this.userId = userId;
            this.fileName = fileName;
            this.text = text;
        }
    }

    private static final Map<StubServer, WalletTransfer> OF = new ConcurrentHashMap<>();

    private final StubServer server;
    private final State state;
    /** Bank (channel) name and bank tracking number of each recorded transfer, by transaction id. */
    private final Map<String, String[]> bankTransfers = new ConcurrentHashMap<>();
    public final List<Notice> notices = new CopyOnWriteArrayList<>();
    /** Ids of the notices each user has read. */
    private final Map<Integer, Set<Long>> read = new ConcurrentHashMap<>();
    private final Map<String, Statement> statements = new ConcurrentHashMap<>();
    private final AtomicLong nextNoticeId = new AtomicLong(1);

    private WalletTransfer(StubServer server) {
        this.server = server;
        this.state = server.state;
        WalletPay pay = WalletPay.of(server);
        for (int i = 0; i < BANKS.length; i++) {
            Object[] b = BANKS[i];
            JsonObject row = pay.commission(BANK_SERVICE, 60 + i, (Double) b[3], (Double) b[4], 0);
            row.addProperty("IsdCode", (String) b[0]);
            row.addProperty("WalletServiceName", (String) b[2]);
            row.addProperty("ServiceName", (String) b[2]);
            row.addProperty("BankCode", (String) b[1]);
            row.addProperty("ServiceCategoryId", BANK_SERVICE);
            row.addProperty("VATCharges", (Double) b[5]);
        }
        notice("Welcome", "Your wallet is ready: pay, top up and send money from one place.", null);
        notice("Transfer to bank", "You can now send money to bank accounts in Ghana, Nigeria, Cote d'Ivoire and Senegal.",
                null);
    }

    static void register(StubServer s) {
        WalletTransfer t = new WalletTransfer(s);
        OF.put(s, t);
        s.wallet("POST", "TransferTobankController/GetBankListForApp", t::bankList);
        s.wallet("POST", "MasterDataController/GetChannelsForISP", t::channels);
        s.wallet("POST", "TransferTobankController/PayMoneyTransferToBank", t::transfer);
        s.wallet("POST", "PaymentRequestController/ViewTransactions", t::viewTransactions);
        s.wallet("POST", "PaymentRequestController/DownloadReport", t::downloadReport);
        s.wallet("GET", "PaymentRequestController/StatementFile", t::statementFile);
        s.wallet("POST", "AppDownloadLog/GetCountCurrentWebNotification", t::noticeCount);
        s.wallet("POST", "AppDownloadLog/GetCurrentWebNotification", t::noticeList);
        s.wallet("POST", "AppDownloadLog/UpdateCurrentWebNotification", t::noticeRead);
    }

    /** The transfer area of a server. */
    public static WalletTransfer of(StubServer s) {
        return OF.get(s);
    }

    /** Publishes a web notification to every user (image URL or null). */
    public Notice notice(String title, String body, String image) {
        Notice n = new Notice(nextNoticeId.getAndIncrement(), title, body, image);
        notices.add(n);
        return n;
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

    /** The decrypted request of a logged-in user, or null after replying. */
    private static JsonObject request(Exchange ex) throws Exception {
        JsonObject req = ex.walletRequest();
        return req == null || user(ex) == null ? null : req;
    }

    private static String amount(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    private static double amountOf(JsonObject req, String key) {
        try {
            return Double.parseDouble(Exchange.str(req, key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The bank row of a country by name, or null. */
    private static Object[] bank(String isd, String name) {
        for (Object[] b : BANKS) {
            if (b[0].equals(isd) && b[2].equals(name)) {
                return b;
            }
        }
        return null;
    }

    /** No body -> result[{BankCode, BankName, IsAdditional}]: every bank money can be sent to. */
    void bankList(Exchange ex) throws Exception {
        if (user(ex) == null) {
            return;
        }
        JsonArray result = new JsonArray();
        for (Object[] b : BANKS) {
            JsonObject o = new JsonObject();
            o.addProperty("BankCode", (String) b[1]);
            o.addProperty("BankName", (String) b[2]);
            o.addProperty("IsAdditional", false);
            result.add(o);
        }
        ex.walletReply(200, true, "Bank list", result);
    }

    /**
     * ChannelListRequest {ServiceCategoryId, IsdCode} -> result[..]: the banks of the country for a
     * transfer to bank (category 6); the providers of the other categories come from WalletServices.
     */
    void channels(Exchange ex) throws Exception {
        JsonObject req = request(ex);
        if (req == null) {
            return;
        }
        if (Exchange.num(req, "ServiceCategoryId") != BANK_SERVICE) {
            WalletServices.of(server).channels(ex);
            return;
        }
        JsonArray result = new JsonArray();
        for (int i = 0; i < BANKS.length; i++) {
            Object[] b = BANKS[i];
            if (b[0].equals(Exchange.str(req, "IsdCode"))) {
                JsonObject o = new JsonObject();
                o.addProperty("WalletServiceId", 60 + i);
                o.addProperty("ServiceName", (String) b[2]);
                o.addProperty("DisplayServiceName", (String) b[2]);
                o.addProperty("ServiceCategoryId", BANK_SERVICE);
                o.addProperty("CommisionPercent", (Double) b[3]);
                o.addProperty("FlatCharges", (Double) b[4]);
                o.addProperty("BenchmarkCharges", 0);
                o.addProperty("ImageUrl", "");
                o.addProperty("IsActive", true);
                o.addProperty("IsDeleted", false);
                result.add(o);
            }
        }
        ex.walletReply(200, true, result.size() == 0 ? "No channel found" : "Channel list", result);
    }

    /**
     * Keeps the sender details of a transfer among the known senders of VerifySenderIdNumberExistorNot
     * (WalletServices), keeping the known date of birth when the app sends none.
     */
    public void rememberSender(int userId, JsonObject req) {
        Map<String, JsonObject> senders = WalletServices.of(server).senders;
        String key = userId + "/" + Exchange.str(req, "SenderIdNumber").trim();
        JsonObject o = new JsonObject();
        for (String field : new String[]{"SenderIdNumber", "SenderIdType", "SenderAddress", "SenderCity",
                "ReceiverFirstName", "ReceiverLastName"}) {
            o.addProperty(field, Exchange.str(req, field));
        }
        String dob = Exchange.str(req, "SenderDateofbirth");
        if (!dob.isEmpty()) {
            o.addProperty("SenderDateofbirth", dob + "T00:00:00");
        } else if (senders.containsKey(key) && senders.get(key).has("SenderDateofbirth")) {
            o.add("SenderDateofbirth", senders.get(key).get("SenderDateofbirth"));
        }
        senders.put(key, o);
    }

    /**
     * TransferBankRequest {IsdCode, channel, customer, Amount, sender and receiver details, WalletUserId}
     * -> result{Amount, DestAcctNumber, TransactionDate, TrackingNum}. The balance pays amount + fee
     * + VAT on the fee (the commission row of the country and bank); an unknown bank, a short account
     * number, an amount outside the limits or a low balance is refused with FAILED.
     */
    void transfer(Exchange ex) throws Exception {
        JsonObject req = ex.walletRequest();
        State.User u = req == null ? null : user(ex);
        if (u == null) {
            return;
        }
        String isd = Exchange.str(req, "IsdCode"), channel = Exchange.str(req, "channel");
        String account = Exchange.str(req, "customer").trim();
        double amount = amountOf(req, "Amount");
        int[] limit = WalletAddMoney.limitOf(LIMIT_SERVICE);
        Object[] b = bank(isd, channel);
        String password = Exchange.str(req, "Password");
        if (Exchange.num(req, "WalletUserId") != u.id || !(password.isEmpty() || password.equals(u.password))
                || b == null || account.length() < 5 || amount < limit[0] || amount > limit[1]) {
            ex.walletReply(300, false, FAILED, null);
            return;
        }
        double commission = amount / 100 * (Double) b[3] + (Double) b[4];
        double fee = commission + commission * (Double) b[5] / 100;
        if (u.balance < amount + fee) {
            ex.walletReply(300, false, FAILED, null);
            return;
        }
        u.balance -= amount + fee;
        u.transactionCount++;
        State.Transaction t = state.record("TransferToBank", BANK_SERVICE, u.id, 0, amount, fee, account,
                Exchange.str(req, "Comment"));
        String tracking = b[1] + "-" + t.id;
        bankTransfers.put(t.id, new String[]{channel, tracking});
        rememberSender(u.id, req);
        JsonObject result = new JsonObject();
        result.addProperty("Amount", amount(amount));
        result.addProperty("DestAcctNumber", account);
        result.addProperty("TransactionDate", t.date);
        result.addProperty("TrackingNum", tracking);
        ex.walletReply(200, true, "Transfer successful", result);
    }

    /** The user's side of a movement: 1 paid, 2 received from a wallet user, 3 added from outside, 0 none. */
    private static int kind(State.Transaction t, State.User u) {
        if (t.fromUserId == u.id) {
            return 1;
        } else if (t.toUserId == u.id) {
            return t.fromUserId == 0 ? 3 : 2;
        }
        return 0;
    }

    /**
     * The adapter's TransactionTypeInfo: 1 card top-up, 2 other top-up, 4 paid service, 5 pay money, 6 request,
     * 7 merchant, 8 bank.
     */
    private static int typeInfo(State.Transaction t) {
        switch (t.type) {
            case "PayMoney":
                return 5;
            case "PaymentRequest":
                return 6;
            case "MerchantPayment":
                return 7;
            case "TransferToBank":
            case "NigeriaBankTransfer":
                return 8;
            case "AddMoneyCard":
                return 1;
            default:
                return t.fromUserId == 0 ? 2 : t.toUserId == 0 ? 4 : 5;
        }
    }

    private String phone(int userId, String fallback) {
        State.User u = state.users.get(userId);
        return u == null ? fallback : u.stdCode + " " + u.mobile;
    }

    /** The user's movements of a list type (1 paid, 2 received, 3 added, 4 all), newest first. */
    private List<State.Transaction> movements(State.User u, int type) {
        List<State.Transaction> mine = new ArrayList<>();
        for (State.Transaction t : state.transactions) {
            int kind = kind(t, u);
            if (kind != 0 && (type == 4 || type == kind)) {
                mine.add(0, t);
            }
        }
        return mine;
    }

    private static String month(State.Transaction t) {
        return LocalDate.parse(t.date.substring(0, 10)).format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.ENGLISH));
    }

    /**
     * CommonRequestBean {PageNo, TransactionType} -> result{RstKey, TransactionList[..]}: one page of
     * the user's movements, newest first, with a header row (DataType 1) before each month.
     */
    void viewTransactions(Exchange ex) throws Exception {
        JsonObject req = ex.walletRequest();
        State.User u = req == null ? null : user(ex);
        if (u == null) {
            return;
        }
        int type = Exchange.num(req, "TransactionType");
        if (type < 1 || type > 4) {
            ex.walletReply(300, false, "Invalid transaction type", null);
            return;
        }
        List<State.Transaction> mine = movements(u, type);
        int from = (Math.max(Exchange.num(req, "PageNo"), 1) - 1) * PAGE_SIZE;
        JsonArray rows = new JsonArray();
        for (int i = Math.min(from, mine.size()); i < Math.min(from + PAGE_SIZE, mine.size()); i++) {
            State.Transaction t = mine.get(i);
            if (i == 0 || !month(mine.get(i - 1)).equals(month(t))) {
                JsonObject header = new JsonObject();
                header.addProperty("DataType", 1);
                header.addProperty("RowLabel", month(t));
                rows.add(header);
            }
            rows.add(row(t, kind(t, u), mine.size()));
        }
        JsonObject result = new JsonObject();
        result.addProperty("RstKey", 1);
        result.add("TransactionList", rows);
        ex.walletReply(200, true, mine.isEmpty() ? "No transactions found" : "Transactions", result);
    }

    private JsonObject row(State.Transaction t, int kind, int total) {
        String[] bank = bankTransfers.get(t.id);
        JsonObject o = new JsonObject();
        o.addProperty("DataType", 2);
        o.addProperty("Id", Integer.parseInt(t.id));
        o.addProperty("WalletTransactionId", t.id);
        o.addProperty("BankTransactionId", bank == null ? "" : bank[1]);
        o.addProperty("TransactionCode", kind);
        o.addProperty("TransactionTypeInfo", typeInfo(t));
        o.addProperty("TransactionType", t.type);
        o.addProperty("TransactionStatus", 1);
        o.addProperty("TransactionAmount", amount(t.amount));
        o.addProperty("CommisionAmount", amount(t.fee));
        o.addProperty("TotalAmount", amount(t.amount + t.fee));
        o.addProperty("FromMobileNo", phone(t.fromUserId, ""));
        o.addProperty("ToMobileNo", phone(t.toUserId, t.account));
        o.addProperty("AccountNo", t.account);
        o.addProperty("Comments", t.comment);
        o.addProperty("senderId", t.fromUserId);
        o.addProperty("receiverId", t.toUserId);
        o.addProperty("ServiceName", bank == null ? t.type : bank[0]);
        o.addProperty("CreatedDate", t.date);
        o.addProperty("TotalCount", total);
        o.addProperty("Pagesize", PAGE_SIZE);
        return o;
    }

    /**
     * {FromDate, ToDate} (yyyy-MM-dd, both included) -> result{FileName, FileUrl}: a CSV statement of
     * the user's movements of the period, fetched with the user's token from FileUrl.
     */
    void downloadReport(Exchange ex) throws Exception {
        JsonObject req = ex.walletRequest();
        State.User u = req == null ? null : user(ex);
        if (u == null) {
            return;
        }
        LocalDate from, to;
        try {
            from = LocalDate.parse(Exchange.str(req, "FromDate"));
            to = LocalDate.parse(Exchange.str(req, "ToDate"));
        } catch (RuntimeException e) {
            ex.walletReply(300, false, "Please select a valid period", null);
            return;
        }
        if (from.isAfter(to)) {
            ex.walletReply(300, false, "Please select a valid period", null);
            return;
        }
        StringBuilder csv = new StringBuilder("Statement of account," + u.firstName + " " + u.lastName + ","
                + u.stdCode + " " + u.mobile + "\nPeriod," + from + "," + to
                + "\nDate,Transaction no.,Description,Account,Debit,Credit,Fee\n");
        double debit = 0, credit = 0;
        int count = 0;
        List<State.Transaction> mine = movements(u, 4);
        for (int i = mine.size() - 1; i >= 0; i--) {
            State.Transaction t = mine.get(i);
            LocalDate day = LocalDate.parse(t.date.substring(0, 10));
            if (day.isBefore(from) || day.isAfter(to)) {
                continue;
            }
            boolean paid = t.fromUserId == u.id;
            String account = paid ? phone(t.toUserId, t.account) : phone(t.fromUserId, t.account);
            csv.append(t.date).append(',').append(t.id).append(',').append(t.type).append(',')
                    .append(account.replace(",", " ")).append(',')
                    .append(paid ? amount(t.amount + t.fee) : "").append(',')
                    .append(paid ? "" : amount(t.amount)).append(',')
                    .append(paid ? amount(t.fee) : "").append('\n');
            debit += paid ? t.amount + t.fee : 0;
            credit += paid ? 0 : t.amount;
            count++;
        }
        if (count == 0) {
            ex.walletReply(300, false, "No transactions in this period", null);
            return;
        }
        csv.append("Total,,,,").append(amount(debit)).append(',').append(amount(credit)).append(",\n")
                .append("Balance,,,,,,").append(amount(u.balance)).append('\n');
        String id = UUID.randomUUID().toString();
        String fileName = "statement_" + from + "_" + to + ".csv";
        statements.put(id, new Statement(u.id, fileName, csv.toString()));
        JsonObject result = new JsonObject();
        result.addProperty("FileName", fileName);
        result.addProperty("FileUrl", server.url() + StubServer.WALLET + "PaymentRequestController/StatementFile?id=" + id);
        ex.walletReply(200, true, "Your statement is ready", result);
    }

    /** GET ?id= with the owner's Token -> the statement file (text/csv). */
    void statementFile(Exchange ex) throws Exception {
        Statement s = ex.query("id") == null ? null : statements.get(ex.query("id"));
        State.User u = ex.user();
        if (s == null) {
            ex.send(404, "text/plain; charset=utf-8", "No such statement");
        } else if (u == null || u.id != s.userId) {
            ex.unauthorized();
        } else {
            ex.send(200, "text/csv; charset=utf-8", s.text.getBytes(StandardCharsets.UTF_8),
                    "Content-Disposition", "attachment; filename=\"" + s.fileName + "\"");
        }
    }

    /** Whether the user has read the notice. */
    public boolean isRead(int userId, long noticeId) {
        Set<Long> ids = read.get(userId);
        return ids != null && ids.contains(noticeId);
    }

    private Set<Long> readBy(State.User u) {
        return read.computeIfAbsent(u.id, k -> ConcurrentHashMap.newKeySet());
    }

    /** GetNotificationCountRequest {WalletUserId} -> result[{Id}]: the notices the user has not read. */
    void noticeCount(Exchange ex) throws Exception {
        JsonObject req = ex.walletRequest();
        State.User u = req == null ? null : user(ex);
        if (u == null) {
            return;
        }
        if (Exchange.num(req, "WalletUserId") != u.id) {
            ex.walletReply(300, false, "Invalid user", null);
            return;
        }
        JsonArray result = new JsonArray();
        for (Notice n : notices) {
            if (!readBy(u).contains(n.id)) {
                JsonObject o = new JsonObject();
                o.addProperty("Id", n.id);
                result.add(o);
            }
        }
        ex.walletReply(200, true, "Unread notifications", result);
    }

    /** No body -> result[..]: every notice, newest first, with the user's read flag. */
    void noticeList(Exchange ex) throws Exception {
        State.User u = user(ex);
        if (u == null) {
            return;
        }
        JsonArray result = new JsonArray();
        List<Notice> newestFirst = new ArrayList<>(notices);
        Collections.reverse(newestFirst);
        for (Notice n : newestFirst) {
            JsonObject o = new JsonObject();
            o.addProperty("Notificationid", n.id);
            o.addProperty("Title", n.title);
            o.addProperty("MessageBody", n.body);
            o.addProperty("FileUpload", n.image);
            o.addProperty("CreatedDate", n.date);
            o.addProperty("IsRead", readBy(u).contains(n.id));
            o.addProperty("IsActive", true);
            o.addProperty("IsDeleted", false);
            result.add(o);
        }
        ex.walletReply(200, true, result.size() == 0 ? "No notifications" : "Notifications", result);
    }

    /** UpdateNotificationCountReq {Id[..], statusflag, WalletUserId} -> marks those notices read. */
    void noticeRead(Exchange ex) throws Exception {
        JsonObject req = ex.walletRequest();
        State.User u = req == null ? null : user(ex);
        if (u == null) {
            return;
        }
        if (Exchange.num(req, "WalletUserId") != u.id) {
            ex.walletReply(300, false, "Invalid user", null);
            return;
        }
        int marked = 0;
        if (req.has("Id") && req.get("Id").isJsonArray()) {
            for (JsonElement id : req.getAsJsonArray("Id")) {
                for (Notice n : notices) {
                    if (n.id == id.getAsLong() && readBy(u).add(n.id)) {
                        marked++;
                    }
                }
            }
        }
        ex.walletReply(200, true, marked + " notifications read", null);
    }
}
