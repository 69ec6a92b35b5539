package com.pelsanix.helpers;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.elroro.CoreUtils;
import com.pelsanix.vo.CentroSQLVO;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the offices database downloaded from the offices URL (centros.db): table centros, with the
 * opening hours of each office per language in table horarios.
 */
public class OficinaSQLiteHelper {

    public static final String DATABASE_NAME = "centros.db";

    private static final String SELECT = "SELECT c.codigo, c.nombre, c.direccion, c.cp, c.localidad, c.provincia, "
            + "c.pais, c.telefono, c.tipo, c.apertura, h.horario, c.url_info, c.params_info, c.latitud, c.longitud "
            + "FROM centros c LEFT JOIN horarios h ON h.codigo = c.codigo AND h.idioma = ?";

    public Context context;

    public OficinaSQLiteHelper(Context context) {
        this.context = context;
    }

    public static String getDatabaseFolder() {
        return CoreUtils.getApplicationContext().getFilesDir().getAbsolutePath() + File.separator + "oficinas";
    }

    public static String getDatabasePath() {
        return getDatabaseFolder() + File.separator + DATABASE_NAME;
    }

    public List<CentroSQLVO> getAllCentros(String locale) {
        return query(SELECT, language(locale));
    }

    public List<CentroSQLVO> getCentro(String codigo, String locale) {
        return query(SELECT + " WHERE c.codigo = ?", language(locale), codigo);
    }

    private static String language(String locale) {
        return locale == null ? "" : locale.split("[-_]")[0].toLowerCase();
    }

    private List<CentroSQLVO> query(String sql, String... args) {
        List<CentroSQLVO> centros = new ArrayList<>();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(getDatabasePath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor c = db.rawQuery(sql, args)) {
            while (c.moveToNext()) {
                CentroSQLVO centro = new CentroSQLVO();
                centro.codigo = c.getString(0);
                centro.name = c.getString(1);
                centro.address = c.getString(2);
                centro.postCode = c.getString(3);
                centro.localidad = c.getString(4);
                centro.provicia = c.getString(5);
                centro.pais = c.getString(6);
                centro.phone = c.getString(7);
                centro.tipo = c.getString(8);
                centro.opening = c.getString(9);
                centro.openingString = c.getString(10);
                centro.urlInfoOficina = c.getString(11);
                centro.paramsInfoOficina = c.getString(12);
                centro.latitud = c.getDouble(13);
                centro.longitud = c.getDouble(14);
                centros.add(centro);
            }
        } finally {
            db.close();
        }
        return centros;
    }
}
