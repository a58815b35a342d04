package com.app.ezeepay.aws;

import android.content.Context;

import com.amazonaws.auth.AnonymousAWSCredentials;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;

/**
 * Builds the TransferUtility used for the picture uploads (deposit slip, card photo, profile
 * photo). A new client is built on each call, so the endpoint setting is read every time.
 */
public class AmazonUtil {
    /**
     * Setting (system property) with the S3 endpoint to use instead of Amazon's, e.g.
     * http://127.0.0.1:8080/s3. Uploads then go path-style and unsigned: PUT {url}/{bucket}/{key}.
     */
    public static final String S3_URL_PROPERTY = "ezeepay.s3.url";

    public static TransferUtility getTransferUtility(Context context) {
        Context appContext = context.getApplicationContext();
        return TransferUtility.builder()
                .context(appContext)
                .s3Client(getS3Client(appContext))
                .build();
    }

    private static AmazonS3Client getS3Client(Context context) {
        Region region = Region.getRegion(Regions.US_WEST_2);
        String endpoint = System.getProperty(S3_URL_PROPERTY);
        if (endpoint == null || endpoint.isEmpty()) {
            CognitoCachingCredentialsProvider credentialsProvider = new CognitoCachingCredentialsProvider(
                    context, AmazonConstants.COGNITO_POOL_ID, Regions.US_WEST_2);
            return new AmazonS3Client(credentialsProvider, region);
        }
        AmazonS3Client s3Client = new AmazonS3Client(new AnonymousAWSCredentials(), region);
        s3Client.setEndpoint(endpoint);
        s3Client.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build());
        return s3Client;
    }
}
