package samples.webservices.jaxrpc.simplebean;

import java.math.BigDecimal;

/**
 * Holds calculateInterest's decimal result, which defaults to null.
 */
public class HelloIF_calculateInterest_ResponseStruct {
	private BigDecimal result;
	public BigDecimal getResult() {
		return result;
	}
	public void setResult(BigDecimal result) {
		this.result = result;
	}
	public HelloIF_calculateInterest_ResponseStruct() {
	}
}
