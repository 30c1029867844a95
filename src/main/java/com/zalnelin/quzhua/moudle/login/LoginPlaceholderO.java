/*
 * Empty final class with no fields, methods or state.
 */
package com.zalnelin.quzhua.moudle.login;

public final class LoginPlaceholderO {
}
