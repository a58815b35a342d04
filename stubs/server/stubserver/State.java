package stubserver;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * In-memory state shared by every area of the stand-in server: sessions (temp and login tokens with
 * their key pairs), users and app installs. Areas keep their own further state in their own files.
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

    public final Map<String, Session> sessions = new ConcurrentHashMap<>();
    public final Map<Integer, User> users = new ConcurrentHashMap<>();
    public final List<Install> installs = new CopyOnWriteArrayList<>();
    private final AtomicInteger nextUserId = new AtomicInteger(1);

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
        return u;
    }

    public User user(Session s) {
        return s == null || s.userId == null ? null : users.get(s.userId);
    }
}
