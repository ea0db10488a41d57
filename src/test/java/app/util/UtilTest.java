/*
 * Checks UrlUtils query building, and checks that AllCapsTransformationMethod upper-cases with the
 * locale of the context it was given.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.res.Configuration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Locale;

import text.AllCapsTransformationMethod;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    /**
     * Builds a map from alternating keys and values; an odd count throws at kv[i + 1].
     */
    private static HashMap<String, String> map(String... kv) {
        HashMap<String, String> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    @Test
    public void urlParamsJoin() {
        // An existing query gets & before the new pair. A null value gives an empty one, k=. An
        // empty or null map leaves the URL unchanged.
        assertEquals("a?x=1&k=v", UrlUtils.appendParams("a?x=1", map("k", "v")));
        assertEquals("a?k=", UrlUtils.appendParams("a", map("k", null)));
        assertEquals("a", UrlUtils.appendParams("a", map()));
        assertEquals("a", UrlUtils.appendParams("a", null));
        // In buildUrl the second map wins on a shared key, so k=s becomes k=p while a=1 stays.
        assertEquals("u?a=1&k=p", UrlUtils.buildUrl("u", map("a", "1", "k", "s"), map("k", "p")));
        assertEquals("u?k=s", UrlUtils.buildUrl("u", map("k", "s"), null));
    }

    @Test
    public void allCapsUsesContextLocale() {
        Context app = RuntimeEnvironment.getApplication();
        Configuration config = new Configuration(app.getResources().getConfiguration());
        config.setLocale(new Locale("tr"));
        Context turkish = app.createConfigurationContext(config);
        config.setLocale(Locale.ENGLISH);
        Context english = app.createConfigurationContext(config);

        // Turkish upper-cases i to dotted İ and English to plain I; null input gives null.
        assertEquals("İX", new AllCapsTransformationMethod(turkish).getTransformation("ix", null).toString());
        assertEquals("IX", new AllCapsTransformationMethod(english).getTransformation("ix", null).toString());
        assertNull(new AllCapsTransformationMethod(english).getTransformation(null, null));
    }
}
