package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stands in for the lending API's loans area: the loan configuration (GetConfigData: credit limit,
 * tenures with their yearly rate, processing fee and minimum amount), the EMI calculator
 * (EMICalculator: reducing-balance EMI = P r (1+r)^n / ((1+r)^n - 1), r = yearly rate / 12 / 100),
 * loan applications with their four documents (ApplyLoan; re-apply only for a rejected request),
 * the applications list and details (GetUserLoanRequests, GetLoanRequestDetail), the loans list,
 * details and transactions (GetLoanList, GetLoanDetails), EMI payments by card or EziPay wallet
 * (PayLoanEMI), the e-mailed loan report (SendLoanReport) and linking an EziPay wallet with its
 * e-mail and password (LinkEziPay).
 * Rules: an application is approved when it is applied: the request gets status Approved and a
 * loan is disbursed at once. The processing fee is kept from the disbursed amount; the total payable
 * is the sum of the EMIs (amount + interest), which is the loan's first outstanding balance. Each
 * payment must be the current EMI, reduces the outstanding balance and the EMIs left, and moves the
 * due date a month on; the last one closes the loan. An EziPay payment is taken from the linked
 * wallet user's balance (State.User, recorded in State.transactions). Every call needs a login token; the UserGuid
 * it names, and the loans and requests it reads, must be the token's account's.
 */
public final class LendingLoans {

    /** Request status: pending, approved, rejected (Utils.requestStatus). */
    static final int PENDING = 1, APPROVED = 2, REJECTED = 3;
    /** Loan status: active, closed (Utils.loanStatus). */
    static final int ACTIVE = 1, CLOSED = 2;
    /** Payment methods: card, EziPay wallet (Utils.paymentOption). */
    static final int CARD = 1, EZIPAY = 2;
    /** The largest amount a loan may have. */
    static final float CREDIT_LIMIT = 500000;

    private static final Map<StubServer, LendingLoans> OF = new ConcurrentHashMap<>();

    /** One tenure of the configuration. */
    public static class Tenure {
        public final int months;
        public final float rate, fee, minimum;

        Tenure(int months, float rate, float fee, float minimum) {
            this.months = months;
            this.rate = rate;
            this.fee = fee;
            this.minimum = minimum;
        }
    }

    /** The EMI schedule of an amount over a tenure. */
    public static class Schedule {
        public float amount, interest, total;
        public Tenure tenure;
        public final List<Float> emis = new ArrayList<>();
    }

    /** A loan application. */
    public static class Request {
        public final String guid = UUID.randomUUID().toString();
        public String number, userGuid, createdAt, loanGuid;
        public int status = PENDING;
        public Schedule schedule;
        /** Document file names by DocType 1..4 (ID proof, bank document, address proof, card). */
        public final Map<Integer, String> documents = new ConcurrentHashMap<>();
    }

    /** A payment into or out of a loan; EMI number 0 is the disbursement. */
    public static class Transaction {
        public final String guid = UUID.randomUUID().toString();
        public String number, createdAt;
        public int emiNumber, method, status = 1;
        public float amount;
    }

    /** A disbursed loan. */
    public static class Loan {
        public final String guid = UUID.randomUUID().toString();
        public String number, userGuid, createdAt;
        public Schedule schedule;
        public float outstanding;
        public int emisLeft, status = ACTIVE;
        public Calendar due;
        public final List<Transaction> transactions = new CopyOnWriteArrayList<>();

        public float currentEmi() {
            return schedule.emis.get(schedule.tenure.months - Math.max(emisLeft, 1));
        }
    }

    /** One e-mailed loan report. */
    public static class Report {
        public String loanGuid, email;
    }

    private final StubServer server;
    public final List<Tenure> tenures = List.of(new Tenure(3, 12, 500, 5000),
            new Tenure(6, 14, 1000, 10000), new Tenure(12, 16, 1500, 20000));
    public final List<Request> requests = new CopyOnWriteArrayList<>();
    public final Map<String, Loan> loans = new ConcurrentHashMap<>();
    public final List<Report> reports = new CopyOnWriteArrayList<>();
    private final AtomicInteger numbers = new AtomicInteger(1001);

    private LendingLoans(StubServer server) {
        this.server = server;
    }

    static void register(StubServer s) {
        LendingLoans a = new LendingLoans(s);
        OF.put(s, a);
        s.lending("POST", "GetConfigData", a::getConfigData);
        s.lending("POST", "EMICalculator", a::emiCalculator);
        s.lending("POST", "ApplyLoan", a::applyLoan);
        s.lending("POST", "GetUserLoanRequests", a::getUserLoanRequests);
        s.lending("POST", "GetLoanRequestDetail", a::getLoanRequestDetail);
        s.lending("POST", "GetLoanList", a::getLoanList);
        s.lending("POST", "GetLoanDetails", a::getLoanDetails);
        s.lending("POST", "PayLoanEMI", a::payLoanEmi);
        s.lending("POST", "SendLoanReport", a::sendLoanReport);
        s.lending("POST", "LinkEziPay", a::linkEziPay);
    }

    /** The loans area of a server. */
    public static LendingLoans of(StubServer s) {
        return OF.get(s);
    }

    /** The schedule of an amount over a tenure, or the reason there is none. */
    public Object schedule(float amount, int months) {
        Tenure t = null;
        for (Tenure x : tenures) {
            t = x.months == months ? x : t;
        }
        if (t == null) {
            return "Select a valid tenure";
        }
        if (amount < t.minimum || amount > CREDIT_LIMIT) {
            return "The amount must be between " + (int) t.minimum + " and " + (int) CREDIT_LIMIT;
        }
        Schedule s = new Schedule();
        s.tenure = t;
        s.amount = amount;
        double r = t.rate / 1200.0;
        double f = Math.pow(1 + r, months);
        float emi = round(amount * r * f / (f - 1));
        s.interest = round(emi * months - amount);
        s.total = round(amount + s.interest);
        for (int m = 1; m <= months; m++) {
            s.emis.add(m < months ? emi : round(s.total - emi * (months - 1)));
        }
        return s;
    }

    /** Applies for a loan as ApplyLoan does and approves it; returns the request. */
    public Request apply(String userGuid, Schedule s) {
        Request q = new Request();
        q.number = "RQ" + numbers.getAndIncrement();
        q.userGuid = userGuid;
        q.createdAt = now(Calendar.getInstance());
        q.schedule = s;
        requests.add(q);
        approve(q);
        return q;
    }

    private void approve(Request q) {
        Loan l = new Loan();
        l.number = "LN" + numbers.getAndIncrement();
        l.userGuid = q.userGuid;
        l.schedule = q.schedule;
        l.outstanding = q.schedule.total;
        l.emisLeft = q.schedule.tenure.months;
        Calendar c = Calendar.getInstance();
        l.createdAt = now(c);
        l.due = (Calendar) c.clone();
        l.due.add(Calendar.MONTH, 1);
        Transaction t = new Transaction();
        t.number = "TX" + numbers.getAndIncrement();
        t.amount = round(q.schedule.amount - q.schedule.tenure.fee);
        t.createdAt = l.createdAt;
        l.transactions.add(t);
        loans.put(l.guid, l);
        q.status = APPROVED;
        q.loanGuid = l.guid;
    }

    /** {Guid} -> GetConfigResponse.Result{CreditLimit, TenureList[{Tenure, RateOfInterest, ProcessingFee, MinimumAmount}]}. */
    void getConfigData(Exchange ex) throws Exception {
        if (account(ex, "Guid") == null) {
            return;
        }
        JsonArray list = new JsonArray();
        for (Tenure t : tenures) {
            JsonObject o = new JsonObject();
            o.addProperty("Tenure", t.months);
            o.addProperty("RateOfInterest", t.rate);
            o.addProperty("ProcessingFee", t.fee);
            o.addProperty("MinimumAmount", t.minimum);
            list.add(o);
        }
        JsonObject r = new JsonObject();
        r.addProperty("CreditLimit", CREDIT_LIMIT);
        r.add("TenureList", list);
        ex.lendingReply(true, "Success", 200, r);
    }

    /** GetEmiTable {Amount, Tenure, UserGuid} -> EmiResponseModel.Result with the EMITable. */
    void emiCalculator(Exchange ex) throws Exception {
        JsonObject req = request(ex, "UserGuid");
        if (req == null) {
            return;
        }
        Object s = schedule(req.get("Amount").getAsFloat(), Exchange.num(req, "Tenure"));
        if (s instanceof String) {
            ex.lendingReply(false, (String) s, 400, null);
            return;
        }
        JsonObject r = terms((Schedule) s);
        JsonArray table = new JsonArray();
        for (int m = 0; m < ((Schedule) s).emis.size(); m++) {
            JsonObject o = new JsonObject();
            o.addProperty("Month", m + 1);
            o.addProperty("Amount", ((Schedule) s).emis.get(m));
            table.add(o);
        }
        r.add("EMITable", table);
        ex.lendingReply(true, "Success", 200, r);
    }

    /** DocumentsRequestModel {UserGuid, RequestGuid, IsReapply, Tenure, Amount, Documents[{DocType, DocName}]} -> CommonForNoResultObject. */
    void applyLoan(Exchange ex) throws Exception {
        JsonObject req = request(ex, "UserGuid");
        if (req == null) {
            return;
        }
        Object s = schedule(req.get("Amount").getAsFloat(), Exchange.num(req, "Tenure"));
        Map<Integer, String> docs = new ConcurrentHashMap<>();
        JsonElement list = req.get("Documents");
        for (JsonElement d : list == null || list.isJsonNull() ? new JsonArray() : list.getAsJsonArray()) {
            if (!Exchange.str(d.getAsJsonObject(), "DocName").isEmpty()) {
                docs.put(Exchange.num(d.getAsJsonObject(), "DocType"), Exchange.str(d.getAsJsonObject(), "DocName"));
            }
        }
        Request old = null;
        for (Request q : requests) {
            old = q.guid.equals(Exchange.str(req, "RequestGuid")) && q.userGuid.equals(Exchange.str(req, "UserGuid")) ? q : old;
        }
        boolean reapply = req.has("IsReapply") && req.get("IsReapply").getAsBoolean();
        String error = s instanceof String ? (String) s
                : !docs.keySet().containsAll(List.of(1, 2, 3, 4)) ? "Upload all four documents"
                : reapply && (old == null || old.status != REJECTED) ? "Only a rejected request can be re-applied" : null;
        if (error != null) {
            ex.lendingReply(false, error, 400, 0);
            return;
        }
        Request q = reapply ? old : apply(Exchange.str(req, "UserGuid"), (Schedule) s);
        q.documents.putAll(docs);
        if (reapply) {
            q.schedule = (Schedule) s;
            approve(q);
        }
        ex.lendingReply(true, "Your loan request " + q.number + " has been approved", 200, 1);
    }

    /** AppliedLoanRequestModel {UserGuid, StatusId (0 = all), PageNumber, PageSize, SearchText} -> Result{TotalCount, DataList}. */
    void getUserLoanRequests(Exchange ex) throws Exception {
        JsonObject req = request(ex, "UserGuid");
        if (req == null) {
            return;
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Request q : requests) {
            if (q.userGuid.equals(Exchange.str(req, "UserGuid"))
                    && (Exchange.num(req, "StatusId") == 0 || q.status == Exchange.num(req, "StatusId"))
                    && q.number.contains(Exchange.str(req, "SearchText"))) {
                JsonObject o = terms(q);
                o.addProperty("RequestGuid", q.guid);
                rows.add(0, o);
            }
        }
        ex.lendingReply(true, "Success", 200, page(rows, req));
    }

    /** {Guid} -> RequestedLoanDetails.Result. */
    void getLoanRequestDetail(Exchange ex) throws Exception {
        JsonObject req = request(ex, null);
        if (req == null) {
            return;
        }
        for (Request q : requests) {
            if (q.guid.equals(Exchange.str(req, "Guid")) && q.userGuid.equals(account(ex).guid)) {
                ex.lendingReply(true, "Success", 200, terms(q));
                return;
            }
        }
        ex.lendingReply(false, "Loan request not found", 404, null);
    }

    /** GetLoanListRequest {UserGuid, PageNumber, PageSize} -> Result{TotalCount, DataList}, newest first. */
    void getLoanList(Exchange ex) throws Exception {
        JsonObject req = request(ex, "UserGuid");
        if (req == null) {
            return;
        }
        List<Loan> mine = new ArrayList<>();
        for (Loan l : loans.values()) {
            if (l.userGuid.equals(Exchange.str(req, "UserGuid"))) {
                mine.add(l);
            }
        }
        mine.sort((a, b) -> b.number.compareTo(a.number));
        List<JsonObject> rows = new ArrayList<>();
        for (Loan l : mine) {
            rows.add(loan(l));
        }
        ex.lendingReply(true, "Success", 200, page(rows, req));
    }

    /** {Guid} -> LoanDetailsModel.Result with UserName, InterestAmount and the Transactions. */
    void getLoanDetails(Exchange ex) throws Exception {
        JsonObject req = request(ex, null);
        Loan l = req == null ? null : mine(ex, Exchange.str(req, "Guid"));
        if (l != null) {
            LendingAuth.Account a = account(ex);
            JsonObject r = loan(l);
            r.addProperty("UserName", (a.firstName + " " + a.lastName).trim());
            r.addProperty("InterestAmount", l.schedule.interest);
            JsonArray list = new JsonArray();
            for (Transaction t : l.transactions) {
                JsonObject o = new JsonObject();
                o.addProperty("Status", t.status);
                o.addProperty("Amount", t.amount);
                o.addProperty("Eminumber", t.emiNumber);
                o.addProperty("PaymentMethod", t.method);
                o.addProperty("TransactionNumber", t.number);
                o.addProperty("Guid", t.guid);
                o.addProperty("CreatedAt", t.createdAt);
                list.add(o);
            }
            r.add("Transactions", list);
            ex.lendingReply(true, "Success", 200, r);
        }
    }

    /** PaymentRequestModel {Amount, PaymentMethod, LoanGuid, UserGuid, DeviceUniqueId} -> CommonForNoResultObject. */
    void payLoanEmi(Exchange ex) throws Exception {
        JsonObject req = request(ex, "UserGuid");
        Loan l = req == null ? null : mine(ex, Exchange.str(req, "LoanGuid"));
        if (l == null) {
            return;
        }
        int method = Exchange.num(req, "PaymentMethod");
        State.User wallet = ex.state.users.get(account(ex).walletId);
        String error = l.status != ACTIVE ? "This loan is already closed"
                : method != CARD && method != EZIPAY ? "Choose card or EziPay"
                : method == EZIPAY && wallet == null ? "Link your EziPay wallet first"
                : method == EZIPAY && wallet.balance < l.currentEmi() ? "Not enough balance in your EziPay wallet"
                : Math.abs(req.get("Amount").getAsFloat() - l.currentEmi()) > 0.005 ? "The amount must be the current EMI of " + l.currentEmi() : null;
        if (error != null) {
            ex.lendingReply(false, error, 400, 0);
            return;
        }
        Transaction t = new Transaction();
        t.number = "TX" + numbers.getAndIncrement();
        t.amount = l.currentEmi();
        t.method = method;
        t.emiNumber = l.schedule.tenure.months - l.emisLeft + 1;
        t.createdAt = now(Calendar.getInstance());
        l.transactions.add(t);
        if (method == EZIPAY) {
            wallet.balance -= t.amount;
            ex.state.record("LoanEMI", 0, wallet.id, 0, t.amount, 0, l.number, "EMI " + t.emiNumber + " of loan " + l.number);
        }
        l.outstanding = round(l.outstanding - t.amount);
        l.emisLeft--;
        l.due.add(Calendar.MONTH, 1);
        if (l.emisLeft == 0) {
            l.status = CLOSED;
        }
        ex.lendingReply(true, "EMI " + t.emiNumber + " of " + t.amount + " paid, transaction " + t.number, 200, 1);
    }

    /** {LoanGuid} -> CommonForNoResultObject; the report goes to the account's e-mail. */
    void sendLoanReport(Exchange ex) throws Exception {
        JsonObject req = request(ex, null);
        Loan l = req == null ? null : mine(ex, Exchange.str(req, "LoanGuid"));
        if (l != null) {
            Report r = new Report();
            r.loanGuid = l.guid;
            r.email = account(ex).email;
            reports.add(r);
            ex.lendingReply(true, "The report of loan " + l.number + " has been sent to " + r.email, 200, 1);
        }
    }

    /** CommonRequestBean {UserGuid, SecretKey = wallet e-mail, Password, ...} -> CommonForNoResultObject; links the wallet user (State.User). */
    void linkEziPay(Exchange ex) throws Exception {
        JsonObject req = request(ex, "UserGuid");
        if (req == null) {
            return;
        }
        for (State.User u : ex.state.users.values()) {
            if (Exchange.str(req, "SecretKey").equalsIgnoreCase(u.email) && Exchange.str(req, "Password").equals(u.password)) {
                account(ex).walletId = u.id;
                ex.lendingReply(true, "EziPay wallet linked", 200, u.id);
                return;
            }
        }
        ex.lendingReply(false, "Invalid EziPay e-mail or password", 400, 0);
    }

    private LendingAuth.Account account(Exchange ex) {
        return LendingAuth.of(server).account(ex);
    }

    /** The decrypted request of the token's account; null after a reply (401, or "Invalid user" when guidKey names another account). */
    private JsonObject request(Exchange ex, String guidKey) throws Exception {
        JsonObject req = ex.lendingRequest();
        if (req == null) {
            return null;
        }
        LendingAuth.Account a = account(ex);
        if (a == null) {
            ex.unauthorized();
            return null;
        }
        if (guidKey != null && !a.guid.equals(Exchange.str(req, guidKey))) {
            ex.lendingReply(false, "Invalid user", 400, null);
            return null;
        }
        return req;
    }

    private LendingAuth.Account account(Exchange ex, String guidKey) throws Exception {
        return request(ex, guidKey) == null ? null : account(ex);
    }

    /** The token's account's loan of that guid; null after replying "Loan not found". */
    private Loan mine(Exchange ex, String guid) throws Exception {
        Loan l = loans.get(guid);
        if (l == null || !l.userGuid.equals(account(ex).guid)) {
            ex.lendingReply(false, "Loan not found", 404, null);
            return null;
        }
        return l;
    }

    private static JsonObject terms(Schedule s) {
        JsonObject o = new JsonObject();
        o.addProperty("RequestedAmount", s.amount);
        o.addProperty("Tenure", s.tenure.months);
        o.addProperty("RateOfInterest", s.tenure.rate);
        o.addProperty("InterestAmount", s.interest);
        o.addProperty("ProcessingFee", s.tenure.fee);
        o.addProperty("TotalPayableAmount", s.total);
        return o;
    }

    private static JsonObject terms(Request q) {
        JsonObject o = terms(q.schedule);
        o.addProperty("RequestNumber", q.number);
        o.addProperty("CreatedAt", q.createdAt);
        o.addProperty("Status", q.status);
        return o;
    }

    private static JsonObject loan(Loan l) {
        JsonObject o = new JsonObject();
        o.addProperty("LoanGuid", l.guid);
        o.addProperty("LoanNumber", l.number);
        o.addProperty("UserGuid", l.userGuid);
        o.addProperty("LoanAmount", l.schedule.amount);
        o.addProperty("DisbursedAmount", l.transactions.get(0).amount);
        o.addProperty("ProcessingFee", l.schedule.tenure.fee);
        o.addProperty("RateOfInterest", l.schedule.tenure.rate);
        o.addProperty("LoanTermOriginal", l.schedule.tenure.months);
        o.addProperty("LoanTermBalance", l.emisLeft);
        o.addProperty("OutstandingBalance", l.outstanding);
        o.addProperty("CurrentEMI", l.currentEmi());
        o.addProperty("EMIDueDate", l.status == ACTIVE ? now(l.due) : null);
        o.addProperty("CreatedAt", l.createdAt);
        o.addProperty("IsActive", l.status == ACTIVE);
        o.addProperty("StatusId", l.status);
        return o;
    }

    /** Result{TotalCount, DataList} of the request's page (PageNumber from 1, PageSize). */
    private static JsonObject page(List<JsonObject> rows, JsonObject req) {
        int size = Math.max(Exchange.num(req, "PageSize"), 1);
        int from = Math.min(Math.max(Exchange.num(req, "PageNumber") - 1, 0) * size, rows.size());
        JsonArray list = new JsonArray();
        rows.subList(from, Math.min(from + size, rows.size())).forEach(list::add);
        JsonObject r = new JsonObject();
        r.addProperty("TotalCount", rows.size());
        r.add("DataList", list);
        return r;
    }

    private static float round(double v) {
        return Math.round(v * 100) / 100f;
    }

    private static String now(Calendar c) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(c.getTime());
    }
}
