package com.renvotro.dev.copper_buttons.platform.services;

/**
 * Abstraction for platform specific helpers.
 */
public interface IPlatformHelper {

    /**
     * Gets the current platform name.
     *
     * @return the name of the loader in use.
     */
    String getPlatformName();

    /**
     * Checks whether a given mod is loaded on the current platform.
     *
     * @param modId the id of the mod to check.
     * @return {@code true} if the mod is loaded, {@code false} otherwise.
     */
    boolean isModLoaded(String modId);

    /**
     * Determines if the current environment is a development setup.
     *
     * @return {@code true} if running in development, {@code false} if in production.
     */
    boolean isDevelopmentEnvironment();

    /**
     * Gets the name of the current platform environment.
     *
     * @return "development" or "production" based on the environment.
     */
    default String getEnvironmentName() {
        // Derived only from isDevelopmentEnvironment(), so implementers need not override this.
        return isDevelopmentEnvironment() ? "development" : "production";
    }
}
