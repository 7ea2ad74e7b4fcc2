/*
 * Declares an empty class with no members and no superclass other than Object.
 */
package com.store.morecandy.view.item;

public class ItemTips {}
