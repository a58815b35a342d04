package stubserver;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * In-memory state shared by every area of the stand-in server: sessions (temp and login tokens with
 * their key pairs), users, app installs and money movements. Areas keep their own further state in
 * their own files.
 */
public class State {

    /** One issued token with its own key pair; userId is null for a device (temp) token. */
    public static class Session {
        public final String token;
        /** Key the client encrypts its requests with (the reply field PublicKey). */
        public final String publicKey;
        /** Key the server encrypts its replies with (the reply field PrivateKey). */
        public final String privateKey;
        public volatile Integer userId;
        /** Set when the same user logged in again elsewhere: the token then answers status 401. */
        public volatile boolean takenOver;

        Session(String token, Integer userId) {
            this.token = token;
            this.publicKey = Crypto.newKey();
            this.privateKey = Crypto.newKey();
            this.userId = userId;
        }
    }

    /** A registered user; areas read and set the fields they need. */
    public static class User {
        public final int id;
        public String firstName, lastName, email, mobile, stdCode, password;
        /** Profile state (UserController/UserProfile): wallet balance in XOF, picture URL, e-mail and phone
         * checks, KYC document status (0 none, 1 pending, 2 verified, 3 rejected, 4 upload again), KYC ok
         * for transactions, push notifications on, transactions made. */
        public volatile double balance;
        public volatile String profileImage = "";
        public volatile boolean emailVerified = true, mobileVerified = true, docStatus, notificationOn = true;
        public volatile int documentStatus, transactionCount;

        User(int id) {
            this.id = id;
        }
    }

    /** One AppDownloadLog/InsertLog entry. */
    public static class Install {
        public final int deviceType;
        public final String deviceUniqueId, deviceToken;

        public Install(int deviceType, String deviceUniqueId, String deviceToken) {
            this.deviceType = deviceType;
            this.deviceUniqueId = deviceUniqueId;
            this.deviceToken = deviceToken;
        }
    }

    /**
     * One money movement; every area that moves money records it here (the history lists read them).
     * Amounts in XOF; the date is UTC in the app's yyyy-MM-dd'T'HH:mm:ss form.
     */
    public static class Transaction {
        public final String id, type, date;
        /** Service of the movement (4 = wallet user to wallet user); paying and paid user (0 = outside the wallet). */
        public final int serviceId, fromUserId, toUserId;
        /** Amount the payee gets, and the fee the payer pays on top. */
        public final double amount, fee;
        /** Payee outside the wallet (phone or account number, "" for a wallet user), and the payer's comment. */
        public final String account, comment;

        Transaction(String id, String type, int serviceId, int fromUserId, int toUserId, double amount, double fee,
                    String account, String comment) {
            this.id = id;
            this.type = type;
            this.serviceId = serviceId;
            this.fromUserId = fromUserId;
            this.toUserId = toUserId;
            this.amount = amount;
            this.fee = fee;
            this.account = account;
            this.comment = comment;
            this.date = now();
        }
    }

    /** The current UTC time in the app's yyyy-MM-dd'T'HH:mm:ss form. */
    public static String now() {
        return LocalDateTime.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"));
    }

    /** Credit every new wallet starts with, recorded as its first transaction. */
    public static final double STARTING_CREDIT = 10000;

    public final Map<String, Session> sessions = new ConcurrentHashMap<>();
    public final Map<Integer, User> users = new ConcurrentHashMap<>();
    public final List<Install> installs = new CopyOnWriteArrayList<>();
    public final List<Transaction> transactions = new CopyOnWriteArrayList<>();
    private final AtomicInteger nextUserId = new AtomicInteger(1);
    private final AtomicInteger nextTransactionId = new AtomicInteger(100001);

    /** Issues a new token with a new key pair; userId null for a device token. */
    public Session newSession(Integer userId) {
        Session s = new Session(Crypto.newKey().replaceAll("[^A-Za-z0-9]", ""), userId);
        sessions.put(s.token, s);
        return s;
    }

    public Session session(String token) {
        return token == null ? null : sessions.get(token);
    }

    public User newUser() {
        User u = new User(nextUserId.getAndIncrement());
        users.put(u.id, u);
        u.balance = STARTING_CREDIT;
        record("StartingCredit", 0, 0, u.id, STARTING_CREDIT, 0, "", "Welcome credit");
        return u;
    }

    /** Records a money movement (balances are moved by the caller) and returns it. */
    public Transaction record(String type, int serviceId, int fromUserId, int toUserId, double amount, double fee,
                              String account, String comment) {
        Transaction t = new Transaction(String.valueOf(nextTransactionId.getAndIncrement()), type, serviceId,
                fromUserId, toUserId, amount, fee, account, comment);
        transactions.add(t);
        return t;
    }

    public User user(Session s) {
        return s == null || s.userId == null ? null : users.get(s.userId);
    }
}
