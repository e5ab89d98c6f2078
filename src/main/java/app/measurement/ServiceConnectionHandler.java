/*
 * Keeps the client given to its constructor in a public final field, along with a connecting flag
 * that starts false and that the static setConnecting sets on a given handler.
 */
package app.measurement;

import com.google.android.gms.measurement.internal.c0_2;

/**
 * Stand-in for the measurement library's service connection: it holds the client that the bound
 * service is handed to, and whether a connection is under way.
 */
public class ServiceConnectionHandler {
    public final c0_2 client;
    private boolean connecting;

    public ServiceConnectionHandler(c0_2 client) {
        this.client = client;
    }

    public static void setConnecting(ServiceConnectionHandler handler, boolean connecting) {
        handler.connecting = connecting;
    }
}
