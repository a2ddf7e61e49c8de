/*
 * Unchecked exception carrying a message and a cause, or neither.
 */
package app.exception;

public class WrapperException extends RuntimeException {
    
    public WrapperException() {
        
    }
    
    public WrapperException(String s, Throwable e) {
        super(s, e);
    }
    
}
