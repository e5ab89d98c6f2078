/*
 * Reads a system property, returning def when it is unset or a SecurityException blocks access.
 */
package support.util;

public final class SystemProps {

  public static final String getSystemProperty(final String key,
    final String def) {
    try {
      return System.getProperty(key, def);
    } catch (final SecurityException e) {
      return def;
    }
  }
}
