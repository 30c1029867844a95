/*
 * Appends first then second to the caller's own builder, then throws IllegalArgumentException with
 * its text.
 */
package retrofit2;

public final class o_2 {
    public static void a(StringBuilder sb, Object first, Object second) {
        sb.append(first);
        sb.append(second);
        throw new IllegalArgumentException(sb.toString());
    }
}
