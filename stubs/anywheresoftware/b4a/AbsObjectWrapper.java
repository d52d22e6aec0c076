/*
 * Stand-in for the B4A runtime's AbsObjectWrapper: the base of every wrapper, holding the wrapped
 * Android or Java object.
 */
package anywheresoftware.b4a;

public abstract class AbsObjectWrapper<T> {
	private T object;

	public T getObject() {
		if (object == null)
			throw new RuntimeException("Object should first be initialized (" + getClass().getSimpleName() + ").");
		return object;
	}

	public T getObjectOrNull() {
		return object;
	}

	@SuppressWarnings("unchecked")
	public void setObject(Object o) {
		object = (T) o;
	}

	public boolean IsInitialized() {
		return object != null;
	}

	/** Puts the raw object into the given (fresh) wrapper and returns the wrapper. */
	public static <W extends AbsObjectWrapper<?>> W ConvertToWrapper(W wrapper, Object o) {
		wrapper.setObject(o);
		return wrapper;
	}

	@Override
	public String toString() {
		return object == null ? "(" + getClass().getSimpleName() + ") Not initialized" : String.valueOf(object);
	}
}
