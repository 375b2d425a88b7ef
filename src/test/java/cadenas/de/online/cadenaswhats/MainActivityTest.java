/*
 * Robolectric tests that drive MainActivity only through its buttons and read the results from
 * views, the log, the started intents and the shared Tapdaq instance. The generate button is
 * expected to put a phrase from the bundled JSON asset into txtfrase. Each generate press may load
 * a banner, which is counted as "loaded" entries under the log tag "cca". The share button is
 * expected to show the interstitial and open a chooser, or to show a warning dialog when no phrase
 * exists yet.
 */
package cadenas.de.online.cadenaswhats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.tapdaq.sdk.Tapdaq;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * JUnit creates a new test instance for each test method, so every test gets its own activity,
     * already taken through create, start and resume by setup().
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    private String text(TextView view) {
        return view.getText().toString();
    }

    private String generar() {
        // performClick runs the handler synchronously, so the text read next already holds the new
        // phrase.
        activity.findViewById(R.id.btngenerar).performClick();
        return text(activity.findViewById(R.id.txtfrase));
    }

    @Test
    public void launchShowsButtonsAndLoadsInterstitial() {
        assertTrue(activity.findViewById(R.id.btngenerar).isShown());
        assertTrue(activity.findViewById(R.id.btnshare).isShown());
        // Passes only if the activity loaded the "default" interstitial during setup.
        assertTrue(Tapdaq.getInstance().isInterstitialReady(activity, "default"));
    }

    @Test
    public void generateShowsRandomPhrasesOfTheAsset() {
        String asset = activity.loadJSONFromAsset();
        Set<String> shown = new HashSet<>();
        for (int i = 0; i < 40; i++) {
            String frase = generar();
            // Matches the exact asset spacing `"texto": "`, so a phrase stored with JSON escapes
            // or other spacing would fail here.
            assertTrue(frase, !frase.isEmpty() && asset.contains("\"texto\": \"" + frase + "\""));
            shown.add(frase);
        }
        // Randomness check: 40 presses must produce at least two distinct phrases.
        assertTrue(shown.size() > 1);
    }

    @Test
    public void bannerLoadsEveryFifthPressFromTheFirst() {
        // Cumulative "loaded" counts after each press, so loads happen on presses 1, 6 and 11.
        int[] loads = {1, 1, 1, 1, 1, 2, 2, 2, 2, 2, 3};
        for (int expected : loads) {
            generar();
            assertEquals(expected, ShadowLog.getLogsForTag("cca").stream().filter(l -> l.msg.equals("loaded")).count());
        }
    }

    @Test
    public void shareShowsInterstitialAndOpensChooserWithThePhrase() {
        String frase = generar();
        activity.findViewById(R.id.btnshare).performClick();

        // The stub removes the placement when it is shown, so a false result means
        // showInterstitial was called.
        assertFalse(Tapdaq.getInstance().isInterstitialReady(activity, "default"));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(activity.getString(R.string.titulocompartir), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(frase, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void shareBeforeAnyPhraseWarnsAndOpensNoChooser() {
        activity.findViewById(R.id.btnshare).performClick();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.error), text(dialog.findViewById(R.id.alertTitle)));
        assertEquals(activity.getString(R.string.msgaviso), text(dialog.findViewById(android.R.id.message)));
        assertEquals(activity.getString(R.string.aceptar), text(dialog.getButton(DialogInterface.BUTTON_POSITIVE)));
        // Null means the warning path started no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
