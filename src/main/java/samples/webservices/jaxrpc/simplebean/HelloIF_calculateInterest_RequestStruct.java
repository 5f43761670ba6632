/*
 * Wrapper for the single bean argument of calculateInterest; the stub fills it through the
 * one-argument constructor, and the builder sets a bean that arrives later by href through the
 * setter.
 */
package samples.webservices.jaxrpc.simplebean;

/**
 * Holds the calculateInterest request's single bean argument, which defaults to null.
 */
public class HelloIF_calculateInterest_RequestStruct {
	private SimpleAccountBean simpleAccountBean_1;
	public SimpleAccountBean getSimpleAccountBean_1() {
		return simpleAccountBean_1;
	}
	public void setSimpleAccountBean_1(SimpleAccountBean simpleAccountBean_1) {
		this.simpleAccountBean_1 = simpleAccountBean_1;
	}
	public HelloIF_calculateInterest_RequestStruct() {
	}
	public HelloIF_calculateInterest_RequestStruct(SimpleAccountBean simpleAccountBean_1) {
		this.simpleAccountBean_1 = simpleAccountBean_1;
	}
}
