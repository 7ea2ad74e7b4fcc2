/*
 * Pairs a list of TurnableItemInfo entries with one TurnableExtraInfo, held in the field named
 * count; both stay null until their setters are called.
 */
package com.store.morecandy.bean;

import java.util.List;

public class TurnableInfo {

    private List<TurnableItemInfo> list;
    private TurnableExtraInfo count;

    public List<TurnableItemInfo> getList() {
        return list;
    }

    public void setList(List<TurnableItemInfo> list) {
        this.list = list;
    }

    public TurnableExtraInfo getCount() {
        return count;
    }

    public void setCount(TurnableExtraInfo count) {
        this.count = count;
    }
}
