package app.install;

/**
 * Represents the source from which an app was installed.
 */
public enum InstallSource {
    DEVELOPER(1),
    USER_SIDELOAD(2),
    TEST_DISTRIBUTION(3),
    APP_STORE(4);

    private final int code;

    InstallSource(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        // Returns the numeric code rather than the constant name, so string concatenation yields
        // "1" to "4" instead of "APP_STORE" and the like.
        return Integer.toString(code);
    }

    /**
     * Returns APP_STORE for any non-null value, otherwise DEVELOPER.
     */
    public static InstallSource fromValue(String code) {
        return (code != null) ? APP_STORE : DEVELOPER;
    }
}
