package samples.webservices.jaxrpc.simplebean;

/**
 * Holds the reverse response's string-array result, stored by reference without a copy.
 */
public class HelloIF_reverse_ResponseStruct {
	private String[] result;
	public String[] getResult() {
		return result;
	}
	public void setResult(String[] result) {
		this.result = result;
	}
	public HelloIF_reverse_ResponseStruct() {
	}
}
