/*
 * Sits in CameraX's own package so it can extend a package-private class. Subclasses in other
 * packages reach the wrapped config through holder.
 */
package androidx.camera.camera2.internal.compat.params;

/**
 * Public door to CameraX's package-private OutputConfigurationCompatBaseImpl, for the app's
 * surface.config subclasses; {@code holder} is the wrapped object (the base's mObject).
 */
public class OutputConfigurationCompatAccess extends OutputConfigurationCompatBaseImpl {
    protected final Object holder;

    protected OutputConfigurationCompatAccess(Object outputConfig) {
        super(outputConfig);
        holder = outputConfig;
    }
}
