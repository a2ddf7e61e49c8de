package app.player.glue;

import android.net.Uri;
import android.os.Bundle;

import g5.g_2;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

import q.p0_2;

/**
 * Shared factory implementation; {@code _type} selects which extractors or bundle creator it acts as.
 */
public final class ExtractorFactory
        implements com.google.android.exoplayer2.f_2.a_2, g_2.a_2.a_3, g5.o_2, com.blankj.utilcode.util.s_2.b_2 {
    /**
     * Shared instances keyed by type. No constant uses type 8, and types 3, 5 and 9 take the
     * default branch in both c and e.
     */
    public static final ExtractorFactory CREATOR_TRACK_ARRAY = new ExtractorFactory(2);
    public static final ExtractorFactory CREATOR_PLAYBACK_STATE = new ExtractorFactory(1);
    public static final ExtractorFactory CREATOR_CLIPPING_CONFIG = new ExtractorFactory(0);
    public static final ExtractorFactory CREATOR_TRACK_GROUP = new ExtractorFactory(3);
    public static final ExtractorFactory CREATOR_SELECTION = new ExtractorFactory(4);
    public static final ExtractorFactory CREATOR_SEGMENT = new ExtractorFactory(5);
    public static final ExtractorFactory CREATOR_WINDOW = new ExtractorFactory(6);
    public static final ExtractorFactory CREATOR_PERIOD = new ExtractorFactory(7);
    public static final ExtractorFactory CREATOR_PARAMETERS = new ExtractorFactory(9);
    public final int _type;


    public ExtractorFactory(final int i) {
        _type = i;
    }

    @Override // g5.o_2
    public g5.j_2[] c() {
        switch (_type) {
            case 4:
                return new g5.j_2[]{new n5.d_2(0, -9223372036854775807L)};

            default:
                return new g5.j_2[]{new q5.e_2(0)};
        }
    }

    @Override // g5.o_2
    public g5.j_2[] f(final Uri uri, final Map map) {
        return g5.n_2.a(this, uri, map);
    }

    /**
     * Loads the extractor by name at run time. ClassNotFoundException or NoSuchMethodException
     * propagates when the class or its no-argument constructor is absent.
     */
    @Override // g5.g_2.a_2.a_3
    public Constructor a() throws ClassNotFoundException, NoSuchMethodException {
        int[] iArr = g_2.d;
        return Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor").asSubclass(g5.j_2.class).getConstructor();
    }

    @Override // com.google.android.exoplayer2.f_2.a_2
    public com.google.android.exoplayer2.f_2 e(final Bundle bundle) {
        boolean valid = true;
        int index = 0;
        switch (_type) {
            case 0: {
                com.google.android.exoplayer2.t_2.d_2.a_2 builder = new com.google.android.exoplayer2.t_2.d_2.a_2();
                long startPosition = bundle.getLong(com.google.android.exoplayer2.t_2.d_2.a(0), 0L);
                // Start must not be negative; a negative value fails the check rather than being
                // clamped.
                y6.a_2.a(startPosition >= 0L);
                builder.a = startPosition;
                long endPosition = bundle.getLong(com.google.android.exoplayer2.t_2.d_2.a(1), Long.MIN_VALUE);
                // Long.MIN_VALUE, the default for an absent key, is accepted. Any other negative
                // end fails the check.
                y6.a_2.a(endPosition != Long.MIN_VALUE && endPosition < 0L ? false : valid);
                builder.b = endPosition;
                builder.c = bundle.getBoolean(com.google.android.exoplayer2.t_2.d_2.a(2), false);
                builder.d = bundle.getBoolean(com.google.android.exoplayer2.t_2.d_2.a(3), false);
                builder.e = bundle.getBoolean(com.google.android.exoplayer2.t_2.d_2.a(4), false);
                return builder.a();
            }
            case 1: {
                // Absent keys fall back to -1 for indices and Long.MIN_VALUE + 1 for positions. A
                // missing item bundle gives a null item.
                int windowIndex = bundle.getInt(com.google.android.exoplayer2.b0_2.e_2.a(0), -1);
                Bundle itemBundle = bundle.getBundle(com.google.android.exoplayer2.b0_2.e_2.a(1));
                com.google.android.exoplayer2.t_2 item = itemBundle == null ? null
                        : (com.google.android.exoplayer2.t_2) ((k.j0_2) com.google.android.exoplayer2.t_2.h)
                        .e(itemBundle);
                int periodIndex = bundle.getInt(com.google.android.exoplayer2.b0_2.e_2.a(2), -1);
                long positionMs = bundle.getLong(com.google.android.exoplayer2.b0_2.e_2.a(3), -9223372036854775807L);
                long contentPositionMs = bundle.getLong(com.google.android.exoplayer2.b0_2.e_2.a(4), -9223372036854775807L);
                int adGroupIndex = bundle.getInt(com.google.android.exoplayer2.b0_2.e_2.a(5), -1);
                int adIndex = bundle.getInt(com.google.android.exoplayer2.b0_2.e_2.a(6), -1);
                return new com.google.android.exoplayer2.b0_2.e_2(null, windowIndex, item, null, periodIndex, positionMs, contentPositionMs, adGroupIndex, adIndex);
            }
            case 2: {
                com.google.android.exoplayer2.f_2.a_2<com.google.android.exoplayer2.l0_2.a_2> creator = com.google.android.exoplayer2.l0_2.a_2.g;
                com.google.android.exoplayer2.f_2.a_2<a6.h0_2> groupCreator = a6.h0_2.g;
                Bundle groupBundle = bundle.getBundle(com.google.android.exoplayer2.l0_2.a_2.b(0));
                // The group bundle is required; a missing one throws NullPointerException here.
                Objects.requireNonNull(groupBundle);
                a6.h0_2 group = (a6.h0_2) ((k.h0_2) groupCreator).e(groupBundle);
                int[] intArray = bundle.getIntArray(com.google.android.exoplayer2.l0_2.a_2.b(1));
                // Absent arrays default to one entry per track in the group: all-zero support and
                // nothing selected.
                int[] defaultSupport = new int[group.b];
                int[] support = intArray == null ? defaultSupport : intArray;
                boolean[] booleanArray = bundle.getBooleanArray(com.google.android.exoplayer2.l0_2.a_2.b(3));
                boolean[] defaultSelected = new boolean[group.b];
                boolean[] selected = booleanArray == null ? defaultSelected : booleanArray;
                boolean flag = bundle.getBoolean(com.google.android.exoplayer2.l0_2.a_2.b(4), false);
                return new com.google.android.exoplayer2.l0_2.a_2(group, flag, support, selected);
            }
            case 6: {
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(b6.a_2.b(1));
                b6.a_2.a_3[] groups;
                // A missing list yields an empty group array instead of failing. Each element that
                // is present must be a Bundle.
                if (parcelableArrayList == null) {
                    groups = new b6.a_2.a_3[0];
                } else {
                    groups = new b6.a_2.a_3[parcelableArrayList.size()];
                    for (; index < parcelableArrayList.size(); index++) {
                        com.google.android.exoplayer2.f_2.a_2<b6.a_2.a_3> groupCreator = b6.a_2.a_3.i;
                        Bundle groupBundle = (Bundle) parcelableArrayList.get(index);
                        groups[index] = (b6.a_2.a_3) ((p0_2) groupCreator).e(groupBundle);
                    }
                }
                long firstValue = bundle.getLong(b6.a_2.b(2), 0L);
                long secondValue = bundle.getLong(b6.a_2.b(3), -9223372036854775807L);
                // No default is given, so an absent count reads as 0.
                int count = bundle.getInt(b6.a_2.b(4));
                return new b6.a_2(null, groups, firstValue, secondValue, count);
            }
            case 7: {
                int groupIndex = bundle.getInt(com.google.android.exoplayer2.trackselection.b_2.e_2.a(0), -1);
                int[] tracks = bundle.getIntArray(com.google.android.exoplayer2.trackselection.b_2.e_2.a(1));
                int trackType = bundle.getInt(com.google.android.exoplayer2.trackselection.b_2.e_2.a(2), -1);
                // Group index and track type must both be non-negative. valid is always true here
                // and only supplies the passing branch.
                y6.a_2.a(groupIndex < 0 || trackType < 0 ? false : valid);
                Objects.requireNonNull(tracks);
                return new com.google.android.exoplayer2.trackselection.b_2.e_2(groupIndex, tracks, trackType);
            }
            // Every type without its own case, including 3, 4, 5 and 9, builds track selection
            // parameters from the bundle.
            default: {
                com.google.android.exoplayer2.trackselection.e_2 defaults = com.google.android.exoplayer2.trackselection.e_2.B;
                com.google.android.exoplayer2.trackselection.e_2.a_2 builder = new com.google.android.exoplayer2.trackselection.e_2.a_2(bundle);
                return new com.google.android.exoplayer2.trackselection.e_2(builder);
            }
        }
    }
}
