/*
 * Throws IllegalArgumentException with message followed by first, second and third, appended in
 * order without separators.
 */
package retrofit2;

public final class p_2 {
    public static void a(String message, Object first, Object second, Object third) {
        StringBuilder sb = new StringBuilder(message);
        sb.append(first);
        sb.append(second);
        sb.append(third);
        throw new IllegalArgumentException(sb.toString());
    }
}
