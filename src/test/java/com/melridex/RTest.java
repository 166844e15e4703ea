/*
 * Robolectric tests for the generated R class. One test walks every nested resource type class by
 * reflection and checks that each id maps back to the same type and entry name. It then loads that
 * id's value by type through readValue. The other test reads a few values that callers depend on.
 */
package com.melridex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class RTest {
    private final Resources res = RuntimeEnvironment.getApplication().getResources();

    @Test
    public void everyIdResolvesToItsTypeNameAndValue() throws Exception {
        int count = 0;
        // Each nested class of R stands for a resource type such as string or drawable, and its
        // simple name must equal the type name that Resources reports for its ids.
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getDeclaredFields()) {
                // Static fields are read with a null receiver, and where labels any failed
                // assertion, for example string/app_name.
                int id = field.getInt(null);
                String where = type.getSimpleName() + "/" + field.getName();
                assertEquals(where, type.getSimpleName(), res.getResourceTypeName(id));
                assertEquals(where, field.getName(), res.getResourceEntryName(id));
                readValue(type.getSimpleName(), id);
                count++;
            }
        }
        // Fails whenever a resource is added or removed without this total being updated.
        assertEquals(436, count);
    }

    /**
     * Loading by type makes a missing or unreadable value throw. Colors, integers and styles are
     * only loaded, while drawables and strings must also be non-null.
     */
    private void readValue(String type, int id) {
        switch (type) {
            case "color": res.getColor(id, null); break;
            case "drawable": case "mipmap": assertNotNull(res.getDrawable(id, null)); break;
            case "integer": res.getInteger(id); break;
            case "string": assertNotNull(res.getString(id)); break;
            case "style": res.newTheme().applyStyle(id, true); break;
            // Any other type is opened as an XML resource, and the parser is closed at once.
            default: res.getXml(id).close();
        }
    }

    @Test
    public void callersReadTheFixedValues() throws Exception {
        assertEquals("Melridex", res.getString(R.string.app_name));
        assertEquals("com.melridex", res.getString(R.string.build_config_package));
        assertEquals("", res.getString(R.string.API_KEY));
        assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
        XmlResourceParser xml = res.getXml(R.xml.network_security_config);
        // Skips the start of the document until the parser sits on the root element.
        while (xml.next() != XmlPullParser.START_TAG) {
        }
        assertEquals("network-security-config", xml.getName());
    }
}
