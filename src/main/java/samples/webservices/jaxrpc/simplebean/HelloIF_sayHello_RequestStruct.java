/*
 * Holds the single string argument of a sayHello request, set by constructor or setter and read
 * back unchanged.
 */
package samples.webservices.jaxrpc.simplebean;

public class HelloIF_sayHello_RequestStruct {
	private String string_1;
	public String getString_1() {
		return string_1;
	}
	public void setString_1(String string_1) {
		this.string_1 = string_1;
	}
	public HelloIF_sayHello_RequestStruct() {
	}
	public HelloIF_sayHello_RequestStruct(String string_1) {
		this.string_1 = string_1;
	}
}
