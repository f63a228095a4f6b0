/*
 * Single-method callback whose implementer receives one string through updateApp.
 */
package app.update2;

public interface AppUpdateCallback {

    void updateApp(String s);

}
