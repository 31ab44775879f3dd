/*
 * Shows the planet list. onCreate lays out a vertical RecyclerView, builds eight FlowerData
 * entries in order from the Sun, and hands the list with this activity to MyAdapter, which the
 * list then draws as cards. Each entry pairs an article title and a display name with eleven image
 * resources and five fact strings. The order in which the entries are added is the order of the
 * cards, so WikiTest's card 2 is Earth and card 7 is Neptune.
 */
package remarkable.apps.planetsquiz;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The planet list: one card per planet, Mercury to Neptune, each opening its DetailActivity.
 */
public class Wiki extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The framework requires super.onCreate to be called and throws if it is skipped.
        super.onCreate(savedInstanceState);
        // The layout must be inflated before findViewById below, or the lookup finds no
        // RecyclerView.
        setContentView(R.layout.activity_wiki);

        RecyclerView mRecyclerView = findViewById(R.id.recyclerview);
        // Without a layout manager a RecyclerView lays out no children, so the list would stay
        // empty even with its adapter set.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The wiki and size images reuse the planet's picture; the others are the quizzes'
        // answer images.
        List<FlowerData> mFlowerList = new ArrayList<>();
        // Arguments, in order: article title, display name, three planet images, then the symbol,
        // weight, day, light, year and place images, then the diameter, gravity, sunlight, day and
        // year texts. Only Mercury's title differs from its name. WikiTest expects that exact
        // title in the Wikipedia link.
        mFlowerList.add(new FlowerData("Mercury_(planet)", "Mercury", R.drawable.mercury,
                R.drawable.mercury, R.drawable.mercury, R.drawable.sign_mercury,
                R.drawable.weight_mercury, R.drawable.day_mercury, R.drawable.light_mercury,
                R.drawable.year_mercury, R.drawable.number_mercury, "Diameter: 4,879 km",
                "Surface gravity: 3.7 m/s²", "Sunlight takes 3.2 minutes",
                "A day lasts 58.6 Earth days", "A year lasts 88 Earth days"));
        mFlowerList.add(new FlowerData("Venus", "Venus", R.drawable.venus,
                R.drawable.venus, R.drawable.venus, R.drawable.sign_venus,
                R.drawable.weight_venus, R.drawable.day_venus, R.drawable.light_venus,
                R.drawable.year_venus, R.drawable.number_venus, "Diameter: 12,104 km",
                "Surface gravity: 8.87 m/s²", "Sunlight takes 6.0 minutes",
                "A day lasts 243 Earth days", "A year lasts 225 Earth days"));
        // Earth's day is given in hours and its year in days, unlike the Earth-day units of the
        // inner planets. WikiTest compares these exact strings.
        mFlowerList.add(new FlowerData("Earth", "Earth", R.drawable.earth,
                R.drawable.earth, R.drawable.earth, R.drawable.sign_earth,
                R.drawable.weight_earth, R.drawable.day_earth, R.drawable.light_earth,
                R.drawable.year_earth, R.drawable.number_earth, "Diameter: 12,742 km",
                "Surface gravity: 9.81 m/s²", "Sunlight takes 8.3 minutes",
                "A day lasts 23.9 hours", "A year lasts 365.25 days"));
        mFlowerList.add(new FlowerData("Mars", "Mars", R.drawable.mars,
                R.drawable.mars, R.drawable.mars, R.drawable.sign_mars,
                R.drawable.weight_mars, R.drawable.day_mars, R.drawable.light_mars,
                R.drawable.year_mars, R.drawable.number_mars, "Diameter: 6,779 km",
                "Surface gravity: 3.72 m/s²", "Sunlight takes 12.7 minutes",
                "A day lasts 24.6 hours", "A year lasts 687 Earth days"));
        // From Jupiter outward the year lengths are given in Earth years rather than Earth days.
        mFlowerList.add(new FlowerData("Jupiter", "Jupiter", R.drawable.jupiter,
                R.drawable.jupiter, R.drawable.jupiter, R.drawable.sign_jupiter,
                R.drawable.weight_jupiter, R.drawable.day_jupiter, R.drawable.light_jupiter,
                R.drawable.year_jupiter, R.drawable.number_jupiter, "Diameter: 139,820 km",
                "Surface gravity: 24.79 m/s²", "Sunlight takes 43.3 minutes",
                "A day lasts 9.9 hours", "A year lasts 11.86 Earth years"));
        mFlowerList.add(new FlowerData("Saturn", "Saturn", R.drawable.saturn,
                R.drawable.saturn, R.drawable.saturn, R.drawable.sign_saturn,
                R.drawable.weight_saturn, R.drawable.day_saturn, R.drawable.light_saturn,
                R.drawable.year_saturn, R.drawable.number_saturn, "Diameter: 116,460 km",
                "Surface gravity: 10.44 m/s²", "Sunlight takes 1 hour 19 minutes",
                "A day lasts 10.7 hours", "A year lasts 29.46 Earth years"));
        mFlowerList.add(new FlowerData("Uranus", "Uranus", R.drawable.uranus,
                R.drawable.uranus, R.drawable.uranus, R.drawable.sign_uranus,
                R.drawable.weight_uranus, R.drawable.day_uranus, R.drawable.light_uranus,
                R.drawable.year_uranus, R.drawable.number_uranus, "Diameter: 50,724 km",
                "Surface gravity: 8.69 m/s²", "Sunlight takes 2 hours 40 minutes",
                "A day lasts 17.2 hours", "A year lasts 84 Earth years"));
        mFlowerList.add(new FlowerData("Neptune", "Neptune", R.drawable.neptune,
                R.drawable.neptune, R.drawable.neptune, R.drawable.sign_neptune,
                R.drawable.weight_neptune, R.drawable.day_neptune, R.drawable.light_neptune,
                R.drawable.year_neptune, R.drawable.number_neptune, "Diameter: 49,244 km",
                "Surface gravity: 11.15 m/s²", "Sunlight takes 4 hours 10 minutes",
                "A day lasts 16.1 hours", "A year lasts 164.8 Earth years"));

        // The adapter gets this activity as its context together with the full list. WikiTest
        // expects a tap on a card to start DetailActivity from this activity.
        MyAdapter myAdapter = new MyAdapter(Wiki.this, mFlowerList);
        mRecyclerView.setAdapter(myAdapter);
    }
}
