/*
 * Holds one address as exchanged in JSON, with Gson mapping each response key to a field through
 * its annotation. Every field starts from a non-null default, and the no-argument constructor lets
 * Gson keep those defaults for any key the JSON omits. The other constructors fill either a
 * postcode and building number, optionally with a map position, or the full postal fields.
 */
package com.welritor.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AddressListModel implements Serializable {

    @SerializedName("id")
    public String addr_id = "";
    @SerializedName("zipcode")
    public String pincode = "";
    @SerializedName("building_no")
    public String buildingNo = "";
    @SerializedName("address_name")
    public String address_name = "";
    @SerializedName("address")
    public String address = "";

    @SerializedName("address_line2")
    public String address2 = "";
    /**
     * Coordinates and zoom stay strings; when neither the JSON nor a constructor sets them, these
     * defaults remain.
     */
    @SerializedName("latitude")
    public String addr_lat = "23.0830412904516";
    @SerializedName("longitude")
    public String addr_lng = "72.58739612996578";

    /**
     * Float.parseFloat accepts the trailing f, so "15.0f" parses to 15.0.
     */
    @SerializedName("zoomlevel")
    public String addr_zoom = "15.0f";

    @SerializedName("nerarBy")
    public String nerarBy = "";
    @SerializedName("addr_title")
    public String addr_tilt = "";

    @SerializedName("city")
    public String city = "";

    @SerializedName("state")
    public String state = "";
    @SerializedName("country")
    public String country = "";

    @SerializedName("is_default")
    public String is_default = "";
    /**
     * Carries no annotation, so Gson still reads and writes it under the key isSelected.
     */
    public boolean isSelected=false;



    public AddressListModel(String pincode, String building_no) {

        this.pincode = pincode;
        this.buildingNo = building_no;
    }

    public AddressListModel(String pincode, String building_no, String lat, String lng, String zoomLevel) {

        this.pincode = pincode;
        this.buildingNo = building_no;
        this.addr_lat = lat;
        this.addr_lng = lng;
        this.addr_zoom = zoomLevel;
    }


    public AddressListModel(String strAddrID, String strType, String strAddress, String strAddress2, String strCity, String strState, String strCountry, String strPincode) {
        this.address_name = strType;
        this.addr_id = strAddrID;

        this.address = strAddress;
        this.address2 = strAddress2;
        this.city = strCity;
        this.state = strState;
        this.country = strCountry;
        this.pincode = strPincode;

    }

    public AddressListModel() {

    }
}
