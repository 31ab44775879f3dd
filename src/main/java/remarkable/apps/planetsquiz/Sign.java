/*
 * Replaces the Day quiz's answer pool with the eight planet symbol images, ordered Mercury to
 * Neptune. The instance initializer runs once Day's constructor has finished.
 */
package remarkable.apps.planetsquiz;

/**
 * The Day quiz asking each planet's symbol.
 */
public class Sign extends Day {

    {
        partyArray = new Number[] {new Number(R.drawable.sign_mercury),
                new Number(R.drawable.sign_venus), new Number(R.drawable.sign_earth),
                new Number(R.drawable.sign_mars), new Number(R.drawable.sign_jupiter),
                new Number(R.drawable.sign_saturn), new Number(R.drawable.sign_uranus),
                new Number(R.drawable.sign_neptune)};
    }
}
