/*
 * Wraps a ShopCartOutSideBean as a section-list entry: the two-argument constructor makes a header
 * with a title, and the other makes an item holding the shop bean.
 */
package com.mimerel.dinggovern.response;

import com.chad.library.adapter.base.entity.SectionEntity;

public class ShopCartOutSideBeanSelection extends SectionEntity<ShopCartOutSideBean> {

    public ShopCartOutSideBeanSelection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public ShopCartOutSideBeanSelection(ShopCartOutSideBean shopCartOutSideBean) {
        super(shopCartOutSideBean);
    }

    /**
     * Delegates straight to the superclass, so equality is the same as SectionEntity's own.
     */
    @Override
    public boolean equals(Object o) {
        return super.equals(o);
    }
}
