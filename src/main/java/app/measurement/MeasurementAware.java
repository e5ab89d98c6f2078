package app.measurement;

/** Marks the classes that belong to the measurement components. */
public interface MeasurementAware {
}
