package samples.webservices.jaxrpc.simplebean;

/**
 * Holds sayHello's string result, which defaults to null.
 */
public class HelloIF_sayHello_ResponseStruct {
	private String result;
	public String getResult() {
		return result;
	}
	public void setResult(String result) {
		this.result = result;
	}
	public HelloIF_sayHello_ResponseStruct() {
	}
}
