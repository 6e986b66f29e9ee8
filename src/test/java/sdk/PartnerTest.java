/*
 * Robolectric tests of Partner's script-facing calls. The first starts MainActivity so analytics
 * is set up, makes four event calls and compares the AppLog lines in order. That shows a
 * purchase's values pass through, and that creating a role also logs a one-unit purchase worth
 * one. The second checks that the language query gives the default locale's country, empty when
 * the locale has none, and that the request URL is a fixed string.
 */
package sdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.layabox.game.arrow.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PartnerTest {
    @Test
    public void analyticsEventsReachAppLogWithTheirValues() {
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Dropping the setup lines leaves only the four events' lines to compare.
        ShadowLog.clear();

        Partner.Js2Java_onRegister();
        Partner.Js2Java_onPurchase(6, 60);
        Partner.Js2Java_onCreateRole("role7");
        Partner.Js2Java_onLogin();

        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppLog")) {
            events.add(item.msg);
        }
        String app = "app YOUR_APPLOG_APP_ID event ";
        // Keys appear in the order report() puts them, which Android's JSONObject keeps; the two
        // %d take num and then amount.
        String purchase = app + "purchase {\"type\":\"货币\",\"name\":\"钻石\",\"id\":\"1000\",\"num\":%d,"
                + "\"channel\":\"\",\"currency\":\"\",\"success\":true,\"amount\":%d}";
        assertEquals(List.of(
                app + "register {\"method\":\"mobile\",\"success\":true}",
                String.format(purchase, 6, 60),
                app + "create_role {\"role_id\":\"role7\"}",
                String.format(purchase, 1, 1),
                app + "login {\"method\":\"\",\"success\":true}"), events);
    }

    @Test
    public void scriptQueriesGiveCountryAndRequestUrl() {
        Locale.setDefault(Locale.CHINA);
        assertEquals("CN", Partner.Js2Java_getLanguage());
        Locale.setDefault(new Locale("zh"));
        assertEquals("", Partner.Js2Java_getLanguage());
        assertEquals("https://xyx-ver02.game.example/arrow/android/taptap/20200212/index.php",
                Partner.Js2Java_getRequeseURL());
    }
}
