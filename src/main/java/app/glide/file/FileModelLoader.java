package app.glide.file;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.ResourceDecoder;

import j3.e_2;

import java.io.File;
import java.io.IOException;

import l3.v_2;

/**
 * Accepts every model, but decode casts it to File, so a model of any other type throws
 * ClassCastException. Width and height are ignored.
 */
public class FileModelLoader implements ResourceDecoder {
    @Override
    public boolean handles(@NonNull Object model, @NonNull e_2 options) throws IOException {
        return true;
    }
    
    @Override
    public v_2 decode(@NonNull Object model, int width, int height, @NonNull e_2 options) throws IOException {
        return new FileResource((File) model);
    }
}
