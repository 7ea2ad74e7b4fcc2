/*
 * A null args array is replaced by an empty one. The getter returns a clone, so changing the
 * returned array leaves the stored arguments as they are. No owner type is ever reported, as for a
 * top-level class.
 */
package com.galtetec.lrbasecompose.network;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * raw&lt;args&gt; as a Type, so Gson can parse a generic envelope such as BaseResponse&lt;T&gt;.
 */
public class ParameterizedTypeImpl implements ParameterizedType {
    private final Class<?> raw;
    private final Type[] args;

    public ParameterizedTypeImpl(Class<?> raw, Type[] args) {
        this.raw = raw;
        this.args = args != null ? args : new Type[0];
    }

    @Override
    public Type[] getActualTypeArguments() {
        return args.clone();
    }

    @Override
    public Type getRawType() {
        return raw;
    }

    @Override
    public Type getOwnerType() {
        return null;
    }
}
