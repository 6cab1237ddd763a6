package uni.example.cala;

import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

/**
 * Soundboard screen with a banner ad, an interstitial ad shown after some clicks, a link to a web
 * document and a share action.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    //Reproductores de sonido del SOUNDBOARD
    MediaPlayer mp1, mp4, mp5, mp6, mp7, mp8, mp9, mp10, mp11;

    //Create a temporary integer contador (counter)
    int contador = 0;
    int toaster = 0;
    private final String TAG = "--->AdMob";

    //Create a variable for Google AdMob INTERSTITIAL
    InterstitialAd interstitial;

    //Create a variable for ALERT DIALOG
    AlertDialog dialog;

    int desbloquear1 = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        //------------------ DEFAULT APP CREATION ------------------------------
        super.onCreate(savedInstanceState);
        // The adView and the button ids looked up below must exist in this layout, or findViewById
        // returns null and the calls on them fail.
        setContentView(R.layout.activity_main);

        //------------------ ADMOB BANNER -- ADVIEW -------------------------------
        AdView adview = findViewById(R.id.adView);

        //Creamos la petición de anuncio
        AdRequest adRequest = new AdRequest.Builder().build();
        //Cargamos (loud) la petición
        adview.loadAd(adRequest);

        //#################### Creación de AdMob -> INTERSTITIAL ######################
        //1- Crear una instancia de InterstitialAd
        interstitial = new InterstitialAd(this);

        //2- Asociar interstitial con el ID de anuncio (AdUnitID)
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");


        //####################### Acceso a los botones #############################
        //Crear una array de botones con los IDs del layout
        ArrayList<Button> button = new ArrayList<Button>();
        // The order of these ids follows the order of the players mp1 and mp4 to mp11.
        int [] idButton = {
                R.id.button1, R.id.button4, R.id.button5, R.id.button6,
                R.id.button7, R.id.button8, R.id.button9, R.id.button10,
                R.id.button11};

        //Rellenar mi array button
        for (int i = 0; i < idButton.length; i++) {
            Button btn = findViewById(idButton[i]);
            button.add(btn);
        }

        //Asociar el botón con el listener de clics
        for (int i = 0; i < button.size(); i++)
            button.get(i).setOnClickListener(this);

        ////Creado una instancia de MediaPlayer arrays
        mp1 = MediaPlayer.create(this, R.raw.sound1);
        // The player number does not match the sound number: mp4 plays sound2, and so on, up to
        // mp11 playing sound9.
        mp4 = MediaPlayer.create(this, R.raw.sound2);
        mp5 = MediaPlayer.create(this, R.raw.sound3);
        mp6 = MediaPlayer.create(this, R.raw.sound4);
        mp7 = MediaPlayer.create(this, R.raw.sound5);
        mp8 = MediaPlayer.create(this, R.raw.sound6);
        mp9 = MediaPlayer.create(this, R.raw.sound7);
        mp10 = MediaPlayer.create(this, R.raw.sound8);
        mp11 = MediaPlayer.create(this, R.raw.sound9);

    }//FINAL onCreate

    @Override
    protected void onDestroy() {
        // Free the players' native audio resources; onCreate makes new ones when the screen returns.
        for (MediaPlayer mp : new MediaPlayer[] {mp1, mp4, mp5, mp6, mp7, mp8, mp9, mp10, mp11})
            mp.release();
        super.onDestroy();
    }

    //----------------- Método para Ejecutar los sonidos de array SOUNDBOARD------------
    @Override
    public void onClick(View v) {
        // The counter grows on every click, whatever the button, and is reset only in
        // mostrarAnuncio, so a button shows an ad once the counter has reached its threshold.
        contador++;

        switch (v.getId()) {

            case R.id.button1:
                mp1.start();
                // The threshold is 2 for button1, button6, button7 and button9, and 1 for the
                // rest. For example, right after a reset, clicking button4 makes the counter 1 and
                // shows an ad, while clicking button1 makes it 1 and shows none.
                if (contador >= 2) {
                    mostrarAnuncio();
                }
                break;
            case R.id.button4:
                mp4.start();
                if (contador >= 1) {
                    mostrarAnuncio();
                }
                break;
            case R.id.button5:
                mp5.start();
                if (contador >= 1) {
                    mostrarAnuncio();
                }
                break;
            case R.id.button6:
                mp6.start();
                if (contador >= 2) {
                    mostrarAnuncio();
                }
                break;
            case R.id.button7:
                mp7.start();
                if (contador >= 2) {
                    mostrarAnuncio();
                }
                break;
            case R.id.button8:
                mp8.start();
                if (contador >= 1) {
                    mostrarAnuncio();
                }
                break;
            case R.id.button9:
                mp9.start();
                if (contador >= 2) {
                    mostrarAnuncio();
                }
                break;
            case R.id.button10:
                mp10.start();
                if (contador >= 1) {
                    mostrarAnuncio();
                }
                break;
            case R.id.button11:
                mp11.start();
                if (contador >= 1) {
                    mostrarAnuncio();
                }
                break;
            default:
                break;
        }//FINAL switch SOUNDBOARD
    }



    /**
     * Warns the user with a toast, requests an interstitial, shows it once it has loaded, then
     * resets the click counter.
     */
    private void mostrarAnuncio() {
        //-------------- Función de Aviso Toast -----------
        Toast.makeText(MainActivity.this, "Be careful, ads will appear in 2 seconds", Toast.LENGTH_SHORT).show();
        //------------------------------------------------


        interstitial.loadAd(new AdRequest.Builder().build());
        // Each call to setAdListener replaces the previous listener, so only the last one set
        // receives onAdLoaded.
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The ad is shown only when loading finishes, so the toast always appears before
                // it.
                displayInterstitial();
            }
        });

        //3- Cargar un anuncio
        interstitial.loadAd(new AdRequest.Builder().build());

        //Listener (oyente) para cuando se cargue el intersticial
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                //Cuando ya está cargado, mostrar el anuncio
                displayInterstitial();
            }
        });
        // After the reset, the next click counts as 1 again.
        contador = 0;
    }

    //------------- Método para mostrar el INTERSTITIAL ------------------
    public void displayInterstitial() {
        // If no ad has loaded yet, nothing is shown.
        if (interstitial.isLoaded()) interstitial.show();
    }


    public void browser1(View view) {
        //--------- Crear la intención browser ------------
        //1- ACTION.VIEW -> puede ver un intent
        //2- URI -> uniform resource identifier, identifica un Web
        Intent i = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://docs.example/document/d/0000/edit"));
        // Opens the document with whatever app handles web links.
        startActivity(i);
    }

    public void share(View view) {
        //Definimos la intención
        Intent i = new Intent(Intent.ACTION_SEND);
        //Definir el tipo de datos que se puede compartir
        i.setType("text/plain");
        //Definir los extras (cadenas de texto) para compartir:
        i.putExtra(Intent.EXTRA_SUBJECT, "Check this awesome app!");
        // The shared text is the store link built from this app's id.
        i.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=uni.example.cala");
        // The chooser lets the user pick the target app each time, instead of using a saved
        // default.
        startActivity(Intent.createChooser(i, "Share using"));
    }
}
