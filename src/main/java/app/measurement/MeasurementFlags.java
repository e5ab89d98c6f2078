package app.measurement;

/** Measurement flags that the measurement config turns on. */
public enum MeasurementFlags { SESSION_ID_ENABLED }
