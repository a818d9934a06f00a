/*
 * Binds DAOBase to ShopGoodsEntity rows in the MydbHelper database.
 */
package com.mimerel.dinggovern.dao;

import android.content.Context;

/**
 * 数据库
 */
public class ShopCartDao extends DAOBase<ShopGoodsEntity> {

    public ShopCartDao(Context context) {
        super(new MydbHelper(context));

    }

}
