/*
 * Robolectric tests of the home screen. Before each test, the four progress preference files are
 * seeded with leftover values and a fresh MainActivity is set up. The tests then check the running
 * background animation, the looping music and its toggles, pausing and release across the
 * lifecycle, the seven screen buttons, and the share and rate intents. MainActivity.main is read
 * statically, so the recreate test copies the static references before the new instance replaces
 * them.
 */
package remarkable.apps.planetsquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The controller drives the lifecycle of the home activity that the home field holds.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity home;

    @Before
    public void startHome() {
        // Must run before setup: it gives every media source a ten-minute MediaInfo, which
        // ShadowMediaPlayer needs before the players MainActivity creates can play.
        Start.knowMedia();
        // Each file gets a non-empty value under a key equal to the file's name, so the first test
        // can show that starting home empties it. commit writes synchronously, so the seed exists
        // before setup.
        for (String name : new String[] {"PREFS", "PRES_LIST", "flag", "scorez"}) {
            RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE)
                    .edit().putString(name, "left over").commit();
        }
        // setup drives create, start, resume and visible, so the views are attached and measured.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        home = controller.get();
    }

    @Test
    public void startShowsHomeWithMusicAndClearsProgress() {
        // A background that is not an AnimationDrawable fails here with a ClassCastException.
        AnimationDrawable background = (AnimationDrawable) home.findViewById(R.id.root_layout).getBackground();
        assertTrue(background.isRunning());
        assertTrue(MainActivity.main.isPlaying());
        assertTrue(MainActivity.main.isLooping());
        assertEquals(View.VISIBLE, home.findViewById(R.id.soundon).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.loadingPanel).getVisibility());
        // getAll().isEmpty() demands the whole file be cleared, not only the seeded key.
        for (String name : new String[] {"PREFS", "PRES_LIST", "flag", "scorez"}) {
            assertTrue(home.getSharedPreferences(name, 0).getAll().isEmpty());
        }
    }

    @Test
    public void soundIconsPauseAndResumeMusic() {
        // The two icons swap between VISIBLE and INVISIBLE, and each click toggles the music.
        home.findViewById(R.id.soundon).performClick();
        assertFalse(MainActivity.main.isPlaying());
        assertEquals(View.INVISIBLE, home.findViewById(R.id.soundon).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.soundoff).getVisibility());

        home.findViewById(R.id.soundoff).performClick();
        assertTrue(MainActivity.main.isPlaying());
        assertEquals(View.VISIBLE, home.findViewById(R.id.soundon).getVisibility());
        assertEquals(View.INVISIBLE, home.findViewById(R.id.soundoff).getVisibility());
    }

    @Test
    public void leavingPausesMusicAndReturningShowsSoundOff() {
        // Leaving home pauses the music. On return the off icon shows, so the music stays paused
        // until tapped.
        controller.pause().stop();
        assertFalse(MainActivity.main.isPlaying());

        controller.restart().resume();
        assertEquals(View.VISIBLE, home.findViewById(R.id.soundoff).getVisibility());
        assertEquals(View.INVISIBLE, home.findViewById(R.id.soundon).getVisibility());
    }

    @Test
    public void recreatingHomeReleasesItsOldPlayers() {
        // Copied before recreate, since the new instance overwrites the static fields. END is
        // ShadowMediaPlayer's state after release.
        MediaPlayer click = MainActivity.mp, music = MainActivity.main;
        controller.recreate();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(click).getState());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(music).getState());
        assertTrue(MainActivity.main.isPlaying());
    }

    @Test
    public void eachScreenButtonClicksShowsLoadingAndStartsItsScreen() {
        // Parallel arrays: buttons[i] must open screens[i], so both need the same length and
        // order.
        int[] buttons = {R.id.wiki, R.id.number_quiz, R.id.sign, R.id.weight, R.id.day, R.id.light, R.id.year};
        Class<?>[] screens = {Wiki.class, NumberQuiz.class, Sign.class, Weight.class, Day.class, Light.class, YearClass.class};
        for (int i = 0; i < buttons.length; i++) {
            // Pausing first makes the next assertion prove this click started mp again.
            MainActivity.mp.pause();
            home.findViewById(buttons[i]).performClick();
            assertTrue(MainActivity.mp.isPlaying());
            assertEquals(View.VISIBLE, home.findViewById(R.id.loadingPanel).getVisibility());
            // getNextStartedActivity consumes the intent, so each pass sees only its own button's
            // launch.
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

            // The screen opened covers home: the music goes on and the panel hides.
            controller.pause().stop();
            assertTrue(MainActivity.main.isPlaying());
            assertEquals(View.GONE, home.findViewById(R.id.loadingPanel).getVisibility());
            // Brings home back to the front so the next button is clicked on a resumed activity.
            controller.restart().resume();
        }
    }

    @Test
    public void shareOffersTheAppLineAsPlainText() {
        home.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // Only the prefix is checked; the rest of the shared line may change freely.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Planets Quiz"));
    }

    @Test
    public void rateOpensTheStoreApp() {
        home.findViewById(R.id.rate).performClick();
        assertEquals(Uri.parse("market://details?id=remarkable.apps.planetsquiz"),
                shadowOf(home).getNextStartedActivity().getData());
    }

    @Test
    public void rateFallsBackToTheWebStoreWithoutAStoreApp() {
        // Registers an activity for the web store intent only. checkActivities(true) then makes
        // starting an unresolved intent, here the market one, throw ActivityNotFoundException,
        // which forces the app's fallback path.
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=remarkable.apps.planetsquiz"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        home.findViewById(R.id.rate).performClick();
        assertEquals(web.getData(), shadowOf(home).getNextStartedActivity().getData());
    }
}
