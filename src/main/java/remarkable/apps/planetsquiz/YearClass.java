/*
 * Fills the Day quiz's answer pool with the eight year-length images, Mercury to Neptune, from an
 * instance initializer that runs after Day's constructor.
 */
package remarkable.apps.planetsquiz;

/**
 * The Day quiz asking each planet's year length.
 */
public class YearClass extends Day {

    {
        partyArray = new Number[] {new Number(R.drawable.year_mercury),
                new Number(R.drawable.year_venus), new Number(R.drawable.year_earth),
                new Number(R.drawable.year_mars), new Number(R.drawable.year_jupiter),
                new Number(R.drawable.year_saturn), new Number(R.drawable.year_uranus),
                new Number(R.drawable.year_neptune)};
    }
}
