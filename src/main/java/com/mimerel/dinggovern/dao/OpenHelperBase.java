/*
 * SQLiteOpenHelper that builds tables for the given model classes through TableHelper. On upgrade
 * it drops those tables and creates them again, so stored rows are lost when the version changes.
 */
package com.mimerel.dinggovern.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class OpenHelperBase extends SQLiteOpenHelper {

    /** 映射实体类对应的model数组 */
    private Class<?>[] mModelClasses;

    public OpenHelperBase(Context context, String name, SQLiteDatabase.CursorFactory factory,
                          int version,Class<?>[] modelClasses) {
        super(context, name, factory, version);

        this.mModelClasses = modelClasses;
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            TableHelper.createTablesByClasses(db, mModelClasses);
        } catch (Exception e) {
        }
    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            // Both branches drop the same tables; the version numbers do not change the outcome.
            if (oldVersion < newVersion) {
                // 版本有更新
                TableHelper.dropTablesByClasses(db, mModelClasses);

            } else {
                TableHelper.dropTablesByClasses(db, mModelClasses);
            }
        } catch (Exception e) {
        }

        // Recreates the tables even if dropping them threw an exception.
        onCreate(db);
    }

}
