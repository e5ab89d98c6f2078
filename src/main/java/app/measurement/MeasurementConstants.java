/*
 * Declares no members, so it holds neither constants nor behaviour.
 */
package app.measurement;

public final class MeasurementConstants {
}
