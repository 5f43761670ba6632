/*
 * Implements the library's SOAPInstanceBuilder for a sayHello request struct. setInstance binds
 * the struct, setMember then stores the value given for member 0 as its string, and getInstance
 * hands back that same struct.
 */
package samples.webservices.jaxrpc.simplebean;

import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;

public class HelloIF_sayHello_RequestStruct_SOAPBuilder implements SOAPInstanceBuilder {
	private HelloIF_sayHello_RequestStruct _instance;
	
	private String string_1;
	
	private static final int mySTRING_1_INDEX = 0;
	
	public void construct() {
		
	}
	
	public Object getInstance() {
		return _instance;
	}
	
	public void initialize() {
		
	}
	
	/**
	 * Only member number 0 exists; any other number throws IllegalArgumentException, as in
	 * setMember.
	 */
	public int memberGateType(int memberNumber) {
		switch(memberNumber) {
			case mySTRING_1_INDEX:
				// Gate type flags of the member
				return 6;
			default:
				throw new IllegalArgumentException();
		}
	}
	
	public void setInstance(final Object instance) {
		_instance = (HelloIF_sayHello_RequestStruct) instance;
	}
	
	public void setMember(final int memberNumber, final Object value) {
		switch(memberNumber) {
			case mySTRING_1_INDEX:
				_instance.setString_1((String) value);
				break;
			default:
				throw new IllegalArgumentException();
		}
	}
	public void setString_1(String value) {
		string_1 = value;
	}
}
