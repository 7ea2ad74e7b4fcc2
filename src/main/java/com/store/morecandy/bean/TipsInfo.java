/*
 * An empty class with no fields or methods; only its type is available.
 */
package com.store.morecandy.bean;

public class TipsInfo {
}
