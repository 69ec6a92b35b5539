/*
 * Part of the stand-in bank server (see BankServer): stands in for the offices database URL (GET
 * /mobile/centros.db). It serves an SQLite file built from data.json "offices": table centros (one row per office
 * or ATM) and table horarios (its opening hours per language). The file is written with android's SQLiteDatabase,
 * so this URL answers only inside a Robolectric test JVM.
 */
package bankserver;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

public class Offices {

    @SuppressWarnings("unchecked")
    static void serve(BankServer server, Http.Exchange ex) {
        try {
            File file = File.createTempFile("centros", ".db");
            file.delete();
            SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
            try {
                db.execSQL("CREATE TABLE centros (codigo TEXT PRIMARY KEY, nombre TEXT, direccion TEXT, cp TEXT, localidad TEXT, "
                        + "provincia TEXT, pais TEXT, telefono TEXT, tipo TEXT, apertura TEXT, url_info TEXT, params_info TEXT, "
                        + "latitud REAL, longitud REAL)");
                db.execSQL("CREATE TABLE horarios (codigo TEXT, idioma TEXT, horario TEXT)");
                for (Map<String, Object> office : server.data.list("offices")) {
                    ContentValues centro = new ContentValues();
                    for (String key : new String[]{"codigo", "nombre", "direccion", "cp", "localidad", "provincia", "pais",
                            "telefono", "tipo", "apertura", "url_info", "params_info"}) {
                        centro.put(key, office.get(key) == null ? null : String.valueOf(office.get(key)));
                    }
                    centro.put("latitud", ((Number) office.get("latitud")).doubleValue());
                    centro.put("longitud", ((Number) office.get("longitud")).doubleValue());
                    db.insert("centros", null, centro);
                    Map<String, Object> horarios = (Map<String, Object>) office.get("horarios");
                    if (horarios == null) continue;
                    for (Map.Entry<String, Object> h : horarios.entrySet()) {
                        ContentValues horario = new ContentValues();
                        horario.put("codigo", String.valueOf(office.get("codigo")));
                        horario.put("idioma", h.getKey());
                        horario.put("horario", String.valueOf(h.getValue()));
                        db.insert("horarios", null, horario);
                    }
                }
            } finally {
                db.close();
            }
            byte[] bytes = Files.readAllBytes(file.toPath());
            file.delete();
            ex.reply(200, "application/octet-stream", bytes);
        } catch (Exception | LinkageError e) {
            ex.reply(500, "text/plain", String.valueOf(e).getBytes());
        }
    }
}
