/*
 * Keeps one process-wide product catalog in a static instance. getInstance creates it empty the
 * first time, and setProductInfo replaces it. The catalog holds a JSON object of subscription
 * data, a "default" section with currency, symbol and an item list, and a top-level item list.
 * Strings start as "" and lists start empty, so getters return null only when a setter stores
 * null.
 */
package com.galtetec.lrsmallsdk.buy.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ProductInfo {

    /**
     * 有效时间
     */
    public class SubProductInfo {

        public SubProductInfo() {

        }

        /**保存订阅商品有关信息*/
        public String ga_pid="";
        public String expiration_time = "";
        public String is_expiration = "";

    }

    private static ProductInfo instance;

    public static ProductInfo getInstance() {
        if (instance == null) {
            instance = new ProductInfo();
        }
        return instance;
    }

    /**
     * An instance method that swaps the static instance. For example, after
     * ProductInfo.getInstance().setProductInfo(parsed), later getInstance calls return parsed.
     */
    public void setProductInfo(ProductInfo info) {
        instance = info;
    }
    private JSONObject subProductInfo = new JSONObject();

    public JSONObject getSubProductInfo() {
        return subProductInfo;
    }

    public void setSubProductInfo(JSONObject subProductInfo) {
        this.subProductInfo = subProductInfo;
    }

    /**
     * Maps the JSON key "default", a Java keyword, onto mDefault. It stays null until set or
     * filled from JSON.
     */
    @SerializedName("default")
    private Default mDefault;


    private List<list> list = new ArrayList<list>();

    public List<list> getList() {
        return list;
    }

    public void setList(List<list> list) {
        this.list = list;
    }
    public Default getmDefault() {
        return mDefault;
    }

    public void setmDefault(Default mDefault) {
        this.mDefault = mDefault;
    }
    public class Default {
        private String currency="";

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public String getSymbol() {
            return symbol;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public List<list> getList() {
            return list;
        }

        public void setList(List<list> list) {
            this.list = list;
        }

        private String symbol="";
        private List<list> list = new ArrayList<list>();

    }

    /**
     * This lower-case class is the element type of both item lists. Each item carries cp_pid,
     * ga_pid and price as strings that default to "".
     */
    public class list {
        private String cp_pid="";
        private String ga_pid="";
        private String price="";

        public String getCp_pid() {
            return cp_pid;
        }

        public void setCp_pid(String cp_pid) {
            this.cp_pid = cp_pid;
        }

        public String getGa_pid() {
            return ga_pid;
        }

        public void setGa_pid(String ga_pid) {
            this.ga_pid = ga_pid;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }



}
