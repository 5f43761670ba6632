package samples.webservices.jaxrpc.simplebean;

import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;

/**
 * Sets a deferred bean member on an existing calculateInterest request, as when the bean arrives
 * later by href. setInstance must run before setMember.
 */
public class HelloIF_calculateInterest_RequestStruct_SOAPBuilder implements SOAPInstanceBuilder {
	private HelloIF_calculateInterest_RequestStruct _instance;
	
	private static final int mySIMPLEACCOUNTBEAN_1_INDEX = 0;
	
	public void construct() {
		
	}
	
	public Object getInstance() {
		return _instance;
	}
	
	public void initialize() {
		
	}
	
	/**
	 * Only member number 0 exists; any other number throws IllegalArgumentException.
	 */
	public int memberGateType(int memberNumber) {
		switch(memberNumber) {
			case mySIMPLEACCOUNTBEAN_1_INDEX:
				// Gate type flags of the member
				return 6;
			default:
				throw new IllegalArgumentException();
		}
	}
	
	public void setInstance(final Object instance) {
		_instance = (HelloIF_calculateInterest_RequestStruct) instance;
	}
	
	public void setMember(final int memberNumber, final Object value) {
		switch(memberNumber) {
			case mySIMPLEACCOUNTBEAN_1_INDEX:
				// The value must be a SimpleAccountBean, or the cast throws ClassCastException.
				_instance.setSimpleAccountBean_1((SimpleAccountBean) value);
				break;
			default:
				throw new IllegalArgumentException();
		}
	}
}
