/*
 * Wraps a single image resource id that cannot change after construction.
 */
package remarkable.apps.planetsquiz;

public class Planet {

    private int mImage;

    public Planet(int Image) {
        mImage = Image;

    }

    public int getmImage() {
        return mImage;
    }
}
