package app.route;

import androidx.camera.core.impl.SurfaceConfig;

import java.util.List;

public final class UseCaseCollector {

    /**
     * Adds item to collection first, then returns a new SurfaceConfig built from both parts, not item.
     */
    public static SurfaceConfig appendUseCase(List collection, SurfaceConfig item, SurfaceConfig.ConfigType firstPart, SurfaceConfig.ConfigSize secondPart) {
        collection.add(item);
        final SurfaceConfig created = SurfaceConfig.create(firstPart, secondPart);
        return created;
    }

}
