package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * The server's country table behind the ISD-code lists of both apps (wallet MasterDataController
 * lists, transfer-to-bank countries, lending GetISDCodes). Each row names the lists it is in.
 * Flags are empty (the app then shows its own icon).
 */
public final class Countries {

    /** Lists: ALL every ISD list; XOF/XAF franc zones; MOMO add money by mobile money; GHANA Ghana mobile money; BANK transfer to bank. */
    private static final Object[][] TABLE = {
            {1, "GH", "+233", "Ghana", "ALL MOMO GHANA BANK"},
            {2, "NG", "+234", "Nigeria", "ALL BANK"},
            {3, "CI", "+225", "Cote d'Ivoire", "ALL XOF MOMO BANK"},
            {4, "SN", "+221", "Senegal", "ALL XOF MOMO BANK"},
            {5, "BF", "+226", "Burkina Faso", "ALL XOF MOMO"},
            {6, "BJ", "+229", "Benin", "ALL XOF"},
            {7, "TG", "+228", "Togo", "ALL XOF"},
            {8, "ML", "+223", "Mali", "ALL XOF"},
            {9, "CM", "+237", "Cameroon", "ALL XAF MOMO"},
            {10, "GA", "+241", "Gabon", "ALL XAF"},
    };

    private Countries() {
    }

    /** Rows of one list as [{CountryCode, CountryId, IsdCode, Name, CountryFlag}]. */
    public static JsonArray list(String list) {
        JsonArray a = new JsonArray();
        for (Object[] row : TABLE) {
            if ((" " + row[4] + " ").contains(" " + list + " ")) {
                JsonObject o = new JsonObject();
                o.addProperty("CountryCode", (String) row[1]);
                o.addProperty("CountryId", (Integer) row[0]);
                o.addProperty("IsdCode", (String) row[2]);
                o.addProperty("Name", (String) row[3]);
                o.addProperty("CountryFlag", "");
                a.add(o);
            }
        }
        return a;
    }
}
