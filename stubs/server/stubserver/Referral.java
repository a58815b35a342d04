package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stands in for the referral campaign server of the ixvora SDK (plain GET, JSON replies):
 * accounts (bid, key bid_e) with their campaigns, the users the SDK identified and the invitations
 * waiting for an install. userDetails identifies (or enrols) a user by email or mobile, settings
 * lists the account's active campaigns, tracking_ios gives an install its referrer once, and
 * referral_stats is the page a user's stats link points at. A wrong bid/bid_e gets
 * {"Authentication":"fail",...}.
 */
public final class Referral {

    public static class Account {
        public final int bid;
        public volatile String key;
        public String closeText;
        public final Map<Integer, Campaign> campaigns = new ConcurrentHashMap<>();
        public final List<User> users = new CopyOnWriteArrayList<>();
        public final List<Invite> invites = new CopyOnWriteArrayList<>();

        Account(int bid, String key, String closeText) {
            this.bid = bid;
            this.key = key;
            this.closeText = closeText;
        }

        public User user(String email, String mobile, String fname) {
            User u = new User(NEXT_ID.getAndIncrement());
            u.email = email;
            u.mobile = mobile;
            u.fname = fname;
            u.code = "IR" + u.id;
            users.add(u);
            return u;
        }

        /** An invitation of referrer to a campaign; invitee null = an open link (any install matches). */
        public Invite invite(User referrer, int campaignId, String invitee) {
            Invite i = new Invite(referrer, campaignId, invitee);
            invites.add(i);
            return i;
        }
    }

    public static class Campaign {
        public final int id;
        public boolean active;
        public String tnc, howItWorks;

        Campaign(int id, boolean active, String tnc, String howItWorks) {
            this.id = id;
            this.active = active;
            this.tnc = tnc;
            this.howItWorks = howItWorks;
        }
    }

    public static class User {
        public final int id;
        public String email, mobile, fname, code;

        User(int id) {
            this.id = id;
        }
    }

    public static class Invite {
        public final User referrer;
        public final int campaignId;
        public final String invitee;
        public volatile boolean joined;

        Invite(User referrer, int campaignId, String invitee) {
            this.referrer = referrer;
            this.campaignId = campaignId;
            this.invitee = invitee;
        }
    }

    public static final Map<Integer, Account> ACCOUNTS = new ConcurrentHashMap<>();
    private static final AtomicInteger NEXT_ID = new AtomicInteger(501);

    static {
        // the wallet app's account (its manifest meta-data com.ixvora.ixvora.APP_ID / APP_KEY)
        Account a = new Account(27001, "ezp-k4f8t2w9", "Got it");
        a.campaigns.put(27230, new Campaign(27230, true,
                "<p>Rewards are credited once your friend's first payment succeeds.</p>",
                "<p>Share your link. When a friend joins, you both earn a reward.</p>"));
        a.campaigns.put(27231, new Campaign(27231, false, "<p>Offer ended.</p>", "<p>Invite two friends.</p>"));
        a.user("ama@example.com", "0241112222", "Ama");
        ACCOUNTS.put(a.bid, a);
    }

    private Referral() {
    }

    static void register(StubServer s) {
        s.referral("GET", "userDetails", Referral::userDetails);
        s.referral("GET", "settings", Referral::settings);
        s.referral("GET", "tracking_ios", Referral::tracking);
        s.referral("GET", "referral_stats", Referral::stats);
    }

    /** The account of bid/bid_e, or null after replying the authentication failure. */
    static Account account(Exchange ex) throws IOException {
        Account a = null;
        try {
            a = ACCOUNTS.get(Integer.valueOf(ex.query("bid")));
        } catch (NumberFormatException e) {
            // no account
        }
        if (a == null || !a.key.equals(ex.query("bid_e"))) {
            JsonObject o = new JsonObject();
            o.addProperty("Authentication", "fail");
            o.addProperty("Error", "Invalid authentication");
            ex.reply(o);
            return null;
        }
        return a;
    }

    /** A query value, null when absent, empty or the text "null" (what the client sends for null). */
    static String given(Exchange ex, String name) {
        String v = ex.query(name);
        return v == null || v.isEmpty() || v.equals("null") ? null : v;
    }

    /** {} without email and mobile; else the (new) user with a stats link per active campaign. */
    static void userDetails(Exchange ex) throws IOException {
        Account a = account(ex);
        if (a == null) {
            return;
        }
        String email = given(ex, "email"), mobile = given(ex, "mobile"), fname = given(ex, "fname");
        JsonObject o = new JsonObject();
        if (email == null && mobile == null) {
            ex.reply(o);
            return;
        }
        User u = null;
        for (User x : a.users) {
            if ((email != null && email.equalsIgnoreCase(x.email)) || (mobile != null && mobile.equals(x.mobile))) {
                u = x;
            }
        }
        if (u == null) {
            u = a.user(email, mobile, fname);
        } else {
            u.email = email != null ? email : u.email;
            u.mobile = mobile != null ? mobile : u.mobile;
            u.fname = fname != null ? fname : u.fname;
        }
        JsonObject stats = new JsonObject();
        for (Campaign c : a.campaigns.values()) {
            if (c.active) {
                JsonObject s = new JsonObject();
                s.addProperty("referral_stats", "http://" + ex.header("Host") + StubServer.REFERRAL
                        + "referral_stats?bid=" + a.bid + "&userID=" + u.id + "&campaignID=" + c.id);
                stats.add(String.valueOf(c.id), s);
            }
        }
        o.addProperty("Authentication", "success");
        o.addProperty("userID", u.id);
        o.addProperty("email", u.email);
        o.addProperty("fname", u.fname);
        o.addProperty("mobile", u.mobile);
        o.add("userStats2", stats);
        ex.reply(o);
    }

    /** The account's active campaigns; an unknown or inactive campaign is simply not listed. */
    static void settings(Exchange ex) throws IOException {
        Account a = account(ex);
        if (a == null) {
            return;
        }
        JsonArray list = new JsonArray();
        int first = 0;
        for (Campaign c : a.campaigns.values()) {
            if (c.active) {
                JsonObject o = new JsonObject();
                o.addProperty("campaignID", c.id);
                o.addProperty("tnc", c.tnc);
                o.addProperty("howItWorks", c.howItWorks);
                list.add(o);
                first = first == 0 ? c.id : first;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("Authentication", "success");
        o.addProperty("default_campaign", first);
        o.addProperty("ir_alert_close_text", a.closeText);
        o.add("campaigns", list);
        ex.reply(o);
    }

    /** The first open invitation for this install (invitee = the "mobile" sent, or an open link), once. */
    static void tracking(Exchange ex) throws IOException {
        Account a = account(ex);
        if (a == null) {
            return;
        }
        String mobile = given(ex, "mobile");
        JsonObject o = new JsonObject();
        o.addProperty("Authentication", "success");
        o.addProperty("ir_ref", "");
        for (Invite i : a.invites) {
            if (!i.joined && (i.invitee == null || i.invitee.equalsIgnoreCase(mobile))) {
                i.joined = true;
                o.addProperty("ir_ref", String.valueOf(i.referrer.id));
                o.addProperty("ir_code", i.referrer.code);
                break;
            }
        }
        ex.reply(o);
    }

    /** HTML page: how many invited friends joined a campaign through the user. */
    static void stats(Exchange ex) throws IOException {
        Account a = ACCOUNTS.get(Integer.valueOf(ex.query("bid")));
        int user = Integer.parseInt(ex.query("userID")), campaign = Integer.parseInt(ex.query("campaignID"));
        int joined = 0;
        for (Invite i : a.invites) {
            joined += i.joined && i.referrer.id == user && i.campaignId == campaign ? 1 : 0;
        }
        ex.send(200, "text/html; charset=utf-8", "<p>Friends joined: " + joined + "</p>");
    }
}
