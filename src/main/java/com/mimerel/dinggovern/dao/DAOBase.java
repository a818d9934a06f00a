/*
 * Maps annotated entity classes to one SQLite table through reflection. The constructor reads the
 * subclass's type argument, the class's @Table name and the @Column name of its @Id field. Query
 * methods turn each cursor row into a new T by matching @Column names. insert and update build
 * ContentValues from the non-null @Column fields. Every operation opens a writable database from
 * the helper and closes it in finally. Exceptions are caught: failures become an empty or partial
 * list, false, or nothing.
 */
package com.mimerel.dinggovern.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.sql.Blob;
import java.util.ArrayList;
import java.util.List;

/**
 * T needs a no-argument constructor, because rows are built with newInstance. Subclasses must name
 * a concrete type argument, as ShopCartDao does with ShopGoodsEntity.
 */
public class DAOBase<T> {
    /** 表名 */
    private String mTableName;

    /** 操作表主键的名称 */
    private String mIdColumn;

    /** 实体类的Class */
    private Class<T> mClass;

    /** SQLiteOpenHelper */
    private SQLiteOpenHelper mSQLiteOpenHelper;

    /** SQLiteDatabase */
    private SQLiteDatabase mSQLiteDatabase;

    // ***************** 增删改查类型 ****************************

    private static final String CREATE = "create";
    /**
     * setContentValues only handles CREATE specially. Any other type, such as UPDATE, writes every
     * non-null column, including the id.
     */
    private static final String UPDATE = "update";
    private static final String DELETE = "delete";
    private static final String QUERY = "select";



    public DAOBase(SQLiteOpenHelper openHelper) {

        this.mSQLiteOpenHelper = openHelper;

        // 实体类的class
        mClass = null;

        // 获取泛型
        Type superClass = getClass().getGenericSuperclass();
        // getClass() is the runtime subclass. Its superclass is parameterized only when the
        // subclass is declared like "extends DAOBase<ShopGoodsEntity>", which makes mClass
        // ShopGoodsEntity.class.
        if (superClass instanceof ParameterizedType) {
            ParameterizedType type = (ParameterizedType) superClass;
            mClass = (Class<T>) type.getActualTypeArguments()[0];
        }
        // 表名
        if (mClass.isAnnotationPresent(Table.class)) {
            Table table = mClass.getAnnotation(Table.class);
            mTableName = table.name();
        }
        // 主键
        Field[] fields = mClass.getDeclaredFields();
        // The @Id field must also carry @Column, because its column name comes from that
        // annotation. If several fields carry @Id, the last one in the loop wins.
        for (Field field : fields){
            if(field.isAnnotationPresent(Id.class)){
                Column column = field.getAnnotation(Column.class);
                mIdColumn = column.name();
            }
        }
    }

    /**
     * 获取SQLiteDatabase
     * @return
     */
    private SQLiteDatabase getDatabase() {

        // The first call creates or upgrades the database, which runs OpenHelperBase.onCreate or
        // onUpgrade.
        SQLiteDatabase mDb=mSQLiteOpenHelper.getWritableDatabase();
        return mDb;
    }

    // ****************************************************************************
    // ******************************* 查询 ********************************
    // ****************************************************************************

    /**
     * 根据ID查询
     *
     * @param id
     * @return
     */
    public T get(String id) {

        // Matches on the id column and returns the first row, or null when nothing matches or the
        // query failed.
        String selection = mIdColumn + " = ?";
        String[] selectionArgs = { id };

        List<T> list = query(null, selection, selectionArgs, null, null, null, null);
        if (list == null || list.size() <= 0) {
            return null;
        } else {
            return list.get(0);
        }
    }

    /**
     * 查询所有数据
     *
     * @return List<T>
     */
    public List<T> getAll() {
        return query(null, null, null, null, null, null, null);
    }

    /**
     * 查询数据
     *
     * @return List<T>
     */
    public List<T> query(String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy,String limit){

        // If mapping fails part way, the rows already mapped are returned. Otherwise the result is
        // an empty list.
        List<T> list = new ArrayList<T>();
        Cursor cursor = null;
        try {
            mSQLiteDatabase=getDatabase();
             cursor = mSQLiteDatabase.query(mTableName, columns, selection, selectionArgs, groupBy, having, orderBy);
           getListFromCursor(list,cursor);

        } catch (Exception e) {
        } finally {
            // The cursor is closed before the database it reads from.
            if (cursor != null) {
                cursor.close();
            }
            if (mSQLiteDatabase != null) {
                mSQLiteDatabase.close();
            }
        }

        return list;
    }

    public List<T> query(String where, String[] selectionArgs){

        List<T> list = new ArrayList<T>();
        Cursor cursor = null;
        try {
            mSQLiteDatabase=getDatabase();
            // The where text is appended after one space, so it must include the WHERE keyword.
            // For example, "where price > ?" gives "select * from <table> where price > ?".
            String str="select * from "+mTableName+" "+where;
            cursor = mSQLiteDatabase.rawQuery(str, selectionArgs);
            getListFromCursor(list,cursor);

        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (mSQLiteDatabase != null) {
                mSQLiteDatabase.close();
            }
        }

        return list;
    }

    public List<T> rawQuery(String sql, String[] selectionArgs){

        List<T> list = new ArrayList<T>();
        Cursor cursor = null;
        try {
            mSQLiteDatabase=getDatabase();
            cursor = mSQLiteDatabase.rawQuery(sql, selectionArgs);
            getListFromCursor(list,cursor);

        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (mSQLiteDatabase != null) {
                mSQLiteDatabase.close();
            }
        }

        return list;
    }

    /**
     * getColumnIndex gives -1 for a column missing from the result, and reading index -1 fails.
     * That ends the calling method in its catch block.
     */
    private void getListFromCursor(List<T> list, Cursor cursor) throws IllegalAccessException, InstantiationException {
        while(cursor.moveToNext()){

            T item = mClass.newInstance();

            Field[] fields = mClass.getDeclaredFields();
            for (Field field : fields) {
                if (field.isAnnotationPresent(Column.class)) {
                    Column column = field.getAnnotation(Column.class);
                    field.setAccessible(true);

                    Class<?> fieldType = field.getType();
                    int columnIndex = cursor.getColumnIndex(column.name());
                    // Primitive and boxed types are matched together, so int and Integer fields
                    // are both filled by getInt.
                    if (int.class == fieldType || Integer.class == fieldType) {
                        field.set(item, cursor.getInt(columnIndex));
                    } else if (short.class == fieldType || Short.class == fieldType) {
                        field.set(item, cursor.getShort(columnIndex));
                    } else if (long.class == fieldType || Long.class == fieldType) {
                        field.set(item, cursor.getLong(columnIndex));
                    } else if (float.class == fieldType || Float.class == fieldType) {
                        field.set(item, cursor.getFloat(columnIndex));
                    } else if (double.class == fieldType || Double.class == fieldType) {
                        field.set(item, cursor.getDouble(columnIndex));
                    } else if (String.class == fieldType) {
                        // String.valueOf turns a SQL NULL into the text "null" rather than a null
                        // field.
                        field.set(item, String.valueOf(cursor.getString(columnIndex)));
                    } else if (Blob.class == fieldType) {
                        field.set(item, cursor.getBlob(columnIndex));
                    } else if(char.class == fieldType){
                        String charStr = cursor.getString(columnIndex);
                        if(charStr != null && charStr.length()> 0){
                            field.set(item, charStr.charAt(0));
                        }
                    }else{
                        // 其他基本类型不做处理
                    }
                }
            }
            list.add(item);
        }

    }

    // ****************************************************************************
    // ******************************* 删除 ********************************
    // ****************************************************************************

    /**
     * 根据ID删除
     *
     * @param id
     * @return
     */
    public boolean delete(String id, Context context) {
        // Returns true whenever the statement runs without an exception, even when no row had that
        // id.
        boolean ret = false;
        try{
            mSQLiteDatabase = getDatabase();

            String whereClause = mIdColumn + " = ?";
            String[] whereArgs = {id};
            mSQLiteDatabase.delete(mTableName, whereClause, whereArgs);
            ret = true;
        }catch(Exception e){
            ret = false;
        }finally{
            if(mSQLiteDatabase != null){
                mSQLiteDatabase.close();
            }
        }

        return ret;
    }

    /**
     * 删除
     *
     * @param where
     * @param selectionArgs
     */
    public void delete(String where, String[] selectionArgs) {

        try{
            mSQLiteDatabase = getDatabase();
            // The where text must include WHERE. An empty string gives "delete from <table> ",
            // which deletes every row.
            String str="delete from "+mTableName+" "+where;
            mSQLiteDatabase.execSQL(str,selectionArgs);

        }catch(Exception e){
        }finally{
            if(mSQLiteDatabase != null){
                mSQLiteDatabase.close();
            }
        }
    }

    /**
     * 删除所有数据
     *
     * @return boolean
     */
    public boolean deleteAll() {
        boolean ret = false;
        try{
            mSQLiteDatabase = getDatabase();
            String str="delete from "+mTableName;
            mSQLiteDatabase.execSQL(str);

            ret = true;
        }catch(Exception e){
            ret = false;
        }finally{
            if(mSQLiteDatabase != null){
                mSQLiteDatabase.close();
            }
        }

        return ret;
    }

    /**
     * 更新
     *
     * @param item
     * @return
     */
    public boolean update(T item , Context context) {

        // Writes every non-null @Column field of item to the row whose id equals item's id.
        boolean ret = false;
        try{
            mSQLiteDatabase = getDatabase();

            ContentValues values = new ContentValues();

            setContentValues(item, values, UPDATE);
            // 更新条件
            String whereClause = mIdColumn + " = ?";
            String[] whereArgs = new String[1];

            // The id is taken out of values and used only in the WHERE clause, so the id column is
            // never rewritten. If the item's id field is null, it is not in values, id.toString()
            // throws, and the method returns false.
            Object id = values.get(mIdColumn);
            values.remove(mIdColumn);

            whereArgs[0] = id.toString();

            mSQLiteDatabase.update(mTableName, values, whereClause, whereArgs);

            ret = true;
        }catch(Exception e){
            ret = false;
        }finally{
            if(mSQLiteDatabase != null){
                mSQLiteDatabase.close();
            }
        }

        return ret;

    }

    /**
     * 更新
     *
     * @param where
     * @param selectionArgs
     */
    public void update(String where, String[] selectionArgs) {

        try{
            mSQLiteDatabase = getDatabase();
            // The text must start with the SET clause, for example "set count = ? where id = ?",
            // which gives "update <table> set count = ? where id = ?".
            String str="update "+mTableName+" "+where;
            mSQLiteDatabase.execSQL(str,selectionArgs);

        }catch(Exception e){
        }finally{
            if(mSQLiteDatabase != null){
                mSQLiteDatabase.close();
            }
        }
    }

    // ****************************************************************************
    // ******************************* 添加 ********************************
    // ****************************************************************************

    /**
     * 添加
     *
     * @param item
     * @return
     */
    public boolean insert(T item , Context context) {

        boolean ret = false;
        try{
            mSQLiteDatabase = getDatabase();

            ContentValues values = new ContentValues();
            // CREATE leaves out an int or Integer @Id, so SQLite assigns it. A String id is
            // written as given.
            setContentValues(item, values, CREATE);

            mSQLiteDatabase.insert(mTableName, null, values);
            ret = true;

        }catch(Exception e){
            ret = false;
        }finally{
            if(mSQLiteDatabase != null){
                mSQLiteDatabase.close();
            }
        }

        return ret;
    }

    /**
     * @param item
     * @param values
     * @param type
     * @throws IllegalAccessException
     */
    private void setContentValues(T item, ContentValues values, String type) throws IllegalAccessException {
        // Every value is stored as its toString() text. Null fields are skipped, so an insert
        // leaves those columns at their defaults and an update does not overwrite them.
        Field[] fields = mClass.getDeclaredFields();
        for (Field field : fields) {
            if (field.isAnnotationPresent(Column.class)) {
                Column column = field.getAnnotation(Column.class);
                field.setAccessible(true);
                Object object = field.get(item);
                if(object == null) continue;
                // Only int and Integer ids are skipped on insert; ids of any other type are
                // written like normal columns.
                if (type.equals(CREATE) && field.isAnnotationPresent(Id.class)) {
                    // 插入时不写入整型主键
                    if(field.getType() == int.class || field.getType() == Integer.class){
                        continue;
                    }
                }

                values.put(column.name(), object.toString());
            }
        }
    }

}
