/*
 * Serializable holder for an order's id, user id and product id.
 */
package com.galtetec.lrsmallsdk.database.data;

import java.io.Serializable;

public class PayOrderDBEntity implements Serializable {

    public String order_id;
    public String user_id;
    public String product_id;


}
