/*
 * Throws IllegalArgumentException built by appending first, firstDetail, second and secondDetail
 * to message in order, e.g. "x",1,"a",2,"b" gives "x1a2b".
 */
package retrofit2;

public final class n_2 {
    public static void a(String message, int first, Object firstDetail, int second, Object secondDetail) {
        StringBuilder sb = new StringBuilder(message);
        sb.append(first);
        sb.append(firstDetail);
        sb.append(second);
        sb.append(secondDetail);
        throw new IllegalArgumentException(sb.toString());
    }
}
