package app.route;

import androidx.camera.core.impl.b_2;
import androidx.camera.core.impl.g0_2;

import java.util.List;

public final class UseCaseCollector {

    /**
     * Adds item to collection first, then returns a new b_2 built from both parts, not item.
     */
    public static b_2 appendUseCase(List collection, b_2 item, g0_2.b_2 firstPart, g0_2.a_2 secondPart) {
        collection.add(item);
        final b_2 created = new b_2(firstPart, secondPart);
        return created;
    }

}
