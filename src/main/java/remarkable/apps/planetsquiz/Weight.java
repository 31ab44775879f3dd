/*
 * Gives the Day quiz the eight planet weight images as its answer pool, Mercury to Neptune. They
 * are assigned in an instance initializer after Day's constructor.
 */
package remarkable.apps.planetsquiz;

/**
 * The Day quiz asking each planet's weight.
 */
public class Weight extends Day {

    {
        partyArray = new Number[] {new Number(R.drawable.weight_mercury),
                new Number(R.drawable.weight_venus), new Number(R.drawable.weight_earth),
                new Number(R.drawable.weight_mars), new Number(R.drawable.weight_jupiter),
                new Number(R.drawable.weight_saturn), new Number(R.drawable.weight_uranus),
                new Number(R.drawable.weight_neptune)};
    }
}
