/*
 * Converts a stored value into a typed object or a string; SettingsProvider calls readAs on
 * settings entries.
 */
package app.injection;

public interface ValueReader {
    <E> E readAs(Object value, Class<E> type);
    String readString(Object value);
}
