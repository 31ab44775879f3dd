/*
 * Robolectric tests of the planet list and its detail screen. Setup opens Wiki through the home
 * button. The tests check the eight cards' pictures and their order, that a tapped card starts
 * DetailActivity with that planet's images and texts, that the wiki image opens the planet's
 * Wikipedia page, and that the toolbar arrow finishes the details. After destroy, shadowOf of the
 * screen's mp field must report END.
 */
package remarkable.apps.planetsquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class WikiTest {

    private Wiki wiki;
    private ViewGroup list;

    @Before
    public void openList() {
        Start.knowMedia();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.wiki).performClick();
        // Building Wiki from the intent home started keeps the launch path the same as the app's.
        wiki = Robolectric.buildActivity(Wiki.class, shadowOf(home).getNextStartedActivity()).setup().get();
        list = wiki.findViewById(R.id.recyclerview);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private ActivityController<DetailActivity> openCard(int position) {
        // Positions index the list's entries because all eight cards are laid out and nothing has
        // scrolled.
        list.getChildAt(position).performClick();
        Intent detail = shadowOf(wiki).getNextStartedActivity();
        // Building from the adapter's intent hands DetailActivity the planet that was tapped.
        return Robolectric.buildActivity(DetailActivity.class, detail).setup();
    }

    @Test
    public void listShowsTheEightPlanetsInOrder() {
        int[] planets = {R.drawable.mercury, R.drawable.venus, R.drawable.earth, R.drawable.mars,
                R.drawable.jupiter, R.drawable.saturn, R.drawable.uranus, R.drawable.neptune};
        // Exactly eight children also shows that every card is attached, which the index loop
        // relies on.
        assertEquals(planets.length, list.getChildCount());
        for (int i = 0; i < planets.length; i++) {
            ImageView picture = list.getChildAt(i).findViewById(R.id.ivImage);
            assertEquals(planets[i], shadowOf(picture.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void tappingACardShowsThatPlanetsDetails() {
        // Card 2 is Earth, the third entry in Wiki's list.
        DetailActivity detail = openCard(2).get();
        assertEquals(R.drawable.earth, QuizTest.image(detail, R.id.wiki));
        // The size image is the planet picture itself, as Wiki passes it.
        assertEquals(R.drawable.earth, QuizTest.image(detail, R.id.pSize));
        assertEquals(R.drawable.sign_earth, QuizTest.image(detail, R.id.pSymbol));
        assertEquals(R.drawable.weight_earth, QuizTest.image(detail, R.id.pWeight));
        assertEquals(R.drawable.day_earth, QuizTest.image(detail, R.id.pDay));
        assertEquals(R.drawable.light_earth, QuizTest.image(detail, R.id.pLight));
        assertEquals(R.drawable.year_earth, QuizTest.image(detail, R.id.pYear));
        assertEquals(R.drawable.number_earth, QuizTest.image(detail, R.id.placeinspace));
        assertEquals("Diameter: 12,742 km", text(detail, R.id.sizeText));
        assertEquals("Surface gravity: 9.81 m/s²", text(detail, R.id.weightText));
        assertEquals("Sunlight takes 8.3 minutes", text(detail, R.id.lightText));
        assertEquals("A day lasts 23.9 hours", text(detail, R.id.dayText));
        // Earth's year text uses days, not Earth years, and is compared exactly.
        assertEquals("A year lasts 365.25 days", text(detail, R.id.yearText));
    }

    @Test
    public void wikiImageOpensThePlanetsWikipediaPage() {
        DetailActivity detail = openCard(0).get();
        detail.findViewById(R.id.wiki).performClick();
        Intent page = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // Card 0 is Mercury, so the page title is its "Mercury_(planet)" article title, not the
        // display name.
        assertEquals(Uri.parse("https://en.wikipedia.org/w/index.php?title=Mercury_(planet)"), page.getData());
    }

    @Test
    public void toolbarArrowClosesTheDetailsAndItsSoundIsReleased() {
        // Card 7 is Neptune, the last entry.
        ActivityController<DetailActivity> detail = openCard(7);
        QuizTest.tapArrow(detail.get().findViewById(R.id.toolbar));
        assertTrue(detail.get().isFinishing());
        // destroy runs before the state check, so END is observed after the full lifecycle ends.
        detail.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(detail.get().mp).getState());
    }
}
