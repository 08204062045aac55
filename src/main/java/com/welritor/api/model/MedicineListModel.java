/*
 * Describes one medicine entry as the JSON gives it, with every value, including prices, stock and
 * quantity, kept as a string. Gson fills the public fields by their annotated keys; the getters
 * and setters cover only some of them and read or write those same fields. Because the class has
 * only the implicit no-argument constructor, Gson keeps the field defaults when a key is missing.
 */
package com.welritor.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MedicineListModel implements Serializable {

    @SerializedName("id")
    public String id;
    @SerializedName("medicine_id")
    public String medicine_id;
    @SerializedName("amount")
    public String amount;
    @SerializedName("packing_size")
    public String packing_size;

    @SerializedName("price")
    public String price;

    @SerializedName("manufacturer")
    public String manufacturer;

    @SerializedName("mrp")
    public String mrp;

    /**
     * The JSON key medicine_name lands in name and image in photo, so code using the getters sees
     * those fields.
     */
    @SerializedName("medicine_name")
    public String name;
    @SerializedName("image")
    public String photo;

    @SerializedName("medicine_packing")
    public String units;

    /**
     * Missing keys leave inCart empty and quantity "0" rather than null, unlike the other fields.
     */
    @SerializedName("incart")
    public String inCart="";

    @SerializedName("quantity")
    public String quantity="0";

    @SerializedName("in_stock")
    public String inStock;

    @SerializedName("sale_discount")
    public String saleDiscount;


    @SerializedName("is_rx_required")
    public String is_rx_required;

    @SerializedName("discount")
    public String discount;



    public String getInCart() {
        return inCart;
    }

    public void setInCart(String inCart) {
        this.inCart = inCart;
    }

    public String getInStock() {
        return inStock;
    }

    public void setInStock(String inStock) {
        this.inStock = inStock;
    }

    public String getSaleDiscount() {
        return saleDiscount;
    }

    public void setSaleDiscount(String saleDiscount) {
        this.saleDiscount = saleDiscount;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getUnits() {
        return units;
    }

    public void setUnits(String units) {
        this.units = units;
    }
}
