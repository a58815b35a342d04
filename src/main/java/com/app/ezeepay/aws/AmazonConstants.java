/*
 * Holds the S3 bucket name, Cognito identity pool ID and S3 host suffix as shared string
 * constants.
 */
package com.app.ezeepay.aws;

public class AmazonConstants {
    public static final String BUCKET_NAME="prod-sarl-data";
    public static final String COGNITO_POOL_ID="us-west-2:YOUR_COGNITO_POOL_ID";
    public static final String S3_URL=".s3.amazonaws.com/";
}
