/*
 * Holds one image resource id, which is set once in the constructor.
 */
package remarkable.apps.planetsquiz;

public class Number {

    private int mImage;

    public Number(int Image) {
        mImage = Image;

    }

    public int getmImage() {
        return mImage;
    }

}
