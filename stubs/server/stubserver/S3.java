package stubserver;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for Amazon S3 as the apps' TransferUtility uploads reach it at the setting
 * ezeepay.s3.url (path style, under /s3/): PUT /s3/{bucket}/{key} stores the bytes in memory and
 * answers with their MD5 as ETag (the client checks it); GET serves them back.
 */
public final class S3 {

    private static final Map<StubServer, S3> OF = new ConcurrentHashMap<>();

    /** Stored objects by "bucket/key". */
    public final Map<String, byte[]> objects = new ConcurrentHashMap<>();

    private S3() {
    }

    static void register(StubServer s) {
        S3 a = new S3();
        OF.put(s, a);
        s.route("PUT", StubServer.S3, a::put);
        s.route("GET", StubServer.S3, a::get);
    }

    /** The storage of a server. */
    public static S3 of(StubServer s) {
        return OF.get(s);
    }

    void put(Exchange ex) throws Exception {
        byte[] b = ex.bytes();
        objects.put(ex.path().substring(StubServer.S3.length()), b);
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(b)));
        ex.send(200, "application/xml", new byte[0], "ETag", "\"" + md5 + "\"");
    }

    void get(Exchange ex) throws Exception {
        byte[] b = objects.get(ex.path().substring(StubServer.S3.length()));
        if (b == null) {
            ex.send(404, "application/xml", "<Error><Code>NoSuchKey</Code></Error>");
        } else {
            ex.send(200, "application/octet-stream", b);
        }
    }
}
