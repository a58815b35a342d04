package stubserver;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stands in for the lending API's account endpoints: the wallet's silent sign-up
 * (SignUpFromEzipay, plain JSON), registration with a phone OTP (SendOTP, VerifyOTP, SignUp),
 * Login with its login type, ForgotPassword (a temporary password that makes the next login
 * LoginType 3) and ChangePassword. Lending accounts are the lending backend's own (by UserGuid),
 * apart from the wallet's users; a login or sign-up issues a new token with its own key pair bound
 * to the account. SMS and e-mails the real server sends land in an outbox.
 */
public final class LendingAuth {

    /** Login types of the Login reply: first login, normal login, login with a temporary password. */
    static final int FIRST_LOGIN = 1, NORMAL_LOGIN = 2, TEMP_PASSWORD_LOGIN = 3;

    private static final Map<StubServer, LendingAuth> OF = new ConcurrentHashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();

    /** One lending account; other lending areas read and set the fields they need. */
    public static class Account {
        public final String guid = UUID.randomUUID().toString();
        public int walletId;
        public String firstName, lastName, email, stdCode, mobile, password, profileImage, primaryAddress;
        public double latitude, longitude;
        public boolean tempPassword, loggedInBefore;
    }

    private final StubServer server;
    /** Accounts by UserGuid. */
    public final Map<String, Account> accounts = new ConcurrentHashMap<>();
    /** The account each login token belongs to. */
    private final Map<String, Account> byToken = new ConcurrentHashMap<>();
    /** OTP issued per phone (ISD code + number). */
    private final Map<String, String> otps = new ConcurrentHashMap<>();
    /** Phones (ISD code + number) whose OTP was verified. */
    private final List<String> verifiedPhones = new CopyOnWriteArrayList<>();
    /** Messages sent per recipient (phone ISD code + number, or e-mail). */
    private final Map<String, List<String>> outbox = new ConcurrentHashMap<>();

    private LendingAuth(StubServer server) {
        this.server = server;
    }

    static void register(StubServer s) {
        LendingAuth a = new LendingAuth(s);
        OF.put(s, a);
        s.lending("POST", "SignUpFromEzipay", a::signUpFromEzipay);
        s.lending("POST", "SendOTP", a::sendOtp);
        s.lending("POST", "VerifyOTP", a::verifyOtp);
        s.lending("POST", "SignUp", a::signUp);
        s.lending("POST", "Login", a::login);
        s.lending("POST", "ForgotPassword", a::forgotPassword);
        s.lending("POST", "ChangePassword", a::changePassword);
    }

    /** The lending account area of a server. */
    public static LendingAuth of(StubServer s) {
        return OF.get(s);
    }

    /** The account of the request's token, or null for a device (temp) token or an unknown one. */
    public Account account(Exchange ex) {
        String token = ex.token();
        return token == null ? null : byToken.get(token);
    }

    /** The account with this e-mail address (any case), or null. */
    public Account byEmail(String email) {
        for (Account a : accounts.values()) {
            if (!email.isEmpty() && email.equalsIgnoreCase(a.email)) {
                return a;
            }
        }
        return null;
    }

    /** The last message sent to a phone (ISD code + number) or an e-mail address, or null. */
    public String lastMessage(String to) {
        List<String> l = outbox.get(to);
        return l == null || l.isEmpty() ? null : l.get(l.size() - 1);
    }

    /** Registers an account as SignUp does (for tests that start from an existing account). */
    public Account addAccount(String firstName, String email, String stdCode, String mobile, String password) {
        Account a = new Account();
        a.firstName = firstName;
        a.lastName = "";
        a.email = email;
        a.stdCode = stdCode;
        a.mobile = mobile;
        a.password = password;
        accounts.put(a.guid, a);
        return a;
    }

    /** Logs an account in: a new token with its own key pair bound to the account. */
    public State.Session login(Account a) {
        State.Session s = server.state.newSession(null);
        byToken.put(s.token, a);
        return s;
    }

    /** Plain SignUpWithEziPayRequest -> {IsSuccess, Message, Result{UserGuid, Token, PublicKey, PrivateKey}}. */
    void signUpFromEzipay(Exchange ex) throws Exception {
        JsonObject req = ex.json();
        int walletId = Exchange.num(req, "EziPayWalletId");
        JsonObject reply = new JsonObject();
        if (walletId <= 0) {
            reply.addProperty("IsSuccess", false);
            reply.addProperty("Message", "EziPay wallet id is required");
            reply.add("Result", null);
        } else {
            Account a = null;
            for (Account each : accounts.values()) {
                if (each.walletId == walletId) {
                    a = each;
                }
            }
            if (a == null) {
                a = new Account();
                a.walletId = walletId;
                a.password = "";
                accounts.put(a.guid, a);
            }
            a.firstName = Exchange.str(req, "FirstName");
            a.lastName = Exchange.str(req, "LastName");
            a.email = Exchange.str(req, "EmailId");
            a.stdCode = Exchange.str(req, "StdCode");
            a.mobile = Exchange.str(req, "MobileNo");
            reply.addProperty("IsSuccess", true);
            reply.addProperty("Message", "Signed up with EziPay");
            reply.add("Result", credentials(a, login(a)));
        }
        reply.add("ErrorList", null);
        ex.reply(reply);
    }

    /** {IsdCode, MobileNo, EmailId, DeviceUniqueId} -> OtpRespose; SMS with a new 4-digit code. */
    void sendOtp(Exchange ex) throws Exception {
        JsonObject req = ex.lendingRequest();
        if (req == null) {
            return;
        }
        String phone = Exchange.str(req, "IsdCode") + Exchange.str(req, "MobileNo");
        String email = Exchange.str(req, "EmailId").trim();
        String error = null;
        if (Exchange.str(req, "IsdCode").isEmpty() || !Exchange.str(req, "MobileNo").matches("\\d{8,15}")) {
            error = "Enter a valid mobile number";
        } else if (byEmail(email) != null || byPhone(phone) != null) {
            error = "This e-mail or mobile number is already registered";
        }
        if (error != null) {
            ex.lendingReply(false, error, 400, otpResult(false, error));
            return;
        }
        String otp = String.format("%04d", RANDOM.nextInt(10000));
        otps.put(phone, otp);
        verifiedPhones.remove(phone);
        send(phone, "Your verification code is " + otp);
        ex.lendingReply(true, "OTP sent to " + phone, 200, otpResult(true, "OTP sent"));
    }

    /** {MobileNo, IsdCode, Otp} -> OtpRespose. */
    void verifyOtp(Exchange ex) throws Exception {
        JsonObject req = ex.lendingRequest();
        if (req == null) {
            return;
        }
        String phone = Exchange.str(req, "IsdCode") + Exchange.str(req, "MobileNo");
        String otp = otps.get(phone);
        if (otp == null || !otp.equals(Exchange.str(req, "Otp"))) {
            ex.lendingReply(false, "Invalid OTP", 400, otpResult(false, "Invalid OTP"));
            return;
        }
        verifiedPhones.add(phone);
        ex.lendingReply(true, "OTP verified", 200, otpResult(true, "OTP verified"));
    }

    /** RegisterUserRequestBean with the verified OTP -> LoginResponseModel with a new token. */
    void signUp(Exchange ex) throws Exception {
        JsonObject req = ex.lendingRequest();
        if (req == null) {
            return;
        }
        String phone = Exchange.str(req, "StdCode") + Exchange.str(req, "MobileNo");
        String email = Exchange.str(req, "EmailId").trim();
        String error = null;
        if (Exchange.str(req, "FirstName").isEmpty() || email.isEmpty() || Exchange.str(req, "Password").length() < 8) {
            error = "Fill in every field";
        } else if (!verifiedPhones.contains(phone) || !Exchange.str(req, "Otp").equals(otps.get(phone))) {
            error = "Verify your mobile number first";
        } else if (byEmail(email) != null || byPhone(phone) != null) {
            error = "This e-mail or mobile number is already registered";
        }
        if (error != null) {
            ex.lendingReply(false, error, 400, null);
            return;
        }
        otps.remove(phone);
        verifiedPhones.remove(phone);
        Account a = new Account();
        a.firstName = Exchange.str(req, "FirstName");
        a.lastName = Exchange.str(req, "LastName");
        a.email = email;
        a.stdCode = Exchange.str(req, "StdCode");
        a.mobile = Exchange.str(req, "MobileNo");
        a.password = Exchange.str(req, "Password");
        a.profileImage = Exchange.str(req, "ProfileImage");
        a.primaryAddress = Exchange.str(req, "PrimaryAddress");
        a.latitude = req.has("Latitude") ? req.get("Latitude").getAsDouble() : 0;
        a.longitude = req.has("Longitude") ? req.get("Longitude").getAsDouble() : 0;
        a.loggedInBefore = true;
        accounts.put(a.guid, a);
        JsonObject result = credentials(a, login(a));
        result.addProperty("LoginType", FIRST_LOGIN);
        ex.lendingReply(true, "Registered successfully", 200, result);
    }

    /** {Email, Password, DeviceUniqueId, DeviceToken, DeviceType} -> LoginResponseModel with a new token. */
    void login(Exchange ex) throws Exception {
        JsonObject req = ex.lendingRequest();
        if (req == null) {
            return;
        }
        Account a = byEmail(Exchange.str(req, "Email").trim());
        if (a == null || a.password.isEmpty() || !a.password.equals(Exchange.str(req, "Password"))) {
            ex.lendingReply(false, "Invalid e-mail or password", 400, null);
            return;
        }
        int type = a.tempPassword ? TEMP_PASSWORD_LOGIN : a.loggedInBefore ? NORMAL_LOGIN : FIRST_LOGIN;
        a.loggedInBefore = true;
        JsonObject result = credentials(a, login(a));
        result.addProperty("LoginType", type);
        ex.lendingReply(true, "Login successful", 200, result);
    }

    /** {EmailId} -> BasePojo; a temporary password goes to the account's e-mail. */
    void forgotPassword(Exchange ex) throws Exception {
        JsonObject req = ex.lendingRequest();
        if (req == null) {
            return;
        }
        Account a = byEmail(Exchange.str(req, "EmailId").trim());
        if (a == null) {
            ex.lendingReply(false, "No account with this e-mail", 400, null);
            return;
        }
        a.password = "Tmp" + String.format("%06d", RANDOM.nextInt(1000000));
        a.tempPassword = true;
        send(a.email, "Your temporary password is " + a.password);
        ex.lendingReply(true, "A temporary password has been sent to your e-mail", 200, null);
    }

    /** {UserGuid, CurrentPassword, NewPassword, ConfirmPassword} with a login token -> CommonForNoResultObject. */
    void changePassword(Exchange ex) throws Exception {
        JsonObject req = ex.lendingRequest();
        if (req == null) {
            return;
        }
        Account a = account(ex);
        String newPassword = Exchange.str(req, "NewPassword");
        if (a == null || !a.guid.equals(Exchange.str(req, "UserGuid"))) {
            ex.unauthorized();
        } else if (!a.password.equals(Exchange.str(req, "CurrentPassword"))) {
            ex.lendingReply(false, "Current password is wrong", 400, 0);
        } else if (newPassword.length() < 8 || !newPassword.equals(Exchange.str(req, "ConfirmPassword"))) {
            ex.lendingReply(false, "New and confirm password must match, at least 8 characters", 400, 0);
        } else {
            a.password = newPassword;
            a.tempPassword = false;
            ex.lendingReply(true, "Password changed successfully", 200, 1);
        }
    }

    private Account byPhone(String phone) {
        for (Account a : accounts.values()) {
            if (phone.equals(a.stdCode + a.mobile)) {
                return a;
            }
        }
        return null;
    }

    private void send(String to, String text) {
        outbox.computeIfAbsent(to, k -> new CopyOnWriteArrayList<>()).add(text);
    }

    /** OtpRespose.Result: the client shows its Message on success and on failure. */
    private static JsonObject otpResult(boolean success, String message) {
        JsonObject r = new JsonObject();
        r.addProperty("Message", message);
        r.addProperty("StatusCode", success ? "200" : "400");
        r.addProperty("IsSuccess", String.valueOf(success));
        r.addProperty("Status", success ? 1 : 0);
        return r;
    }

    private static JsonObject credentials(Account a, State.Session s) {
        JsonObject r = new JsonObject();
        r.addProperty("UserGuid", a.guid);
        r.addProperty("Token", s.token);
        r.addProperty("PublicKey", s.publicKey);
        r.addProperty("PrivateKey", s.privateKey);
        return r;
    }
}
