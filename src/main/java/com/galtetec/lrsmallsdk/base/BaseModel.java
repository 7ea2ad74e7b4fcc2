/*
 * Shared helpers for request models: an HTTP builder tagged with the current SDK type, a signature
 * over request parameters, and formatted error text.
 */
package com.galtetec.lrsmallsdk.base;

import com.galtetec.lrbasecompose.network.HttpHelper;
import com.galtetec.lrbasecompose.utils.HashUtils;
import com.galtetec.lrbasecompose.utils.SmallLog;
import com.galtetec.lrsmallsdk.small.SmallManager;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeSet;

public abstract class BaseModel {

    public HttpHelper.Builder getHttpBuilder(){
        HttpHelper.Builder builder= new HttpHelper.Builder();
        builder.setSdkType(SmallManager.getInstance().getSdkType());
        return builder;
    }


    public static String getSign(Map<String, Object> maps) {
        // Keys are sorted so the signature does not depend on map order. For example, {b=2, a=1}
        // gives "a^1b^2"; pairs have no separator between them, and a null value appears as
        // "null". The string is logged, then the secret is appended and the result is MD5-hashed.
        TreeSet<String> mTreeSet = new TreeSet<String>(maps.keySet());
        Iterator iterator=mTreeSet.iterator();
        String signStr = "";
        while (iterator.hasNext()) {
            String obj = (String) iterator.next();
            signStr += obj + "^" + maps.get(obj);
        }
        SmallLog.show("BaseModel","the sign is "+signStr);
        return  HashUtils.md5(signStr+SmallManager.getInstance().getSecret());

    }

    public static String getHttpErrorMsg(int code,String msg){
        StringBuilder sb=new StringBuilder();
        // For example, code 404 with msg "Not Found" gives "[404] Not Found".
        sb.append("[").append(code).append("]");
        sb.append(" ").append(msg);

        return sb.toString();
    }
}
