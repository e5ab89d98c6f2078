/*
 * Sets the concise.backend property to the shared backend's base URL before AppContext.onCreate
 * runs, so the app's setup reads that address when a test names this class in @Config.
 */
package bible.concise.the;

import backend.BackendServer;
import bible.concise.the.App.AppContext;

/** The app's own Application, pointed at the one backend replacement of this JVM before it starts. */
public class BackendApp extends AppContext {
    @Override
    public void onCreate() {
        System.setProperty("concise.backend", BackendServer.shared().baseUrl());
        super.onCreate();
    }
}
