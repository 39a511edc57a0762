/*
 * Per-id click throttle. isFastClick is true when the same id was clicked less than 2000 ms
 * earlier, and it stores the current time on every call. An id never seen before counts as last
 * clicked at 0.
 */
package app.chat.v4;

import java.util.HashMap;

public class ClickGuard {

    public static HashMap<Integer, Long> lastClickTimes = new HashMap<>();

    public static void clearAll(){
        lastClickTimes.clear();
    }

    public static Long getLastClickTime(int btnId){
        Long lastTime = lastClickTimes.get(btnId);
        return lastTime == null?0:lastTime;
    }

    public static boolean isFastClick(int btnId){
        long now = System.currentTimeMillis();
        boolean isFast = now - getLastClickTime(btnId) < 2000;
        lastClickTimes.put(btnId,now);
        return isFast;
    }
}
