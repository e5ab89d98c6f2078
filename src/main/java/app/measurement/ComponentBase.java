/*
 * Gives subclasses access to an e0_2 component. The constructor passes component.n0() to
 * MeasurementContext, and each getter returns whatever the matching accessor of the component
 * returns.
 */
package app.measurement;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.e0_2;
import com.google.android.gms.measurement.internal.g0_2;

public class ComponentBase extends MeasurementContext implements MeasurementAware {
   public final e0_2 component;

   public ComponentBase(e0_2 component) {
      super(component.n0());
      Preconditions.checkNotNull(component);
      this.component = component;
   }

   public g0_2 getStorage() {
      return this.component.r0();
   }

   public Scheduler getScheduler() {
      return this.component.Z();
   }

   public com.google.android.gms.measurement.internal.c getAppMetrics() {
      return this.component.g0();
   }

   public com.google.android.gms.measurement.internal.m getEventManager() {
      return this.component.m0();
   }

   public DataHelper getDataHelper() {
      return this.component.p0();
   }

   public UserStore getUserStore() {
      return this.component.q0();
   }
}
