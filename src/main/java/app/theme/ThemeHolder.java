/*
 * Stores the current Theme in a static field, substituting Theme.defaultTheme until one is
 * installed.
 */
package app.theme;

public class ThemeHolder {
    public static Theme theme;

    public static Theme getLordefenTheme() {

        if(theme == null) {
            theme = Theme.defaultTheme;
        }
        return theme;
    }

    public static void init(Theme theme) {
        ThemeHolder.theme = theme;
    }
}
