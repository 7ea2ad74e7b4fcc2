/* Stand-in for ConvenientBanner 2.0.x (jcenter only): makes one Holder per page. */
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<T> {
    Holder<T> createHolder();
}
