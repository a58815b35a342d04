package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stands in for the wallet API behind the home screen and the drawer pages: the user's profile
 * (UserController/UserProfile, IsFirstTransaction), the banners, the admin limit message, the
 * balance in other currencies from a rate table, the push-notification switch, FAQ, feedback types
 * and saved feedback, and call-back requests (MasterDataController, adminvi). The user is the one
 * logged in with the Token header.
 */
public final class WalletHome {

    /** One saved feedback: the user, the type id and the text (sent in TypeName). */
    public static final class Feedback {
        public final int userId, typeId;
        public final String text;

        Feedback(int userId, int typeId, String text) {
            this.userId = userId;
            this.typeId = typeId;
            this.text = text;
        }
    }

    /** Daily limit shown to users whose KYC documents are not verified yet. */
    static final String KYC_LIMIT_MESSAGE = "Until your KYC documents are verified your transactions are limited to XOF 200000 per day";

    private static final Map<StubServer, WalletHome> OF = new ConcurrentHashMap<>();

    /** XOF for one unit of each currency shown in the home currency list (XOF first: the wallet's own). */
    private final Map<String, Double> xofPerUnit = new LinkedHashMap<>();
    /** Banner picture file and the page it opens ("" = no page). */
    private final Map<String, String> banners = new LinkedHashMap<>();
    private final Map<String, String[]> faq = new LinkedHashMap<>();
    private final Map<Integer, String> feedbackTypes = new LinkedHashMap<>();
    public final List<Feedback> feedback = new CopyOnWriteArrayList<>();
    /** Users who asked for a call back, in order. */
    public final List<Integer> callBacks = new CopyOnWriteArrayList<>();
    /** Message from the admin for every user ("" = none). */
    public volatile String adminMessage = "";

    private WalletHome() {
        xofPerUnit.put("XOF", 1.0);
        xofPerUnit.put("EUR", 655.957);
        xofPerUnit.put("USD", 600.0);
        xofPerUnit.put("GHS", 50.0);
        xofPerUnit.put("NGN", 0.4);
        banners.put("welcome.png", "");
        banners.put("add-money.png", "https://walletapp.example/offers/add-money");
        banners.put("airtime.png", "https://walletapp.example/offers/airtime");
        faq.put("How do I add money to my wallet?", new String[]{"Tap Add money on the home screen.",
                "Choose a card, mobile money or a cash deposit and enter the amount."});
        faq.put("Why is my transaction limited?", new String[]{"Until your KYC documents are verified a daily limit applies."});
        faq.put("How do I change my password?", new String[]{"Open Settings and tap Change password."});
        feedbackTypes.put(1, "Suggestion");
        feedbackTypes.put(2, "Complaint");
        feedbackTypes.put(3, "Appreciation");
    }

    static void register(StubServer s) {
        WalletHome h = new WalletHome();
        OF.put(s, h);
        s.wallet("POST", "UserController/UserProfile", h::profile);
        s.wallet("POST", "UserController/IsFirstTransaction", h::isFirstTransaction);
        s.wallet("POST", "MasterDataController/GetBanner", h::banners);
        s.wallet("POST", "adminvi/GetTransactionLimitAUMessage", h::adminAlert);
        s.wallet("POST", "MasterDataController/GetCurrencyValue", h::currencyValues);
        s.wallet("POST", "MasterDataController/ChangeNotification", h::changeNotification);
        s.wallet("GET", "MasterDataController/FAQ", h::faq);
        s.wallet("POST", "MasterDataController/FeedBackTypes", h::feedbackTypes);
        s.wallet("POST", "MasterDataController/SaveFeedBack", h::saveFeedback);
        s.wallet("POST", "MasterDataController/CallBack", h::callBack);
    }

    /** The home area of a server. */
    public static WalletHome of(StubServer s) {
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

    /** No body -> GetProfileResponse result from the user record. */
    void profile(Exchange ex) throws Exception {
        State.User u = user(ex);
        if (u == null) {
            return;
        }
        JsonObject r = new JsonObject();
        r.addProperty("WalletUserId", u.id);
        r.addProperty("FirstName", u.firstName);
        r.addProperty("LastName", u.lastName);
        r.addProperty("EmailId", u.email);
        r.addProperty("MobileNo", u.mobile);
        r.addProperty("StdCode", u.stdCode);
        r.addProperty("CurrentBalance", amount(u.balance));
        r.addProperty("ProfileImage", u.profileImage);
        r.addProperty("QrCode", u.stdCode + "," + u.mobile);
        r.addProperty("IsEmailVerified", u.emailVerified);
        r.addProperty("IsMobileNoVerified", u.mobileVerified);
        r.addProperty("DocumetStatus", u.documentStatus);
        r.addProperty("DocStatus", u.docStatus);
        ex.walletReply(200, true, "User profile", r);
    }

    /** AccVerifyTvReq {UserId} -> result{IsFirstTransaction}: whether the token's user has made a transaction yet. */
    void isFirstTransaction(Exchange ex) throws Exception {
        JsonObject req = ex.walletRequest();
        State.User u = req == null ? null : user(ex);
        if (u == null) {
            return;
        }
        JsonObject r = new JsonObject();
        r.addProperty("IsFirstTransaction", u.transactionCount > 0);
        ex.walletReply(200, true, "Success", r);
    }

    /** No body -> result[{BannerImage, BannerUrl}]; pictures on the stand-in's S3 path. */
    void banners(Exchange ex) throws Exception {
        if (user(ex) == null) {
            return;
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, String> b : banners.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("BannerImage", ex.server.url() + StubServer.S3 + "banner-bucket/" + b.getKey());
            o.addProperty("BannerUrl", b.getValue());
            list.add(o);
        }
        ex.walletReply(200, true, "Success", list);
    }

    /** No body -> result{Message}: the admin message, else the KYC limit for users not verified yet. */
    void adminAlert(Exchange ex) throws Exception {
        State.User u = user(ex);
        if (u == null) {
            return;
        }
        JsonObject r = new JsonObject();
        r.addProperty("Message", !adminMessage.isEmpty() ? adminMessage : u.docStatus ? "" : KYC_LIMIT_MESSAGE);
        ex.walletReply(200, true, "Success", r);
    }

    /**
     * GetCurrencyValueRequest {Walletuserid} -> result[{TxtfinalAmt}]: the token's user's balance in each
     * currency of the table, a plain number (the pay screens parse the chosen row as the balance).
     */
    void currencyValues(Exchange ex) throws Exception {
        JsonObject req = ex.walletRequest();
        State.User u = req == null ? null : user(ex);
        if (u == null) {
            return;
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Double> c : xofPerUnit.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("TxtfinalAmt", amount(u.balance / c.getValue()));
            list.add(o);
        }
        ex.walletReply(200, true, "Success", list);
    }

    /** No body: turns the user's push notifications over -> {status, isSuccess, message}. */
    void changeNotification(Exchange ex) throws Exception {
        State.User u = user(ex);
        if (u == null) {
            return;
        }
        u.notificationOn = !u.notificationOn;
        ex.walletReply(200, true, u.notificationOn ? "Notifications turned on" : "Notifications turned off", null);
    }

    /** GET -> result[{QuestionText, FaqDetails[{Detail}]}]. */
    void faq(Exchange ex) throws Exception {
        if (user(ex) == null) {
            return;
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, String[]> q : faq.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("QuestionText", q.getKey());
            JsonArray details = new JsonArray();
            for (String d : q.getValue()) {
                JsonObject detail = new JsonObject();
                detail.addProperty("Detail", d);
                details.add(detail);
            }
            o.add("FaqDetails", details);
            list.add(o);
        }
        ex.walletReply(200, true, "Success", list);
    }

    /** No body -> result[{FeedbackTypeId, TypeName}]. */
    void feedbackTypes(Exchange ex) throws Exception {
        if (user(ex) == null) {
            return;
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<Integer, String> t : feedbackTypes.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("FeedbackTypeId", t.getKey());
            o.addProperty("TypeName", t.getValue());
            list.add(o);
        }
        ex.walletReply(200, true, "Success", list);
    }

    /** FeedBackTypeModel {FeedbackTypeId, TypeName = the feedback text} -> saved; {status, isSuccess, message}. */
    void saveFeedback(Exchange ex) throws Exception {
        JsonObject req = ex.walletRequest();
        State.User u = req == null ? null : user(ex);
        if (u == null) {
            return;
        }
        int type = Exchange.num(req, "FeedbackTypeId");
        String text = Exchange.str(req, "TypeName").trim();
        if (!feedbackTypes.containsKey(type)) {
            ex.walletReply(300, false, "Select a feedback type", null);
        } else if (text.isEmpty()) {
            ex.walletReply(300, false, "Enter your feedback", null);
        } else {
            feedback.add(new Feedback(u.id, type, text));
            ex.walletReply(200, true, "Thank you for your feedback", null);
        }
    }

    /** {WalletUserId}: the user asks the support team to call back -> {status, isSuccess, message}. */
    void callBack(Exchange ex) throws Exception {
        JsonObject req = ex.walletRequest();
        State.User u = req == null ? null : user(ex);
        if (u == null) {
            return;
        }
        callBacks.add(Exchange.num(req, "WalletUserId"));
        ex.walletReply(200, true, "Our support team will call you on " + u.stdCode + " " + u.mobile, null);
    }

    private static String amount(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }
}
