/*
 * Turns annotated entity classes into SQLite statements: createTablesByClasses builds one CREATE
 * TABLE per class from its @Column fields, and dropTablesByClasses drops the same tables by name.
 * Both read the table name from @Table and pass over classes without it, so one class array serves
 * both, as a drop-then-create rebuild needs.
 */
package com.mimerel.dinggovern.dao;

import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.sql.Blob;

/**
 * Creates and drops the tables of entity classes from their @Table, @Column and @Id annotations.
 */
public class TableHelper {

    public static void createTablesByClasses(SQLiteDatabase db, Class<?>[] classes) {
        for (Class<?> clazz : classes) {
            createTable(db, clazz);
        }
    }

    public static void dropTablesByClasses(SQLiteDatabase db, Class<?>[] classes) {
        for (Class<?> clazz : classes) {
            String tableName = getTableName(clazz);
            if (tableName != null) {
                // IF EXISTS keeps dropping a table that was never created from throwing.
                db.execSQL("DROP TABLE IF EXISTS " + tableName);
            }
        }
    }

    private static void createTable(SQLiteDatabase db, Class<?> clazz) {
        String tableName = getTableName(clazz);
        if (tableName == null) {
            return;
        }
        // IF NOT EXISTS leaves an existing table untouched, so a field added to an entity later
        // gets no column from this call.
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(tableName).append(" (");
        boolean first = true;
        // Only the class's own fields are read, not inherited ones; column order follows
        // reflection's order, which Java does not promise to match the source.
        for (Field field : clazz.getDeclaredFields()) {
            if (!field.isAnnotationPresent(Column.class)) {
                continue;
            }
            Column column = field.getAnnotation(Column.class);
            if (!first) {
                sql.append(", ");
            }
            first = false;
            sql.append(column.name()).append(' ').append(getColumnType(field, column));
            // @Id on a field without @Column is skipped by the check above, so a key needs both
            // annotations.
            if (field.isAnnotationPresent(Id.class)) {
                sql.append(" PRIMARY KEY");
            }
        }
        sql.append(")");
        db.execSQL(sql.toString());
    }

    private static String getTableName(Class<?> clazz) {
        if (!clazz.isAnnotationPresent(Table.class)) {
            return null;
        }
        return clazz.getAnnotation(Table.class).name();
    }

    /**
     * The annotation's type wins when given; otherwise it follows the field's Java type.
     */
    private static String getColumnType(Field field, Column column) {
        String type = column.type();
        if (type.length() == 0) {
            Class<?> fieldType = field.getType();
            if (fieldType == int.class || fieldType == Integer.class
                    || fieldType == long.class || fieldType == Long.class
                    || fieldType == short.class || fieldType == Short.class) {
                type = "INTEGER";
            } else if (fieldType == float.class || fieldType == Float.class
                    || fieldType == double.class || fieldType == Double.class) {
                type = "REAL";
            } else if (fieldType == Blob.class || fieldType == byte[].class) {
                type = "BLOB";
            } else {
                // Everything else, including String, boolean and char, is stored as TEXT.
                type = "TEXT";
            }
        }
        // A positive length is appended to whichever type was chosen, e.g. a String field with
        // length 20 gives TEXT(20).
        if (column.length() > 0) {
            type = type + "(" + column.length() + ")";
        }
        return type;
    }
}
