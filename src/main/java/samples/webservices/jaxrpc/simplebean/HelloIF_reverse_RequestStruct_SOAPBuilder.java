/*
 * Completes a reverse request struct whose array member was still pending when its serializer
 * returned. The serializer passes this builder, the struct and member index 0 to
 * registerWithMemberState, and setMember later stores the resolved array on that struct.
 */
package samples.webservices.jaxrpc.simplebean;

import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;

public class HelloIF_reverse_RequestStruct_SOAPBuilder implements SOAPInstanceBuilder {
	private HelloIF_reverse_RequestStruct _instance;
	
	private String[] arrayOfString_1;
	
	private static final int myARRAYOFSTRING_1_INDEX = 0;
	
	public void construct() {
		
	}
	
	public Object getInstance() {
		return _instance;
	}
	
	public void initialize() {
		
	}
	
	public int memberGateType(int memberNumber) {
		switch(memberNumber) {
			case myARRAYOFSTRING_1_INDEX:
				// Gate type flags of the member
				return 6;
			default:
				throw new IllegalArgumentException();
		}
	}
	
	public void setArrayOfString_1(String[] value) {
		arrayOfString_1 = value;
	}
	
	public void setInstance(final Object instance) {
		_instance = (HelloIF_reverse_RequestStruct) instance;
	}
	
	/**
	 * Needs setInstance first, because the value is written through _instance; index 0 is the only
	 * member accepted.
	 */
	public void setMember(final int memberNumber, final Object value) {
		switch(memberNumber) {
			case myARRAYOFSTRING_1_INDEX:
				_instance.setArrayOfString_1((String[]) value);
				break;
			default:
				throw new IllegalArgumentException();
		}
	}
}
