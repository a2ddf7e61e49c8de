/*
 * Variant of the physical-id config whose holder is a bare OutputConfiguration instead of a holder
 * object. Because of this, the physical camera id is written straight into the platform
 * configuration rather than kept in a field.
 */
package surface.config;

import android.hardware.camera2.params.OutputConfiguration;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.core.util.Preconditions;

/**
 * 备用表面输出配置
 * 直接持有 OutputConfiguration，物理相机 id 直接写入该配置
 */
public class FallbackSurfaceOutputConfig extends PhysicalSurfaceOutputConfig {

    public FallbackSurfaceOutputConfig(@NonNull final Surface surface) {
        // An OutputConfiguration is not a Surface, so this call resolves to the parent's Object
        // constructor, and the raw configuration becomes holder.
        super(new OutputConfiguration(surface));
    }

    /**
     * 设置物理相机id
     */
    @Override
    public void setPhysicalCameraId(String physicalCameraId) {
        ((OutputConfiguration) getOutputConfiguration()).setPhysicalCameraId(physicalCameraId);
    }

    /**
     * 获取物理相机id，此实现总是返回 null
     */
    @Override
    public String getPhysicalCameraId() {
        // Returns null even after setPhysicalCameraId, because the id is never read back from the
        // configuration.
        return null;
    }

    @NonNull
    @Override
    public Object getOutputConfiguration() {
        // Throws IllegalArgumentException when holder is not an OutputConfiguration, for example
        // when the Object constructor was given something else.
        Preconditions.checkArgument(holder instanceof OutputConfiguration);
        return holder;
    }

    /**
     * The caller has to pass an OutputConfiguration, or the setter and getOutputConfiguration
     * fail.
     */
    public FallbackSurfaceOutputConfig(Object outputConfig) {
        super(outputConfig);
    }

}
