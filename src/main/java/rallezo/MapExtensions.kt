@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package rallezo

import kotlin.SinceKotlin
import kotlin.internal.InlineOnly

/**
 * Returns the value for the given [key], or [defaultValue] if the key is not present.
 */
@SinceKotlin("1.2")
@InlineOnly
public inline fun <K, V> Map<out K, V>.getOrDefault(key: K, defaultValue: V): V = (this as java.util.Map<K, V>).getOrDefault(key, defaultValue)

/**
 * Removes the specified [value] for the specified [key]. If the key/value pair was in the map, this function removes them both.
 *
 * @return `true` if the pair was in the map, `false` otherwise.
 */
@SinceKotlin("1.2")
@InlineOnly
public inline fun <K, V> MutableMap<out K, V>.remove(key: K, value: V): Boolean = (this as MutableMap<K, V>).remove(key, value)
