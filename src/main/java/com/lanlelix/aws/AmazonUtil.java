package com.lanlelix.aws;

import android.content.Context;

import com.amazonaws.auth.AnonymousAWSCredentials;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferNetworkLossHandler;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;

/**
 * S3 uploads of the lending module (profile photos, KYC and loan documents). The setting
 * "ezeepay.s3.url" points the client at another S3 endpoint, addressed path-style
 * (PUT <endpoint>/<bucket>/<key>).
 */
public class AmazonUtil {

    public static TransferUtility getTransferUtility(Context context) {
        AmazonS3Client s3Client = new AmazonS3Client(new AnonymousAWSCredentials(), Region.getRegion(Regions.US_EAST_1));
        String endpoint = System.getProperty("ezeepay.s3.url");
        if (endpoint != null && !endpoint.isEmpty()) {
            s3Client.setEndpoint(endpoint);
            s3Client.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build());
        }
        // uploads wait for this handler, which pauses and resumes them when the network drops
        TransferNetworkLossHandler.getInstance(context.getApplicationContext());
        return TransferUtility.builder()
                .context(context.getApplicationContext())
                .s3Client(s3Client)
                .build();
    }
}
