/*
 * A single-method hook that hands one value of type T to its receiver.
 */
package com.galtetec.lrloginsdk.dialog;

public interface Callable<T> {
    void call(T dto);
}
