package ui;

/**
 * Told whether the system navigation bar is shown and how tall it is (px).
 */
public interface NavigationStateListener {
    void onNavigationState(boolean isShown, int barHeight);
}
