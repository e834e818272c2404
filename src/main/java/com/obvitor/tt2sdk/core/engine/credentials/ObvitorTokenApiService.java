/*
 * Retrofit interface for three form-encoded POSTs to one token path relative to the client's base
 * URL; the variants differ only in how the reply is parsed and in whether a region field is sent.
 */
package com.obvitor.tt2sdk.core.engine.credentials;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ObvitorTokenApiService {

  /**
   * Returns the raw reply body as a String instead of a parsed TokenResponse.
   */
  @FormUrlEncoded
  @POST("token/v1/")
  Call<String> requestObvitorToken(@Field("app_key") String apiKey,
      @Field("app_name") String appName, @Field("app_version") String version,
      @Field("country_code") String countryCode, @Field("public_key") String publicKey,
      @Field("timestamp") String timestamp, @Field("vehicle_type") String vehicleType,
      @Field("signature") String signature);


  @FormUrlEncoded
  @POST("token/v1/")
  Call<TokenResponse> requestToken(@Field("app_key") String apiKey,
      @Field("app_name") String appName, @Field("app_version") String version,
      @Field("country_code") String countryCode, @Field("public_key") String publicKey,
      @Field("timestamp") String timestamp, @Field("vehicle_type") String vehicleType,
      @Field("signature") String signature);

  /**
   * The field order here matches the string that TokenRequester.signRequest signs, with region
   * between public_key and timestamp; if a field changes here, that string must change with it, or
   * the signed data and the sent form stop matching.
   */
  @FormUrlEncoded
  @POST("token/v1/")
  Call<TokenResponse> requestTokenWithRegion(@Field("app_key") String apiKey,
      @Field("app_name") String appName, @Field("app_version") String version,
      @Field("country_code") String countryCode, @Field("public_key") String publicKey,
      @Field("region") String regionCode, @Field("timestamp") String timestamp,
      @Field("vehicle_type") String vehicleType, @Field("signature") String signature);
}
