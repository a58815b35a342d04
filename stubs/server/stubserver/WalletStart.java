package stubserver;

import com.google.gson.JsonObject;

/**
 * Stands in for the wallet API's session bootstrap: device temp tokens with their key pairs
 * (SessionController/TempToken), the anonymous install log (AppDownloadLog/InsertLog) and the
 * ISD-code / country lists (plain JSON).
 */
final class WalletStart {

    private WalletStart() {
    }

    static void register(StubServer s) {
        s.wallet("POST", "SessionController/TempToken", WalletStart::tempToken);
        s.wallet("POST", "AppDownloadLog/InsertLog", WalletStart::insertLog);
        s.wallet("GET", "MasterDataController/IsdCodes", ex -> isdList(ex, "ALL"));
        s.wallet("GET", "MasterDataController/IsdCodesFrancCountry", ex -> isdList(ex, "XOF"));
        s.wallet("GET", "MasterDataController/IsdCodesForXAFCountry", ex -> isdList(ex, "XAF"));
        s.wallet("GET", "MasterDataController/IsdCodesAddMonMobMonCountry", ex -> isdList(ex, "MOMO"));
        s.wallet("GET", "MasterDataController/IsdCodesPayGhanaMobMonCountry", ex -> isdList(ex, "GHANA"));
        s.wallet("GET", "TransferTobankController/GetTransferttobankCountryList", ex -> isdList(ex, "BANK"));
    }

    /** Plain CommonRequestBean {DeviceUniqueId} -> {isSuccess, message, result{Token, PublicKey, PrivateKey}}. */
    static void tempToken(Exchange ex) throws Exception {
        JsonObject req = ex.json();
        JsonObject reply = new JsonObject();
        if (Exchange.str(req, "DeviceUniqueId").isEmpty()) {
            reply.addProperty("isSuccess", false);
            reply.addProperty("message", "Device id is required");
            reply.add("result", null);
        } else {
            State.Session session = ex.state.newSession(null);
            JsonObject result = new JsonObject();
            result.addProperty("Token", session.token);
            result.addProperty("PublicKey", session.publicKey);
            result.addProperty("PrivateKey", session.privateKey);
            reply.addProperty("isSuccess", true);
            reply.addProperty("message", "Token generated");
            reply.add("result", result);
        }
        ex.reply(reply);
    }

    /** Encrypted AnonymousUserRequest {DeviceType, DeviceUniqueId, DeviceToken} -> {status, isSuccess, message}. */
    static void insertLog(Exchange ex) throws Exception {
        JsonObject req = ex.walletRequest();
        if (req == null) {
            return;
        }
        String deviceId = Exchange.str(req, "DeviceUniqueId");
        if (deviceId.isEmpty()) {
            ex.walletReply(300, false, "Device id is required", null);
            return;
        }
        ex.state.installs.add(new State.Install(Exchange.num(req, "DeviceType"), deviceId, Exchange.str(req, "DeviceToken")));
        ex.walletReply(200, true, "Install logged", null);
    }

    /** Plain {status, isSuccess, message, result[{CountryCode, CountryId, IsdCode, Name, CountryFlag}]}. */
    static void isdList(Exchange ex, String list) throws Exception {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", 200);
        reply.addProperty("isSuccess", true);
        reply.addProperty("message", "Success");
        reply.add("result", Countries.list(list));
        ex.reply(reply);
    }
}
