/*
 * Masks ID-card and phone numbers for display, and reads birthday, age and a sex code from 15- or
 * 18-character ID numbers by fixed character positions. parseIdCard first checks that the
 * positions it reads are digits. It then slices out the birth date and a three-digit sequence
 * number, whose parity sets the sex code. isValidIdCard only checks length and digit pattern.
 */
package app.util2;

import android.text.TextUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class IdCardUtils {
    public static String maskIdCard(String idCard){
        String hideIdCad;
        StringBuffer sb=new StringBuffer();
        // Input of 17 characters or fewer masks to an empty string. Longer input keeps characters
        // 0-2 and 14-17 around four asterisks, so an 18-character number becomes 11 characters and
        // anything past index 17 is dropped.
        if(idCard==null|| TextUtils.isEmpty(idCard)||idCard.length()<=17){
            hideIdCad="";
        }
        else {
            String ids= idCard.substring(3,14);
           hideIdCad= sb.append(idCard.substring(0,3)).append(ids.replace(ids,"****")).append(idCard.substring(14,18)).toString();
        }
        return hideIdCad;
    }
    public static String maskPhone(String phone){
        String hidePhone;
        StringBuffer sb=new StringBuffer();
        // Needs at least 11 characters. An 11-digit number keeps digits 0-2 and 7-10 and swaps the
        // middle four for asterisks; characters past index 10 are dropped.
        if(phone==null|| TextUtils.isEmpty(phone)||phone.length()<=10){
            hidePhone="";
        }
        else {
            String ids= phone.substring(3,7);
            hidePhone= sb.append(phone.substring(0,3)).append(ids.replace(ids,"****")).append(phone.substring(7,11)).toString();
        }
        return hidePhone;
    }


    /**
     * 根据身份编号获取生日、年龄和性别
     *
     * @param idCard 身份编号
     * @return 包含birthday、age、sexCode的Map
     */
    public static Map<String, String> parseIdCard(String idCard) {
        int age = 0;
        String ageStr ="";
        int now = Calendar.getInstance().get(Calendar.YEAR);
        boolean doubleIdcard = true;
        char[] simpleIdcard = idCard.toCharArray();
        if (simpleIdcard.length == 15) {
            // A character is tested only while the flag is still true. A non-digit before the last
            // checked position therefore returns an empty map on the next turn. One at the last
            // checked position just leaves the flag false, which falls through to the else branch
            // below.
            for (int i = 0; i < simpleIdcard.length; i++) {
                if (doubleIdcard) {
                    doubleIdcard = Character.isDigit(simpleIdcard[i]);
                } else {
                    return new HashMap<>();
                }
            }
        } else if (simpleIdcard.length == 18) {
            // The final character is left out of the check because an 18-character number may end
            // in x or X.
            for (int i = 0; i < simpleIdcard.length - 1; i++) {
                if (doubleIdcard) {
                    doubleIdcard = Character.isDigit(simpleIdcard[i]);
                } else {
                    return new HashMap<>();
                }
            }
        }

        String birthDate="";
        String sex="F";
        if (doubleIdcard && idCard.length() == 15) {

            birthDate= "19" + idCard.substring(6, 8) + "-" + idCard.substring(8, 10) + "-" + idCard.substring(10, 12);

            // For 15 characters the last three digits form the sequence number; an odd value such
            // as 123 gives M.
            if (Integer.parseInt(idCard.substring(idCard.length() - 3, idCard.length())) % 2 != 0) {//判断男女

               sex="M";
            }

            // Age is the current year minus the birth year, ignoring month and day.
            age = now - Integer.parseInt("19" + idCard.substring(6, 8));
            ageStr=age+"";
        } else if (doubleIdcard && idCard.length() == 18) {
            birthDate= idCard.substring(6, 10) + "-" + idCard.substring(10, 12) + "-" + idCard.substring(12, 14);


            // For 18 characters the three digits before the final check character are used
            // instead.
            if (Integer.parseInt(idCard.substring(idCard.length() - 4, idCard.length() - 1)) % 2 != 0) {//判断男女

                sex="M";
            }

            age = now - Integer.parseInt(idCard.substring(6, 10));
            ageStr=age+"";
        }else {
            // Lengths other than 15 or 18, or a failed digit check at the last position, yield a
            // map whose three values are all empty.
            sex="";
        }
        Map<String, String> map=new HashMap<>();
        map.put("birthday",birthDate);
        map.put("age",ageStr);
        map.put("sexCode",sex);
        return map;
    }
    public static boolean isValidIdCard(String icard){
        return  icard.matches("[0-9]{17}x")||icard.matches("[0-9]{17}X")||icard.matches("[0-9]{15}")||icard.matches("[0-9]{18}");
    }
}
