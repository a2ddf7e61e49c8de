package app.lottie.parser;

import android.graphics.PointF;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import r.l0_2;

/**
 * Position 解析.
 */
public class PositionParser {
    
    public static final w2.c_2.a_2 POSITION_KEYS = w2.c_2.a_2.a("k", "x", "y");
    
    /**
     * Reads a position object. A "k" value always wins; the "x" and "y" values are returned only
     * when "k" is absent.
     */
    public static r2.k_2<PointF, PointF> parsePosition(w2.c_2 reader, com.airbnb.lottie.LottieComposition composition) throws IOException {
        final w2.c_2.b_2 expectedType = w2.c_2.b_2.STRING;
        r2.b_2 animX = null;
        r2.b_2 animY = null;
        l0_2 splitAnimation = null;
        boolean hasExpression = false;
        
        reader.f();
        while (reader.U() != w2.c_2.b_2.END_OBJECT) {
            switch (reader.b0(POSITION_KEYS)) {
                case 0 -> splitAnimation = parseKeyframes(reader, composition);
                case 1 -> {
                    // A string value here is an expression. It is skipped, not parsed, and only
                    // sets the flag for the warning below.
                    if (reader.U() != expectedType) {
                        animX = d_2.c(reader, composition);
                    } else {
                        reader.d0();
                        hasExpression = true;
                    }
                }
                case 2 -> {
                    if (reader.U() != expectedType) {
                        animY = d_2.c(reader, composition);
                    } else {
                        reader.d0();
                        hasExpression = true;
                    }
                }
            // Any other key is passed over so the loop can reach END_OBJECT.
            default -> {
                reader.c0();
                reader.d0();
            }
            }
        }
        reader.A();
        
        if (hasExpression) {
            composition.addWarning("Lottie doesn't support expressions.");
        }
        
        if (splitAnimation != null) {
            // position 有运动轨迹时
            return splitAnimation;
        }
        
        // Either axis may still be null here, if its key was absent or held an expression.
        return new r2.h_2(animX, animY);
    }
    
    public static l0_2 parseKeyframes(w2.c_2 reader, com.airbnb.lottie.LottieComposition composition) throws IOException {
        List<y2.a_2<PointF>> list = new ArrayList<>();
        if (reader.U() == w2.c_2.b_2.BEGIN_ARRAY) {
            reader.c();
            while (reader.H()) {
                // The flag is passed on so the keyframe reader can handle array entries that are
                // not objects.
                boolean isObject = reader.U() == w2.c_2.b_2.BEGIN_OBJECT;
                y2.a_2<PointF> keyframe = t_2.b(reader, composition,
                        x2.g_2.c(), y_2.a,
                        isObject, false);
                list.add(new o2.h_2(composition, keyframe));
            }
            reader.g();
            u_2.b(list);
        } else {
            // not an array: a single static point, wrapped in one keyframe
            list.add(new y2.a_2(s_2.b(reader, x2.g_2.c())));
        }
        
        return new l0_2(list, 2);
    }
}
