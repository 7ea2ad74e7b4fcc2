/*
 * Plain int constants, one per bindable name; the values are written here, not computed.
 */
package com.store.morecandy;

/**
 * Binding property ids. The values are fixed by DataBinderMapperImpl's BR lookup, and the bindings
 * and their owners write them as numbers (notifyPropertyChanged(4), setVariable(6, ...)).
 */
public class BR {
    /**
     * Id 0 stands for a change of every property of a binding.
     */
    public static final int _all = 0;

    public static final int buildConfig = 1;

    public static final int getType = 2;

    public static final int region = 3;

    public static final int time = 4;

    public static final int type = 5;

    public static final int viewModel = 6;
}
