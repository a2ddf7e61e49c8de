package app.lottie.parser;

import android.graphics.PointF;

import java.io.IOException;
import java.util.List;

import r.l0_2;

/**
 * Transform 解析.
 * pos, opac, rotate, scale.
 */
public class TransformParser {
    
    public static final w2.c_2.a_2 TRANSFORM_KEYS = w2.c_2.a_2
            .a("a", "p", "s", "rz", "r", "o", "so", "eo", "sk", "sa");
    
    public static final w2.c_2.a_2 KEYFRAME_KEYS = w2.c_2.a_2.a("k");
    
    /**
     * The transform may come without enclosing braces. The opening call here and the closing call
     * at the end run only when an object starts here.
     */
    public static r2.j_2 parse(w2.c_2 reader, com.airbnb.lottie.LottieComposition composition) throws IOException {
        boolean isObject = reader.U() == w2.c_2.b_2.BEGIN_OBJECT;
        if (isObject) {
            reader.f();
        }
        l0_2 anchorPoint = null;
        r2.k_2<PointF, PointF> position = null;
        r2.f_2 scale = null;
        r2.b_2 rotation = null;
        r2.d_2 opacity = null;
        r2.b_2 startOpacity = null;
        r2.b_2 endOpacity = null;
        r2.b_2 skew = null;
        r2.b_2 skewAngle = null;
        while (reader.H()) {
            switch (reader.b0(TRANSFORM_KEYS)) {
                case 0: {
                    reader.f();
                    while (reader.H()) {
                        // anchor point object: only its "k" key is read
                        switch (reader.b0(KEYFRAME_KEYS)) {
                            case 0:
                                anchorPoint = PositionParser.parseKeyframes(reader, composition);
                                break;
                            default:
                                reader.c0();
                                reader.d0();
                        }
                    }
                    reader.A();
                    break;
                }
                case 1:
                    position = PositionParser.parsePosition(reader, composition);
                    break;
                case 2:
                    scale = new r2.f_2(d_2.a(reader, composition, d0_2.a));
                    break;
                // "rz" and "r" both land in rotation, so whichever key comes last wins.
                case 3:
                    composition.addWarning("Lottie doesn't support 3D layers.");
                    // falls through: "rz" is read as rotation
                case 4:
                    rotation = d_2.d(reader, composition, false);
                    // Rotation always leaves this case with at least one keyframe. An empty list
                    // gets a zero keyframe, so later code can read element 0.
                    if (((List) rotation.b).isEmpty()) {
                        ((List) rotation.b).add(new y2.a_2(composition, 0f, 0f, null, 0f,
                                composition.l));
                    } else if (((y2.a_2) ((List) rotation.b).get(0)).b == null) {
                        // first keyframe without a start value: replace it with a zero keyframe
                        ((List) rotation.b).set(0, new y2.a_2<>(composition, 0f, 0f, null, 0f,
                                composition.l));
                    }
                    break;
                case 5:
                    opacity = d_2.e(reader, composition);
                    break;
                case 6:
                    startOpacity = d_2.d(reader, composition, false);
                    break;
                case 7:
                    endOpacity = d_2.d(reader, composition, false);
                    break;
                case 8:
                    skew = d_2.d(reader, composition, false);
                    break;
                case 9:
                    skewAngle = d_2.d(reader, composition, false);
                    break;
                default:
                    reader.c0();
                    reader.d0();
            }
        }
        if (isObject) {
            reader.A();
        }
        
        // Values equal to the identity are dropped to null: anchor and position at (0,0), rotation
        // 0, scale (1,1), skew and skew angle 0. Opacity, start opacity and end opacity are always
        // kept as parsed.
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
        
        return new r2.j_2(anchorPoint, position, scale, rotation, opacity,
                startOpacity, endOpacity, skew, skewAngle);
    }
    
    /**
     * Null counts as default. Otherwise the anchor is default only when c() holds and the first
     * keyframe's value is (0,0).
     */
    private static boolean isAnchorAnimDefaultValue(l0_2 anchorAnim) {
        return anchorAnim == null
                || (anchorAnim.c() && ((PointF) ((y2.a_2) anchorAnim.a.get(0)).b).equals(0f, 0f));
    }
    
    /**
     * Split-axis positions are never treated as default, even when both axes are zero.
     */
    private static boolean isPositionAnimDefaultValue(r2.k_2<?, ?> pointAnim) {
        return pointAnim == null ||
                (!(pointAnim instanceof r2.h_2) &&
                pointAnim.c() && ((PointF) ((y2.a_2) pointAnim.b().get(0)).b).equals(0f, 0f));
    }
    
    private static boolean isRotateAnimDefaultValue(r2.b_2 rotateAnim) {
        return rotateAnim == null
                || (rotateAnim.c() && ((Float) ((y2.a_2) ((List) rotateAnim.b).get(0)).b) == 0f);
    }
    
    /**
     * The default scale is (1,1), not zero. A null scale also counts as default.
     */
    private static boolean isScaleAnimDefaultValue(r2.f_2 scaleAnim) {
        if (scaleAnim != null) {
            if (!scaleAnim.c()) {
                return false;
            }
            y2.c_2 value = (y2.c_2) ((y2.a_2) ((List) scaleAnim.b).get(0)).b;
            return value.a == 1f && value.b == 1f;
        } else {
            return true;
        }
    }
    
    private static boolean isSkewAnimDefaultValue(r2.b_2 skeAnim) {
        return skeAnim == null
                || (skeAnim.c() && ((Float) ((y2.a_2) ((List) skeAnim.b).get(0)).b) == 0f);
    }
    
    private static boolean isSkewAngleAnimDefaultValue(r2.b_2 skeAngleAnim) {
        return skeAngleAnim == null
                || (skeAngleAnim.c() && ((Float) ((y2.a_2) ((List) skeAngleAnim.b).get(0)).b) == 0f);
    }
}
