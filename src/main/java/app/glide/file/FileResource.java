/*
 * Wraps a non-null File as a Glide Resource; get returns that file and getResourceClass returns
 * its runtime class.
 */
package app.glide.file;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

import java.io.File;
import java.util.Objects;

public class FileResource implements Resource {
    
    public final Object file;
    
    public FileResource(File file) {
        this.file = Objects.requireNonNull(file, "Argument must not be null");
    }
    
    @Override
    public Class getResourceClass() {
        return file.getClass();
    }
    
    @NonNull
    @Override
    public final Object get() {
        return file;
    }
    
    /**
     * Reports a fixed size of 1 whatever the file's length.
     */
    @Override
    public final int getSize() {
        return 1;
    }
    
    @Override
    public void recycle() {
    
    }
}
