package de.brivatra.shooting;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * Content Provider zum Einfuegen von Resultaten und Schuessen
 * sowie zum Abfragen der Tabellen
 */
public class ShootingContentProvider extends ContentProvider {
    public static final String SINGLE_RECORD_MIME_TYPE = "single";
    public static final String MULTIPLE_RECORDS_MIME_TYPE = "multi";

    // Uri
    // authority is the symbolic name for your provider
    // To avoid conflicts with other providers, you should use 
    // Internet domain ownership (in reverse) as the basis of your provider authority.
    private static final String AUTHORITHY = "de.brivatra.shooting.contentprovider";
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITHY);

    // delete is not supported
    // Implement this to handle requests to delete one or more rows.
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // NOP
        return 0;
    }

    // liefert single, wenn das letzte Segment der Uri eine ID ist, sonst multi
    @Override
    public String getType(Uri uri) {
        long id = getId(uri);
        if (id < 0) {
            return MULTIPLE_RECORDS_MIME_TYPE;
        } else {
            return SINGLE_RECORD_MIME_TYPE;
        }
    }

    // insert can insert data from online supported tables
    // supported tables are: result, schuss2
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        DBHelper dbHelper = new DBHelper(getContext());
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        String file = getFile(uri);
        if (file.equals("")) return Uri.parse("ERROR: File not supportet for update!");

        if (file.equals("result2") || file.equals("result")) {
            return validateAndInsertResult(database, values, file);
        } else if (file.equals("schuss") || file.equals("schuss2")) {
            return validateAndInsertSchuss(database, values, file);
        } else {
            return Uri.parse("ERROR: File not supportet for update!");
        }
    }

    // pruefung ob schuss vorhanden ist, plausibilitaeten
    private Uri validateAndInsertSchuss(SQLiteDatabase database, ContentValues values, String file) {
        String user = values.getAsString("sc_user");
        // ist der user angegeben
        if (user == null || user.equals("")) return Uri.parse("ERROR: Field sc_user (user) not delivered!");
        // user auf plausibil. pruefen
        Cursor cursor = database.rawQuery("select * from user2 where us_name = ?", new String[] { user });
        cursor.moveToFirst();
        if (cursor.getCount() == 0) {
            cursor.close();
            return Uri.parse("ERROR: User not valid!");
        }
        cursor.close();
        // datum vorhanden
        String sc_date = values.getAsString("sc_date");
        if (sc_date == null || sc_date.equals(""))
            return Uri.parse("ERROR: Field sc_date (date) not delivered!");
        if (sc_date.length() != 10) return Uri.parse("ERROR: Field sc_date (date) has wrong length (10)!");
        if (sc_date.split("-").length != 3) return Uri.parse("ERROR: Field sc_date (date) has wrong format (yyyy-mm-dd)!");
        String[] d = sc_date.split("-");
        if (d[0].length() != 4 || d[1].length() != 2 || d[2].length() != 2)
            return Uri.parse("ERROR: Field sc_date (date) has wrong format (yyyy-mm-dd)!");
        // zeit vorhanden
        String sc_time = values.getAsString("sc_time");
        if (sc_time == null || sc_time.equals(""))
            return Uri.parse("ERROR: Field sc_time (time) not delivered!");
        if (sc_time.length() != 8) return Uri.parse("ERROR: Field sc_time (time) has wrong length (8)!");
        if (sc_time.split(":").length != 3) return Uri.parse("ERROR: Field sc_time (time) has wrong format (hh-mm-ss)!");
        String[] dw = sc_time.split(":");
        if (dw[0].length() != 2 || dw[1].length() != 2 || dw[2].length() != 2)
            return Uri.parse("ERROR: Field sc_time (time) has wrong format (hh-mm-ss)!");
        // serie vorhanden
        String sc_serie = values.getAsString("sc_serie");
        if (sc_serie == null || sc_serie.equals("") || Integer.valueOf(sc_serie) == 0)
            return Uri.parse("ERROR: Field sc_serie (series) not delivered or zero!");
        try {
            long id = database.insertOrThrow("schuss2", null, values);
            if (id == -1)
                throw new RuntimeException(String.format("%s: Konnte nicht in [%s] einf\u00fcgen.", values));
        } finally {
            database.close();
        }
        return null;
    }

    // pruefung ob es einen Result Eintrag gegeben hat
    private Uri validateAndInsertResult(SQLiteDatabase database, ContentValues values, String file) {
        // user, type, rsgesamt, date
        // ist der user vorhanden
        String user = values.getAsString("re_user");
        if (user == null || user.equals("")) return Uri.parse("ERROR: Field re_user (user) not delivered!");
        // result type vorhanden
        String type = values.getAsString("re_type");
        if (type == null || type.equals("")) return Uri.parse("ERROR: Field re_type (result type) not delivered!");
        // re_rsgesamt vorhanden und ungleich null
        String rsgesamt = values.getAsString("re_rsgesamt");
        if (rsgesamt == null || rsgesamt.equals("") || Integer.valueOf(rsgesamt) == 0)
            return Uri.parse("ERROR: Field re_rsgesamt (result total) not delivered or zero!");
        // datum vorhanden
        String date = values.getAsString("re_date");
        if (date == null || date.equals("")) return Uri.parse("ERROR: Field re_date (date) not delivered!");
        if (date.length() != 10) return Uri.parse("ERROR: Field re_date (date) has wrong length (10)!");
        if (date.split("-").length != 3) return Uri.parse("ERROR: Field re_date (date) has wrong format (yyyy-mm-dd)!");
        String[] d = date.split("-");
        if (d[0].length() != 4 || d[1].length() != 2 || d[2].length() != 2)
            return Uri.parse("ERROR: Field re_date (date) has wrong format (yyyy-mm-dd)!");
        // zeit vorhanden
        String time = values.getAsString("re_time");
        if (time == null || time.equals("")) return Uri.parse("ERROR: Field re_time (time) not delivered!");
        if (time.length() != 8) return Uri.parse("ERROR: Field re_time (time) has wrong length (8)!");
        if (time.split(":").length != 3) return Uri.parse("ERROR: Field re_time (time) has wrong format (hh-mm-ss)!");
        String[] dw = time.split(":");
        if (dw[0].length() != 2 || dw[1].length() != 2 || dw[2].length() != 2)
            return Uri.parse("ERROR: Field re_time (time) has wrong format (hh-mm-ss)!");
        // heim
        String home = values.getAsString("re_heim");
        if (home != null && !home.equals("") && !home.equals("0") && !home.equals("1"))
            return Uri.parse("ERROR: Field re_heim (home) must be 0 or 1!");

        // user auf plausibil. pruefen
        Cursor cursor = database.rawQuery("select * from user2 where us_name = ?", new String[] { user });
        cursor.moveToFirst();
        if (cursor.getCount() == 0) {
            cursor.close();
            return Uri.parse("ERROR: User not valid!");
        }
        cursor.close();
        // Type auf plausibil. pruefen
        cursor = database.rawQuery("select * from resulttype where rt_key = ?", new String[] { type });
        cursor.moveToFirst();
        if (cursor.getCount() == 0) {
            cursor.close();
            return Uri.parse("ERROR: Result type not valid!");
        }
        cursor.close();
        try {
            long id = database.insertOrThrow("result2", null, values);
            if (id == -1)
                throw new RuntimeException(String.format("%s: Konnte nicht in [%s] einf\u00fcgen.", values));
        } finally {
            database.close();
        }
        return null;
    }

    // keine Initialisierung noetig
    @Override
    public boolean onCreate() {
        return false;
    }

    // query auf die Tabelle aus der Uri, "user" wird auf user2 abgebildet
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        DBHelper dbHelper = new DBHelper(getContext());
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        String file = getFile(uri);
        if (file.equals("user")) {
            file = "user2";
        }
        return database.query(file, projection, selection, selectionArgs, null, null, sortOrder);
    }

    // update ist nicht unterstuetzt
    // Implement this to handle requests to update one or more rows.
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    /* letztes Segment der Uri als ID, -1 wenn keine ID vorhanden
    */
    private long getId(Uri uri) {
        String lastPathSegment = uri.getLastPathSegment();
        if (lastPathSegment != null) {
            try {
                return Long.parseLong(lastPathSegment);
            } catch (NumberFormatException e) {
                // no ID
            }
        }
        return -1;
    }

    /* erstes Segment des Pfades als Tabellenname */
    private String getFile(Uri uri) {
        String path = uri.getPath();
        path = path.replace(CONTENT_URI.toString(), "");
        String[] segments = path.split("/");
        if (segments.length == 0) {
            return "result";
        }
        return segments[1];
    }

}
