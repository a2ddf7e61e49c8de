/*
 * Reads a Lottie layer transform from JSON into an AnimatableTransform. parse maps each known key
 * to one property, using PositionParser for the anchor and position. It then replaces with null
 * any property whose parsed value is static and equal to its identity: zero offset, zero rotation,
 * unit scale or zero skew. Opacity values are always kept as parsed. The reader may be positioned
 * either at the transform object or already inside it.
 */
package app.lottie.parser;

import android.graphics.PointF;

import java.io.IOException;
import java.util.List;

import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.animatable.AnimatablePathValue;
import com.airbnb.lottie.model.animatable.AnimatableScaleValue;
import com.airbnb.lottie.model.animatable.AnimatableSplitDimensionPathValue;
import com.airbnb.lottie.model.animatable.AnimatableTransform;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.parser.AnimatableValueParser;
import com.airbnb.lottie.parser.ParserAccess;
import com.airbnb.lottie.parser.ScaleXYParser;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.ScaleXY;

/**
 * Transform 解析.
 * pos, opac, rotate, scale.
 */
public class TransformParser {
    
    /**
     * Key order fixes the switch indices: a=0 anchor, p=1 position, s=2 scale, rz=3 and r=4
     * rotation, o=5 opacity, so=6 and eo=7 start and end opacity, sk=8 skew, sa=9 skew angle.
     */
    public static final JsonReader.Options TRANSFORM_KEYS = JsonReader.Options
            .of("a", "p", "s", "rz", "r", "o", "so", "eo", "sk", "sa");
    
    public static final JsonReader.Options KEYFRAME_KEYS = JsonReader.Options.of("k");
    
    public static AnimatableTransform parse(JsonReader reader, com.airbnb.lottie.LottieComposition composition) throws IOException {
        // When the reader is not at BEGIN_OBJECT, the caller must already have opened the object.
        // parse then neither begins nor ends it and just reads names until hasNext is false.
        boolean isObject = reader.peek() == JsonReader.Token.BEGIN_OBJECT;
        if (isObject) {
            reader.beginObject();
        }
        AnimatablePathValue anchorPoint = null;
        AnimatableValue<PointF, PointF> position = null;
        AnimatableScaleValue scale = null;
        AnimatableFloatValue rotation = null;
        AnimatableIntegerValue opacity = null;
        AnimatableFloatValue startOpacity = null;
        AnimatableFloatValue endOpacity = null;
        AnimatableFloatValue skew = null;
        AnimatableFloatValue skewAngle = null;
        while (reader.hasNext()) {
            switch (reader.selectName(TRANSFORM_KEYS)) {
                case 0: {
                    // The anchor must be an object here, and its k value goes through the same
                    // keyframe parsing as a position path.
                    reader.beginObject();
                    while (reader.hasNext()) {
                        // anchor point object: only its "k" key is read
                        switch (reader.selectName(KEYFRAME_KEYS)) {
                            case 0:
                                anchorPoint = PositionParser.parseKeyframes(reader, composition);
                                break;
                            default:
                                reader.skipName();
                                reader.skipValue();
                        }
                    }
                    reader.endObject();
                    break;
                }
                case 1:
                    position = PositionParser.parsePosition(reader, composition);
                    break;
                case 2:
                    // Scale keyframes are parsed with ScaleXYParser into ScaleXY values, which
                    // isScaleAnimDefaultValue later compares with (1, 1).
                    scale = new AnimatableScaleValue(ParserAccess.parse(reader, composition, ScaleXYParser.INSTANCE));
                    break;
                case 3:
                    // A 3D layer's z rotation is kept as the 2D rotation after this warning; any
                    // later r or rz key overwrites an earlier one.
                    composition.addWarning("Lottie doesn't support 3D layers.");
                    // falls through: "rz" is read as rotation
                case 4:
                    // The rotation keyframe list is changed in place before the default check
                    // below. An empty list gets one keyframe holding 0 from frame 0 to the
                    // composition's end frame, and a first keyframe with a null start value is
                    // replaced by that same keyframe.
                    rotation = AnimatableValueParser.parseFloat(reader, composition, false);
                    if (((List) rotation.getKeyframes()).isEmpty()) {
                        ((List) rotation.getKeyframes()).add(new Keyframe(composition, 0f, 0f, null, 0f,
                                composition.getEndFrame()));
                    } else if (((Keyframe) ((List) rotation.getKeyframes()).get(0)).startValue == null) {
                        // first keyframe without a start value: replace it with a zero keyframe
                        ((List) rotation.getKeyframes()).set(0, new Keyframe<>(composition, 0f, 0f, null, 0f,
                                composition.getEndFrame()));
                    }
                    break;
                case 5:
                    opacity = ParserAccess.parseInteger(reader, composition);
                    break;
                case 6:
                    startOpacity = AnimatableValueParser.parseFloat(reader, composition, false);
                    break;
                case 7:
                    endOpacity = AnimatableValueParser.parseFloat(reader, composition, false);
                    break;
                case 8:
                    skew = AnimatableValueParser.parseFloat(reader, composition, false);
                    break;
                case 9:
                    skewAngle = AnimatableValueParser.parseFloat(reader, composition, false);
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        if (isObject) {
            reader.endObject();
        }
        
        // Properties equal to their identity are dropped, so the transform carries null for them
        // instead of a static identity value. For example, an r with no keyframes becomes a single
        // static 0 keyframe above, and isRotateAnimDefaultValue then clears it to null.
        if (isAnchorAnimDefaultValue(anchorPoint)) {
            anchorPoint = null;
        }
        
        if (isPositionAnimDefaultValue(position)) {
            position = null;
        }
        
        if (isRotateAnimDefaultValue(rotation)) {
            rotation = null;
        }
        
        if (isScaleAnimDefaultValue(scale)) {
            scale = null;
        }
        
        if (isSkewAnimDefaultValue(skew)) {
            skew = null;
        }
        
        if (isSkewAngleAnimDefaultValue(skewAngle)) {
            skewAngle = null;
        }
        
        return new AnimatableTransform(anchorPoint, position, scale, rotation, opacity,
                startOpacity, endOpacity, skew, skewAngle);
    }
    
    /**
     * Null counts as default. Otherwise the anchor is default only when isStatic() holds and the first
     * keyframe's value is (0,0).
     */
    private static boolean isAnchorAnimDefaultValue(AnimatablePathValue anchorAnim) {
        return anchorAnim == null
                || (anchorAnim.isStatic() && ((PointF) ((Keyframe) anchorAnim.getKeyframes().get(0)).startValue).equals(0f, 0f));
    }
    
    /**
     * Split x/y values never count as default, even when both are static zeros, so they always
     * reach the transform.
     */
    private static boolean isPositionAnimDefaultValue(AnimatableValue<?, ?> pointAnim) {
        return pointAnim == null ||
                (!(pointAnim instanceof AnimatableSplitDimensionPathValue) &&
                pointAnim.isStatic() && ((PointF) ((Keyframe) pointAnim.getKeyframes().get(0)).startValue).equals(0f, 0f));
    }
    
    private static boolean isRotateAnimDefaultValue(AnimatableFloatValue rotateAnim) {
        // A rotation counts as default only when isStatic() holds and its first keyframe starts at
        // exactly 0; null also counts.
        return rotateAnim == null
                || (rotateAnim.isStatic() && ((Float) ((Keyframe) ((List) rotateAnim.getKeyframes()).get(0)).startValue) == 0f);
    }
    
    /**
     * Scale is default only when its first value is static and exactly (1, 1); any animation keeps
     * it, and null counts as default.
     */
    private static boolean isScaleAnimDefaultValue(AnimatableScaleValue scaleAnim) {
        if (scaleAnim != null) {
            if (!scaleAnim.isStatic()) {
                return false;
            }
            ScaleXY value = (ScaleXY) ((Keyframe) ((List) scaleAnim.getKeyframes()).get(0)).startValue;
            return value.getScaleX() == 1f && value.getScaleY() == 1f;
        } else {
            return true;
        }
    }
    
    /**
     * Skew counts as default only when it is static and exactly 0; null also counts.
     */
    private static boolean isSkewAnimDefaultValue(AnimatableFloatValue skeAnim) {
        return skeAnim == null
                || (skeAnim.isStatic() && ((Float) ((Keyframe) ((List) skeAnim.getKeyframes()).get(0)).startValue) == 0f);
    }
    
    /**
     * The same rule as skew, applied to the skew angle.
     */
    private static boolean isSkewAngleAnimDefaultValue(AnimatableFloatValue skeAngleAnim) {
        return skeAngleAnim == null
                || (skeAngleAnim.isStatic() && ((Float) ((Keyframe) ((List) skeAngleAnim.getKeyframes()).get(0)).startValue) == 0f);
    }
}
