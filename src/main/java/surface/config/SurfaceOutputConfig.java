/*
 * Base wrapper that stores a camera OutputConfiguration together with a physical camera id in a
 * ConfigHolder. That holder is passed up as the opaque holder of OutputConfigurationCompatAccess.
 * The surface, id and configuration accessors each cast holder to ConfigHolder. Subclasses replace
 * holder with other types and override these accessors to match. getSurface reads through
 * getOutputConfiguration, so its precondition check runs before the surface is returned.
 */
package surface.config;

import android.hardware.camera2.params.OutputConfiguration;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.camera.camera2.internal.compat.params.OutputConfigurationCompatAccess;
import androidx.core.util.Preconditions;

import java.util.Objects;

/**
 * 表面输出配置，持有 OutputConfiguration 与物理相机 id
 */
public class SurfaceOutputConfig extends OutputConfigurationCompatAccess {

    /**
     * 持有输出配置和物理相机 id 的对象
     */
    public static final class ConfigHolder {
        public final OutputConfiguration outputConfiguration; // surface output config

        /**
         * Changed after construction only through setPhysicalCameraId, which is why it is not
         * final.
         */
        public String physicalCameraId; // physical camera id

        public ConfigHolder(@NonNull final OutputConfiguration outputConfig) {
            outputConfiguration = outputConfig;
        }

        @Override
        public boolean equals(final Object rhs) {
            if (!(rhs instanceof ConfigHolder)) {
                return false;
            }
            ConfigHolder lhs = this;
            ConfigHolder rightHandSide = (ConfigHolder) rhs;
            // Equality needs both an equal configuration and an equal id, and two null ids compare
            // equal.
            return Objects.equals(lhs.outputConfiguration, rightHandSide.outputConfiguration) &&
                    Objects.equals(lhs.physicalCameraId, rightHandSide.physicalCameraId);
        }

        @Override
        public int hashCode() {
            int hashCode = 1;
            hashCode = hashCode * 31 ^ outputConfiguration.hashCode();
            // Mixes in a constant zero, which adds one extra multiply step. With a configuration
            // hash of 5 and a null id: 31 ^ 5 = 26, then 806 after this line, then 806 * 31 ^ 0 =
            // 24986 as the result.
            hashCode = hashCode * 31 ^ 0;
            hashCode = hashCode * 31 ^ (physicalCameraId != null ?
                    physicalCameraId.hashCode() : 0);
            return hashCode;
        }
    }


    /**
     * 表面输出配置的构造函数，使用表面构造表面输出配置
     * @param surface 用来创建屏幕输出配置对象
     */
    public SurfaceOutputConfig(@NonNull Surface surface) {
        // The physical camera id starts as null until setPhysicalCameraId assigns it.
        super(new ConfigHolder(new OutputConfiguration(surface)));
    }

    /**
     * 返回输出配置对应的 surface 对象
     */
    @Override
    public Surface getSurface() {
        // If holder is not a ConfigHolder, getOutputConfiguration throws IllegalArgumentException
        // before the surface is read.
        return ((OutputConfiguration) getOutputConfiguration()).getSurface();
    }

    /**
     * 获取物理相机id
     * 用于返回持有的对象 holder 的 physicalCameraId
     */
    @Override
    public String getPhysicalCameraId() {
        // A direct cast, so a holder of another type throws ClassCastException here rather than
        // failing a precondition.
        return ((SurfaceOutputConfig.ConfigHolder) holder).physicalCameraId;
    }

    /**
     * 设置物理相机id
     * 持有的对象 holder 的 physicalCameraId
     */
    @Override
    public void setPhysicalCameraId(String physicalCameraId) {
        ((SurfaceOutputConfig.ConfigHolder) holder).physicalCameraId = physicalCameraId;
    }

    @NonNull
    @Override
    public Object getOutputConfiguration() {
        Preconditions.checkArgument(holder instanceof ConfigHolder);
        // Rejects any holder that is not a ConfigHolder before unwrapping it, so the cast on the
        // next line cannot fail.
        return ((ConfigHolder) holder).outputConfiguration;
    }

    /**
     * Used by subclasses to install their own holder type. A direct caller has to pass a
     * ConfigHolder, or the accessors above throw.
     */
    public SurfaceOutputConfig(@NonNull Object outputConfig) {
        super(outputConfig);
    }

}
