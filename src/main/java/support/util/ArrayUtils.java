/*
 * Provides copy helpers that build a new array, copy the shared prefix of the original and leave
 * any extra slots at their default values.
 */
package support.util;

import java.lang.reflect.Array;

final public class ArrayUtils {

  private ArrayUtils() {}

  /**
   * Copies min(original.length, newLength) elements: for length 3 and newLength 5 the copy ends
   * with two zero chars; a negative newLength throws NegativeArraySizeException.
   */
  public static final char[] copyOfChars(final char[] original,
    final int newLength) {
    final char[] copy = new char[newLength];
    System.arraycopy(original, 0, copy, 0,
      newLength >= original.length ? original.length : newLength);
    return copy;
  }

  public static final int[] copyOfInts(final int[] original, final int newLength) {
    final int[] copy = new int[newLength];
    System.arraycopy(original, 0, copy, 0,
      newLength >= original.length ? original.length : newLength);
    return copy;
  }

  /**
   * The copy's component type comes from original's runtime class, so a String[] passed as
   * Object[] yields a String[].
   */
  public static final <E extends Object> E[] copyOfObjects(final E[] original,
    final int newLength) {
    @SuppressWarnings("unchecked") final E[] copy =
      (E[]) Array.newInstance(original.getClass().getComponentType(),
        newLength);
    System.arraycopy(original, 0, copy, 0,
      newLength >= original.length ? original.length : newLength);
    return copy;
  }

  public static final boolean[] copyOfBooleans(final boolean[] original,
    final int newLength) {
    final boolean[] copy = new boolean[newLength];
    System.arraycopy(original, 0, copy, 0,
      newLength >= original.length ? original.length : newLength);
    return copy;
  }

  /**
   * For a length-3 array, from 1 and to 4 give newLength 3 and copy original.length - from = 2
   * elements, leaving the last slot null; from greater than to throws IllegalArgumentException.
   */
  public static final <E extends Object> E[] copyOfRange(final E[] original,
    final int from, final int to) {
    final int newLength = to - from;
    if (newLength < 0)
      throw new IllegalArgumentException(
        "From(" + from + ") > To (" + to + ")");
    @SuppressWarnings("unchecked") final E[] copy =
      (E[]) Array.newInstance(original.getClass().getComponentType(),
        newLength);
    System.arraycopy(original, from, copy, 0,
      (from + newLength) > original.length ? (original.length - from)
                                           : newLength);
    return copy;
  }
}
