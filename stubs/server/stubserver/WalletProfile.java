package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URI;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the wallet API's profile and KYC endpoints: UserController/UpdateUserProfileForApp
 * (names, e-mail, picture), the mobile number that a logged-in user verifies by OTP
 * (UserController/VerifyOTP in WalletAuth hands it over), UserController/DocumentUpload (the KYC
 * document, whose picture must be on the S3 stand-in; the KYC state becomes pending) and
 * admin/documentdetail (the KYC state with the last document). The user is the one logged in with
 * the Token header.
 */
public final class WalletProfile {

    /** The KYC document a user uploaded last: type (1 ID card, 2 passport, 3 driving licence, 4 voter card), number, picture URL. */
    public static final class Document {
        public final int type;
        public final String number, image;

        Document(int type, String number, String image) {
            this.type = type;
            this.number = number;
            this.image = image;
        }
    }

    /** DocumetStatus values: none, pending, verified, rejected, upload again. */
    static final int DOC_NONE = 0, DOC_PENDING = 1, DOC_VERIFIED = 2;

    private static final Map<StubServer, WalletProfile> OF = new ConcurrentHashMap<>();

    private final StubServer server;
    /** Last KYC document per user id. */
    public final Map<Integer, Document> documents = new ConcurrentHashMap<>();

    private WalletProfile(StubServer server) {
        this.server = server;
    }

    static void register(StubServer s) {
        WalletProfile p = new WalletProfile(s);
        OF.put(s, p);
        s.wallet("POST", "UserController/UpdateUserProfileForApp", p::updateProfile);
        s.wallet("POST", "UserController/DocumentUpload", p::documentUpload);
        s.wallet("POST", "admin/documentdetail", p::documentDetail);
    }

    /** The profile area of a server. */
    public static WalletProfile of(StubServer s) {
        return OF.get(s);
    }

    /** Called by VerifyOTP: a phone (ISD code + number) verified with a login token becomes its user's mobile number. */
    void phoneVerified(State.User u, String phone) {
        if (u == null) {
            return;
        }
        for (JsonElement c : Countries.list("ALL")) {
            String isd = c.getAsJsonObject().get("IsdCode").getAsString();
            if (phone.startsWith(isd)) {
                u.stdCode = isd;
                u.mobile = phone.substring(isd.length());
                u.mobileVerified = true;
                return;
            }
        }
    }

    /** UpdateProfileModelRequest {FirstName, LastName, EmailId, ProfileImage ("" keeps the picture)} -> {status, isSuccess, message}. */
    void updateProfile(Exchange ex) throws Exception {
        JsonObject req = ex.walletRequest();
        State.User u = req == null ? null : user(ex);
        if (u == null) {
            return;
        }
        String first = Exchange.str(req, "FirstName").trim();
        String last = Exchange.str(req, "LastName").trim();
        String email = Exchange.str(req, "EmailId").trim();
        // Refusals keep status 200: the profile screen shows the message of a status 200 reply only.
        if (first.isEmpty() || last.isEmpty()) {
            ex.walletReply(200, false, "Enter your first and last name", null);
            return;
        }
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            ex.walletReply(200, false, "Enter a valid e-mail address", null);
            return;
        }
        for (State.User other : server.state.users.values()) {
            if (other != u && email.equalsIgnoreCase(other.email)) {
                ex.walletReply(200, false, "This e-mail is already registered", null);
                return;
            }
        }
        if (!email.equalsIgnoreCase(u.email)) {
            u.emailVerified = false;
        }
        u.firstName = first;
        u.lastName = last;
        u.email = email;
        String image = Exchange.str(req, "ProfileImage");
        if (!image.isEmpty()) {
            u.profileImage = image;
        }
        ex.walletReply(200, true, "Profile updated successfully", null);
    }

    /** DocumentUploadRequest {DocumentType, DocumentNumber, DocumentImage (URL on S3)} -> {status, isSuccess, message}; KYC pending. */
    void documentUpload(Exchange ex) throws Exception {
        JsonObject req = ex.walletRequest();
        State.User u = req == null ? null : user(ex);
        if (u == null) {
            return;
        }
        int type = Exchange.num(req, "DocumentType");
        String number = Exchange.str(req, "DocumentNumber").trim();
        String image = Exchange.str(req, "DocumentImage");
        if (u.documentStatus == DOC_PENDING || u.documentStatus == DOC_VERIFIED) {
            ex.walletReply(300, false, "Your KYC documents are already uploaded", null);
        } else if (type < 1 || type > 4 || number.isEmpty()) {
            ex.walletReply(300, false, "Choose the document type and enter its number", null);
        } else if (!stored(image)) {
            ex.walletReply(300, false, "The picture of the document was not uploaded", null);
        } else {
            documents.put(u.id, new Document(type, number, image));
            u.documentStatus = DOC_PENDING;
            u.docStatus = false;
            ex.walletReply(200, true, "Your KYC documents have been uploaded and are pending verification", null);
        }
    }

    /** Any body -> result{DocumetStatus, DocStatus, DocumentType, DocumentNumber, DocumentImage} of the token's user. */
    void documentDetail(Exchange ex) throws Exception {
        JsonObject req = ex.walletRequest();
        State.User u = req == null ? null : user(ex);
        if (u == null) {
            return;
        }
        Document d = documents.get(u.id);
        JsonObject r = new JsonObject();
        r.addProperty("DocumetStatus", u.documentStatus);
        r.addProperty("DocStatus", u.docStatus);
        r.addProperty("DocumentType", d == null ? 0 : d.type);
        r.addProperty("DocumentNumber", d == null ? null : d.number);
        r.addProperty("DocumentImage", d == null ? null : d.image);
        ex.walletReply(200, true, "KYC details", r);
    }

    /** Whether a picture URL https://{bucket}.{host}/{key} names an object stored on the S3 stand-in. */
    private boolean stored(String url) {
        try {
            URI uri = URI.create(url);
            String bucket = uri.getHost().split("\\.")[0];
            return S3.of(server).objects.containsKey(bucket + uri.getPath());
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** The logged-in user of the Token header, or null after replying (HTTP 401 for a device token). */
    private static State.User user(Exchange ex) throws Exception {
        State.User u = ex.user();
        if (u == null) {
            ex.unauthorized();
        }
        return u;
    }
}
