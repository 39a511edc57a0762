/*
 * Multiplies two decimal strings exactly, then rounds half up to two places, so "1.005" times "1"
 * gives 1.01.
 */
package app.util2;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class DecimalUtils {
    public static double multiply2(String s1,String s2){
        return new BigDecimal(s1).multiply(new BigDecimal(s2)).setScale(2, RoundingMode.HALF_UP).doubleValue();

    }
}
