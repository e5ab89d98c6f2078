/*
 * While holding the listener's lock, clears its connecting flag. Then, unless listener.client.g0()
 * is true, logs the connection and passes the service to listener.client.J.
 */
package app.measurement;

public final class ServiceConnectedTask implements Runnable {

    private final com.google.android.gms.measurement.internal.g service;

    private final ServiceConnectionHandler listener;

    public ServiceConnectedTask(ServiceConnectionHandler listener, com.google.android.gms.measurement.internal.g service) {
        this.service = service;
        this.listener = listener;
    }

    @Override
    public final void run() {
        synchronized (listener) {
            ServiceConnectionHandler.setConnecting(listener, false);
            if (!listener.client.g0()) {
                listener.client.n().F().log("Connected to remote service");
                listener.client.J(service);
            }

        }
    }
}
