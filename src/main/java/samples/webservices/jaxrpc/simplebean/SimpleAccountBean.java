package samples.webservices.jaxrpc.simplebean;

import java.math.BigDecimal;

/**
 * An account as the calculateInterest operation takes it: a balance and the customer's name.
 */
public class SimpleAccountBean {
	private BigDecimal balance;
	private String customerName;
	public SimpleAccountBean() {
	}
	public BigDecimal getBalance() {
		return balance;
	}
	public void setBalance(BigDecimal balance) {
		this.balance = balance;
	}
	public String getCustomerName() {
		return customerName;
	}
	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}
}
