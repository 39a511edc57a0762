/*
 * Maps role code "1" to the administrator label; any other value, null included, gives the member
 * label.
 */
package app.util2;

public class RoleUtils {
    public static String getRoleName(String roleCode) {
        if ("1".equals(roleCode)) {
            return "管理员";
        } else {
            return "成员";
        }
    }
}
