/*
 * Abstract ad-backend base whose static curIndex and videoCache are shared by all subclasses.
 */
package com.galtetec.lradsdk.adinterface.base;

public abstract class BaseApi implements ILibAdInterface {

    protected static int curIndex = 0;
    protected static Object videoCache = null;
    protected boolean loading = false;

}
