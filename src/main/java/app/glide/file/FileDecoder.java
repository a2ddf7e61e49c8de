/*
 * A Glide ResourceDecoder that wraps its model in a FileResource without reading anything. Because
 * handles always answers true, it never declines a source.
 */
package app.glide.file;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

import java.io.File;
import java.io.IOException;

/**
 * Accepts every model, but decode casts it to File, so a model of any other type throws
 * ClassCastException. Width and height are ignored.
 */
public class FileDecoder implements ResourceDecoder {
    @Override
    public boolean handles(@NonNull Object model, @NonNull Options options) throws IOException {
        return true;
    }
    
    @Override
    public Resource decode(@NonNull Object model, int width, int height, @NonNull Options options) throws IOException {
        // Nothing is decoded here; the File itself becomes the resource.
        return new FileResource((File) model);
    }
}
