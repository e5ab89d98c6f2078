/*
 * Holds a byte array with its name and origin in final fields; the array is stored as given, not
 * copied.
 */
package app.measurement;

public final class ByteRecord {

    public final String origin;

    public final byte[] data;

    public final String name;

    public ByteRecord(byte[] data, String name, String origin) {
        this.data = data;
        this.name = name;
        this.origin = origin;
    }
}
