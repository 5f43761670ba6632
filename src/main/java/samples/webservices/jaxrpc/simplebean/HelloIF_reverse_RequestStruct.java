/*
 * Holds the string array argument of a reverse request; the setter and the second constructor
 * store the array reference as given, without copying it.
 */
package samples.webservices.jaxrpc.simplebean;

public class HelloIF_reverse_RequestStruct {
	private String[] arrayOfString_1;
	public String[] getArrayOfString_1() {
		return arrayOfString_1;
	}
	public void setArrayOfString_1(String[] arrayOfString_1) {
		this.arrayOfString_1 = arrayOfString_1;
	}
	public HelloIF_reverse_RequestStruct() {
	}
	public HelloIF_reverse_RequestStruct(String[] arrayOfString_1) {
		this.arrayOfString_1 = arrayOfString_1;
	}
}
