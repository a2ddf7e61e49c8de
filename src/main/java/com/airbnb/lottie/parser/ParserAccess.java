/*
 * Lets code outside com.airbnb.lottie.parser use its package-private parsing helpers, by sitting
 * in that package and forwarding each call unchanged. Every method is static, passes its arguments
 * straight to KeyframesParser, KeyframeParser, AnimatableValueParser or JsonUtils, and returns
 * their result, letting their IOException propagate.
 */
package com.airbnb.lottie.parser;

import android.graphics.PointF;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;
import java.util.List;

/** Public door to the package-private Lottie parser members that app.lottie.parser calls. */
public final class ParserAccess {
    /**
     * Private, so the class is never instantiated and serves only its static methods.
     */
    private ParserAccess() {
    }

    /** AnimatableValueParser's unscaled keyframe list. */
    public static <T> List<Keyframe<T>> parse(JsonReader reader, LottieComposition composition,
            ValueParser<T> valueParser) throws IOException {
        // Scale 1 keeps values as written in the JSON, and the last argument is always passed as
        // false.
        return KeyframesParser.parse(reader, composition, 1f, valueParser, false);
    }

    public static AnimatableIntegerValue parseInteger(JsonReader reader, LottieComposition composition)
            throws IOException {
        return AnimatableValueParser.parseInteger(reader, composition);
    }

    public static <T> Keyframe<T> parseKeyframe(JsonReader reader, LottieComposition composition, float scale,
            ValueParser<T> valueParser, boolean animated, boolean multiDimensional) throws IOException {
        return KeyframeParser.parse(reader, composition, scale, valueParser, animated, multiDimensional);
    }

    public static <T> void setEndFrames(List<? extends Keyframe<T>> keyframes) {
        KeyframesParser.setEndFrames(keyframes);
    }

    public static PointF jsonToPoint(JsonReader reader, float scale) throws IOException {
        return JsonUtils.jsonToPoint(reader, scale);
    }
}
