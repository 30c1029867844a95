/*
 * Throws IllegalArgumentException whose message is message followed by detail, with cause
 * attached.
 */
package retrofit2;

public final class m_2 {
    public static void a(String message, Object detail, Throwable cause) {
        StringBuilder sb = new StringBuilder(message);
        sb.append(detail);
        throw new IllegalArgumentException(sb.toString(), cause);
    }
}
