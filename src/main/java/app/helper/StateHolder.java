/*
 * Wraps one InnerState created from the given type count.
 */
package app.helper;

public final class StateHolder {
    public final InnerState innerState;
    
	public StateHolder(int typeCount) {
        this.innerState = new InnerState(typeCount);
    }
}
