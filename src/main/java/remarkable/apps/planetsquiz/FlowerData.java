/*
 * Holds the data for one list entry: a description, a main image id, eight more image ids for the
 * detail screen, five caption strings and a wiki title suffix. MyAdapter shows the main image and
 * copies the other values into the extras it sends to DetailActivity. All fields are private and
 * there are no setters, so every value is fixed at construction.
 */
package remarkable.apps.planetsquiz;

public class FlowerData {

    private String flowerDescription, sizeText, weightText, lightText, dayText, yearText;
    /**
     * Each of these ints is a drawable resource id passed to setImageResource, not a measured
     * quantity.
     */
    private int flowerImage, wiki, symbol, size, weight, day, light, year, place;
    /**
     * Title text appended to the Wikipedia query on the detail screen.
     */
    private String suffix;

    /**
     * The parameter order differs from the field order: suffix comes first and size comes before
     * symbol. Callers must pass the ids in exactly this sequence, or the images end up in the
     * wrong detail slots.
     */
    public FlowerData(String suffix, String flowerDescription, int image, int wiki,
               int size, int symbol, int weight, int day, int light, int year, int place,
               String sizeText, String weightText, String lightText, String dayText, String yearText) {

        this.flowerDescription = flowerDescription;
        this.flowerImage = image;
        this.wiki = wiki;
        this.suffix = suffix;
        this.size = size;
        this.symbol = symbol;
        this.weight = weight;
        this.day = day;
        this.light = light;
        this.year = year;
        this.place = place;
        this.sizeText = sizeText;
        this.weightText = weightText;
        this.lightText = lightText;
        this.dayText = dayText;
        this.yearText = yearText;

    }

    public String getFlowerDescription(){
        return flowerDescription;
    }

    public String getSizeText(){
        return sizeText;
    }

    public String getWeightText(){
        return weightText;
    }

    public String getLightText(){
        return lightText;
    }

    public String getDayText(){
        return dayText;
    }

    public String getYearText(){
        return yearText;
    }

    public int getFlowerImage(){
        return flowerImage;
    }

    public int getSize(){
        return size;
    }

    public int getWeight(){
        return weight;
    }

    public int getSymbol(){
        return symbol;
    }

    public int getDay(){
        return day;
    }

    public int getLight(){
        return light;
    }

    public int getYear(){
        return year;
    }

    public int getWiki(){
        return wiki;
    }

    public int getPlace(){
        return place;
    }

    public String getSuffix(){
        return suffix;
    }
}
