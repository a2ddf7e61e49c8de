package me.jessyan.autosize;

/**
 * Stand-in for AndroidAutoSize's settings (not served): holds whether text sizes ignore the
 * system font scale.
 */
public final class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();
    private boolean excludeFontScale;

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public AutoSizeConfig setExcludeFontScale(boolean exclude) {
        // In this stub the flag is only stored and nothing reads it, so density and text scaling
        // stay as the system sets them, unlike the library.
        excludeFontScale = exclude;
        return this;
    }

}
