/*
 * Robolectric tests that play the six quizzes as a user would. A quiz is opened through its home
 * button, the planet image is dropped on one of four answers by a synthetic drag event, and the
 * main looper runs past the round's delay. The next round is then built from the intent the quiz
 * started. Progress lives in four preference files, each read under a key equal to its file name.
 * The tests cover scoring marks, eight-round runs and the score screen, resets on leaving, ignored
 * second drops, music when leaving the app, and the one-time tutorial.
 */
package remarkable.apps.planetsquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.os.Looper;
import android.view.DragEvent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.DragEventBuilder;

import java.time.Duration;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    /**
     * The four answer image ids; TICKS[i] is the tick view belonging to ANSWERS[i], and DOTS[r]
     * marks the result of round r, zero-based, for eight rounds.
     */
    private static final int[] ANSWERS = {R.id.tl, R.id.tr, R.id.bl, R.id.br};
    private static final int[] TICKS = {R.id.tltick, R.id.trtick, R.id.bltick, R.id.brtick};
    private static final int[] DOTS = {R.id.rad1, R.id.rad2, R.id.rad3, R.id.rad4, R.id.rad5, R.id.rad6, R.id.rad7, R.id.rad8};

    @Before
    public void knowMedia() {
        Start.knowMedia();
    }

    /** Opens a quiz the way the home screen does, through its button. */
    private static Activity openFromHome(int button) {
        // A fresh home per call, so each quiz starts from the intent its button really sends.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(button).performClick();
        return next(shadowOf(home).getNextStartedActivity());
    }

    private static Activity next(Intent intent) {
        Class<? extends Activity> screen;
        try {
            // The quiz class is loaded from the intent's component; asSubclass fails if it is not
            // an Activity. Passing the same intent keeps its extras.
            screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static int image(Activity quiz, int id) {
        // Fails with a ClassCastException if the id is not an ImageView.
        return shadowOf(((ImageView) quiz.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static String name(Activity quiz, int id) {
        // The entry name of the shown drawable, such as "earth" for the planet or "sign_earth" for
        // an answer.
        return quiz.getResources().getResourceEntryName(image(quiz, id));
    }

    /** The index of the answer that matches the planet shown, or of one that does not. */
    private static int answer(Activity quiz, boolean right) {
        // If prez shows "earth", an answer matches when its name ends in "_earth", as "sign_earth"
        // does. With right false, the first non-matching answer is returned. It throws when no
        // answer qualifies, for example when all four match.
        String planet = name(quiz, R.id.prez);
        for (int i = 0; i < ANSWERS.length; i++) {
            if (name(quiz, ANSWERS[i]).endsWith("_" + planet) == right) {
                return i;
            }
        }
        throw new AssertionError("no such answer");
    }

    private static void dispatchDrop(Activity quiz, int answer) {
        // Only ACTION_DROP is sent, with the planet view as local state, as a drag started from it
        // would carry.
        DragEvent drop = DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DROP)
                .setLocalState(quiz.findViewById(R.id.prez)).build();
        quiz.findViewById(ANSWERS[answer]).dispatchDragEvent(drop);
    }

    private static void waitOutTheRound() {
        // 2600 ms must outlast the quiz's delay before the next round; otherwise the isFinishing
        // check in drop fails.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));
    }

    /** Drops the planet on an answer and waits out the round; returns the next round's intent. */
    private static Intent drop(Activity quiz, int answer) {
        dispatchDrop(quiz, answer);
        waitOutTheRound();
        assertTrue(quiz.isFinishing());
        // Consumes the started intent. It is null if the quiz finished without starting one.
        return shadowOf(quiz).getNextStartedActivity();
    }

    /** Taps a toolbar's navigation arrow. */
    static void tapArrow(ViewGroup toolbar) {
        // Clicks every ImageButton child, not only the first. The framework Toolbar's navigation
        // arrow is one of them.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
    }

    /**
     * Concatenates the four stored values. The result is "" only when every value is absent or
     * empty, which makes it a test that all progress was cleared.
     */
    private static String progress(Activity quiz) {
        StringBuilder all = new StringBuilder();
        for (String name : new String[] {"PREFS", "PRES_LIST", "flag", "scorez"}) {
            all.append(quiz.getSharedPreferences(name, 0).getString(name, ""));
        }
        return all.toString();
    }

    private static void playsOneRound(int button, Class<?> quizClass, String answers) {
        Activity quiz = openFromHome(button);
        assertEquals(quizClass, quiz.getClass());
        for (int id : ANSWERS) {
            // All four answers must come from this quiz's image set, for example "sign_" for the
            // symbol quiz.
            assertTrue(name(quiz, id).startsWith(answers));
        }
        Intent nextRound = drop(quiz, answer(quiz, true));
        assertEquals(R.drawable.correct, image(quiz, R.id.rad1));
        assertEquals("a", quiz.getSharedPreferences("scorez", 0).getString("scorez", ""));
        // Within a run, the next round reopens the same quiz class.
        assertEquals(quizClass.getName(), nextRound.getComponent().getClassName());
    }

    @Test
    public void numberQuizAsksThePlaceFromTheSun() {
        playsOneRound(R.id.number_quiz, NumberQuiz.class, "number_");
    }

    @Test
    public void signQuizAsksTheSymbol() {
        playsOneRound(R.id.sign, Sign.class, "sign_");
    }

    @Test
    public void weightQuizAsksTheWeight() {
        playsOneRound(R.id.weight, Weight.class, "weight_");
    }

    @Test
    public void dayQuizAsksTheDayLength() {
        playsOneRound(R.id.day, Day.class, "day_");
    }

    @Test
    public void lightQuizAsksTheLightTravelTime() {
        playsOneRound(R.id.light, Light.class, "light_");
    }

    @Test
    public void yearQuizAsksTheYearLength() {
        playsOneRound(R.id.year, YearClass.class, "year_");
    }

    @Test
    public void wrongAnswerGetsACrossAndRevealsTheRightOne() {
        Activity quiz = openFromHome(R.id.light);
        int right = answer(quiz, true);
        int wrong = answer(quiz, false);
        drop(quiz, wrong);
        assertEquals(R.drawable.cross, image(quiz, ANSWERS[wrong]));
        assertEquals(R.drawable.ticktest, image(quiz, TICKS[right]));
        // A delta of 0 requires the tick's scale to be exactly 1 once the round has been waited
        // out.
        assertEquals(1f, quiz.findViewById(TICKS[right]).getScaleX(), 0f);
        assertEquals(R.drawable.ex, image(quiz, R.id.rad1));
        assertEquals("", quiz.getSharedPreferences("scorez", 0).getString("scorez", ""));
    }

    /** Plays eight rounds, right on odd rounds, and returns the score screen that follows. */
    private static Activity playRun(int button) {
        Activity quiz = openFromHome(button);
        Set<String> asked = new HashSet<>();
        // Rounds 0, 2, 4 and 6 are answered right, so four of eight are right, which gives the "4
        // / 8" checked on the score screen.
        for (int round = 0; round < 8; round++) {
            asked.add(name(quiz, R.id.prez));
            for (int earlier = 0; earlier < round; earlier++) {
                // Before round r, dots 0 to r-1 must alternate correct and ex, matching the
                // answers given so far.
                assertEquals(earlier % 2 == 0 ? R.drawable.correct : R.drawable.ex, image(quiz, DOTS[earlier]));
            }
            // After round 7, the activity built here is the score screen, not another round.
            quiz = next(drop(quiz, answer(quiz, round % 2 == 0)));
        }
        // Eight distinct planets in eight rounds means no planet repeats within a run.
        assertEquals(8, asked.size());
        return quiz;
    }

    @Test
    public void runOfEightRoundsEndsWithTheScoreAndAgainStartsAnew() {
        Activity score = playRun(R.id.sign);
        assertEquals(View.VISIBLE, score.findViewById(R.id.totalView).getVisibility());
        assertEquals(View.INVISIBLE, score.findViewById(R.id.prez).getVisibility());
        assertEquals("4 / 8", ((TextView) score.findViewById(R.id.totaltextView)).getText().toString());

        score.findViewById(R.id.againButton).performClick();
        assertTrue(score.isFinishing());
        Activity fresh = next(shadowOf(score).getNextStartedActivity());
        assertEquals(Sign.class, fresh.getClass());
        assertEquals(View.INVISIBLE, fresh.findViewById(R.id.totalView).getVisibility());
        // After Again, PREFS holds "a" while scorez is empty and the first dot is not marked
        // correct.
        assertEquals("a", fresh.getSharedPreferences("PREFS", 0).getString("PREFS", ""));
        assertNotEquals(R.drawable.correct, image(fresh, R.id.rad1));
        assertEquals("", fresh.getSharedPreferences("scorez", 0).getString("scorez", ""));
    }

    @Test
    public void backKeyToolbarArrowAndMenuEachResetTheRun() {
        for (int button : new int[] {R.id.day, R.id.light}) {
            // Answer 0 is dropped whether it is right or wrong, only to leave progress that
            // leaving must clear.
            Activity quiz = next(drop(openFromHome(button), 0));
            quiz.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            assertTrue(quiz.isFinishing());
            assertEquals("", progress(quiz));

            quiz = next(drop(openFromHome(button), 0));
            tapArrow(quiz.findViewById(R.id.toolbar_top));
            assertTrue(quiz.isFinishing());
            assertEquals("", progress(quiz));

            Activity score = playRun(button);
            score.findViewById(R.id.menuButton).performClick();
            assertTrue(score.isFinishing());
            assertEquals("", progress(score));
        }
    }

    @Test
    public void leavingRightAfterADropStartsNoNextRound() {
        // Leaving before the round's delay has passed must cancel the pending next round and still
        // clear progress.
        for (int button : new int[] {R.id.day, R.id.light}) {
            Activity quiz = openFromHome(button);
            dispatchDrop(quiz, 0);
            quiz.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            waitOutTheRound();
            // No intent at all: the pending round did not start another quiz after the activity
            // finished.
            assertNull(shadowOf(quiz).getNextStartedActivity());
            assertEquals("", progress(quiz));

            quiz = openFromHome(button);
            dispatchDrop(quiz, 0);
            tapArrow(quiz.findViewById(R.id.toolbar_top));
            waitOutTheRound();
            assertNull(shadowOf(quiz).getNextStartedActivity());
            assertEquals("", progress(quiz));
        }
    }

    @Test
    public void aSecondDropInTheSameRoundIsIgnored() {
        for (int button : new int[] {R.id.day, R.id.light}) {
            Activity quiz = openFromHome(button);
            dispatchDrop(quiz, answer(quiz, true));
            // The wait inside drop lets the first drop finish the round. That call also consumes
            // the one intent the round started.
            drop(quiz, answer(quiz, false));
            assertEquals("1", quiz.getSharedPreferences("flag", 0).getString("flag", ""));
            // Null here means the second drop started no further quiz.
            assertNull(shadowOf(quiz).getNextStartedActivity());
        }
    }

    @Test
    public void leavingTheAppFromAQuizPausesTheMusicUntilItsBack() {
        for (int button : new int[] {R.id.day, R.id.light}) {
            MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
            home.findViewById(button).performClick();
            Intent intent = shadowOf(home).getNextStartedActivity();
            // Must match the button, since Robolectric builds the screen class given here from the
            // intent.
            Class<? extends Activity> screen = button == R.id.day ? Day.class : Light.class;
            ActivityController<? extends Activity> quiz =
                    Robolectric.buildActivity(screen, intent).setup();
            // As on a current device, the only task listed is the app's own, with the quiz on top.
            ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
            task.topActivity = intent.getComponent();
            shadowOf(home.getSystemService(ActivityManager.class))
                    .setTasks(Collections.singletonList(task));

            quiz.pause().stop();
            assertFalse(MainActivity.main.isPlaying());
            quiz.restart().resume();
            assertTrue(MainActivity.main.isPlaying());

            // Music muted at home stays muted.
            MainActivity.main.pause();
            // The music was paused before leaving, and coming back must not restart it.
            quiz.pause().stop().restart().resume();
            assertFalse(MainActivity.main.isPlaying());

            // Going back home keeps the music playing.
            MainActivity.main.start();
            quiz.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            // Back from a quiz returns to the app, so destroying the quiz leaves the music
            // playing.
            quiz.pause().stop().destroy();
            assertTrue(MainActivity.main.isPlaying());
        }
    }

    @Test
    public void tutorialShowsOnlyOnTheFirstVisit() {
        Activity first = openFromHome(R.id.weight);
        View tute = first.findViewById(R.id.tute);
        assertEquals(View.VISIBLE, tute.getVisibility());
        tute.performClick();
        assertEquals(View.GONE, tute.getVisibility());

        // The tutorial is remembered per quiz across activity instances: Weight hides it on the
        // second visit while Year, never dismissed, still shows it.
        assertEquals(View.GONE, openFromHome(R.id.weight).findViewById(R.id.tute).getVisibility());
        assertEquals(View.VISIBLE, openFromHome(R.id.year).findViewById(R.id.tute).getVisibility());
    }
}
