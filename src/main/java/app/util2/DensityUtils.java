/*
 * Converts dp to pixels with the static density, which stays 0 until set; adding 0.5 rounds, so 10
 * dp at 2.75 gives 28.
 */
package app.util2;

public class DensityUtils {
    public static double density;

    public static int dpToPx(float dp) {
        return (int) (dp * density + 0.5);
    }
}
