package app.glide.file;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.Objects;

import l3.v_2;

public class FileResource implements v_2 {
    
    public final Object file;
    
    public FileResource(File file) {
        // A null file fails here, at construction, rather than later in get().
        this.file = Objects.requireNonNull(file, "Argument must not be null");
    }
    
    @Override
    public Class c() {
        return file.getClass();
    }
    
    @NonNull
    @Override
    public final Object get() {
        return file;
    }
    
    @Override
    public final int getSize() {
        // The size is fixed at 1, whatever the file's length.
        return 1;
    }
    
    @Override
    public void a() {
    
    }
}
