/*
 * Robolectric tests that check the generated R class against the resources packaged with the app:
 * ids, app label and icon, two inflated layouts, a progress-bar style, config values and an XML
 * file. Every test reads from the shared application context and its Resources.
 */
package com.ElteTro.EPSokobanCatzzles;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.view.*;
import android.widget.TextView;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources res = context.getResources();

    @Test
    public void everyIdNamesItsResource() throws Exception {
        // Each nested R class is named after a resource type, so reflection can check every public
        // field. Because the fields are static, getInt(null) reads their values.
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getFields()) {
                assertEquals(type.getSimpleName(), res.getResourceTypeName(field.getInt(null)));
                // R field names use underscores where resource entry names may have dots, so an
                // entry "a.b" must match field a_b.
                assertEquals(field.getName(), res.getResourceEntryName(field.getInt(null)).replace('.', '_'));
            }
        }
    }

    @Test
    public void appIdentity() {
        // The manifest label, loaded through PackageManager, must resolve to the same app_name
        // string.
        assertEquals(res.getString(R.string.app_name), context.getApplicationInfo().loadLabel(context.getPackageManager()));
        assertEquals(R.drawable.app_icon, context.getApplicationInfo().icon);
        assertNotNull(context.getDrawable(R.drawable.ouya_icon));
    }

    @Test
    public void mainScreen() {
        View root = LayoutInflater.from(context).inflate(R.layout.main, null);
        assertEquals(R.id.mainLayout, root.getId());
        assertTrue(root.findViewById(R.id.unityLayout) instanceof ViewGroup);
    }

    @Test
    public void purchaseDialog() {
        View root = LayoutInflater.from(context).inflate(R.layout.progress_dialog, null);
        assertEquals(R.id.body, root.getId());
        assertTrue(root.findViewById(R.id.message) instanceof TextView);
        int[] attr = {android.R.attr.progressDrawable};
        // With a one-element attribute array, index 0 is progressDrawable. The default 0 is
        // returned if the style does not set it, and that fails the comparison.
        assertEquals(R.drawable.tw_widget_progressbar_holo_light, context.obtainStyledAttributes(R.style.IapProgressBar, attr).getResourceId(0, 0));
    }

    @Test
    public void settings() {
        assertTrue(res.getBoolean(R.bool.ga_autoActivityTracking));
        assertTrue(res.getBoolean(R.bool.ga_reportUncaughtExceptions));
        assertEquals(12451000, res.getInteger(R.integer.google_play_services_version));
        // getDimension returns pixels, and an sp value is scaled by scaledDensity, so 20 scaled by
        // it is expected. The 0.01 tolerance absorbs float rounding.
        assertEquals(20 * res.getDisplayMetrics().scaledDensity, res.getDimension(R.dimen.page_loading_textview_textsize), 0.01f);
    }

    @Test
    public void files() throws Exception {
        XmlResourceParser xml = res.getXml(R.xml.file_paths);
        // Skips the document-start event so the parser stops on the root element.
        while (xml.next() != XmlResourceParser.START_TAG) {
        }
        assertEquals("paths", xml.getName());
        assertEquals(-1, res.openRawResource(R.raw.key).read());
    }
}
