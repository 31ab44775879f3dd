/*
 * Runs one round of a drag-and-drop planet quiz per activity instance. onCreate advances a round
 * counter kept in shared preferences, picks a planet not yet shown for the centre image, and
 * spreads the right answer and three distinct wrong ones over four corner targets. Dropping the
 * planet on a corner runs timed steps on handler that mark the choice, reveal the right corner,
 * record the result through colorChange, then finish and restart this activity for the next round.
 * Progress survives those restarts only in the preference files "PREFS", "PRES_LIST", "scorez" and
 * "flag", which the exit paths clear. The start that follows the eighth answer shows the total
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
 * Every view field is bound in onCreate, so no listener or round step can run before it. Each
 * restart builds a new instance, so plain fields such as correct and answered begin fresh every
 * round, and only preference files carry state across rounds.
 */
public class Light extends AppCompatActivity{
    /**
     * countSharedPrefs makes these views and the two buttons visible and scales them to full size,
     * only on the start that shows the totaliser.
     */
    TextView again, mainmenu, totalTextView;
    ImageButton menuButton, againButton;
    /**
     * mp plays when the planet is touched and on button clicks, mp2 on a right drop and mp3 on a
     * wrong one. All three are released in onDestroy.
     */
    MediaPlayer mp, mp2, mp3;
    /**
     * tl, tr, bl and br are the four drop targets, prez is the draggable planet, and tute is the
     * tutorial overlay that only the first run shows.
     */
    ImageView tl, tr, br, bl, prez, totalView, tute;
    /**
     * The 1700 ms drop step fills the tick view of the right corner when a different corner was
     * chosen, so a wrong answer still reveals the right one.
     */
    ImageView tltick, trtick, bltick, brtick;
    /**
     * correctNumber is the 0 to 7 index of this round's planet, used in both presArray and
     * partyArray. place is that answer's 0 to 3 position among tl, tr, bl and br after shuffling.
     */
    int correctNumber, place;
    /**
     * The 1000 ms drop step clears this when the chosen corner is wrong, and colorChange reads it
     * at 1700 ms. Because each round is a new instance, it starts true again.
     */
    boolean correct = true;
    // answered is set by the round's first drop; paused marks music paused on leaving the app.
    boolean answered, paused;
    // Runs the round's delayed steps, so that leaving the screen can cancel them.
    Handler handler = new Handler();
    /**
     * rad1 to rad8 mark rounds 1 to 8 in order. The current round's marker shrinks when the planet
     * is touched and grows back in colorChange with a tick or a cross.
     */
    ImageView rad1, rad2, rad3, rad4, rad5, rad6, rad7, rad8;
    /**
     * Loaded in onCreate. Each exit path shows it only when isLoaded reports it ready, and
     * otherwise leaves without an ad.
     */
    private InterstitialAd mInterstitialAd;
    private AdView mAdView;

    /**
     * Index i in this array and in partyArray names the same planet. correctNumber therefore picks
     * the question image from here and the right answer image from partyArray.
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

    // Listener for touch on the shown planet.
    View.OnTouchListener touchListener = new View.OnTouchListener() {
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent motionEvent) {

                // Runs for each touch event the planet receives. It starts a drag whose local
                // state is the planet view itself, and the drag listeners read that back with
                // getLocalState to move it onto the chosen corner.
                mp.start();
                View.DragShadowBuilder dragShadowBuilder = new View.DragShadowBuilder(v);
                // No drag listener here reads the clip data; they use only the local state v.
                v.startDrag(ClipData.newPlainText("", ","), dragShadowBuilder, v, 0);
                // The length of the PREFS string is the current round number, because onCreate
                // appends one "a" per start. In round 3, for example, it is "aaa", so rad3 shrinks
                // to nothing until colorChange grows it back.
                SharedPreferences settings6 = getSharedPreferences("PREFS", MODE_PRIVATE);
                String prefs = (settings6.getString("PREFS", ""));

                if (prefs.length() == 1) {
                    rad1.animate().scaleX(0.0f).scaleY(0.0f);
                }
                if (prefs.length() == 2) {
                    rad2.animate().scaleX(0.0f).scaleY(0.0f);
                }
                if (prefs.length() == 3) {
                    rad3.animate().scaleX(0.0f).scaleY(0.0f);
                }
                if (prefs.length() == 4) {
                    rad4.animate().scaleX(0.0f).scaleY(0.0f);
                }
                if (prefs.length() == 5) {
                    rad5.animate().scaleX(0.0f).scaleY(0.0f);
                }
                if (prefs.length() == 6) {
                    rad6.animate().scaleX(0.0f).scaleY(0.0f);
                }
                if (prefs.length() == 7) {
                    rad7.animate().scaleX(0.0f).scaleY(0.0f);
                }
                if (prefs.length() == 8) {
                    rad8.animate().scaleX(0.0f).scaleY(0.0f);
                }
                // Returning false leaves the touch unconsumed, so the view still gets its own
                // handling of the event.
                return false;

            }

    };

    // Listener for top-left choice.
    View.OnDragListener tl_dragListener = new View.OnDragListener() {

        @Override
         public boolean onDrag(View v, DragEvent event) {
            // Each corner listener takes the same steps with its own view and its own place value:
            // tl counts as right when place is 0, tr when it is 1, bl 2 and br 3.
            int eventAction = event.getAction();
            View view = (View) event.getLocalState();

            switch (eventAction) {
                // Growing the corner by a tenth on enter and restoring it on exit highlights the
                // target under the dragged planet.
                case DragEvent.ACTION_DRAG_ENTERED:
                    tl.animate().scaleX(1.1f).scaleY(1.1f);
                    break;

                case DragEvent.ACTION_DRAG_EXITED:
                    tl.animate().scaleX(1.0f).scaleY(1.0f);
                    break;

                case DragEvent.ACTION_DROP:
                    // A round takes one answer: a second drop before the next round is ignored.
                    if (answered) break;
                    answered = true;
                    // Moves the planet so its centre sits on the corner's centre. With tl at x
                    // 100, tl width 200 and prez width 80, x becomes 100 + 100 - 40 = 160. Widths
                    // are halved with integer division, so odd sizes round down.
                    view.animate().x(tl.getX() + (tl.getWidth() / 2) - (prez.getWidth() / 2)).y(tl.getY() + (tl.getHeight() / 2) - (prez.getHeight() / 2)).setDuration(400).start();
                    // Every delay counts from the drop rather than from the previous step, so the
                    // steps run at 500, 1000, 1700 and 2500 ms. Each step waits for the 400 or 500
                    // ms animation started before it.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // view and prez are the same view here, since the planet is the only
                            // view given a touch listener that starts drags.
                            prez.animate().scaleX(0.0f).scaleY(0.0f).setDuration(500);
                            tl.animate().scaleX(0.0f).scaleY(0.0f).setDuration(500);
                        }
                    }, 500);
                    // A right corner gets a tick and mp2. A wrong one gets a cross and mp3, and
                    // correct is cleared so colorChange scores the round as wrong.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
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
                    // Shows the tick over whichever of the other three corners is right. When this
                    // corner was the right one, none of the three checks match and only
                    // colorChange runs. colorChange has to run after the 1000 ms step, which
                    // settles correct.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (place == 1) {
                                trtick.setImageResource(R.drawable.ticktest);
                                trtick.animate().scaleX(1.0f).scaleY(1.0f).setDuration(500);
                            }
                            if (place == 2) {
                                bltick.setImageResource(R.drawable.ticktest);
                                bltick.animate().scaleX(1.0f).scaleY(1.0f).setDuration(500);
                            }
                            if (place == 3) {
                                brtick.setImageResource(R.drawable.ticktest);
                                brtick.animate().scaleX(1.0f).scaleY(1.0f).setDuration(500);
                            }
                            colorChange();
                        }
                    }, 1700);
                    // Finishing and starting the same intent builds a new instance. Its onCreate
                    // counts the next round and deals a fresh question.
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
            // Returning true for every event keeps this view receiving the rest of the drag,
            // including the drop.
            return true;
        }
    };

    // Listener for top-right choice.
    View.OnDragListener tr_dragListener = new View.OnDragListener() {

        @Override
        public boolean onDrag(View v, DragEvent event) {
            int eventAction = event.getAction();
            View view = (View) event.getLocalState();

            // Same steps as the top-left listener, except that this corner is right when place is
            // 1.
            switch (eventAction) {
                case DragEvent.ACTION_DRAG_ENTERED:
                    tr.animate().scaleX(1.1f).scaleY(1.1f);
                    break;

                case DragEvent.ACTION_DRAG_EXITED:
                    tr.animate().scaleX(1.0f).scaleY(1.0f);
                    break;

                case DragEvent.ACTION_DROP:
                    if (answered) break;
                    answered = true;
                    // Centres the planet on the top-right corner, with the same arithmetic as the
                    // top-left drop.
                    view.animate().x(tr.getX() + (tr.getWidth() / 2) - (prez.getWidth() / 2)).y(tr.getY() + (tr.getHeight() / 2) - (prez.getHeight() / 2)).setDuration(400).start();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            prez.animate().scaleX(0.0f).scaleY(0.0f).setDuration(500);
                            tr.animate().scaleX(0.0f).scaleY(0.0f).setDuration(500);
                        }
                    }, 500);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (place == 1) {
                                mp2.start();
                                tr.setImageResource(R.drawable.ticktest);
                                tr.animate().scaleX(0.6f).scaleY(0.6f).setDuration(500);
                            } else {
                                mp3.start();
                                tr.setImageResource(R.drawable.cross);
                                tr.animate().scaleX(0.6f).scaleY(0.6f).setDuration(500);
                                correct = false;
                            }
                        }
                    }, 1000);
                    // Checks places 0, 2 and 3, the three corners other than this one.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (place == 0) {
                                tltick.setImageResource(R.drawable.ticktest);
                                tltick.animate().scaleX(1.0f).scaleY(1.0f).setDuration(500);
                            }
                            if (place == 2) {
                                bltick.setImageResource(R.drawable.ticktest);
                                bltick.animate().scaleX(1.0f).scaleY(1.0f).setDuration(500);
                            }
                            if (place == 3) {
                                brtick.setImageResource(R.drawable.ticktest);
                                brtick.animate().scaleX(1.0f).scaleY(1.0f).setDuration(500);
                            }
                            colorChange();
                        }
                    }, 1700);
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

    // Listener for bottom-left choice.
    View.OnDragListener bl_dragListener = new View.OnDragListener() {

        @Override
        public boolean onDrag(View v, DragEvent event) {
            int eventAction = event.getAction();
            View view = (View) event.getLocalState();

            // Same steps as the top-left listener, except that this corner is right when place is
            // 2.
            switch (eventAction) {
                case DragEvent.ACTION_DRAG_ENTERED:
                    bl.animate().scaleX(1.1f).scaleY(1.1f);
                    break;

                case DragEvent.ACTION_DRAG_EXITED:
                    bl.animate().scaleX(1.0f).scaleY(1.0f);
                    break;

                case DragEvent.ACTION_DROP:
                    if (answered) break;
                    answered = true;
                    view.animate().x(bl.getX() + (bl.getWidth() / 2) - (prez.getWidth() / 2)).y(bl.getY() + (bl.getHeight() / 2) - (prez.getHeight() / 2)).setDuration(400).start();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            prez.animate().scaleX(0.0f).scaleY(0.0f).setDuration(500);
                            bl.animate().scaleX(0.0f).scaleY(0.0f).setDuration(500);
                        }
                    }, 500);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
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
                    // Checks places 0, 1 and 3, the three corners other than this one.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (place == 0) {
                                tltick.setImageResource(R.drawable.ticktest);
                                tltick.animate().scaleX(1.0f).scaleY(1.0f).setDuration(500);
                            }
                            if (place == 1) {
                                trtick.setImageResource(R.drawable.ticktest);
                                trtick.animate().scaleX(1.0f).scaleY(1.0f).setDuration(500);
                            }
                            if (place == 3) {
                                brtick.setImageResource(R.drawable.ticktest);
                                brtick.animate().scaleX(1.0f).scaleY(1.0f).setDuration(500);
                            }
                            colorChange();
                        }
                    }, 1700);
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

    // Listener for bottom-right choice.
    View.OnDragListener br_dragListener = new View.OnDragListener() {

        @Override
        public boolean onDrag(View v, DragEvent event) {
            int eventAction = event.getAction();
            View view = (View) event.getLocalState();

            // Same steps as the top-left listener, except that this corner is right when place is
            // 3.
            switch (eventAction) {
                case DragEvent.ACTION_DRAG_ENTERED:
                    br.animate().scaleX(1.1f).scaleY(1.1f);
                    break;

                case DragEvent.ACTION_DRAG_EXITED:
                    br.animate().scaleX(1.0f).scaleY(1.0f);
                    break;

                case DragEvent.ACTION_DROP:
                    if (answered) break;
                    answered = true;
                    view.animate().x(br.getX() + (br.getWidth() / 2) - (prez.getWidth() / 2)).y(br.getY() + (br.getHeight() / 2) - (prez.getHeight() / 2)).setDuration(400).start();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            prez.animate().scaleX(0.0f).scaleY(0.0f).setDuration(500);
                            br.animate().scaleX(0.0f).scaleY(0.0f).setDuration(500);
                        }
                    }, 500);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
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
                    // Checks places 0, 2 and 1, the three corners other than this one. The order
                    // of the checks does not matter, because place matches at most one of them.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (place == 0) {
                                tltick.setImageResource(R.drawable.ticktest);
                                tltick.animate().scaleX(1.0f).scaleY(1.0f).setDuration(500);
                            }
                            if (place == 2) {
                                bltick.setImageResource(R.drawable.ticktest);
                                bltick.animate().scaleX(1.0f).scaleY(1.0f).setDuration(500);
                            }
                            if (place == 1) {
                                trtick.setImageResource(R.drawable.ticktest);
                                trtick.animate().scaleX(1.0f).scaleY(1.0f).setDuration(500);
                            }
                            colorChange();
                        }
                    }, 1700);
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

    /**
     * partyArray holds the answer images in the same order as presArray, so showImageViews can
     * look up any index from 0 to 7 in it.
     */
    Number n01 = new Number(R.drawable.light_mercury);
    Number n02 = new Number(R.drawable.light_venus);
    Number n03 = new Number(R.drawable.light_earth);
    Number n04 = new Number(R.drawable.light_mars);
    Number n05 = new Number(R.drawable.light_jupiter);
    Number n06 = new Number(R.drawable.light_saturn);
    Number n07 = new Number(R.drawable.light_uranus);
    Number n08 = new Number(R.drawable.light_neptune);
    Number[] partyArray = {n01, n02, n03, n04, n05, n06, n07, n08};

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Android framework requires requestWindowFeature before setContentView. The
        // fullscreen flag hides the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.light);
        Toolbar toolbar = findViewById(R.id.toolbar_top);
        TextView mTitle = toolbar.findViewById(R.id.toolbar_title);

        // Starts the mobile ads library before the banner and the interstitial request ads.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        mAdView = findViewById(R.id.adView);
        // Request a new advertisement.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // The interstitial loads in the background while the round is played, so it may or may not
        // be ready when the player leaves.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        // Buttons
        againButton = findViewById(R.id.againButton);
        menuButton = findViewById(R.id.menuButton);
        again = findViewById(R.id.again);
        mainmenu = findViewById(R.id.mainmenu);

        // Sounds
        mp = MediaPlayer.create(this, R.raw.stapler);
        // MediaPlayer.create returns players that are already prepared, so start() can be called
        // on them straight away.
        mp2 = MediaPlayer.create(this, R.raw.drop);
        mp3 = MediaPlayer.create(this, R.raw.wrong);

        // Radio button images (below the shown planet)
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

        // Only the planet starts drags, and only the four corners receive drops, through the
        // listeners assigned below.
        prez.setOnTouchListener(touchListener);

        // Assign dragListeners.
        tl.setOnDragListener(tl_dragListener);
        tr.setOnDragListener(tr_dragListener);
        bl.setOnDragListener(bl_dragListener);
        br.setOnDragListener(br_dragListener);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Every exit path clears all five preference files: "PREFS", "PRES_LIST", "SCORE",
                // "scorez" and "flag". This way the next quiz starts at round 1 with no score.
                // Pending steps of a drop must not score or reopen this screen once it is left.
                handler.removeCallbacksAndMessages(null);
                // onBackPressed runs first. The rest of this click, including the cleanup of all
                // five files and finish, still runs afterwards in the same call.
                onBackPressed();
                mp.start();
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }

                // apply() updates the in-memory values at once and writes to disk in the
                // background, so a screen started right after this reads the files already
                // cleared.
                SharedPreferences settings7 = getSharedPreferences("PREFS", MODE_PRIVATE);
                SharedPreferences.Editor editor7 = settings7.edit();
                editor7.clear();
                editor7.apply();
                SharedPreferences settings6 = getSharedPreferences("PRES_LIST", MODE_PRIVATE);
                SharedPreferences.Editor editor6 = settings6.edit();
                editor6.clear();
                editor6.apply();
                SharedPreferences settings5 = getSharedPreferences("SCORE", MODE_PRIVATE);
                SharedPreferences.Editor editor5 = settings5.edit();
                editor5.clear();
                editor5.apply();
                SharedPreferences SaveX = getSharedPreferences("scorez", MODE_PRIVATE);
                SharedPreferences.Editor Edit = SaveX.edit();
                Edit.clear();
                Edit.apply();
                SharedPreferences flag = getSharedPreferences("flag", MODE_PRIVATE);
                SharedPreferences.Editor edt = flag.edit();
                edt.clear();
                edt.apply();
                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });

        // Hide softkeys.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        // Back button
        toolbar.setNavigationIcon(
                R.drawable.back);

        // isFirstTime records the first run as it answers, so the tutorial overlay appears only on
        // this screen's first creation. The exit paths clear other files and never touch that
        // record.
        if (isFirstTime()) {

            tute.setVisibility(View.VISIBLE);
            tute.animate().scaleX(1.0f).scaleY(1.0f).setDuration(3000);

            // A tap on the overlay dismisses it and plays the click sound.
            tute.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tute.animate().scaleX(0.0f).scaleY(0.0f).setDuration(3000);
                    tute.setVisibility(View.GONE);
                    mp.start();
                }
            });

        }

        // countSharedPrefs must run before showPlanet. On the start after the eighth answer it
        // clears PRES_LIST, which by then holds all eight markers, and with all eight present
        // showPlanet's loop would find no free index and never end. showImageViews needs the
        // correctNumber that showPlanet sets. flagCount then redraws earlier rounds' marks from
        // "flag".
        countSharedPrefs();
        showPlanet();
        showImageViews();
        flagCount();
    }

    private boolean isFirstTime() {
        // Reads RanBefore from this activity's own preference file from getPreferences. The first
        // call writes true with commit, which blocks until the value is stored, so every later
        // call, in later rounds too, returns false.
        SharedPreferences preferences = getPreferences(MODE_PRIVATE);
        boolean ranBefore = preferences.getBoolean("RanBefore", false);
        if (!ranBefore) {
            // first time
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("RanBefore", true);
            editor.commit();
        }
        return !ranBefore;
    }

    @Override
    public boolean onSupportNavigateUp() {

            // Another exit path with the same steps as the toolbar's click listener. It cancels
            // pending drop steps, shows the interstitial if ready, clears all five quiz files and
            // finishes, so the next visit starts from round 1.
            handler.removeCallbacksAndMessages(null);
            onBackPressed();
            mp.start();
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }

        SharedPreferences settings7 = getSharedPreferences("PREFS", MODE_PRIVATE);
        SharedPreferences.Editor editor7 = settings7.edit();
        editor7.clear();
        editor7.apply();
        SharedPreferences settings6 = getSharedPreferences("PRES_LIST", MODE_PRIVATE);
        SharedPreferences.Editor editor6 = settings6.edit();
        editor6.clear();
        editor6.apply();
        SharedPreferences settings5 = getSharedPreferences("SCORE", MODE_PRIVATE);
        SharedPreferences.Editor editor5 = settings5.edit();
        editor5.clear();
        editor5.apply();
        SharedPreferences SaveX = getSharedPreferences("scorez", MODE_PRIVATE);
        SharedPreferences.Editor Edit = SaveX.edit();
        Edit.clear();
        Edit.apply();
        SharedPreferences flag = getSharedPreferences("flag", MODE_PRIVATE);
        SharedPreferences.Editor edt = flag.edit();
        edt.clear();
        edt.apply();
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        return true;
    }

        @Override
        public boolean onKeyDown(int keyCode, KeyEvent event)  {
        // Handles the back key as a further exit path with the same cleanup. Returning true marks
        // the key as handled here, and every other key goes to the superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            handler.removeCallbacksAndMessages(null);

            mp.start();
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }

            SharedPreferences settings7 = getSharedPreferences("PREFS", MODE_PRIVATE);
            SharedPreferences.Editor editor7 = settings7.edit();
            editor7.clear();
            editor7.apply();
            SharedPreferences settings6 = getSharedPreferences("PRES_LIST", MODE_PRIVATE);
            SharedPreferences.Editor editor6 = settings6.edit();
            editor6.clear();
            editor6.apply();
            SharedPreferences settings5 = getSharedPreferences("SCORE", MODE_PRIVATE);
            SharedPreferences.Editor editor5 = settings5.edit();
            editor5.clear();
            editor5.apply();
            SharedPreferences SaveX = getSharedPreferences("scorez", MODE_PRIVATE);
            SharedPreferences.Editor Edit = SaveX.edit();
            Edit.clear();
            Edit.apply();
            SharedPreferences flag = getSharedPreferences("flag", MODE_PRIVATE);
            SharedPreferences.Editor edt = flag.edit();
            edt.clear();
            edt.apply();
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    // Method to show planet and generate correct choice.
    // Stores shown planet.
    public void showPlanet() {

        // Previous planets selected.
        SharedPreferences settings6 = getSharedPreferences("PRES_LIST", MODE_PRIVATE);
        // PRES_LIST gains one "@n@" marker per planet shown in this quiz, for example "@5@@0@"
        // after planets 5 and 0. The @ on each side makes contains match a whole marker.
        String prevPres = (settings6.getString("PRES_LIST", ""));

        Random rand = new Random();
        int corPar = rand.nextInt(8);
        String tempPar = ("@" + corPar + "@");

        // Draws again until it hits an index with no marker. This needs at least one of the eight
        // indices to be free. In round 8, seven are used and the single free one is found after
        // about eight draws on average.
        while (prevPres.contains(tempPar)){
            corPar = rand.nextInt(8);
            tempPar = ("@" + corPar  + "@");
        }

        // The planet image comes from presArray, while the four corners take their images from
        // partyArray at the same indices.
        prez.setImageResource(presArray[corPar].getmImage());

        // Store shown planet.
        SharedPreferences settings7 = getSharedPreferences("PRES_LIST", MODE_PRIVATE);
        // The string is read again and the new marker appended. apply() keeps the in-memory value
        // current, so the next round's start sees this planet as used.
        prevPres = (settings7.getString("PRES_LIST", ""));

        StringBuilder sb6 = new StringBuilder();
        sb6.append(prevPres);
        sb6.append(tempPar);

        SharedPreferences.Editor editor3 = settings7.edit();
        editor3.putString("PRES_LIST", sb6.toString());
        editor3.apply();

        // showImageViews reads correctNumber, so it must run after this method.
        correctNumber = corPar;
    }

    // Method to count the answered rounds.
    // Creates totaliser view (displayed when user has answered 8 planets).
    public void countSharedPrefs() {

        StringBuilder sb = new StringBuilder();
        SharedPreferences settings = getSharedPreferences("PREFS", MODE_PRIVATE);
        String prevScore = settings.getString("PREFS", "");
        // Each start adds one "a", so the length is the round number: "a" in round 1, eight a's in
        // round 8, and 9 on the start after the eighth answer.
        sb.append(prevScore).append("a");

        SharedPreferences.Editor editor2 = settings.edit();

        editor2.putString("PREFS", sb.toString());
        editor2.apply();

        // When the count reaches 9 (all 8 planets answered)
        // then display final total screen.
        if (sb.length() == 9) {

            // Clear previous planet shown.
            SharedPreferences settings5 = getSharedPreferences("PRES_LIST", MODE_PRIVATE);
            SharedPreferences.Editor editor5 = settings5.edit();
            editor5.clear();
            editor5.apply();

            // Clear marking.
            SharedPreferences settings4 = getSharedPreferences("PREFS", MODE_PRIVATE);
            SharedPreferences.Editor editor4 = settings4.edit();
            editor4.clear();
            editor4.apply();

            // Because flag is cleared here, the flagCount call that follows in onCreate finds no
            // marks to redraw on the totaliser start.
            SharedPreferences flag = getSharedPreferences("flag", MODE_PRIVATE);
            SharedPreferences.Editor Edit = flag.edit();
            Edit.clear();
            Edit.apply();

            // Working out number correct for totaliser.
            String score = Integer.toString(getSharedPreferences("scorez", MODE_PRIVATE).getString("scorez", "").length());

            // score counts the "a" characters in scorez, one per right round, so five right
            // answers show "5 / 8". scorez is not cleared here; the two buttons below clear it
            // before leaving.
            again.setVisibility(View.VISIBLE);
            mainmenu.setVisibility(View.VISIBLE);
            again.animate().scaleX(1.0f).scaleY(1.0f).setDuration(500);
            mainmenu.animate().scaleX(1.0f).scaleY(1.0f).setDuration(500);

            totalView.setVisibility(View.VISIBLE);
            againButton.setVisibility(View.VISIBLE);
            menuButton.setVisibility(View.VISIBLE);
            // The planet is hidden because the showPlanet call that follows in onCreate still sets
            // a new image on it and adds a marker to the freshly cleared PRES_LIST.
            prez.setVisibility(View.INVISIBLE);

            totalView.animate().alpha(0.9f);
            totalTextView.setVisibility(View.VISIBLE);
            totalTextView.setText(score + " / 8");
            totalView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(500);
            againButton.animate().scaleX(1.0f).scaleY(1.0f).setDuration(500);
            menuButton.animate().scaleX(1.0f).scaleY(1.0f).setDuration(500);
            totalTextView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(500);

            // Button to restart quiz.
            againButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Clears the progress files, including scorez and the marker that this start's
                    // showPlanet added, then restarts this activity, so the next start counts
                    // round 1 again.
                    SharedPreferences settings6 = getSharedPreferences("PRES_LIST", MODE_PRIVATE);
                    SharedPreferences.Editor editor6 = settings6.edit();
                    editor6.clear();
                    editor6.apply();
                    SharedPreferences settings5 = getSharedPreferences("PREFS", MODE_PRIVATE);
                    SharedPreferences.Editor editor5 = settings5.edit();
                    editor5.clear();
                    editor5.apply();
                    SharedPreferences flag = getSharedPreferences("flag", MODE_PRIVATE);
                    SharedPreferences.Editor edt = flag.edit();
                    edt.clear();
                    edt.apply();
                    SharedPreferences SaveX = getSharedPreferences("scorez", MODE_PRIVATE);
                    SharedPreferences.Editor Edit = SaveX.edit();
                    Edit.clear();
                    Edit.apply();
                    // Reuses this activity's own intent, as the round restarts do.
                    Intent i = getIntent();
                    finish();
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    startActivity(i);
                    mp.start();
                }
            });

            // Button to return to MainActivity.
            menuButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Same cleanup and interstitial as the other exit paths, run from the
                    // totaliser.
                    mp.start();
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }

                    SharedPreferences settings7 = getSharedPreferences("PREFS", MODE_PRIVATE);
                    SharedPreferences.Editor editor7 = settings7.edit();
                    editor7.clear();
                    editor7.apply();
                    SharedPreferences settings6 = getSharedPreferences("PRES_LIST", MODE_PRIVATE);
                    SharedPreferences.Editor editor6 = settings6.edit();
                    editor6.clear();
                    editor6.apply();
                    SharedPreferences settings5 = getSharedPreferences("SCORE", MODE_PRIVATE);
                    SharedPreferences.Editor editor5 = settings5.edit();
                    editor5.clear();
                    editor5.apply();
                    SharedPreferences SaveX = getSharedPreferences("scorez", MODE_PRIVATE);
                    SharedPreferences.Editor Edit = SaveX.edit();
                    Edit.clear();
                    Edit.apply();
                    SharedPreferences flag = getSharedPreferences("flag", MODE_PRIVATE);
                    SharedPreferences.Editor edt = flag.edit();
                    edt.clear();
                    edt.apply();
                    finish();
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }
            });

        }
    }

    // Method to show 4 image views (including correct image view).
    public void showImageViews() {

        // m always starts empty here, so the contains check below always passes.
        ArrayList<Integer> m = new ArrayList<>();
        Random rnd = new Random();

        // First add correct answer to m.
        if (!m.contains(correctNumber)) {
            m.add(correctNumber);
            // Then add 3 random different numbers to m.
            while (m.size() < 4) {
                // Duplicates are drawn again, so the loop ends once three of the seven other
                // indices have been picked.
                int possNum = rnd.nextInt(8);
                if (!m.contains(possNum)) {
                    m.add(possNum);
                }
            }
        }
        // After shuffling, place is the position where the right answer landed. With correctNumber
        // 5 and m [5, 2, 7, 0] shuffled to [7, 0, 5, 2], place is 2, so bl shows partyArray[5] and
        // is the right corner.
        Collections.shuffle(m);
        place = m.indexOf(correctNumber);
        // Positions 0 to 3 of m map to tl, tr, bl and br, the same order in which the drop
        // listeners compare place.
        tl.setImageResource(partyArray[m.get(0)].getmImage());
        tr.setImageResource(partyArray[m.get(1)].getmImage());
        bl.setImageResource(partyArray[m.get(2)].getmImage());
        br.setImageResource(partyArray[m.get(3)].getmImage());
    }

    /**
     * Records the round just answered. The PREFS length picks the marker rad1 to rad8, and correct
     * picks a tick or a cross. A right answer appends "a" to scorez, and every answer appends "1"
     * or "0" to flag. A PREFS length outside 1 to 8 records nothing.
     */
    public void colorChange() {

        // Called only from the 1700 ms drop step, after correct is settled. The answered guard in
        // the drop listeners makes that at most once per round.
        SharedPreferences settings6 = getSharedPreferences("PREFS", MODE_PRIVATE);
        String prefs = (settings6.getString("PREFS", ""));

        SharedPreferences flagReference = getSharedPreferences("flag", MODE_PRIVATE);
        String flag = (flagReference.getString("flag", ""));
        // sb builds the new flag string and sc the new scorez string. Each is written back with
        // apply(), so the next round's start reads them.
        StringBuilder sb = new StringBuilder();

        SharedPreferences scorezReference = getSharedPreferences("scorez", MODE_PRIVATE);
        StringBuilder sc = new StringBuilder();

        // Round 1 with a right answer: scorez goes from "" to "a", flag from "" to "1", and rad1
        // grows back with the tick. Each block below repeats this for one of rounds 2 to 8.
        if (prefs.length() == 1) {

            if (correct) {

                sc.append(scorezReference.getString("scorez", ""));
                sc.append("a");
                String se = sc.toString();
                SharedPreferences.Editor Edit = scorezReference.edit();
                Edit.putString("scorez", se);
                Edit.apply();
                rad1.setImageResource(R.drawable.correct);
                rad1.animate().scaleX(1.0f).scaleY(1.0f);
                sb.append(flag);
                sb.append("1");
                String s4 = sb.toString();
                SharedPreferences.Editor edt = flagReference.edit();
                edt.putString("flag", s4);
                edt.apply();
            } else {

                rad1.setImageResource(R.drawable.ex);
                rad1.animate().scaleX(1.0f).scaleY(1.0f);

                sb.append(flag);
                sb.append( "0");
                String s4 = sb.toString();

                SharedPreferences.Editor edt = flagReference.edit();
                edt.putString("flag", s4);
                edt.apply();
            }
        }

        // Round 2 follows the same steps with rad2. flag now holds two characters, one per round,
        // in order.
        if (prefs.length() == 2) {

            if (correct) {

                sc.append(scorezReference.getString("scorez", ""));
                sc.append("a");
                String se = sc.toString();
                SharedPreferences.Editor Edit = scorezReference.edit();
                Edit.putString("scorez", se);
                Edit.apply();
                rad2.setImageResource(R.drawable.correct);
                rad2.animate().scaleX(1.0f).scaleY(1.0f);

                sb.append(flag);
                sb.append("1");
                String s4 = sb.toString();

                SharedPreferences.Editor edt = flagReference.edit();
                edt.putString("flag", s4);
                edt.apply();
            } else {

                rad2.setImageResource(R.drawable.ex);
                rad2.animate().scaleX(1.0f).scaleY(1.0f);

                sb.append(flag);
                sb.append( "0");
                String s4 = sb.toString();

                SharedPreferences.Editor edt = flagReference.edit();
                edt.putString("flag", s4);
                edt.apply();
            }
        }

        // Round 3 follows the same steps with rad3.
        if (prefs.length() == 3) {

            if (correct) {

                sc.append(scorezReference.getString("scorez", ""));
                sc.append("a");
                String se = sc.toString();
                SharedPreferences.Editor Edit = scorezReference.edit();
                Edit.putString("scorez", se);
                Edit.apply();
                rad3.setImageResource(R.drawable.correct);
                rad3.animate().scaleX(1.0f).scaleY(1.0f);

                sb.append(flag);
                sb.append("1");
                String s4 = sb.toString();

                SharedPreferences.Editor edt = flagReference.edit();
                edt.putString("flag", s4);
                edt.apply();
            } else {

                rad3.setImageResource(R.drawable.ex);
                rad3.animate().scaleX(1.0f).scaleY(1.0f);

                sb.append(flag);
                sb.append( "0");
                String s4 = sb.toString();

                SharedPreferences.Editor edt = flagReference.edit();
                edt.putString("flag", s4);
                edt.apply();
            }
        }

        // Round 4 follows the same steps with rad4.
        if (prefs.length() == 4) {

            if (correct) {

                sc.append(scorezReference.getString("scorez", ""));
                sc.append("a");
                String se = sc.toString();
                SharedPreferences.Editor Edit = scorezReference.edit();
                Edit.putString("scorez", se);
                Edit.apply();
                rad4.setImageResource(R.drawable.correct);
                rad4.animate().scaleX(1.0f).scaleY(1.0f);

                sb.append(flag);
                sb.append("1");
                String s4 = sb.toString();

                SharedPreferences.Editor edt = flagReference.edit();
                edt.putString("flag", s4);
                edt.apply();
            } else {

                rad4.setImageResource(R.drawable.ex);
                rad4.animate().scaleX(1.0f).scaleY(1.0f);

                sb.append(flag);
                sb.append( "0");
                String s4 = sb.toString();

                SharedPreferences.Editor edt = flagReference.edit();
                edt.putString("flag", s4);
                edt.apply();
            }
        }

        // Round 5 follows the same steps with rad5.
        if (prefs.length() == 5) {

            if (correct) {

                sc.append(scorezReference.getString("scorez", ""));
                sc.append("a");
                String se = sc.toString();
                SharedPreferences.Editor Edit = scorezReference.edit();
                Edit.putString("scorez", se);
                Edit.apply();
                rad5.setImageResource(R.drawable.correct);
                rad5.animate().scaleX(1.0f).scaleY(1.0f);

                sb.append(flag);
                sb.append("1");
                String s4 = sb.toString();

                SharedPreferences.Editor edt = flagReference.edit();
                edt.putString("flag", s4);
                edt.apply();
            } else {

                rad5.setImageResource(R.drawable.ex);
                rad5.animate().scaleX(1.0f).scaleY(1.0f);

                sb.append(flag);
                sb.append( "0");
                String s4 = sb.toString();

                SharedPreferences.Editor edt = flagReference.edit();
                edt.putString("flag", s4);
                edt.apply();
            }
        }

        // Round 6 follows the same steps with rad6.
        if (prefs.length() == 6) {

            if (correct) {

                sc.append(scorezReference.getString("scorez", ""));
                sc.append("a");
                String se = sc.toString();
                SharedPreferences.Editor Edit = scorezReference.edit();
                Edit.putString("scorez", se);
                Edit.apply();
                rad6.setImageResource(R.drawable.correct);
                rad6.animate().scaleX(1.0f).scaleY(1.0f);

                sb.append(flag);
                sb.append("1");
                String s4 = sb.toString();

                SharedPreferences.Editor edt = flagReference.edit();
                edt.putString("flag", s4);
                edt.apply();
            } else {

                rad6.setImageResource(R.drawable.ex);
                rad6.animate().scaleX(1.0f).scaleY(1.0f);

                sb.append(flag);
                sb.append( "0");
                String s4 = sb.toString();

                SharedPreferences.Editor edt = flagReference.edit();
                edt.putString("flag", s4);
                edt.apply();
            }
        }

        // Round 7 follows the same steps with rad7.
        if (prefs.length() == 7) {

            if (correct) {

                sc.append(scorezReference.getString("scorez", ""));
                sc.append("a");
                String se = sc.toString();
                SharedPreferences.Editor Edit = scorezReference.edit();
                Edit.putString("scorez", se);
                Edit.apply();
                rad7.setImageResource(R.drawable.correct);
                rad7.animate().scaleX(1.0f).scaleY(1.0f);
                sb.append(flag);
                sb.append("1");
                String s4 = sb.toString();

                SharedPreferences.Editor edt = flagReference.edit();
                edt.putString("flag", s4);
                edt.apply();
            } else {

                rad7.setImageResource(R.drawable.ex);
                rad7.animate().scaleX(1.0f).scaleY(1.0f);

                sb.append(flag);
                sb.append( "0");
                String s4 = sb.toString();

                SharedPreferences.Editor edt = flagReference.edit();
                edt.putString("flag", s4);
                edt.apply();
            }
        }

        // Round 8 brings flag to eight characters. The next start counts 9 and shows the
        // totaliser.
        if (prefs.length() == 8) {

            if (correct) {

                sc.append(scorezReference.getString("scorez", ""));
                sc.append("a");
                String se = sc.toString();
                SharedPreferences.Editor Edit = scorezReference.edit();
                Edit.putString("scorez", se);
                Edit.apply();
                rad8.setImageResource(R.drawable.correct);
                rad8.animate().scaleX(1.0f).scaleY(1.0f);

                sb.append(flag);
                sb.append("1");
                String s4 = sb.toString();

                SharedPreferences.Editor edt = flagReference.edit();
                edt.putString("flag", s4);
                edt.apply();
            } else {

                rad8.setImageResource(R.drawable.ex);
                rad8.animate().scaleX(1.0f).scaleY(1.0f);

                sb.append(flag);
                sb.append( "0");
                String s4 = sb.toString();

                SharedPreferences.Editor edt = flagReference.edit();
                edt.putString("flag", s4);
                edt.apply();
            }
        }
    }

    /**
     * Redraws the marks of earlier rounds, which a new instance would otherwise show as the
     * layout's default images. Character a of flag sets images[a], so "101" gives rad1 a tick,
     * rad2 a cross and rad3 a tick. Any other character leaves its marker unchanged.
     */
    public void flagCount() {

        SharedPreferences flagReference = getSharedPreferences("flag", MODE_PRIVATE);
        String flag = (flagReference.getString("flag", ""));

        ImageView[] images = {rad1, rad2, rad3, rad4,
                rad5, rad6, rad7, rad8};

        for (int a = 0; a < flag.length(); a++) {

            if (flag.charAt(a) == '0') {
                images[a].setImageResource(R.drawable.ex);
            }
            if (flag.charAt(a) == '1') {
                images[a].setImageResource(R.drawable.correct);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts MainActivity.main again only when onPause found it playing and paused it, so
        // music that was already stopped stays stopped.
        if (paused) MainActivity.main.start();
    }

    /**
     * Pauses MainActivity.main when the top task's top activity belongs to another package, or
     * when this screen is left without finishing or rotating: the home key leaves this app's own
     * task, still topped by this screen, as the only one listed. Moving between this app's own
     * screens finishes this one and leaves it running.
     */
    @Override
    protected void onPause() {
        super.onPause();

        Context context = getApplicationContext();
        ActivityManager am = (ActivityManager)
                context.getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
        // An empty list skips the whole check and leaves paused unchanged.
        if (!taskInfo.isEmpty()) {
            ComponentName topActivity = taskInfo.get(0).topActivity;
            // The round restarts call finish before the next instance starts, so they fall on the
            // finishing side of this test and leave the music playing.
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
        // A released player cannot be started again. The next round's instance creates its own
        // three players in onCreate.
        mp.release();
        mp2.release();
        mp3.release();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The system brings the bars back when the user swipes from an edge. Reapplying the flags
        // each time focus returns hides them again, and IMMERSIVE_STICKY lets a swipe show them
        // only briefly.
        if (hasFocus) {

            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

}
