package stubserver;

import com.google.gson.JsonObject;

/**
 * Stands in for the lending API's session bootstrap: device temp tokens with their key pairs
 * (TempToken, plain JSON) and the ISD-code list (GetISDCodes, encrypted).
 */
final class LendingStart {

    private LendingStart() {
    }

    static void register(StubServer s) {
        s.lending("POST", "TempToken", LendingStart::tempToken);
        s.lending("POST", "GetISDCodes", LendingStart::isdCodes);
    }

    /** Plain CommonRequestBean {DeviceUniqueId} -> {IsSuccess, Message, Result{Token, PrivateKey, PublicKey}}. */
    static void tempToken(Exchange ex) throws Exception {
        JsonObject req = ex.json();
        JsonObject reply = new JsonObject();
        if (Exchange.str(req, "DeviceUniqueId").isEmpty()) {
            reply.addProperty("IsSuccess", false);
            reply.addProperty("Message", "Device id is required");
            reply.add("Result", null);
        } else {
            State.Session session = ex.state.newSession(null);
            JsonObject result = new JsonObject();
            result.addProperty("Token", session.token);
            result.addProperty("PrivateKey", session.privateKey);
            result.addProperty("PublicKey", session.publicKey);
            reply.addProperty("IsSuccess", true);
            reply.addProperty("Message", "Token generated");
            reply.add("Result", result);
        }
        reply.add("ErrorList", null);
        ex.reply(reply);
    }

    /** No body -> encrypted Result{TotalCount, DataList[{CountryId, CountryCode, Name, IsdCode, CountryFlag}]}. */
    static void isdCodes(Exchange ex) throws Exception {
        JsonObject result = new JsonObject();
        result.add("DataList", Countries.list("ALL"));
        result.addProperty("TotalCount", result.getAsJsonArray("DataList").size());
        ex.lendingReply(true, "Success", 200, result);
    }
}
