/*
 * Stand-in for the B4A runtime's B4AClass: class modules extend ImplB4AClass, which holds their BA.
 */
package anywheresoftware.b4a;

public interface B4AClass {
	BA getBA();

	public abstract static class ImplB4AClass implements B4AClass {
		public BA ba;

		public BA getBA() {
			return ba;
		}
	}
}
