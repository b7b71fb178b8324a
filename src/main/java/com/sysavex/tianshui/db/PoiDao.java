/*
 * Stores the search history in one SQLite table keyed by place name. insertOrReplace writes a Poi
 * and replaces any row with the same name. loadAll reads every row back as Poi objects, newest
 * first, and deleteAll empties the table. The helper opens the database file lazily, on first use.
 */
package com.sysavex.tianshui.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The POI search history in SQLite, one row per place name, newest first.
 */
public class PoiDao extends SQLiteOpenHelper {
    private static final String TABLE = "poi";

    public PoiDao(Context context) {
        super(context, "poi.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE poi (poi TEXT PRIMARY KEY, poiaddress TEXT, lat REAL, lng REAL, pl_type TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public List<Poi> loadAll() {
        List<Poi> list = new ArrayList<>();
        // Sorting by rowid descending puts the newest first. A replaced row is deleted and
        // inserted again, so a place that is searched again gets a fresh, higher rowid and moves
        // to the top.
        try (Cursor c = getReadableDatabase().query(TABLE, null, null, null, null, null, "rowid DESC")) {
            while (c.moveToNext()) {
                Poi poi = new Poi();
                poi.setPoi(c.getString(c.getColumnIndexOrThrow("poi")));
                poi.setPoiaddress(c.getString(c.getColumnIndexOrThrow("poiaddress")));
                int lat = c.getColumnIndexOrThrow("lat");
                int lng = c.getColumnIndexOrThrow("lng");
                // getDouble would turn a NULL column into 0.0, so the null check keeps missing
                // coordinates as null.
                poi.setLat(c.isNull(lat) ? null : c.getDouble(lat));
                poi.setLng(c.isNull(lng) ? null : c.getDouble(lng));
                poi.setPlType(c.getString(c.getColumnIndexOrThrow("pl_type")));
                list.add(poi);
            }
        }
        return list;
    }

    public void insertOrReplace(Poi poi) {
        ContentValues values = new ContentValues();
        values.put("poi", poi.getPoi());
        values.put("poiaddress", poi.getPoiaddress());
        values.put("lat", poi.getLat());
        values.put("lng", poi.getLng());
        values.put("pl_type", poi.getPlType());
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void deleteAll() {
        getWritableDatabase().delete(TABLE, null, null);
    }
}
