package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stands in for the lending API's account area after sign-in: Logout (ends the token), the profile
 * (GetProfile, UpdateProfile), the notification setting (ChangeSetting), bank accounts
 * (GetBankDetails, InsertBankDetail, UpdateBankDetail), KYC documents and their review status
 * (GetKycDetails, SaveKycDetail), notifications with their read state (GetNotifications,
 * GetNotificationCount), queries and issue reports (SubmitQuery, ReportIssue) and the dashboard
 * banners (GetBannerForApp). Every call needs a login token; the Guid / UserGuid it names must be
 * the token's own account. The server writes a notification for what it receives.
 */
public final class LendingAccount {

    /** KYC review states: no documents, pending review, verified, rejected. */
    static final int KYC_NONE = 0, KYC_PENDING = 1, KYC_VERIFIED = 2, KYC_REJECTED = 3;
    /** Host prefix the app strips from stored document names (remote documents start with it). */
    static final String UPLOADS = "https://uploads.example/";

    private static final Map<StubServer, LendingAccount> OF = new ConcurrentHashMap<>();

    /** One bank account of a user. */
    public static class Bank {
        public final String guid = UUID.randomUUID().toString();
        public String bankName, accountNumber;
        public boolean active = true;
        public final String createdAt = now();
    }

    /** One KYC document: DocType 1 = ID proof, 2 = card / passport. */
    public static class Document {
        public int type;
        public String number, name;
    }

    /** One notification; read once it was listed. */
    public static class Notice {
        public final String guid = UUID.randomUUID().toString();
        public String title, text;
        public boolean read;
        public final String createdAt = now();
    }

    /** A query to the admin (SubmitQuery) or an issue report (ReportIssue). */
    public static class Message {
        public String title, description;
        public final String createdAt = now();
    }

    /** What this area keeps per lending account. */
    public static class Data {
        public boolean notificationsOn = true;
        public int kycStatus = KYC_NONE;
        public final List<Document> documents = new CopyOnWriteArrayList<>();
        public final List<Bank> banks = new CopyOnWriteArrayList<>();
        public final List<Notice> notices = new CopyOnWriteArrayList<>();
        public final List<Message> queries = new CopyOnWriteArrayList<>();
        public final List<Message> issues = new CopyOnWriteArrayList<>();
    }

    /** One dashboard banner: {Title, Description, BannerImage, BannerUrl}. */
    public static class Banner {
        public String title, description, image, url;
    }

    private final StubServer server;
    /** Per account, by UserGuid. */
    private final Map<String, Data> data = new ConcurrentHashMap<>();
    /** Banners shown on every dashboard, in order. */
    public final List<Banner> banners = new CopyOnWriteArrayList<>();

    private LendingAccount(StubServer server) {
        this.server = server;
    }

    static void register(StubServer s) {
        LendingAccount a = new LendingAccount(s);
        OF.put(s, a);
        s.lending("POST", "Logout", a::logout);
        s.lending("POST", "GetProfile", a::getProfile);
        s.lending("POST", "UpdateProfile", a::updateProfile);
        s.lending("POST", "ChangeSetting", a::changeSetting);
        s.lending("POST", "GetBankDetails", a::getBankDetails);
        s.lending("POST", "InsertBankDetail", a::insertBankDetail);
        s.lending("POST", "UpdateBankDetail", a::updateBankDetail);
        s.lending("POST", "GetKycDetails", a::getKycDetails);
        s.lending("POST", "SaveKycDetail", a::saveKycDetail);
        s.lending("POST", "GetNotificationCount", a::getNotificationCount);
        s.lending("POST", "GetNotifications", a::getNotifications);
        s.lending("POST", "SubmitQuery", a::submitQuery);
        s.lending("POST", "ReportIssue", a::reportIssue);
        s.lending("GET", "GetBannerForApp", a::getBanners);
    }

    /** The account area of a server. */
    public static LendingAccount of(StubServer s) {
        return OF.get(s);
    }

    /** This area's data of an account (created on first use). */
    public Data of(String userGuid) {
        return data.computeIfAbsent(userGuid, k -> new Data());
    }

    /** Adds an unread notification for an account (other lending areas call this too). */
    public void notify(String userGuid, String title, String text) {
        Notice n = new Notice();
        n.title = title;
        n.text = text;
        of(userGuid).notices.add(n);
    }

    /** No body, login token -> the token ends; any later call with it gets HTTP 401. */
    void logout(Exchange ex) throws Exception {
        State.Session s = ex.requireSession();
        if (s == null) {
            return;
        }
        ex.lendingReply(true, "Logged out", 200, null);
        ex.state.sessions.remove(s.token);
    }

    /** {Guid} -> GetProfileModel.Result. */
    void getProfile(Exchange ex) throws Exception {
        LendingAuth.Account a = account(ex, "Guid");
        if (a != null) {
            ex.lendingReply(true, "Success", 200, profile(a));
        }
    }

    /** {EmailId, FirstName, LastName, ProfileImage, UserGuid} -> CommonResposeModel; an empty ProfileImage keeps the photo. */
    void updateProfile(Exchange ex) throws Exception {
        LendingAuth.Account a = account(ex, "UserGuid");
        if (a == null) {
            return;
        }
        String first = Exchange.str(ex.lendingRequest(), "FirstName").trim();
        if (first.length() < 2) {
            ex.lendingReply(false, "Enter your name", 400, null);
            return;
        }
        a.firstName = first;
        a.lastName = Exchange.str(ex.lendingRequest(), "LastName").trim();
        String image = Exchange.str(ex.lendingRequest(), "ProfileImage");
        if (!image.isEmpty()) {
            a.profileImage = image;
        }
        ex.lendingReply(true, "Profile updated", 200, profile(a));
    }

    /** {Guid} -> CommonForNoResultObject; turns the account's notifications over (Result 1 = on). */
    void changeSetting(Exchange ex) throws Exception {
        LendingAuth.Account a = account(ex, "Guid");
        if (a != null) {
            Data d = of(a.guid);
            d.notificationsOn = !d.notificationsOn;
            ex.lendingReply(true, d.notificationsOn ? "Notifications turned on" : "Notifications turned off", 200,
                    d.notificationsOn ? 1 : 0);
        }
    }

    /** {Guid} -> GetBankListResponse.Result{TotalCount, DataList[...]} oldest first. */
    void getBankDetails(Exchange ex) throws Exception {
        LendingAuth.Account a = account(ex, "Guid");
        if (a == null) {
            return;
        }
        JsonArray list = new JsonArray();
        for (Bank b : of(a.guid).banks) {
            JsonObject o = new JsonObject();
            o.addProperty("BankGuid", b.guid);
            o.addProperty("BankName", b.bankName);
            o.addProperty("AccountNumber", b.accountNumber);
            o.addProperty("IsActive", String.valueOf(b.active));
            o.addProperty("CreatedAt", b.createdAt);
            list.add(o);
        }
        ex.lendingReply(true, "Success", 200, page(list, list.size()));
    }

    /** BankDetailsRequest {BankName, AccountNumber, UserGuid} -> CommonForNoResultObject; the new account becomes the active one. */
    void insertBankDetail(Exchange ex) throws Exception {
        LendingAuth.Account a = account(ex, "UserGuid");
        if (a == null) {
            return;
        }
        JsonObject req = ex.lendingRequest();
        String error = bankError(req);
        Data d = of(a.guid);
        for (Bank b : d.banks) {
            if (b.accountNumber.equals(Exchange.str(req, "AccountNumber")) && b.bankName.equals(Exchange.str(req, "BankName"))) {
                error = "This bank account is already added";
            }
        }
        if (error != null) {
            ex.lendingReply(false, error, 400, 0);
            return;
        }
        for (Bank b : d.banks) {
            b.active = false;
        }
        Bank b = new Bank();
        b.bankName = Exchange.str(req, "BankName");
        b.accountNumber = Exchange.str(req, "AccountNumber");
        d.banks.add(b);
        notify(a.guid, "Bank account added", b.bankName + " account ending " + last4(b.accountNumber) + " was added");
        ex.lendingReply(true, "Bank details saved", 200, 1);
    }

    /** BankDetailsRequest {BankGuid, BankName, AccountNumber, UserGuid} -> CommonForNoResultObject. */
    void updateBankDetail(Exchange ex) throws Exception {
        LendingAuth.Account a = account(ex, "UserGuid");
        if (a == null) {
            return;
        }
        JsonObject req = ex.lendingRequest();
        Bank bank = null;
        for (Bank b : of(a.guid).banks) {
            if (b.guid.equals(Exchange.str(req, "BankGuid"))) {
                bank = b;
            }
        }
        String error = bank == null ? "Bank account not found" : bankError(req);
        if (error != null) {
            ex.lendingReply(false, error, 400, 0);
            return;
        }
        bank.bankName = Exchange.str(req, "BankName");
        bank.accountNumber = Exchange.str(req, "AccountNumber");
        notify(a.guid, "Bank account updated", bank.bankName + " account ending " + last4(bank.accountNumber) + " was updated");
        ex.lendingReply(true, "Bank details updated", 200, 1);
    }

    /** {Guid} -> GetKycResponseModel.Result{KycStatus, Documents[{DocNumber, DocType, DocName}]}, names as remote addresses. */
    void getKycDetails(Exchange ex) throws Exception {
        LendingAuth.Account a = account(ex, "Guid");
        if (a == null) {
            return;
        }
        Data d = of(a.guid);
        JsonArray docs = new JsonArray();
        for (Document doc : d.documents) {
            JsonObject o = new JsonObject();
            o.addProperty("DocNumber", doc.number);
            o.addProperty("DocType", doc.type);
            o.addProperty("DocName", UPLOADS + doc.name);
            docs.add(o);
        }
        JsonObject result = new JsonObject();
        result.addProperty("KycStatus", d.kycStatus);
        result.add("Documents", docs);
        ex.lendingReply(true, "Success", 200, result);
    }

    /** KycRequestModel {UserGuid, Documents[{DocType 1 and 2, DocName, DocNumber}]} -> CommonForNoResultObject; review pending. */
    void saveKycDetail(Exchange ex) throws Exception {
        LendingAuth.Account a = account(ex, "UserGuid");
        if (a == null) {
            return;
        }
        Data d = of(a.guid);
        List<Document> docs = new ArrayList<>();
        JsonElement list = ex.lendingRequest().get("Documents");
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                Document doc = new Document();
                doc.type = Exchange.num(e.getAsJsonObject(), "DocType");
                doc.number = Exchange.str(e.getAsJsonObject(), "DocNumber").trim();
                doc.name = Exchange.str(e.getAsJsonObject(), "DocName").trim();
                docs.add(doc);
            }
        }
        String error = null;
        if (d.kycStatus == KYC_VERIFIED) {
            error = "Your KYC is verified, hence it cannot be updated now.";
        } else if (docs.size() != 2 || docs.get(0).type != 1 || docs.get(1).type != 2) {
            error = "Upload an ID proof and a card";
        } else {
            for (Document doc : docs) {
                if (doc.name.isEmpty() || doc.number.length() < 8) {
                    error = "Each document needs its file and a number of at least 8 characters";
                }
            }
        }
        if (error != null) {
            ex.lendingReply(false, error, 400, 0);
            return;
        }
        d.documents.clear();
        d.documents.addAll(docs);
        d.kycStatus = KYC_PENDING;
        notify(a.guid, "KYC submitted", "Your KYC documents were received and are under review");
        ex.lendingReply(true, "KYC details submitted", 200, KYC_PENDING);
    }

    /** {UserGuid} -> CommonForNoResultObject with Result = number of unread notifications. */
    void getNotificationCount(Exchange ex) throws Exception {
        LendingAuth.Account a = account(ex, "UserGuid");
        if (a != null) {
            int unread = 0;
            for (Notice n : of(a.guid).notices) {
                unread += n.read ? 0 : 1;
            }
            ex.lendingReply(true, "Success", 200, unread);
        }
    }

    /** GetLoanListRequest {UserGuid, PageNumber, PageSize} -> NotificationResponse.Result, newest first; listed ones become read. */
    void getNotifications(Exchange ex) throws Exception {
        LendingAuth.Account a = account(ex, "UserGuid");
        if (a == null) {
            return;
        }
        JsonObject req = ex.lendingRequest();
        int size = Math.max(1, Exchange.num(req, "PageSize"));
        int from = (Math.max(1, Exchange.num(req, "PageNumber")) - 1) * size;
        List<Notice> all = new ArrayList<>(of(a.guid).notices);
        JsonArray list = new JsonArray();
        for (int i = all.size() - 1 - from; i >= 0 && list.size() < size; i--) {
            Notice n = all.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("NotificationGuid", n.guid);
            o.addProperty("UserGuid", a.guid);
            o.addProperty("Title", n.title);
            o.addProperty("NotificationText", n.text);
            o.addProperty("Status", n.read ? 1 : 0);
            o.addProperty("TagId", 0);
            o.addProperty("IsActive", true);
            o.addProperty("CreatedAt", n.createdAt);
            list.add(o);
            n.read = true;
        }
        ex.lendingReply(true, "Success", 200, page(list, all.size()));
    }

    /** {UserGuid, Title, Description} -> CommonForNoResultObject. */
    void submitQuery(Exchange ex) throws Exception {
        message(ex, "Title", "Your query has been sent to the admin");
    }

    /** {UserGuid, IssueTitle, Description} -> CommonForNoResultObject. */
    void reportIssue(Exchange ex) throws Exception {
        message(ex, "IssueTitle", "Your issue has been reported");
    }

    /** No body -> BannerResponseModel.Result{TotalCount, DataList[{Title, Description, BannerImage, BannerUrl}]}. */
    void getBanners(Exchange ex) throws Exception {
        if (account(ex) == null) {
            ex.unauthorized();
            return;
        }
        JsonArray list = new JsonArray();
        for (Banner b : banners) {
            JsonObject o = new JsonObject();
            o.addProperty("Title", b.title);
            o.addProperty("Description", b.description);
            o.addProperty("BannerImage", b.image);
            o.addProperty("BannerUrl", b.url);
            list.add(o);
        }
        ex.lendingReply(true, "Success", 200, page(list, list.size()));
    }

    private void message(Exchange ex, String titleKey, String done) throws Exception {
        LendingAuth.Account a = account(ex, "UserGuid");
        if (a == null) {
            return;
        }
        JsonObject req = ex.lendingRequest();
        Message m = new Message();
        m.title = Exchange.str(req, titleKey).trim();
        m.description = Exchange.str(req, "Description").trim();
        if (m.title.length() < 2 || m.description.length() < 2) {
            ex.lendingReply(false, "Enter a title and a description", 400, 0);
            return;
        }
        ("Title".equals(titleKey) ? of(a.guid).queries : of(a.guid).issues).add(m);
        notify(a.guid, m.title, done);
        ex.lendingReply(true, done, 200, 1);
    }

    /** The token's account, or null after HTTP 401 for a missing, unknown, ended or device token. */
    private LendingAuth.Account account(Exchange ex) {
        return ex.session() == null ? null : LendingAuth.of(server).account(ex);
    }

    /** The token's account when the request's guid field names it; otherwise null after a 401 or a failure reply. */
    private LendingAuth.Account account(Exchange ex, String guidKey) throws Exception {
        JsonObject req = ex.lendingRequest();
        if (req == null) {
            return null;
        }
        LendingAuth.Account a = account(ex);
        if (a == null) {
            ex.unauthorized();
        } else if (!a.guid.equals(Exchange.str(req, guidKey))) {
            ex.lendingReply(false, "Invalid user", 400, null);
            return null;
        }
        return a;
    }

    private JsonObject profile(LendingAuth.Account a) {
        Data d = of(a.guid);
        JsonObject r = new JsonObject();
        r.addProperty("UserGuid", a.guid);
        r.addProperty("FirstName", a.firstName);
        r.addProperty("LastName", a.lastName);
        r.addProperty("Email", a.email);
        r.addProperty("StdCode", a.stdCode);
        r.addProperty("MobileNumber", a.mobile);
        r.addProperty("ProfileImage", a.profileImage == null ? "" : a.profileImage);
        r.addProperty("PrimaryAddress", a.primaryAddress == null ? "" : a.primaryAddress);
        r.addProperty("Latitude", a.latitude);
        r.addProperty("Longitude", a.longitude);
        r.addProperty("EziPayWalletId", a.walletId > 0 ? String.valueOf(a.walletId) : "");
        r.addProperty("KycStatus", d.kycStatus);
        r.addProperty("IsNotification", d.notificationsOn);
        r.addProperty("IsEmailVerified", false);
        r.addProperty("IsPhoneVerified", a.mobile != null && !a.mobile.isEmpty());
        return r;
    }

    private static String bankError(JsonObject req) {
        if (Exchange.str(req, "BankName").trim().isEmpty()) {
            return "Select a bank";
        }
        return Exchange.str(req, "AccountNumber").matches("\\d{16,20}") ? null : "Enter an account number of 16 to 20 digits";
    }

    private static JsonObject page(JsonArray list, int total) {
        JsonObject r = new JsonObject();
        r.addProperty("TotalCount", total);
        r.add("DataList", list);
        return r;
    }

    private static String last4(String number) {
        return number.length() > 4 ? number.substring(number.length() - 4) : number;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }
}
