/*
 * Builds a random image name "PP-NN.jpg", where NN runs from 1 to the count stored for position;
 * position must be 0–16.
 */
package bible.concise.the.utils;

import java.util.Random;

public class ReadUtils {
    public static String getPhoto(int position) {
        int[] chapter = {4, 2, 3, 1, 1, 1, 3, 2, 1, 1, 2, 2, 2, 1, 1, 1, 2};
        Random r = new Random();
        int array = r.nextInt(chapter[position] - 1 + 1) + 1;
        String url = String.format("%02d", position) + "-" + String.format("%02d", array) + ".jpg";
        return url;
    }
}
