/*
 * Reads a Lottie position property from JSON into an animatable point value. parsePosition walks
 * the property object: a "k" entry becomes a keyframed path through parseKeyframes, while separate
 * "x" and "y" entries become float animations that are combined into a split-dimension value. When
 * both forms appear, the "k" path wins. String tokens under x or y are skipped and recorded as a
 * warning on the composition.
 */
package app.lottie.parser;

import android.graphics.PointF;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.airbnb.lottie.animation.keyframe.PathKeyframe;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatablePathValue;
import com.airbnb.lottie.model.animatable.AnimatableSplitDimensionPathValue;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.parser.AnimatableValueParser;
import com.airbnb.lottie.parser.ParserAccess;
import com.airbnb.lottie.parser.PathParser;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.utils.Utils;
import com.airbnb.lottie.value.Keyframe;

/**
 * Position 解析.
 */
public class PositionParser {
    
    /**
     * selectName returns the index of a matching key (0 for k, 1 for x, 2 for y), or -1 for any
     * other name, which the default branch then skips together with its value.
     */
    public static final JsonReader.Options POSITION_KEYS = JsonReader.Options.of("k", "x", "y");
    
    public static AnimatableValue<PointF, PointF> parsePosition(JsonReader reader, com.airbnb.lottie.LottieComposition composition) throws IOException {
        // A STRING token under x or y marks an expression rather than a number; it sets
        // hasExpression and leaves that axis null.
        final JsonReader.Token expectedType = JsonReader.Token.STRING;
        AnimatableFloatValue animX = null;
        AnimatableFloatValue animY = null;
        AnimatablePathValue splitAnimation = null;
        boolean hasExpression = false;
        
        reader.beginObject();
        while (reader.peek() != JsonReader.Token.END_OBJECT) {
            switch (reader.selectName(POSITION_KEYS)) {
                case 0 -> splitAnimation = parseKeyframes(reader, composition);
                case 1 -> {
                    if (reader.peek() != expectedType) {
                        animX = AnimatableValueParser.parseFloat(reader, composition);
                    } else {
                        reader.skipValue();
                        hasExpression = true;
                    }
                }
                case 2 -> {
                    if (reader.peek() != expectedType) {
                        animY = AnimatableValueParser.parseFloat(reader, composition);
                    } else {
                        reader.skipValue();
                        hasExpression = true;
                    }
                }
            default -> {
                reader.skipName();
                reader.skipValue();
            }
            }
        }
        reader.endObject();
        
        // The warning is added once, however many expressions were skipped.
        if (hasExpression) {
            composition.addWarning("Lottie doesn't support expressions.");
        }
        
        if (splitAnimation != null) {
            // position 有运动轨迹时
            return splitAnimation;
        }
        
        // Either axis may still be null here, for example when only x was given or when y held an
        // expression.
        return new AnimatableSplitDimensionPathValue(animX, animY);
    }
    
    public static AnimatablePathValue parseKeyframes(JsonReader reader, com.airbnb.lottie.LottieComposition composition) throws IOException {
        List<Keyframe<PointF>> list = new ArrayList<>();
        // An array holds keyframes. Each element that starts with an object is parsed as an
        // animated keyframe, and every parsed keyframe is wrapped in a PathKeyframe.
        if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
            reader.beginArray();
            while (reader.hasNext()) {
                boolean isObject = reader.peek() == JsonReader.Token.BEGIN_OBJECT;
                Keyframe<PointF> keyframe = ParserAccess.parseKeyframe(reader, composition,
                        Utils.dpScale(), PathParser.INSTANCE,
                        isObject, false);
                list.add(new PathKeyframe(composition, keyframe));
            }
            reader.endArray();
            // Runs only on the array branch, and only after every element has been read, so it
            // sees the whole list.
            ParserAccess.setEndFrames(list);
        } else {
            // not an array: a single static point, wrapped in one keyframe
            list.add(new Keyframe<>(ParserAccess.jsonToPoint(reader, Utils.dpScale())));
        }
        
        return new AnimatablePathValue(list);
    }
}
