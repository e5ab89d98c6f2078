package app.measurement;

/** Feature flags that the measurement config turns on. */
public enum FeatureFlags { SESSION_ENABLED_CHECK, SKIP_CONSENT_TIMESTAMP_RESET, CONSENT_DIFF_EVENTS }
