package com.didi.sdk.foundation.location.model;

import com.didi.sdk.foundation.net.BaseNetResponse;
import com.google.gson.annotations.SerializedName;

/** The server's answer to a reverse geocoding: the place's city, county and district, and its address. */
public class NGeoReverseResponse extends BaseNetResponse {

    public Data data;
    @SerializedName("city_id")
    private String cityId;
    @SerializedName("county_id")
    private String countyId;
    private String address;
    private String province;
    private String district;

    public static class Data {
        @SerializedName("city_id")
        private String cityId;
        @SerializedName("county_id")
        private String countyId;
        @SerializedName("district_id")
        private String districtId;

        public String getCityId() {
            return cityId;
        }

        public String getCountyId() {
            return countyId;
        }

        public String getDistrictId() {
            return districtId;
        }
    }

    public String getCityId() {
        return cityId;
    }

    public String getCountyId() {
        return countyId;
    }

    public String getAddress() {
        return address;
    }

    public String getProvince() {
        return province;
    }

    public String getDistrict() {
        return district;
    }
}
