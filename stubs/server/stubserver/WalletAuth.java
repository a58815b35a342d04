package stubserver;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stands in for the wallet API's account endpoints (UserController): sign up with a phone OTP
 * (SendOtp, CallBackOtp, VerifyOTP, SignUp), Login with the login type, ForgotPassword (a
 * temporary password), ChangePassword and Logout. Login issues a new token with its own key pair
 * bound to the user; a later login of the same user takes the older login tokens over (they then
 * answer status 401). SMS, calls and e-mails the real server sends land in an outbox.
 */
public final class WalletAuth {

    /** Login types of the Login reply: first login, normal login, login with a temporary password. */
    static final int FIRST_LOGIN = 1, NORMAL_LOGIN = 2, TEMP_PASSWORD_LOGIN = 3;

    private static final Map<StubServer, WalletAuth> OF = new ConcurrentHashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();

    private final StubServer server;
    /** OTP issued per phone (ISD code + number). */
    private final Map<String, String> otps = new ConcurrentHashMap<>();
    /** Phones (ISD code + number) whose OTP was verified. */
    private final List<String> verifiedPhones = new CopyOnWriteArrayList<>();
    /** Users who have logged in at least once. */
    private final List<Integer> loggedInBefore = new CopyOnWriteArrayList<>();
    /** Users whose password is a temporary one from ForgotPassword. */
    private final List<Integer> tempPassword = new CopyOnWriteArrayList<>();
    /** Messages sent per recipient (phone ISD code + number, or e-mail). */
    private final Map<String, List<String>> outbox = new ConcurrentHashMap<>();

    private WalletAuth(StubServer server) {
        this.server = server;
    }

    static void register(StubServer s) {
        WalletAuth a = new WalletAuth(s);
        OF.put(s, a);
        s.wallet("POST", "UserController/SendOtp", ex -> a.sendOtp(ex, false));
        s.wallet("POST", "UserController/CallBackOtp", ex -> a.sendOtp(ex, true));
        s.wallet("POST", "UserController/VerifyOTP", a::verifyOtp);
        s.wallet("POST", "UserController/SignUp", a::signUp);
        s.wallet("POST", "UserController/Login", a::login);
        s.wallet("POST", "UserController/ForgotPassword", a::forgotPassword);
        s.wallet("POST", "UserController/ChangePassword", a::changePassword);
        s.wallet("GET", "UserController/Logout", a::logout);
    }

    /** The account area of a server. */
    public static WalletAuth of(StubServer s) {
        return OF.get(s);
    }

    /** The last message sent to a phone (ISD code + number) or an e-mail address, or null. */
    public String lastMessage(String to) {
        List<String> l = outbox.get(to);
        return l == null || l.isEmpty() ? null : l.get(l.size() - 1);
    }

    /** Whether a phone (ISD code + number) passed VerifyOTP. */
    public boolean isPhoneVerified(String phone) {
        return verifiedPhones.contains(phone);
    }

    /** Registers a user as SignUp does (for other areas' tests that start logged in). */
    public State.User addUser(String firstName, String lastName, String email, String stdCode, String mobile, String password) {
        State.User u = server.state.newUser();
        u.firstName = firstName;
        u.lastName = lastName;
        u.email = email;
        u.stdCode = stdCode;
        u.mobile = mobile;
        u.password = password;
        return u;
    }

    /** Logs a user in as Login does: a new token bound to the user; older login tokens are taken over. */
    public State.Session login(State.User u) {
        for (State.Session old : server.state.sessions.values()) {
            if (old.userId != null && old.userId == u.id) {
                old.takenOver = true;
            }
        }
        return server.state.newSession(u.id);
    }

    /** SendOtpRequest {IsdCode, MobileNo} -> {status, isSuccess, message}; SMS (or a call) with a new 4-digit code. */
    void sendOtp(Exchange ex, boolean call) throws Exception {
        JsonObject req = ex.walletRequest();
        if (req == null) {
            return;
        }
        String isd = Exchange.str(req, "IsdCode");
        String mobile = Exchange.str(req, "MobileNo");
        if (isd.isEmpty() || !mobile.matches("\\d{5,15}")) {
            ex.walletReply(300, false, "Enter a valid mobile number", null);
            return;
        }
        String otp = call && otps.containsKey(isd + mobile) ? otps.get(isd + mobile) : String.format("%04d", RANDOM.nextInt(10000));
        otps.put(isd + mobile, otp);
        verifiedPhones.remove(isd + mobile);
        send(isd + mobile, call ? "Call: your EziPay verification code is " + otp
                : "<#> Your EziPay verification code is " + otp);
        ex.walletReply(200, true, call ? "You will receive a call with your OTP shortly" : "OTP sent to " + isd + mobile, null);
    }

    /** VerifyOtpRequest {MobileNo = ISD code + number, Otp} or {IsdCode, MobileNo, Otp} -> {status, isSuccess, message}. */
    void verifyOtp(Exchange ex) throws Exception {
        JsonObject req = ex.walletRequest();
        if (req == null) {
            return;
        }
        String phone = Exchange.str(req, "IsdCode") + Exchange.str(req, "MobileNo");
        String otp = otps.get(phone);
        if (otp == null || !otp.equals(Exchange.str(req, "Otp"))) {
            ex.walletReply(300, false, "Invalid OTP", null);
            return;
        }
        verifiedPhones.add(phone);
        WalletProfile.of(server).phoneVerified(ex.user(), phone);
        ex.walletReply(200, true, "OTP verified", null);
    }

    /** SignUpRequest -> {status, isSuccess, message, result{user}}; needs the OTP issued to the phone. */
    void signUp(Exchange ex) throws Exception {
        JsonObject req = ex.walletRequest();
        if (req == null) {
            return;
        }
        String email = Exchange.str(req, "Email").trim();
        String std = Exchange.str(req, "StdCode");
        String mobile = Exchange.str(req, "MobileNumber");
        String otp = otps.get(std + mobile);
        String error = null;
        if (Exchange.str(req, "FirstName").isEmpty() || email.isEmpty() || Exchange.str(req, "Password").length() < 6) {
            error = "Fill in every field";
        } else if (otp == null || !otp.equals(Exchange.str(req, "OTP"))) {
            error = "Invalid OTP";
        } else if (find(email) != null || find(mobile) != null) {
            error = "This e-mail or mobile number is already registered";
        }
        if (error != null) {
            ex.walletReply(300, false, error, null);
            return;
        }
        otps.remove(std + mobile);
        State.User u = addUser(Exchange.str(req, "FirstName"), Exchange.str(req, "LastName"), email, std, mobile,
                Exchange.str(req, "Password"));
        send(email, "Welcome to EziPay, verify your e-mail address");
        ex.walletReply(200, true, "Registered successfully", profile(u, null));
    }

    /** LoginRequestModel {Email_id (e-mail or mobile), Password, ...} -> LoginResponseModel with a new token. */
    void login(Exchange ex) throws Exception {
        JsonObject req = ex.walletRequest();
        if (req == null) {
            return;
        }
        State.User u = find(Exchange.str(req, "Email_id").trim());
        if (u == null || !u.password.equals(Exchange.str(req, "Password"))) {
            ex.walletReply(300, false, "Invalid login id or password", null);
            return;
        }
        int type = tempPassword.contains(u.id) ? TEMP_PASSWORD_LOGIN
                : loggedInBefore.contains(u.id) ? NORMAL_LOGIN : FIRST_LOGIN;
        if (!loggedInBefore.contains(u.id)) {
            loggedInBefore.add(u.id);
        }
        JsonObject result = profile(u, login(u));
        result.addProperty("LoginType", type);
        ex.walletReply(200, true, "Login successful", result);
    }

    /** {Email_id (e-mail or mobile)} -> {status, isSuccess, message}; a temporary password goes to the user's e-mail. */
    void forgotPassword(Exchange ex) throws Exception {
        JsonObject req = ex.walletRequest();
        if (req == null) {
            return;
        }
        State.User u = find(Exchange.str(req, "Email_id").trim());
        if (u == null) {
            ex.walletReply(300, false, "No account with this e-mail or mobile number", null);
            return;
        }
        u.password = "Tmp" + String.format("%06d", RANDOM.nextInt(1000000));
        if (!tempPassword.contains(u.id)) {
            tempPassword.add(u.id);
        }
        send(u.email, "Your temporary EziPay password is " + u.password);
        ex.walletReply(200, true, "A temporary password has been sent to your e-mail", null);
    }

    /** {OldPassword, NewPassword} with a login token -> {status, isSuccess, message}. */
    void changePassword(Exchange ex) throws Exception {
        JsonObject req = ex.walletRequest();
        if (req == null) {
            return;
        }
        State.User u = ex.user();
        String newPassword = Exchange.str(req, "NewPassword");
        if (u == null) {
            ex.walletReply(300, false, "Log in first", null);
        } else if (!u.password.equals(Exchange.str(req, "OldPassword"))) {
            ex.walletReply(300, false, "Old password is wrong", null);
        } else if (newPassword.length() < 6 || newPassword.equals(u.password)) {
            ex.walletReply(300, false, "Choose a new password of at least 6 characters", null);
        } else {
            u.password = newPassword;
            tempPassword.remove((Integer) u.id);
            ex.walletReply(200, true, "Password changed successfully", null);
        }
    }

    /** GET with the login token -> {status, isSuccess, message}; the token ends. */
    void logout(Exchange ex) throws Exception {
        State.Session s = ex.requireSession();
        if (s == null) {
            return;
        }
        ex.walletReply(200, true, "Logged out", null);
        server.state.sessions.remove(s.token);
    }

    /** The user with this e-mail (any case) or mobile number (with or without its ISD code), or null. */
    private State.User find(String id) {
        for (State.User u : server.state.users.values()) {
            if (id.equalsIgnoreCase(u.email) || id.equals(u.mobile) || id.equals(u.stdCode + u.mobile)) {
                return u;
            }
        }
        return null;
    }

    private void send(String to, String text) {
        outbox.computeIfAbsent(to, k -> new CopyOnWriteArrayList<>()).add(text);
    }

    /** The user fields of the Login / SignUp result; the token and keys of the session if there is one. */
    private static JsonObject profile(State.User u, State.Session s) {
        JsonObject r = new JsonObject();
        r.addProperty("WalletUserId", u.id);
        r.addProperty("FirstName", u.firstName);
        r.addProperty("LastName", u.lastName);
        r.addProperty("EmailId", u.email);
        r.addProperty("MobileNo", u.mobile);
        r.addProperty("StdCode", u.stdCode);
        r.addProperty("ProfileImage", u.profileImage);
        r.addProperty("QrCode", u.stdCode + "," + u.mobile);
        r.addProperty("QrCodeUrl", "");
        r.addProperty("UserType", 1);
        r.addProperty("IsNotificationOn", u.notificationOn);
        if (s != null) {
            r.addProperty("Token", s.token);
            r.addProperty("PublicKey", s.publicKey);
            r.addProperty("PrivateKey", s.privateKey);
        }
        return r;
    }
}
