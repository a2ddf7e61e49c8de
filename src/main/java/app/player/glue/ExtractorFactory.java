/*
 * Acts as both an ExoPlayer extractor factory and a bundle reader, and the int given to the
 * constructor picks what each does. createExtractors returns one MP3 extractor for type 4 and one
 * ADTS extractor for every other type, and the URI overload ends up with the same result.
 * fromBundle rebuilds a clipping configuration (0), position info (1), track group (2), ad
 * playback state (6) or selection override (7) from keys made by Util.intToStringMaxRadix. Any
 * other type reads TrackSelectionParameters. An instance holds only its final type, so one shared
 * instance per type is enough.
 */
package app.player.glue;

import android.net.Uri;
import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;
import com.google.android.exoplayer2.extractor.ts.AdtsExtractor;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

/**
 * Shared factory implementation; {@code _type} selects which extractors or bundle creator it acts as.
 */
public final class ExtractorFactory
        implements Bundleable.Creator, ExtractorsFactory {
    /**
     * Shared instances keyed by type. No constant uses type 8, and types 3, 5 and 9 take the
     * default branch in both createExtractors and fromBundle.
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
    /**
     * Read on every call to pick a branch. A value with no case, such as 3 or 9, gets the ADTS
     * extractor and the TrackSelectionParameters reader.
     */
    public final int _type;


    /**
     * Accepts any int without a range check, so an unknown type only shows up as default
     * behaviour.
     */
    public ExtractorFactory(final int i) {
        _type = i;
    }

    @Override // ExtractorsFactory
    public Extractor[] createExtractors() {
        switch (_type) {
            case 4:
                // One MP3 extractor with flags 0. The second argument, -9223372036854775807
                // (Long.MIN_VALUE + 1), is passed as its forced first-sample timestamp.
                return new Extractor[]{new Mp3Extractor(0, -9223372036854775807L)};

            default:
                // An ADTS extractor with flags 0, used for the named constants of types 0, 1, 2, 6
                // and 7 as well.
                return new Extractor[]{new AdtsExtractor(0)};
        }
    }

    @Override // ExtractorsFactory
    public Extractor[] createExtractors(final Uri uri, final Map map) {
        // The interface default returns the no-argument overload's result, so neither the URI nor
        // the headers change which extractor is chosen.
        return ExtractorsFactory.super.createExtractors(uri, map);
    }

    /**
     * Loads the extractor by name at run time. ClassNotFoundException or NoSuchMethodException
     * propagates when the class or its no-argument constructor is absent. (The player's
     * ExtensionLoader.ConstructorSupplier this stood for is private to the player.)
     */
    public Constructor getConstructor() throws ClassNotFoundException, NoSuchMethodException {
        // asSubclass throws ClassCastException if the loaded class is not an Extractor. Callers
        // still need newInstance on the returned constructor to get an extractor.
        return Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor").asSubclass(Extractor.class).getConstructor();
    }

    @Override // Bundleable.Creator
    public Bundleable fromBundle(final Bundle bundle) {
        // valid never changes; the checkArgument conditionals below use it as their passing value.
        boolean valid = true;
        // Only the ad-group case uses this, as its loop counter.
        int index = 0;
        switch (_type) {
            case 0: {
                MediaItem.ClippingConfiguration.Builder builder = new MediaItem.ClippingConfiguration.Builder();
                // Keys are field numbers written in base 36, so field 0 is the key "0". A missing
                // start becomes 0, and a negative start makes checkArgument throw
                // IllegalArgumentException.
                long startPosition = bundle.getLong(Util.intToStringMaxRadix(0), 0L);
                Assertions.checkArgument(startPosition >= 0L);
                builder.setStartPositionMs(startPosition);
                long endPosition = bundle.getLong(Util.intToStringMaxRadix(1), Long.MIN_VALUE);
                // Passes when the end was absent (Long.MIN_VALUE) or is at least 0. For example,
                // -5 throws IllegalArgumentException, while 0 passes.
                Assertions.checkArgument(endPosition != Long.MIN_VALUE && endPosition < 0L ? false : valid);
                builder.setEndPositionMs(endPosition);
                builder.setRelativeToLiveWindow(bundle.getBoolean(Util.intToStringMaxRadix(2), false));
                builder.setRelativeToDefaultPosition(bundle.getBoolean(Util.intToStringMaxRadix(3), false));
                builder.setStartsAtKeyFrame(bundle.getBoolean(Util.intToStringMaxRadix(4), false));
                return builder.build();
            }
            case 1: {
                // When a key is absent, the indices default to -1 and the times to Long.MIN_VALUE
                // + 1.
                int windowIndex = bundle.getInt(Util.intToStringMaxRadix(0), -1);
                Bundle itemBundle = bundle.getBundle(Util.intToStringMaxRadix(1));
                // A missing nested bundle leaves the media item null instead of failing.
                MediaItem item = itemBundle == null ? null
                        : MediaItem.CREATOR
                        .fromBundle(itemBundle);
                int periodIndex = bundle.getInt(Util.intToStringMaxRadix(2), -1);
                long positionMs = bundle.getLong(Util.intToStringMaxRadix(3), -9223372036854775807L);
                long contentPositionMs = bundle.getLong(Util.intToStringMaxRadix(4), -9223372036854775807L);
                int adGroupIndex = bundle.getInt(Util.intToStringMaxRadix(5), -1);
                int adIndex = bundle.getInt(Util.intToStringMaxRadix(6), -1);
                // Window and period uids are not read from the bundle, so both are passed as null.
                return new Player.PositionInfo(null, windowIndex, item, null, periodIndex, positionMs, contentPositionMs, adGroupIndex, adIndex);
            }
            case 2: {
                Bundleable.Creator<Tracks.Group> creator = Tracks.Group.CREATOR;
                Bundleable.Creator<TrackGroup> groupCreator = TrackGroup.CREATOR;
                Bundle groupBundle = bundle.getBundle(Util.intToStringMaxRadix(0));
                // The group bundle under key 0 is required; without it requireNonNull throws
                // NullPointerException.
                Objects.requireNonNull(groupBundle);
                TrackGroup group = groupCreator.fromBundle(groupBundle);
                int[] intArray = bundle.getIntArray(Util.intToStringMaxRadix(1));
                int[] defaultSupport = new int[group.length];
                // A missing support or selection array becomes a zero-filled array sized to the
                // group, e.g. {0,0,0} and {false,false,false} for a 3-track group. Key 2 is not
                // read, and key 4 supplies the boolean argument.
                int[] support = intArray == null ? defaultSupport : intArray;
                boolean[] booleanArray = bundle.getBooleanArray(Util.intToStringMaxRadix(3));
                boolean[] defaultSelected = new boolean[group.length];
                boolean[] selected = booleanArray == null ? defaultSelected : booleanArray;
                boolean flag = bundle.getBoolean(Util.intToStringMaxRadix(4), false);
                return new Tracks.Group(group, flag, support, selected);
            }
            case 6: {
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(Util.intToStringMaxRadix(1));
                AdPlaybackState.AdGroup[] groups;
                // A missing list gives zero ad groups. Otherwise each entry is parsed by
                // AdGroup.CREATOR in list order, and an entry that is not a Bundle makes the cast
                // throw ClassCastException.
                if (parcelableArrayList == null) {
                    groups = new AdPlaybackState.AdGroup[0];
                } else {
                    groups = new AdPlaybackState.AdGroup[parcelableArrayList.size()];
                    for (; index < parcelableArrayList.size(); index++) {
                        Bundleable.Creator<AdPlaybackState.AdGroup> groupCreator = AdPlaybackState.AdGroup.CREATOR;
                        Bundle groupBundle = (Bundle) parcelableArrayList.get(index);
                        groups[index] = groupCreator.fromBundle(groupBundle);
                    }
                }
                long firstValue = bundle.getLong(Util.intToStringMaxRadix(2), 0L);
                long secondValue = bundle.getLong(Util.intToStringMaxRadix(3), -9223372036854775807L);
                int count = bundle.getInt(Util.intToStringMaxRadix(4));
                // The constructor taking the groups is private in 2.19: the state's own creator
                // reads the same keys.
                return AdPlaybackState.CREATOR.fromBundle(bundle);
            }
            case 7: {
                int groupIndex = bundle.getInt(Util.intToStringMaxRadix(0), -1);
                int[] tracks = bundle.getIntArray(Util.intToStringMaxRadix(1));
                int trackType = bundle.getInt(Util.intToStringMaxRadix(2), -1);
                // Both indices default to -1, so a bundle without key 0 or key 2 fails here with
                // IllegalArgumentException. The track array under key 1 must also be present.
                Assertions.checkArgument(groupIndex < 0 || trackType < 0 ? false : valid);
                Objects.requireNonNull(tracks);
                return new DefaultTrackSelector.SelectionOverride(groupIndex, tracks, trackType);
            }
            default: {
                // Type 4 lands here too, even though it has its own extractor branch.
                return TrackSelectionParameters.fromBundle(bundle);
            }
        }
    }
}
