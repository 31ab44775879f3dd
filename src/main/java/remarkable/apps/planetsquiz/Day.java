/*
 * Runs one round of an eight-round drag-and-drop planet quiz each time this screen is created.
 * onCreate advances a round counter kept in SharedPreferences, shows a planet not yet used in this
 * game, and places four answer images on the tl, tr, bl and br targets with the matching one at a
 * random position. Dropping the planet on a target starts timed steps on handler: they mark the
 * drop right or wrong, reveal the right target, record the result through colorChange, then finish
 * and restart this same screen for the next round. Progress is kept only in the preference files
 * PREFS (round count), PRES_LIST (planets used), scorez (one char per right answer) and flag ('1'
 * or '0' per round). Every exit path clears them, and the ninth start shows the score out of eight
 * instead of a question.
 */
package remarkable.apps.planetsquiz;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.DragEvent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Fields hold only the current round's state. Anything the next round needs goes through the
 * preference files, because the reload step replaces this instance with a new one whose fields
 * start over.
 */
public class Day extends AppCompatActivity {

    /**
     * Per-round result markers, rad1 for round one through rad8 for round eight. colorChange sets
     * the current one to the correct or ex image, and flagCount restores earlier ones from the
     * flag string on later rounds.
     */
    ImageView rad1;
    ImageView rad2;
    ImageView rad3;
    ImageView rad4;
    ImageView rad5;
    ImageView rad6;
    ImageView rad7;
    ImageView rad8;
    /**
     * Drop targets holding the four answer images. Their position in the shuffled list of
     * showImageViews is 0 for tl, 1 for tr, 2 for bl and 3 for br, which is the numbering that
     * place uses.
     */
    ImageView tl;
    ImageView tr;
    ImageView bl;
    ImageView br;
    /**
     * The draggable planet image for this round. Its touch listener passes it as the drag's local
     * state, so every drop listener moves this view.
     */
    ImageView prez;
    /**
     * Tick overlays that appear over the right target when the drop landed on a different one.
     */
    ImageView tltick;
    ImageView trtick;
    ImageView bltick;
    ImageView brtick;
    /**
     * totalView, totalTextView, the again and mainmenu labels and the two image buttons make up
     * the end screen that countSharedPrefs shows on the ninth start.
     */
    ImageView totalView;
    /**
     * Tutorial image, shown only when isFirstTime reports the first run.
     */
    ImageView tute;
    /**
     * correctNumber is the index into presArray and partyArray of this round's planet, set by
     * showPlanet. place is the position, 0 to 3, of its answer among the four targets, set by
     * showImageViews.
     */
    int correctNumber, place;
    /**
     * Starts true on every new instance and is set false only by a wrong drop's 1000 ms step.
     * colorChange reads it to score the round.
     */
    boolean correct = true;
    /**
     * answered is set by the round's first drop. paused marks music that this screen paused when
     * the app was left, so that it plays again on return. handler runs the round's delayed steps,
     * so that leaving the screen can cancel them.
     */
    boolean answered, paused;
    Handler handler = new Handler();
    /**
     * Full-screen ad loaded in onCreate. Each exit path shows it only if loading has finished.
     */
    private InterstitialAd mInterstitialAd;

    TextView again;
    TextView mainmenu;
    TextView totalTextView;

    ImageButton againButton;
    ImageButton menuButton;
    /**
     * mp plays on touches and button presses, mp2 on a right drop and mp3 on a wrong one. All
     * three are created per instance and released in onDestroy.
     */
    MediaPlayer mp;
    MediaPlayer mp2;
    MediaPlayer mp3;

    private AdView mAdView;

    /**
     * Planet images in a fixed order. Index i here must name the same planet as index i of
     * partyArray, since a drop is judged by that shared index.
     */
    Planet num1 = new Planet(R.drawable.mercury);
    Planet num2 = new Planet(R.drawable.venus);
    Planet num3 = new Planet(R.drawable.earth);
    Planet num4 = new Planet(R.drawable.mars);
    Planet num5 = new Planet(R.drawable.jupiter);
    Planet num6 = new Planet(R.drawable.saturn);
    Planet num7 = new Planet(R.drawable.uranus);
    Planet num8 = new Planet(R.drawable.neptune);
    Planet[] presArray = {num1, num2, num3, num4, num5, num6, num7, num8};

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // REMOVE TITLE BAR
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // REMOVE NOTIFICATION BAR
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The title and fullscreen window features are set before this call because a window's
        // features can only be requested before its content is set.
        setContentView(R.layout.day);

        Toolbar my_toolbar = findViewById(R.id.toolbar_top);
        TextView title = my_toolbar.findViewById(R.id.toolbar_title);
        // Sets up the ads library before the banner and the interstitial below request their ads.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // ADS INTERSTITIAL SET UP

        mInterstitialAd = new InterstitialAd(this);
        // The interstitial starts loading now so that it may be ready by the time the player
        // leaves this screen.
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        // VIEW REFERENCES
        againButton = findViewById(R.id.againButton);
        menuButton = findViewById(R.id.menuButton);

        again = findViewById(R.id.again);
        mainmenu = findViewById(R.id.mainmenu);

        // Created once per round, since each round is a new instance; onDestroy releases them.
        mp = MediaPlayer.create(Day.this, R.raw.stapler);
        mp2 = MediaPlayer.create(Day.this, R.raw.drop);
        mp3 = MediaPlayer.create(Day.this, R.raw.wrong);

        rad1 = findViewById(R.id.rad1);
        rad2 = findViewById(R.id.rad2);
        rad3 = findViewById(R.id.rad3);
        rad4 = findViewById(R.id.rad4);
        rad5 = findViewById(R.id.rad5);
        rad6 = findViewById(R.id.rad6);
        rad7 = findViewById(R.id.rad7);
        rad8 = findViewById(R.id.rad8);
        tl = findViewById(R.id.tl);
        tr = findViewById(R.id.tr);
        bl = findViewById(R.id.bl);
        br = findViewById(R.id.br);
        prez = findViewById(R.id.prez);
        tltick = findViewById(R.id.tltick);
        trtick = findViewById(R.id.trtick);
        bltick = findViewById(R.id.bltick);
        brtick = findViewById(R.id.brtick);
        totalView = findViewById(R.id.totalView);
        totalTextView = findViewById(R.id.totaltextView);
        tute = findViewById(R.id.tute);


        // Only the planet can be dragged. Each target has its own drop listener, which knows its
        // own position number.
        prez.setOnTouchListener(touchListener);
        tl.setOnDragListener(tl_dragListener);
        tr.setOnDragListener(tr_dragListener);
        bl.setOnDragListener(bl_dragListener);
        br.setOnDragListener(br_dragListener);

        // Tutorial - First time opening
        if (isFirstTime()) {
            // Grows the tutorial image over three seconds. Tapping it hides it and plays the click
            // sound.
            tute.setVisibility(View.VISIBLE);
            tute.animate().scaleX(1f).scaleY(1f).setDuration(3000);
            tute.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tute.animate().scaleX(0f).scaleY(0f).setDuration(3000);
                    tute.setVisibility(View.GONE);
                    mp.start();
                }
            });
        }


        // back button
        my_toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pending steps of a drop must not score or reopen this screen once it is left.
                handler.removeCallbacksAndMessages(null);
                // The interstitial and the preference resets below still run after this call,
                // because they sit in the same click handler.
                onBackPressed();
                mp.start();

                // ADMOB
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
                // RESET FUNCTION
                SharedPreferences settings = getSharedPreferences("PREFS", MODE_PRIVATE);
                // Clearing all five preference files ends the game in progress, so the next visit
                // to this screen starts at round one with no used planets, no score and no result
                // markers.
                SharedPreferences.Editor editor = settings.edit();
                editor.clear();
                editor.apply();
                SharedPreferences settings2 = getSharedPreferences("PRES_LIST", MODE_PRIVATE);
                SharedPreferences.Editor editor2 = settings2.edit();
                editor2.clear();
                editor2.apply();
                SharedPreferences settings3 = getSharedPreferences("SCORE", MODE_PRIVATE);
                SharedPreferences.Editor editor3 = settings3.edit();
                editor3.clear();
                editor3.apply();
                SharedPreferences settings5 = getSharedPreferences("scorez", MODE_PRIVATE);
                SharedPreferences.Editor editor5 = settings5.edit();
                editor5.clear();
                editor5.apply();
                SharedPreferences settings4 = getSharedPreferences("flag", MODE_PRIVATE);
                SharedPreferences.Editor editor4 = settings4.edit();
                editor4.clear();
                editor4.apply();

                // Closes this round's screen, with a fade in place of the default transition.
                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });

        my_toolbar.setNavigationIcon(R.drawable.back);

        // HIDE NAVIGATION BAR START UP
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        // Order matters here. countSharedPrefs advances the round and, on the ninth start, clears
        // PRES_LIST before showPlanet picks from it. showImageViews needs the correctNumber that
        // showPlanet sets. flagCount then redraws the markers of earlier rounds.
        countSharedPrefs();
        showPlanet();
        showImageViews();
        flagCount();
    }

    // FIRST TIME RUN BOOLEAN
    private boolean isFirstTime() {
        // Uses this activity's own preferences file, which none of the resets here clear, so the
        // tutorial shows only on the first run.
        SharedPreferences preferences = getPreferences(MODE_PRIVATE);
        boolean ranBefore = preferences.getBoolean("RanBefore", false);
        if (!ranBefore) {
            // first time
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("RanBefore", true);
            // commit writes synchronously, unlike the apply calls used elsewhere.
            editor.commit();
        }
        // Returns true only when the flag was absent before this call, so only the first call ever
        // sees true.
        return !ranBefore;
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Cancels the drop's delayed steps first; otherwise the reload step could start a fresh
        // round after this exit.
        handler.removeCallbacksAndMessages(null);
        onBackPressed();
        mp.start();

        // ADMOB
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
        // RESET FUNCTION
        SharedPreferences settings = getSharedPreferences("PREFS", MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.clear();
        editor.apply();
        SharedPreferences settings2 = getSharedPreferences("PRES_LIST", MODE_PRIVATE);
        SharedPreferences.Editor editor2 = settings2.edit();
        editor2.clear();
        editor2.apply();
        SharedPreferences settings3 = getSharedPreferences("SCORE", MODE_PRIVATE);
        SharedPreferences.Editor editor3 = settings3.edit();
        editor3.clear();
        editor3.apply();
        SharedPreferences settings5 = getSharedPreferences("scorez", MODE_PRIVATE);
        SharedPreferences.Editor editor5 = settings5.edit();
        editor5.clear();
        editor5.apply();
        SharedPreferences settings4 = getSharedPreferences("flag", MODE_PRIVATE);
        SharedPreferences.Editor editor4 = settings4.edit();
        editor4.clear();
        editor4.apply();

        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        // Returning true marks the up action as handled.
        return true;
    }

    // BACK BUTTON
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key ends the game the same way as the toolbar. Returning true keeps the default
        // back handling from also running.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handler.removeCallbacksAndMessages(null);
            mp.start();
            // ADMOB
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
            // RESET FUNCTION
            SharedPreferences settings = getSharedPreferences("PREFS", MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.clear();
            editor.apply();
            SharedPreferences settings2 = getSharedPreferences("PRES_LIST", MODE_PRIVATE);
            SharedPreferences.Editor editor2 = settings2.edit();
            editor2.clear();
            editor2.apply();
            SharedPreferences settings3 = getSharedPreferences("SCORE", MODE_PRIVATE);
            SharedPreferences.Editor editor3 = settings3.edit();
            editor3.clear();
            editor3.apply();
            SharedPreferences settings5 = getSharedPreferences("scorez", MODE_PRIVATE);
            SharedPreferences.Editor editor5 = settings5.edit();
            editor5.clear();
            editor5.apply();
            SharedPreferences settings4 = getSharedPreferences("flag", MODE_PRIVATE);
            SharedPreferences.Editor editor4 = settings4.edit();
            editor4.clear();
            editor4.apply();

            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

            return true;
        }
        // Every other key keeps its default handling.
        return super.onKeyDown(keyCode, event);
    }


    // TOUCH LISTENER - ORGINAL PLANET

    View.OnTouchListener touchListener = new View.OnTouchListener() {
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Plays the click sound, then starts the drag with the touched view as its shadow.
            mp.start();
            // The drop listeners never read this clip data. They take the dragged view from the
            // local state, the third argument of startDrag.
            ClipData data = ClipData.newPlainText("", ",");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
            v.startDrag(data, shadowBuilder, v, 0);

            // PREFS length is the current round number, 1 to 8, so only that round's marker
            // shrinks. colorChange later grows it back with the result image. For example, on
            // round 3 the string is "aaa" and rad3 shrinks.
            SharedPreferences settings = getSharedPreferences("PREFS", MODE_PRIVATE);
            String str = settings.getString("PREFS", "");
            if (str.length() == 1) {
                rad1.animate().scaleX(0f).scaleY(0f);
            }
            if (str.length() == 2) {
                rad2.animate().scaleX(0f).scaleY(0f);
            }
            if (str.length() == 3) {
                rad3.animate().scaleX(0f).scaleY(0f);
            }
            if (str.length() == 4) {
                rad4.animate().scaleX(0f).scaleY(0f);
            }
            if (str.length() == 5) {
                rad5.animate().scaleX(0f).scaleY(0f);
            }
            if (str.length() == 6) {
                rad6.animate().scaleX(0f).scaleY(0f);
            }
            if (str.length() == 7) {
                rad7.animate().scaleX(0f).scaleY(0f);
            }
            if (str.length() == 8) {
                rad8.animate().scaleX(0f).scaleY(0f);
            }
            // Returning false leaves the touch event unconsumed.
            return false;
        }
    };

    // TL DRAG LIS
    View.OnDragListener tl_dragListener = new View.OnDragListener() {
        @Override
        public boolean onDrag(View v, DragEvent event) {

            int eventAction = event.getAction();
            // The local state is the view given to startDrag, which is prez.
            final View now = (View) event.getLocalState();
            switch (eventAction) {

                // Enlarges the target while the drag is over it and restores its size when the
                // drag leaves.
                case DragEvent.ACTION_DRAG_ENTERED:
                    tl.animate().scaleX(1.1f).scaleY(1.1f);
                    break;

                case DragEvent.ACTION_DRAG_EXITED:
                    tl.animate().scaleX(1f).scaleY(1f);
                    break;

                case DragEvent.ACTION_DROP:
                    // A round takes one answer: a second drop before the next round is ignored.
                    if (answered) break;
                    answered = true;
                    // Centres the planet on the target over 400 ms. For example, tl at x 100 with
                    // width 200 and a prez width of 80 gives 100 + 100 - 40 = 160. y is worked out
                    // the same way from the heights.
                    now.animate().x(tl.getX() + (tl.getWidth() / 2) - (prez.getWidth() / 2)).y(tl.getY() + (tl.getHeight() / 2) - (prez.getHeight() / 2)).setDuration(400).start();

                    // SHRINK PLANETS
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // At 500 ms, after the 400 ms move has ended, the planet and this
                            // target shrink away.
                            prez.animate().scaleX(0f).scaleY(0f).setDuration(500);
                            tl.animate().scaleX(0f).scaleY(0f).setDuration(500);
                        }
                    }, 500);

                    // TICK
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // At 1000 ms the shrunk target returns at 0.6 scale. It shows a tick
                            // when place is 0, this target's number, and a cross otherwise. The
                            // cross path clears correct.
                            if (place == 0) {

                                mp2.start();

                                tl.setImageResource(R.drawable.ticktest);
                                tl.animate().scaleX(0.6f).scaleY(0.6f).setDuration(500);

                            } else {

                                mp3.start();

                                tl.setImageResource(R.drawable.cross);
                                tl.animate().scaleX(0.6f).scaleY(0.6f).setDuration(500);
                                correct = false;
                            }

                        }

                    }, 1000);

                    // OTHER BUTTONS
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // At 1700 ms a tick appears over whichever other target held the
                            // answer. On a right drop none of these branches match, because place
                            // is 0.
                            if (place == 1) {
                                trtick.setImageResource(R.drawable.ticktest);
                                trtick.animate().scaleX(1f).scaleY(1f).setDuration(500);
                            }
                            if (place == 2) {
                                bltick.setImageResource(R.drawable.ticktest);
                                bltick.animate().scaleX(1f).scaleY(1f).setDuration(500);
                            }
                            if (place == 3) {
                                brtick.setImageResource(R.drawable.ticktest);
                                brtick.animate().scaleX(1f).scaleY(1f).setDuration(500);
                            }
                            // Runs after the 1000 ms step, so a wrong drop has already cleared
                            // correct before the round is recorded.
                            colorChange();
                        }

                    }, 1700);

                    // RELOAD

                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // At 2500 ms this screen finishes and starts again from the same
                            // intent. The new instance's onCreate advances to the next round.
                            finish();
                            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                            startActivity(getIntent());

                        }

                    }, 2500);


                    break;
            }
            // Returning true for every event, including the drag start, keeps this view receiving
            // the drag's later events such as the drop.
            return true;

        }
    };

    // TR DRAG LIS
    View.OnDragListener tr_dragListener = new View.OnDragListener() {
        @Override
        public boolean onDrag(View v, DragEvent event) {

            int eventAction = event.getAction();
            final View now = (View) event.getLocalState();
            switch (eventAction) {

                case DragEvent.ACTION_DRAG_ENTERED:
                    // Hover feedback, as on tl.
                    tr.animate().scaleX(1.1f).scaleY(1.1f);
                    break;

                case DragEvent.ACTION_DRAG_EXITED:
                    tr.animate().scaleX(1f).scaleY(1f);
                    break;

                case DragEvent.ACTION_DROP:
                    if (answered) break;
                    answered = true;
                    // Centres the planet on tr using tr's own position and size.
                    now.animate().x(tr.getX() + (tr.getWidth() / 2) - (prez.getWidth() / 2)).y(tr.getY() + (tr.getHeight() / 2) - (prez.getHeight() / 2)).setDuration(400).start();

                    // SHRINK PLANETS
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The planet and tr shrink at 500 ms, before the verdict is shown.
                            prez.animate().scaleX(0f).scaleY(0f).setDuration(500);
                            tr.animate().scaleX(0f).scaleY(0f).setDuration(500);
                        }
                    }, 500);

                    // TICK
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // tr is target number 1, so place 1 means this drop was right.
                            if (place == 1) {

                                mp2.start();

                                tr.setImageResource(R.drawable.ticktest);
                                tr.animate().scaleX(0.6f).scaleY(0.6f).setDuration(500);

                            } else {

                                mp3.start();

                                tr.setImageResource(R.drawable.cross);
                                tr.animate().scaleX(0.6f).scaleY(0.6f).setDuration(500);
                                // Clearing correct here is what makes the 1700 ms colorChange call
                                // record a cross for the round.
                                correct = false;
                            }

                        }

                    }, 1000);

                    // OTHER BUTTONS
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // place 1 cannot match in this step, so only the other three targets
                            // can show the tick.
                            if (place == 0) {
                                tltick.setImageResource(R.drawable.ticktest);
                                tltick.animate().scaleX(1f).scaleY(1f).setDuration(500);
                            }
                            if (place == 2) {
                                bltick.setImageResource(R.drawable.ticktest);
                                bltick.animate().scaleX(1f).scaleY(1f).setDuration(500);
                            }
                            if (place == 3) {
                                brtick.setImageResource(R.drawable.ticktest);
                                brtick.animate().scaleX(1f).scaleY(1f).setDuration(500);
                            }
                            colorChange();
                        }

                    }, 1700);

                    // RELOAD

                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                            // Restarting from getIntent keeps the screen and its extras identical
                            // for the next round.
                            startActivity(getIntent());

                        }

                    }, 2500);

                    break;
            }
            return true;

        }
    };

    // BL DRAG LIS
    View.OnDragListener bl_dragListener = new View.OnDragListener() {
        @Override
        public boolean onDrag(View v, DragEvent event) {

            int eventAction = event.getAction();
            final View now = (View) event.getLocalState();
            switch (eventAction) {

                case DragEvent.ACTION_DRAG_ENTERED:
                    // Hover feedback, as on tl.
                    bl.animate().scaleX(1.1f).scaleY(1.1f);
                    break;

                case DragEvent.ACTION_DRAG_EXITED:
                    bl.animate().scaleX(1f).scaleY(1f);
                    break;

                case DragEvent.ACTION_DROP:
                    if (answered) break;
                    answered = true;
                    // Centres the planet on bl.
                    now.animate().x(bl.getX() + (bl.getWidth() / 2) - (prez.getWidth() / 2)).y(bl.getY() + (bl.getHeight() / 2) - (prez.getHeight() / 2)).setDuration(400).start();

                    // SHRINK PLANETS
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            prez.animate().scaleX(0f).scaleY(0f).setDuration(500);
                            bl.animate().scaleX(0f).scaleY(0f).setDuration(500);
                        }
                    }, 500);

                    // TICK
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // bl is target number 2, matching nums.get(2) in showImageViews.
                            if (place == 2) {

                                mp2.start();

                                bl.setImageResource(R.drawable.ticktest);
                                bl.animate().scaleX(0.6f).scaleY(0.6f).setDuration(500);

                            } else {

                                mp3.start();

                                bl.setImageResource(R.drawable.cross);
                                bl.animate().scaleX(0.6f).scaleY(0.6f).setDuration(500);
                                correct = false;
                            }

                        }

                    }, 1000);


                    // OTHER BUTTONS
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Checks the three targets other than bl for the answer's position.
                            if (place == 0) {
                                tltick.setImageResource(R.drawable.ticktest);
                                tltick.animate().scaleX(1f).scaleY(1f).setDuration(500);
                            }
                            if (place == 1) {
                                trtick.setImageResource(R.drawable.ticktest);
                                trtick.animate().scaleX(1f).scaleY(1f).setDuration(500);
                            }
                            if (place == 3) {
                                brtick.setImageResource(R.drawable.ticktest);
                                brtick.animate().scaleX(1f).scaleY(1f).setDuration(500);
                            }
                            // Records the round only after the verdict step has set correct.
                            colorChange();
                        }

                    }, 1700);

                    // RELOAD

                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                            startActivity(getIntent());

                        }

                    }, 2500);


                    break;
            }
            return true;

        }
    };

    // BR DRAG LIS
    View.OnDragListener br_dragListener = new View.OnDragListener() {
        @Override
        public boolean onDrag(View v, DragEvent event) {
            int eventAction = event.getAction();
            final View now = (View) event.getLocalState();
            switch (eventAction) {

                case DragEvent.ACTION_DRAG_ENTERED:
                    // Hover feedback, as on tl.
                    br.animate().scaleX(1.1f).scaleY(1.1f);
                    break;

                case DragEvent.ACTION_DRAG_EXITED:
                    br.animate().scaleX(1f).scaleY(1f);
                    break;

                case DragEvent.ACTION_DROP:
                    if (answered) break;
                    answered = true;
                    // Centres the planet on br.
                    now.animate().x(br.getX() + (br.getWidth() / 2) - (prez.getWidth() / 2)).y(br.getY() + (br.getHeight() / 2) - (prez.getHeight() / 2)).setDuration(400).start();

                    // SHRINK PLANETS
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            prez.animate().scaleX(0f).scaleY(0f).setDuration(500);
                            br.animate().scaleX(0f).scaleY(0f).setDuration(500);
                        }
                    }, 500);

                    // TICK
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // br is target number 3, the last position in the shuffled list.
                            if (place == 3) {

                                mp2.start();

                                br.setImageResource(R.drawable.ticktest);
                                br.animate().scaleX(0.6f).scaleY(0.6f).setDuration(500);

                            } else {

                                mp3.start();

                                br.setImageResource(R.drawable.cross);
                                br.animate().scaleX(0.6f).scaleY(0.6f).setDuration(500);
                                correct = false;
                            }

                        }

                    }, 1000);

                    // OTHER BUTTONS
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Checks the three targets other than br for the answer's position.
                            if (place == 0) {
                                tltick.setImageResource(R.drawable.ticktest);
                                tltick.animate().scaleX(1f).scaleY(1f).setDuration(500);
                            }
                            if (place == 2) {
                                bltick.setImageResource(R.drawable.ticktest);
                                bltick.animate().scaleX(1f).scaleY(1f).setDuration(500);
                            }
                            if (place == 1) {
                                trtick.setImageResource(R.drawable.ticktest);
                                trtick.animate().scaleX(1f).scaleY(1f).setDuration(500);
                            }
                            colorChange();
                        }

                    }, 1700);

                    // RELOAD

                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Last step of the drop: the new screen instance takes over the round
                            // count from PREFS.
                            finish();
                            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                            startActivity(getIntent());

                        }

                    }, 2500);

                    break;
            }
            return true;

        }
    };

    // BUTTONS
    Number n01 = new Number(R.drawable.day_mercury);
    Number n02 = new Number(R.drawable.day_venus);
    Number n03 = new Number(R.drawable.day_earth);
    Number n04 = new Number(R.drawable.day_mars);
    Number n05 = new Number(R.drawable.day_jupiter);
    Number n06 = new Number(R.drawable.day_saturn);
    Number n07 = new Number(R.drawable.day_uranus);
    Number n08 = new Number(R.drawable.day_neptune);
    /**
     * partyArray[i] is the answer image for presArray[i]. showImageViews fills the targets from it
     * using the same indices.
     */
    Number[] partyArray = {n01, n02, n03, n04, n05, n06, n07, n08};

    /**
     * Picks this round's planet from the indices not yet listed in PRES_LIST, shows it on prez and
     * records it.
     */
    public void showPlanet() {

        SharedPreferences settings = getSharedPreferences("PRES_LIST", MODE_PRIVATE);
        // PRES_LIST holds the used indices as "@n@" entries, one per started round. On round n it
        // has n - 1 entries, so at least one of the eight indices is free and the loop below ends.
        String str = settings.getString("PRES_LIST", "");

        Random presRand1 = new Random();

        int answer = presRand1.nextInt(8);
        String answer2 = "@" + answer + "@";

        // pick a planet that has not been shown yet in this round
        while (str.contains(answer2)) {
            // Redraws until the index is unused. For example, with "@3@@5@" a draw of 5 repeats
            // and a draw of 6 is kept. The check uses str, read once, which is enough because
            // nothing is added until after the loop.
            answer = new Random().nextInt(8);
            answer2 = "@" + answer + "@";
        }

        prez.setImageResource(presArray[answer].getmImage());
        SharedPreferences settings2 = getSharedPreferences("PRES_LIST", MODE_PRIVATE);
        String str2 = settings2.getString("PRES_LIST", "");
        SharedPreferences.Editor prefs = settings2.edit();
        // Appends the new entry so that later rounds of this game skip this planet.
        str2 = str2 + answer2;
        prefs.putString("PRES_LIST", str2);
        prefs.apply();

        // showImageViews reads this to place the matching answer among the targets.
        correctNumber = answer;

    }

    /**
     * Advances the round counter by one 'a' per screen start. On the ninth start it ends the game
     * and shows the score.
     */
    public void countSharedPrefs() {

        StringBuilder sb = new StringBuilder();
        SharedPreferences settings = getSharedPreferences("PREFS", MODE_PRIVATE);
        sb.append(settings.getString("PREFS", ""));
        sb.append("a");
        SharedPreferences.Editor prefs = settings.edit();
        prefs.putString("PREFS", sb.toString());
        prefs.apply();

        // A length of 9 means eight rounds have been played. For example, the eighth round's
        // reload turns "aaaaaaaa" into "aaaaaaaaa".
        if (sb.length() == 9) {

            // Clears the used planets, round counter and result markers so the next game starts
            // fresh even if the player leaves from the end screen. scorez is kept here because the
            // score is read from it just below.
            SharedPreferences settings2 = getSharedPreferences("PRES_LIST", MODE_PRIVATE);
            SharedPreferences.Editor editor2 = settings2.edit();
            editor2.clear();
            editor2.apply();

            SharedPreferences settings3 = getSharedPreferences("PREFS", MODE_PRIVATE);
            SharedPreferences.Editor editor3 = settings3.edit();
            editor3.clear();
            editor3.apply();

            SharedPreferences settings5 = getSharedPreferences("flag", MODE_PRIVATE);
            SharedPreferences.Editor editor5 = settings5.edit();
            editor5.clear();
            editor5.apply();

            // SCORE
            SharedPreferences settings4 = getSharedPreferences("scorez", MODE_PRIVATE);
            // scorez gains one char per right answer, so its length is the score. For example,
            // "aaaaa" shows "5 / 8".
            String sitStr = settings4.getString("scorez", "");
            String totalAnswers = Integer.toString(sitStr.length());

            // ANIMATE FINAL SCORE
            again.setVisibility(View.VISIBLE);
            mainmenu.setVisibility(View.VISIBLE);
            again.animate().scaleX(1f).scaleY(1f).setDuration(500);
            mainmenu.animate().scaleX(1f).scaleY(1f).setDuration(500);

            totalView.setVisibility(View.VISIBLE);
            againButton.setVisibility(View.VISIBLE);
            menuButton.setVisibility(View.VISIBLE);
            // An invisible view receives no touches, so the planet cannot be dragged on the end
            // screen.
            prez.setVisibility(View.INVISIBLE);
            totalView.animate().alpha(0.9f);
            totalTextView.setVisibility(View.VISIBLE);
            totalTextView.setText(totalAnswers + " / 8");
            totalView.animate().scaleX(1f).scaleY(1f).setDuration(500);
            againButton.animate().scaleX(1f).scaleY(1f).setDuration(500);
            menuButton.animate().scaleX(1f).scaleY(1f).setDuration(500);
            totalTextView.animate().scaleX(1f).scaleY(1f).setDuration(500);


            // Play again clears the game files and the score, then restarts this screen. That
            // starts at round one because PREFS is empty.
            againButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    SharedPreferences settings2 = getSharedPreferences("PRES_LIST", MODE_PRIVATE);
                    SharedPreferences.Editor editor2 = settings2.edit();
                    editor2.clear();
                    editor2.apply();

                    SharedPreferences settings3 = getSharedPreferences("PREFS", MODE_PRIVATE);
                    SharedPreferences.Editor editor3 = settings3.edit();
                    editor3.clear();
                    editor3.apply();

                    SharedPreferences settings5 = getSharedPreferences("flag", MODE_PRIVATE);
                    SharedPreferences.Editor editor5 = settings5.edit();
                    editor5.clear();
                    editor5.apply();

                    // RESET SCORE
                    SharedPreferences settings4 = getSharedPreferences("scorez", MODE_PRIVATE);
                    SharedPreferences.Editor editor4 = settings4.edit();
                    editor4.clear();
                    editor4.apply();
                    // Takes the intent before finishing and starts it again, so the new game opens
                    // this same screen.
                    final Intent intent = getIntent();
                    finish();
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    startActivity(intent);
                    mp.start();

                }
            });

            // Main menu ends the game like the back paths: it shows the ad if ready, clears every
            // game file and only finishes this screen.
            menuButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    mp.start();
                    // ADMOB
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }

                    // RESET FUNCTION
                    SharedPreferences settings = getSharedPreferences("PREFS", MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.clear();
                    editor.apply();
                    SharedPreferences settings2 = getSharedPreferences("PRES_LIST", MODE_PRIVATE);
                    SharedPreferences.Editor editor2 = settings2.edit();
                    editor2.clear();
                    editor2.apply();
                    SharedPreferences settings3 = getSharedPreferences("SCORE", MODE_PRIVATE);
                    SharedPreferences.Editor editor3 = settings3.edit();
                    editor3.clear();
                    editor3.apply();
                    SharedPreferences settings5 = getSharedPreferences("scorez", MODE_PRIVATE);
                    SharedPreferences.Editor editor5 = settings5.edit();
                    editor5.clear();
                    editor5.apply();
                    SharedPreferences settings4 = getSharedPreferences("flag", MODE_PRIVATE);
                    SharedPreferences.Editor editor4 = settings4.edit();
                    editor4.clear();
                    editor4.apply();

                    finish();
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

                }
            });
        }
    }

    /**
     * Fills the four targets with the right answer and three distinct wrong ones in random order,
     * and records in place where the right one went.
     */
    public void showImageViews() {

        // correct answer plus three distinct random others

        ArrayList<Integer> nums = new ArrayList<>();
        Random rand = new Random();

        if (!nums.contains(correctNumber)) {
            nums.add(correctNumber);
            // Draws from 0 to 7 until the list holds four distinct indices. With eight values to
            // choose from, the loop always ends.
            while (nums.size() < 4) {
                int temp = rand.nextInt(8);
                if (!nums.contains(temp)) {
                    nums.add(temp);
                }
            }
        }

        // RANDOMIZE
        Collections.shuffle(nums);
        // For example, a shuffled list [5, 2, 7, 0] with correctNumber 7 gives place 2, so bl
        // holds the answer and a drop on bl is judged right.
        place = nums.indexOf(correctNumber);

        // CHANGE LISTS
        tl.setImageResource(partyArray[nums.get(0)].getmImage());
        tr.setImageResource(partyArray[nums.get(1)].getmImage());
        bl.setImageResource(partyArray[nums.get(2)].getmImage());
        br.setImageResource(partyArray[nums.get(3)].getmImage());

    }

    /**
     * Records the finished round. The round number n, taken from the PREFS length, picks marker
     * rad n, which gets the correct or ex image. A right answer also adds one char to scorez, and
     * flag gains '1' or '0' either way.
     */
    public void colorChange() {

        String str = "";
        SharedPreferences settings = getSharedPreferences("PREFS", MODE_PRIVATE);
        str = settings.getString("PREFS", "");

        SharedPreferences flagReference = getSharedPreferences("flag", MODE_PRIVATE);
        String flagString = flagReference.getString("flag", "");

        StringBuilder sb3 = new StringBuilder();

        SharedPreferences scorezReference = getSharedPreferences("scorez", MODE_PRIVATE);

        StringBuilder sb2 = new StringBuilder();

        // At most one of the eight branches runs. A PREFS length outside 1 to 8 records nothing.
        if (str.length() == 1) {
            if (correct) {
                sb2.append(scorezReference.getString("scorez", ""));
                // The char itself does not matter; only the length of scorez counts as the score.
                sb2.append('a');
                SharedPreferences.Editor prefs8 = scorezReference.edit();
                prefs8.putString("scorez", sb2.toString());
                prefs8.apply();

                rad1.setImageResource(R.drawable.correct);
                rad1.animate().scaleX(1f).scaleY(1f);

                // flag's char at index n - 1 belongs to round n, which is how flagCount maps it
                // back to a marker.
                sb3.append(flagString);
                sb3.append("1");

                SharedPreferences.Editor flagrefeditor = flagReference.edit();
                flagrefeditor.putString("flag", sb3.toString());
                flagrefeditor.apply();
            } else {

                rad1.setImageResource(R.drawable.ex);
                rad1.animate().scaleX(1f).scaleY(1f);

                sb3.append(flagString);
                sb3.append("0");

                SharedPreferences.Editor flagrefeditor = flagReference.edit();
                flagrefeditor.putString("flag", sb3.toString());
                flagrefeditor.apply();


            }
        }

        // Round two: the same steps, with rad2.
        if (str.length() == 2) {
            if (correct) {
                sb2.append(scorezReference.getString("scorez", ""));
                sb2.append('a');
                SharedPreferences.Editor prefs8 = scorezReference.edit();
                prefs8.putString("scorez", sb2.toString());
                prefs8.apply();

                rad2.setImageResource(R.drawable.correct);
                rad2.animate().scaleX(1f).scaleY(1f);

                sb3.append(flagString);
                sb3.append("1");

                SharedPreferences.Editor flagrefeditor = flagReference.edit();
                flagrefeditor.putString("flag", sb3.toString());
                flagrefeditor.apply();
            } else {

                rad2.setImageResource(R.drawable.ex);
                rad2.animate().scaleX(1f).scaleY(1f);

                sb3.append(flagString);
                sb3.append("0");

                SharedPreferences.Editor flagrefeditor = flagReference.edit();
                flagrefeditor.putString("flag", sb3.toString());
                flagrefeditor.apply();


            }
        }
        // Round three: the same steps, with rad3.
        if (str.length() == 3) {
            if (correct) {
                sb2.append(scorezReference.getString("scorez", ""));
                sb2.append('a');
                SharedPreferences.Editor prefs8 = scorezReference.edit();
                prefs8.putString("scorez", sb2.toString());
                prefs8.apply();

                rad3.setImageResource(R.drawable.correct);
                rad3.animate().scaleX(1f).scaleY(1f);

                sb3.append(flagString);
                sb3.append("1");

                SharedPreferences.Editor flagrefeditor = flagReference.edit();
                flagrefeditor.putString("flag", sb3.toString());
                flagrefeditor.apply();
            } else {
                rad3.setImageResource(R.drawable.ex);
                rad3.animate().scaleX(1f).scaleY(1f);

                sb3.append(flagString);
                sb3.append("0");

                SharedPreferences.Editor flagrefeditor = flagReference.edit();
                flagrefeditor.putString("flag", sb3.toString());
                flagrefeditor.apply();
            }

        }

        if (str.length() == 4) {
            if (correct) {

                sb2.append(scorezReference.getString("scorez", ""));
                sb2.append('a');
                SharedPreferences.Editor prefs8 = scorezReference.edit();
                prefs8.putString("scorez", sb2.toString());
                prefs8.apply();

                rad4.setImageResource(R.drawable.correct);
                rad4.animate().scaleX(1f).scaleY(1f);

                sb3.append(flagString);
                sb3.append("1");

                SharedPreferences.Editor flagrefeditor = flagReference.edit();
                flagrefeditor.putString("flag", sb3.toString());
                flagrefeditor.apply();
            } else {
                rad4.setImageResource(R.drawable.ex);
                rad4.animate().scaleX(1f).scaleY(1f);

                sb3.append(flagString);
                sb3.append("0");

                SharedPreferences.Editor flagrefeditor = flagReference.edit();
                flagrefeditor.putString("flag", sb3.toString());
                flagrefeditor.apply();
            }

        }
        if (str.length() == 5) {
            if (correct) {

                sb2.append(scorezReference.getString("scorez", ""));
                sb2.append('a');
                SharedPreferences.Editor prefs8 = scorezReference.edit();
                prefs8.putString("scorez", sb2.toString());
                prefs8.apply();

                rad5.setImageResource(R.drawable.correct);
                rad5.animate().scaleX(1f).scaleY(1f);

                sb3.append(flagString);
                sb3.append("1");

                SharedPreferences.Editor flagrefeditor = flagReference.edit();
                flagrefeditor.putString("flag", sb3.toString());
                flagrefeditor.apply();
            } else {
                rad5.setImageResource(R.drawable.ex);
                rad5.animate().scaleX(1f).scaleY(1f);

                sb3.append(flagString);
                sb3.append("0");

                SharedPreferences.Editor flagrefeditor = flagReference.edit();
                flagrefeditor.putString("flag", sb3.toString());
                flagrefeditor.apply();
            }
        }

        if (str.length() == 6) {
            if (correct) {

                sb2.append(scorezReference.getString("scorez", ""));
                sb2.append('a');
                SharedPreferences.Editor prefs8 = scorezReference.edit();
                prefs8.putString("scorez", sb2.toString());
                prefs8.apply();

                rad6.setImageResource(R.drawable.correct);
                rad6.animate().scaleX(1f).scaleY(1f);

                sb3.append(flagString);
                sb3.append("1");

                SharedPreferences.Editor flagrefeditor = flagReference.edit();
                flagrefeditor.putString("flag", sb3.toString());
                flagrefeditor.apply();
            } else {
                rad6.setImageResource(R.drawable.ex);
                rad6.animate().scaleX(1f).scaleY(1f);

                sb3.append(flagString);
                sb3.append("0");

                SharedPreferences.Editor flagrefeditor = flagReference.edit();
                flagrefeditor.putString("flag", sb3.toString());
                flagrefeditor.apply();
            }
        }

        if (str.length() == 7) {
            if (correct) {

                sb2.append(scorezReference.getString("scorez", ""));
                sb2.append('a');
                SharedPreferences.Editor prefs8 = scorezReference.edit();
                prefs8.putString("scorez", sb2.toString());
                prefs8.apply();

                rad7.setImageResource(R.drawable.correct);
                rad7.animate().scaleX(1f).scaleY(1f);

                sb3.append(flagString);
                sb3.append("1");

                SharedPreferences.Editor flagrefeditor = flagReference.edit();
                flagrefeditor.putString("flag", sb3.toString());
                flagrefeditor.apply();
            } else {
                rad7.setImageResource(R.drawable.ex);
                rad7.animate().scaleX(1f).scaleY(1f);

                sb3.append(flagString);
                sb3.append("0");

                SharedPreferences.Editor flagrefeditor = flagReference.edit();
                flagrefeditor.putString("flag", sb3.toString());
                flagrefeditor.apply();
            }
        }

        // Round eight is the last. The next start sees nine chars in PREFS and shows the end
        // screen.
        if (str.length() == 8) {
            if (correct) {

                sb2.append(scorezReference.getString("scorez", ""));
                sb2.append('a');
                SharedPreferences.Editor prefs8 = scorezReference.edit();
                prefs8.putString("scorez", sb2.toString());
                prefs8.apply();

                rad8.setImageResource(R.drawable.correct);
                rad8.animate().scaleX(1f).scaleY(1f);

                sb3.append(flagString);
                sb3.append("1");

                SharedPreferences.Editor flagrefeditor = flagReference.edit();
                flagrefeditor.putString("flag", sb3.toString());
                flagrefeditor.apply();
            } else {
                rad8.setImageResource(R.drawable.ex);
                rad8.animate().scaleX(1f).scaleY(1f);

                sb3.append(flagString);
                sb3.append("0");

                SharedPreferences.Editor flagrefeditor = flagReference.edit();
                flagrefeditor.putString("flag", sb3.toString());
                flagrefeditor.apply();
            }
        }
    }

    /**
     * Redraws the markers of earlier rounds in this game from flag. Each round's screen is a new
     * instance that starts with the layout's images.
     */
    public void flagCount() {

        // set pics
        SharedPreferences settings = getSharedPreferences("flag", MODE_PRIVATE);
        String str = settings.getString("flag", "");
        // flag gains one char per finished round and is cleared on the ninth start, so it holds at
        // most eight chars and the index stays within imageViewArray.
        int length = str.length();

        ImageView[] imageViewArray = {rad1, rad2, rad3, rad4, rad5, rad6, rad7, rad8};

        for (int i = 0; i < length; i++) {
            // For example, a flag of "101" gives rad1 correct, rad2 ex and rad3 correct. Any other
            // char leaves its marker unchanged.
            if (str.charAt(i) == '0') {
                imageViewArray[i].setImageResource(R.drawable.ex);
            }
            if (str.charAt(i) == '1') {
                imageViewArray[i].setImageResource(R.drawable.correct);
            }

        }
    }


    // AUDIO
    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the music only if this screen paused it in onPause.
        if (paused) MainActivity.main.start();
    }

    @Override
    protected void onPause() {
        super.onPause();

        Context context = getApplicationContext();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // The music is paused when the task's top activity belongs to another package, or when
        // this screen is left without finishing or rotating: the home key leaves this app's own
        // task, still topped by this screen, as the only one listed. Moving between this app's own
        // screens finishes this one and leaves the music playing.
        List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
        if (!taskInfo.isEmpty()) {
            // getRunningTasks lists the most recently active task first, so entry 0 is the task
            // now on screen.
            ComponentName topActivity = taskInfo.get(0).topActivity;
            if (!topActivity.getPackageName().equals(context.getPackageName())
                    || !(isFinishing() || isChangingConfigurations())) {
                // Paused, not stopped, as a stopped player cannot start again. main is null when
                // the app was restored with this screen on top.
                paused = MainActivity.main != null && MainActivity.main.isPlaying();
                if (paused) MainActivity.main.pause();
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each round is a new copy of this screen, so its pending steps and sounds end with it.
        handler.removeCallbacksAndMessages(null);
        // The players are released after the pending steps are removed, since those steps start
        // mp2 and mp3 and a released player must not be used again.
        mp.release();
        mp2.release();
        mp3.release();
    }

    // HIDE NAV BAR
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Re-applies the immersive flags whenever the window regains focus, because the system
            // can clear the hide-navigation flag when the user touches the screen. The sticky mode
            // lets bars that are swiped in hide again by themselves.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    // hide nav bar
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

}
