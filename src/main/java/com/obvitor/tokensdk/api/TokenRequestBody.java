package com.obvitor.tokensdk.api;

/**
 * Field names keep the snake_case names of the form fields in ObvitorTokenApiService. vehicle_type
 * is an int here but a String there.
 */
public class TokenRequestBody {
    public TokenRequestBody(Long timestamp, String app_name, String app_version, String app_key, String country_code, int vehicle_type, String public_key, String signature) {
        this.timestamp = timestamp;
        this.app_name = app_name;
        this.app_version = app_version;
        this.app_key = app_key;
        this.country_code = country_code;
        this.vehicle_type = vehicle_type;
        this.public_key = public_key;
        this.signature = signature;
    }

    private Long timestamp;
    private String app_name;
    private String app_version;
    private String app_key;
    private String country_code;
    private int vehicle_type;
    private String public_key;
    private String signature;
}
