/*
 * Adds one-time initialization to ComponentBase. The constructor calls component.w0(), and
 * initialize runs onInitialize, then component.v0(), then sets the flag.
 */
package app.measurement;

import com.google.android.gms.measurement.internal.e0_2;

public abstract class InitializableComponent extends ComponentBase {

	private boolean initialized;

	public InitializableComponent(e0_2 component) {
		super(component);
		component.w0();
	}

	public final void ensureInitialized() {
		if (!isInitialized()) {
			throw new IllegalStateException("Not initialized");
		}
	}

	/**
	 * The flag is set last, so if onInitialize or v0 throws, the instance stays uninitialized and
	 * initialize can be called again.
	 */
	public final void initialize() {
		if (this.initialized) {
			throw new IllegalStateException("Can't initialize twice");
		} else {
			this.onInitialize();
			this.component.v0();
			this.initialized = true;
		}
	}

	public final boolean isInitialized() {
		if (this.initialized) {
			return true;
		} else {
			return false;
		}
	}

	public abstract boolean onInitialize();
}
