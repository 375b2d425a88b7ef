/*
 * Shows a randomly chosen phrase from a bundled JSON asset and lets the user share it as plain
 * text, with Tapdaq ads around these actions. onCreate sets up and starts the ad SDK, inflates the
 * layout and wires the generate and share buttons. Generating parses the asset into the frases
 * list, stores one random entry in fraseFinal and sometimes loads a banner. Sharing needs
 * fraseFinal from an earlier generation and shows an error dialog otherwise. Once the SDK reports
 * initialisation an interstitial is preloaded, and sharing shows it if ready before opening the
 * share chooser.
 */
package cadenas.de.online.cadenaswhats;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.tapdaq.sdk.STATUS;
import com.tapdaq.sdk.TMBannerAdView;
import com.tapdaq.sdk.Tapdaq;
import com.tapdaq.sdk.TapdaqConfig;
import com.tapdaq.sdk.common.TMAdError;
import com.tapdaq.sdk.common.TMBannerAdSizes;
import com.tapdaq.sdk.listeners.TMAdListener;
import com.tapdaq.sdk.listeners.TMInitListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {

    private Button btngenerar;
    private Button btnCompartir;
    private TextView txtFrase;
    /**
     * Stays null until the first generation; the share button checks it to decide between sharing
     * and the error dialog.
     */
    private String fraseFinal;
    /**
     * Filled by CogerFrases from the asset; the random pick reads from this list.
     */
    private ArrayList<String> frases = new ArrayList<>();
    private int clickCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These consent flags must be set before initialize, because the config is passed into
        // that call.
        TapdaqConfig config = new TapdaqConfig();
        config.setUserSubjectToGDPR(STATUS.TRUE);
        config.setConsentStatus(STATUS.TRUE);
        config.setAgeRestrictedUserStatus(STATUS.FALSE);
        // Initialisation finishes asynchronously and reports to TapdaqInitListener, which preloads
        // the interstitial.
        Tapdaq.getInstance().initialize(this, "YOUR_TAPDAQ_APP_ID", "YOUR_TAPDAQ_CLIENT_KEY", config, new TapdaqInitListener());


        // Must run before the findViewById calls below, since the views exist only after the
        // layout is inflated.
        setContentView(R.layout.activity_main);

        this.btngenerar = findViewById(R.id.btngenerar);
        this.btnCompartir = findViewById(R.id.btnshare);
        this.txtFrase = findViewById(R.id.txtfrase);

        this.btngenerar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CogerFrases();
            }
        });

        this.btnCompartir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(fraseFinal != null){
                    // Passing false leaves the chooser open to every app that accepts plain text.
                    CompartirTexto(fraseFinal, false);
                }else{
                    // The dialog cannot be cancelled, so only its single positive button closes
                    // it.
                    AlertDialog.Builder mensaje = new AlertDialog.Builder(MainActivity.this);
                    mensaje.setTitle(R.string.error);
                    mensaje.setMessage(R.string.msgaviso)
                            .setCancelable(false)
                            .setPositiveButton(R.string.aceptar, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    //do nothing
                                }
                            })
                            .show();
                }

            }
        });

    }


    private void CogerFrases() {
        //coger las frases
        try {
            // Expects an object whose "frase" array holds objects with a "texto" string, such as
            // {"frase":[{"texto":"..."}]}.
            JSONObject obj = new JSONObject(loadJSONFromAsset());
            JSONArray jsonFrases = obj.getJSONArray("frase");
            for (int i = 0; i < jsonFrases.length(); i++) {
                JSONObject arrayitem = (JSONObject) jsonFrases.get(i);
                frases.add(arrayitem.getString("texto"));
            }
        } catch (JSONException e) {
            // On a JSON error, entries added before the failure stay in the list and execution
            // continues to the random pick.
            e.printStackTrace();
        }

        //ahora hay que coger una de las frases
        fraseFinal = frases.get(new Random().nextInt(frases.size()));
        txtFrase.setText(fraseFinal);

        // clickCount counts calls before this one, so the banner loads on the 1st, 6th, 11th
        // generation (counts 0, 5, 10).
        if(clickCount % 5 == 0){
            TMBannerAdView bannerView = findViewById(R.id.adBanner);
            bannerView.load(MainActivity.this, TMBannerAdSizes.STANDARD, new BannerListener());
        }

        // Incrementing after the check gives the count described above.
        clickCount+=1;

    }

    /**
     * Reads the whole asset into a buffer sized by available() and decodes it as UTF-8, returning
     * null on an I/O error.
     */
    public String loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is = getAssets().open("dataFrases.json");

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");


        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;

    }

    private void CompartirTexto(String texto, boolean whatsapp) {

        // Shows the interstitial only if one is already loaded; the "default" placement matches
        // the one preloaded after initialisation.
        if (Tapdaq.getInstance().isInterstitialReady(this,"default")) {
            Tapdaq.getInstance().showInterstitial(this,"default", new InterstitialListener());
        }

        Intent i = new Intent();
        i.setAction(Intent.ACTION_SEND);
        i.putExtra(Intent.EXTRA_TEXT, texto);
        i.setType("text/plain");
        // With true, the intent targets the single package named here instead of any matching app.
        if (whatsapp){
            i.setPackage("com.whatsapp");
        }

        // The chooser makes the user pick the target app each time, titled from a string resource.
        startActivity(Intent.createChooser(i, getString(R.string.titulocompartir)));
    }


    public class TapdaqInitListener extends TMInitListener {

        @Override
        public void didInitialise() {
            super.didInitialise();
            // Preloading here lets a later isInterstitialReady check in CompartirTexto return
            // true.
            Tapdaq.getInstance().loadInterstitial(MainActivity.this, "default", new InterstitialListener());
        }

        @Override
        public void didFailToInitialise(TMAdError error) {
            super.didFailToInitialise(error);
        }
    }


    /**
     * Keeps the default TMAdListener behaviour for every interstitial event.
     */
    public class InterstitialListener extends TMAdListener {
    }

    /**
     * Only logs each banner event under one tag and takes no other action.
     */
    public class BannerListener extends TMAdListener {

        @Override
        public void didLoad() {
            Log.e("cca", "loaded");
        }

        @Override
        public void didFailToLoad(TMAdError error) {
            Log.e("cca", "failtoload");
        }

        @Override
        public void didRefresh() {
            Log.e("cca", "didrefresh");
        }

        @Override
        public void didFailToRefresh(TMAdError error) {
            Log.e("cca", "didfail");
        }

        @Override
        public void didClick() {
            Log.e("cca", "didclick");
        }
    }
}
