/*
 * Camera output configuration that keeps the physical camera id in its own holder object, next to
 * an OutputConfiguration, instead of inside the platform configuration. The surface constructor
 * wraps a new OutputConfiguration in a PhysicalConfigHolder. The accessors cast holder to that
 * type, so an instance built through the Object constructor with any other object fails on them.
 */
package surface.config;

import android.hardware.camera2.params.OutputConfiguration;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.core.util.Preconditions;

import java.util.Objects;

/**
 * 物理表面输出配置
 */
public class PhysicalSurfaceOutputConfig extends SurfaceOutputConfig {

    /**
     * 持有输出配置和物理相机 id 的对象
     */
    public static final class PhysicalConfigHolder {
        public final OutputConfiguration outputConfiguration; // surface output config

        /**
         * Starts null and is the only part of the holder that changes after construction, through
         * setPhysicalCameraId.
         */
        public String physicalCameraId; // physical camera id

        public PhysicalConfigHolder(@NonNull final OutputConfiguration outputConfig) {
            outputConfiguration = outputConfig;
        }

        @Override
        public boolean equals(final Object rhs) {
            if (!(rhs instanceof PhysicalConfigHolder)) {
                return false;
            }
            PhysicalConfigHolder lhs = this;
            PhysicalConfigHolder rightHandSide = (PhysicalConfigHolder) rhs;
            // Two holders are equal when their configurations are equal and their ids are equal,
            // and two null ids count as equal.
            return Objects.equals(lhs.outputConfiguration, rightHandSide.outputConfiguration) &&
                    Objects.equals(lhs.physicalCameraId, rightHandSide.physicalCameraId);
        }

        @Override
        public int hashCode() {
            int hashCode = 1;
            // Multiplication binds tighter than XOR, so each step is (hashCode * 31) ^ part. With
            // a configuration hash of 5 and a null id: 31 ^ 5 = 26, then 26 * 31 = 806, and 806 ^
            // 0 = 806. This uses the same fields as equals, so equal holders hash alike.
            hashCode = hashCode * 31 ^ outputConfiguration.hashCode();
            hashCode = hashCode * 31 ^ (physicalCameraId == null ? 0 : physicalCameraId.hashCode());
            return hashCode;
        }
    }

    public PhysicalSurfaceOutputConfig(@NonNull Surface surface) {
        super(new PhysicalConfigHolder(new OutputConfiguration(surface)));
    }

    @Override
    public String getPhysicalCameraId() {
        return ((PhysicalConfigHolder) holder).physicalCameraId;
    }

    @Override
    public void setPhysicalCameraId(String physicalCameraId) {
        ((PhysicalConfigHolder) holder).physicalCameraId = physicalCameraId;
    }

    @NonNull
    @Override
    public Object getOutputConfiguration() {
        Preconditions.checkArgument(holder instanceof PhysicalConfigHolder);
        return ((PhysicalConfigHolder) holder).outputConfiguration;
    }

    public PhysicalSurfaceOutputConfig(@NonNull Object outputConfig) {
        super(outputConfig);
    }

}
