/*
 * Robolectric tests that drive MainActivity only through view clicks and lifecycle calls, then
 * read the results from shadows: media player playing and release states, started intents, the
 * latest toast and the list of shown dialogs. Each test starts from a freshly set-up activity
 * built in start(). The interstitial tests rely on InterstitialAd.loadAd posting its load onto the
 * main looper, so a dialog can appear only after that looper is idled and the ad is marked loaded.
 */
package uni.example.cala;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Kept beside the activity so a test can drive later lifecycle steps such as destroy().
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() {
        // Robolectric's media player decodes nothing: it needs media info to create a player.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // setup() carries the activity through create, start and resume to visible, so its views
        // exist and accept clicks.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    @Test
    public void launchShowsLayoutWithBannerAndActionBar() {
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        assertNotNull(activity.getSupportActionBar());
        assertEquals("Ad", ((TextView) activity.findViewById(R.id.adView)).getText().toString());
    }

    @Test
    public void eachSoundButtonStartsItsOwnPlayer() {
        int[] ids = {R.id.button1, R.id.button4, R.id.button5, R.id.button6, R.id.button7,
                R.id.button8, R.id.button9, R.id.button10, R.id.button11};
        MediaPlayer[] players = {activity.mp1, activity.mp4, activity.mp5, activity.mp6,
                activity.mp7, activity.mp8, activity.mp9, activity.mp10, activity.mp11};
        // Clicks the buttons in order and checks that earlier players keep playing. After the
        // third click (i = 2), players 0 to 2 must be playing and players 3 to 8 must not.
        for (int i = 0; i < ids.length; i++) {
            click(ids[i]);
            for (int j = 0; j < players.length; j++) {
                assertEquals("button " + i + ", player " + j, j <= i, players[j].isPlaying());
            }
        }
        // Destroying the activity must release every player, which the shadow reports as
        // State.END.
        controller.destroy();
        for (MediaPlayer player : players) {
            assertEquals(State.END, shadowOf(player).getState());
        }
    }

    @Test
    public void documentButtonOpensTheDocument() {
        click(R.id.document);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("https://docs.example/document/d/0000/edit"), intent.getData());
    }

    @Test
    public void shareOffersTheStoreLinkInAChooser() {
        click(R.id.share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // A chooser intent wraps the real ACTION_SEND intent under EXTRA_INTENT, so the share
        // fields are read from that inner intent.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Check this awesome app!", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("https://play.google.com/store/apps/details?id=uni.example.cala",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void clickOnButton4WarnsThenShowsOneAdOnceLoaded() {
        click(R.id.button4);
        assertEquals("Be careful, ads will appear in 2 seconds", ShadowToast.getTextOfLatestToast());
        // No dialog appears yet because the ad load is still queued on the main looper.
        assertEquals(0, ShadowDialog.getShownDialogs().size());
        // Running the queued load marks the ad loaded, after which exactly one dialog is expected.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void button1ShowsAnAdOnlyOnTheSecondClick() {
        click(R.id.button1);
        // The first click on button1 must raise no toast; only the second click brings the ad
        // warning.
        assertNull(ShadowToast.getTextOfLatestToast());
        click(R.id.button1);
        assertEquals("Be careful, ads will appear in 2 seconds", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void button4AfterOneClickOnButton1StillShowsAnAd() {
        click(R.id.button1);
        // A single earlier click on button1 must not suppress the warning that button4 gives.
        click(R.id.button4);
        assertEquals("Be careful, ads will appear in 2 seconds", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void displayInterstitialWithNothingLoadedShowsNothing() {
        // Called directly with no load ever queued, so no dialog may be shown.
        activity.displayInterstitial();
        assertEquals(0, ShadowDialog.getShownDialogs().size());
    }
}
