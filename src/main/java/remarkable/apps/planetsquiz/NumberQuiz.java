/*
 * Sets the inherited Day quiz's answer pool to the eight place-from-the-Sun images, Mercury to
 * Neptune, in an instance initializer that runs after Day's constructor returns.
 */
package remarkable.apps.planetsquiz;

/**
 * The Day quiz asking each planet's place from the Sun.
 */
public class NumberQuiz extends Day {

    {
        partyArray = new Number[] {new Number(R.drawable.number_mercury),
                new Number(R.drawable.number_venus), new Number(R.drawable.number_earth),
                new Number(R.drawable.number_mars), new Number(R.drawable.number_jupiter),
                new Number(R.drawable.number_saturn), new Number(R.drawable.number_uranus),
                new Number(R.drawable.number_neptune)};
    }
}
