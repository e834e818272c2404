/*
 * Declares Retrofit calls that each POST a form-encoded token request to the same relative path
 * token/v1/. Every field is passed as a String, including timestamp and vehicle_type, and the
 * caller's public key and signature travel as plain form fields.
 */
package com.obvitor.tokensdk.api;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ObvitorTokenApiService {
    /**
     * Parses the response body into a TokenResponse carrying its mqtt and flowsense values.
     */
    @FormUrlEncoded @POST("token/v1/")
    Call<TokenResponse> requestToken(@Field("app_key") String appKey,
                                     @Field("app_name") String appName,
                                     @Field("app_version") String appVersion,
                                     @Field("country_code") String countryCode,
                                     @Field("public_key") String publicKey,
                                     @Field("timestamp") String timestamp,
                                     @Field("vehicle_type") String vehicleType,
                                     @Field("signature") String signature
                                     );

    /**
     * Same request with an extra region field, listed between public_key and timestamp in the
     * parameters.
     */
    @FormUrlEncoded @POST("token/v1/")
    Call<TokenResponse> requestTokenWithRegion(@Field("app_key") String appKey,
                                     @Field("app_name") String appName,
                                     @Field("app_version") String appVersion,
                                     @Field("country_code") String countryCode,
                                     @Field("public_key") String publicKey,
                                     @Field("region") String regionId,
                                     @Field("timestamp") String timestamp,
                                     @Field("vehicle_type") String vehicleType,
                                     @Field("signature") String signature
    );

    /**
     * Same fields as requestToken, but the body is delivered as a String instead of being mapped
     * to TokenResponse.
     */
    @FormUrlEncoded @POST("token/v1/")
    Call<String> requestObvitorToken(@Field("app_key") String appKey,
                                     @Field("app_name") String appName,
                                     @Field("app_version") String appVersion,
                                     @Field("country_code") String countryCode,
                                     @Field("public_key") String publicKey,
                                     @Field("timestamp") String timestamp,
                                     @Field("vehicle_type") String vehicleType,
                                     @Field("signature") String signature
    );

}
