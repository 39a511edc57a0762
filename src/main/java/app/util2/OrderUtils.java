/*
 * Formats order data for display. A price string is styled with per-character text sizes, and
 * fixed lookups turn order-status, satisfaction and evaluation codes into Chinese labels. Each
 * lookup returns an empty string for codes it does not list.
 */
package app.util2;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

public class OrderUtils {
    public static Spannable buildPriceSpannable(String sPrice) {
        // A null price throws here, while an empty one returns null, so callers must handle a null
        // result.
        if (sPrice.equals("")) {
            return null;
        }

        Spannable result = new SpannableString(sPrice);
        // The true flag makes sizes dp: the first character gets 13 and the rest 17.
        result.setSpan(new AbsoluteSizeSpan(13, true), 0, 1,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        result.setSpan(new AbsoluteSizeSpan(17, true), 1, sPrice.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        if (sPrice.contains(".")) {
            // A later 13-dp span covers the text from the point onward. So in a 6-character price
            // with '.' at index 3, indexes 0 and 3-5 get 13 dp and indexes 1-2 keep 17 dp.
            result.setSpan(new AbsoluteSizeSpan(13, true),
                    sPrice.indexOf("."), sPrice.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return result;
    }
    public static String getOrderStatusText(int orderStatus){
        String statusText="";
        // Codes 1 to 7 run through the order lifecycle from awaiting payment to finished, with 6
        // meaning cancelled.
        switch (orderStatus){
            case 1:
                statusText="待支付";
                break;
            case 2:
                statusText="待服务";
                break;

            case 3:
                statusText="服务中";
                break;
            case 4:
                statusText="待评价";
                break;

            case 5:
                statusText="已评价";
                break;
            case 6:
                statusText="已取消";
                break;
            case 7:
                statusText="已完结";
                break;
        }
        return statusText;
    }
    public static String getSatisfactionText(int value){
        String statusText="";
        // Five-point satisfaction scale, 1 lowest and 5 highest.
        switch (value){
            case 1:
                statusText="非常差";
                break;
            case 2:
                statusText="差";
                break;

            case 3:
                statusText="一般";
                break;
            case 4:
                statusText="满意";
                break;

            case 5:
                statusText="非常满意";
                break;
        }
        return statusText;
    }
    public static String getEvaluationLevelText(int value){
        String statusText="";
        // Three-level scale whose codes differ from the satisfaction scale: 2 here and 4 there
        // share the same label.
        switch (value){
            case 1:
                statusText="一般";
                break;

            case 2:
                statusText="满意";
                break;

            case 3:
                statusText="很满意";
                break;
        }
        return statusText;
    }
}
