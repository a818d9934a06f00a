/*
 * Opens shopcartinfo.db with ShopGoodsEntity as its only mapped table. The app's version code is
 * the schema version, so a higher version code rebuilds the table.
 */
package com.mimerel.dinggovern.dao;

import android.content.Context;

import com.blankj.utilcode.util.AppUtils;

public class MydbHelper extends OpenHelperBase {
    /** 数据库名称 */
    private static final String DATABASE_NAME = "shopcartinfo.db";

    /** 映射实体类对应的model数组 */
    private static final Class<?>[] mModelClass = new Class<?>[] {
            ShopGoodsEntity.class,
    };

    public MydbHelper(Context context) {
        super(context, DATABASE_NAME, null, AppUtils.getAppVersionCode(), mModelClass);
    }
}
