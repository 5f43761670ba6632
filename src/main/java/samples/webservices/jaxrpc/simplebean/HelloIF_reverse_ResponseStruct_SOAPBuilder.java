/*
 * Completes a reverse response struct whose result array was still pending during deserialization.
 * Its serializer registers this builder with member index 0, and setMember then casts the resolved
 * value to String[] and sets it as the result.
 */
package samples.webservices.jaxrpc.simplebean;

import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;

public class HelloIF_reverse_ResponseStruct_SOAPBuilder implements SOAPInstanceBuilder {
	private HelloIF_reverse_ResponseStruct _instance;
	
	private String[] result;
	
	private static final int myRESULT_INDEX = 0;
	
	public void construct() {
		
	}
	
	public Object getInstance() {
		return _instance;
	}
	
	public void initialize() {
		
	}
	
	public int memberGateType(int memberNumber) {
		switch(memberNumber) {
			case myRESULT_INDEX:
				// Gate type flags of the member
				return 6;
			default:
				throw new IllegalArgumentException();
		}
	}
	
	public void setInstance(final Object instance) {
		_instance = (HelloIF_reverse_ResponseStruct) instance;
	}
	
	/**
	 * setInstance must run first; a value that is not a String[] fails the cast with
	 * ClassCastException.
	 */
	public void setMember(final int memberNumber, final Object value) {
		switch(memberNumber) {
			case myRESULT_INDEX:
				_instance.setResult((String[]) value);
				break;
			default:
				throw new IllegalArgumentException();
		}
	}
	public void setResult(String[] value) {
		result = value;
	}
}
