/*
 * Home menu screen. It starts an animated background and looping music, empties four preference
 * stores, and gives each tile a handler that plays a click, opens a section screen and shows a
 * loading overlay. The two static players are shared by every instance of this screen; onCreate
 * releases the old pair before it creates a new one. The playit flag links the tile handlers to
 * onPause: a tile tap sets it so the music keeps playing into the next screen, and any other exit
 * pauses the music. onResume clears the flag and brings the sound icons in line with the player.
 */
package remarkable.apps.planetsquiz;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

public class MainActivity extends AppCompatActivity {

    /**
     * Static players let other screens reach the same click sound and music; each onCreate
     * releases them and replaces them with new players.
     */
    public static MediaPlayer mp, main;
    /**
     * playit is true only between a tile tap and the next onResume, and it marks the pause as an
     * in-app navigation.
     */
    public boolean playit, on;
    ImageView soundon, soundoff;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        ConstraintLayout root = findViewById(R.id.root_layout);
        // The cast requires the root layout's background to be an AnimationDrawable, or onCreate
        // fails here; each frame fades in and out over 6000 ms.
        AnimationDrawable background = (AnimationDrawable) root.getBackground();
        background.setEnterFadeDuration(6000);
        background.setExitFadeDuration(6000);
        background.start();

        soundoff = findViewById(R.id.soundoff);
        soundon = findViewById(R.id.soundon);
        // Only main is checked because both players are always created together. Releasing the old
        // pair stops a second copy of the music from playing when this screen is created again.
        if (main != null) { mp.release(); main.release(); }
        mp = MediaPlayer.create(this, R.raw.stapler);
        main = MediaPlayer.create(this, R.raw.horizon);

        // playit starts false, so leaving the app before tapping any tile pauses the music.
        main.start(); main.setLooping(true); playit = false;

        // Hides only the navigation bar until the first focus gain, when onWindowFocusChanged
        // applies the full flag set.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        );

        // Runs on every creation of this screen, so stored quiz state is reset each time the menu
        // is built.
        clearPrefs();

        // The quiz and wiki tiles are dimmed to 0.7 alpha; share and rate keep full opacity.
        final ImageView mWiki = findViewById(R.id.wiki); mWiki.setAlpha(0.7f);
        final ImageView mQuiz = findViewById(R.id.number_quiz); mQuiz.setAlpha(0.7f);
        final ImageView mSign = findViewById(R.id.sign); mSign.setAlpha(0.7f);
        final ImageView mWeight = findViewById(R.id.weight); mWeight.setAlpha(0.7f);
        final ImageView mDay = findViewById(R.id.day); mDay.setAlpha(0.7f);
        final ImageView mLight = findViewById(R.id.light); mLight.setAlpha(0.7f);
        final ImageView mYear = findViewById(R.id.year); mYear.setAlpha(0.7f);
        final ImageView mShare = findViewById(R.id.share);
        final ImageView mRate = findViewById(R.id.rate);

        // playit is set before the new screen starts because onPause runs after this handler and
        // must read true to leave the music playing.
        mWiki.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                playit = true;
                mp.start();
                openWiki();
                findViewById(R.id.loadingPanel).setVisibility(View.VISIBLE);
            }});
        mQuiz.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                playit = true;
                mp.start();
                openNumberQuiz();
                findViewById(R.id.loadingPanel).setVisibility(View.VISIBLE);
            }});
        mSign.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                playit = true;
                mp.start();
                openSign();
                findViewById(R.id.loadingPanel).setVisibility(View.VISIBLE);
            }});
        mWeight.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                playit = true;
                mp.start();
                openWeight();
                findViewById(R.id.loadingPanel).setVisibility(View.VISIBLE);
            }});
        mDay.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                playit = true;
                mp.start();
                openday();
                findViewById(R.id.loadingPanel).setVisibility(View.VISIBLE);
            }});
        mLight.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                playit = true;
                mp.start();
                openLight();
                findViewById(R.id.loadingPanel).setVisibility(View.VISIBLE);
            }});
        mYear.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                playit = true;
                mp.start();
                openYear();
                findViewById(R.id.loadingPanel).setVisibility(View.VISIBLE);
            }});
        mRate.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                playit = true;
                mp.start();
                rate();
                findViewById(R.id.loadingPanel).setVisibility(View.VISIBLE);
            }});
        // Unlike the other tiles, share does not show the loading panel.
        mShare.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                playit = true;
                mp.start();
                share();
            }});

        // The soundoff icon means muted: tapping it resumes the music and swaps it for the soundon
        // icon, and the soundon handler below does the reverse.
        soundoff.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                mp.start();
                main.start();
                 soundoff.setVisibility(View.INVISIBLE); soundon.setVisibility(View.VISIBLE);
            }});
         soundon.setOnClickListener(new View.OnClickListener() {
             @Override public void onClick(View v) {
                 mp.start();
                 main.pause();
                 soundon.setVisibility(View.INVISIBLE); soundoff.setVisibility(View.VISIBLE);
             }});
    }

    @Override
    public void onResume() {
        super.onResume(); playit = false;
        // If the music is not playing, for example after onPause or a mute, the muted icon is
        // shown so the icons match the player.
        if (!main.isPlaying()) {
            soundoff.setVisibility(View.VISIBLE); soundon.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onPause() { if (!playit) main.pause(); super.onPause(); }

    @Override
    public void onStop(){ super.onStop(); findViewById(R.id.loadingPanel).setVisibility(View.GONE); }

    /**
     * Each opener calls overridePendingTransition right after startActivity so the new screen
     * fades in.
     */
    public void openWiki() {
        Intent wiki = new Intent(this, Wiki.class);
        startActivity(wiki); overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out); }
    public void openNumberQuiz() {
        Intent numberquiz = new Intent(this, NumberQuiz.class);
        startActivity(numberquiz); overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out); }
    public void openSign() {
        Intent sign = new Intent(this, Sign.class);
        startActivity(sign); overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out); }
    public void openWeight() {
        Intent weight = new Intent(this, Weight.class);
        startActivity(weight); overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out); }
    public void openday() {
        Intent day = new Intent(this, Day.class);
        startActivity(day); overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out); }
    public void openLight() {
        Intent light = new Intent(this, Light.class);
        startActivity(light); overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out); }
    public void openYear() {
        Intent year = new Intent(this, YearClass.class);
        startActivity(year); overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out); }
    public void share () {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, "Planets Quiz - http://link.example/app");
        startActivity(Intent.createChooser(share, "To Infinity & Beyond"));
    }
    /**
     * First tries the store app's market scheme; if no activity handles it, the web store page for
     * the same package id opens instead.
     */
    public void rate(){
        final String appPackageName = getPackageName();
        try { startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+
                    appPackageName)));
        }
    }

    /**
     * Empties four separate preference files by name, each with its own editor; a name only
     * reaches the stored values if it matches exactly, including case.
     */
    public void clearPrefs(){
        // apply writes asynchronously, so a quiz opened right away already sees the cleared values
        // in memory.
        SharedPreferences settings = getSharedPreferences("PREFS",
                MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.clear();
        editor.apply();

        SharedPreferences settings2 = getSharedPreferences("PRES_LIST",
                MODE_PRIVATE);
        SharedPreferences.Editor editor2 = settings2.edit();
        editor2.clear();
        editor2.apply();

        SharedPreferences settings3 = getSharedPreferences("flag",
                MODE_PRIVATE);
        SharedPreferences.Editor editor3 = settings3.edit();
        editor3.clear();
        editor3.apply();

        SharedPreferences settings4 = getSharedPreferences("scorez",
                MODE_PRIVATE);
        SharedPreferences.Editor editor4 = settings4.edit();
        editor4.clear();
        editor4.apply();
    }

    /**
     * Same immersive flags as the detail screen, set again on each focus gain.
     */
    @Override public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }
}
