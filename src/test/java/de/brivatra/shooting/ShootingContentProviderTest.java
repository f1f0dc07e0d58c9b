package de.brivatra.shooting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Other apps' view: the provider answers queries and takes results and shots. */
@RunWith(RobolectricTestRunner.class)
public class ShootingContentProviderTest {
    private static final Uri RESULTS = Uri.parse("content://de.brivatra.shooting.contentprovider/result2");
    private ContentResolver resolver;

    @Before
    public void setUp() {
        // Must run before any resolver call, and the authority here has to match the one in
        // RESULTS and the other URIs, or the queries find no provider.
        Robolectric.setupContentProvider(ShootingContentProvider.class, "de.brivatra.shooting.contentprovider");
        resolver = RuntimeEnvironment.getApplication().getContentResolver();
    }

    /**
     * A complete, valid result for the seeded 'default' user; the refusal test copies it and
     * breaks one field at a time.
     */
    private ContentValues result() {
        ContentValues v = new ContentValues();
        v.put("re_user", "default");
        v.put("re_type", "1");
        v.put("re_rsgesamt", "371");
        v.put("re_date", "2026-03-01");
        v.put("re_time", "10:15:00");
        return v;
    }

    private int results() {
        try (Cursor c = resolver.query(RESULTS, null, "re_user = ?", new String[]{"default"}, null)) {
            return c.getCount();
        }
    }

    @Test
    public void queryAnswersAndAValidResultIsStored() {
        try (Cursor c = resolver.query(Uri.parse("content://de.brivatra.shooting.contentprovider/user"), null, null, null, null)) {
            c.moveToFirst();
            assertEquals("default", c.getString(c.getColumnIndex("us_name")));
        }
        // Success is signalled by a null return and failure by a URI whose text starts with ERROR,
        // as the next test checks.
        assertNull(resolver.insert(RESULTS, result()));
        try (Cursor c = resolver.query(RESULTS, null, null, null, null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals(371, c.getInt(c.getColumnIndex("re_rsgesamt")));
        }
    }

    @Test
    public void resultWithoutTypeOrTotalIsRefused() {
        ContentValues noType = result();
        noType.remove("re_type");
        assertTrue(resolver.insert(RESULTS, noType).toString().startsWith("ERROR"));
        ContentValues noTotal = result();
        // A total of "0" is refused like a missing type, and so is an unknown user below;
        // results() then shows that none of the three was stored.
        noTotal.put("re_rsgesamt", "0");
        assertTrue(resolver.insert(RESULTS, noTotal).toString().startsWith("ERROR"));
        ContentValues unknownUser = result();
        unknownUser.put("re_user", "nobody");
        assertTrue(resolver.insert(RESULTS, unknownUser).toString().startsWith("ERROR"));
        assertEquals(0, results());
    }

    @Test
    public void shotsOfAResultAreStored() {
        ContentValues shots = new ContentValues();
        shots.put("sc_user", "default");
        shots.put("sc_date", "2026-03-01");
        shots.put("sc_time", "10:15:00");
        shots.put("sc_serie", "1");
        shots.put("sc_schuss1", "10");
        assertNull(resolver.insert(Uri.parse("content://de.brivatra.shooting.contentprovider/schuss2"), shots));
        try (Cursor c = resolver.query(Uri.parse("content://de.brivatra.shooting.contentprovider/schuss2"), null, null, null, null)) {
            assertEquals(1, c.getCount());
        }
    }
}
