/*
 * A HelloIF call wraps its argument in that operation's request struct and hands it to _invoke,
 * together with an operation code, the request element name and the request serializer. _invoke
 * stamps the code on the outgoing message and sends it to whatever address
 * ENDPOINT_ADDRESS_PROPERTY holds at that moment. When the reply is read, _readFirstBodyElement
 * takes the code back from the request and picks the matching response name and serializer. Each
 * public method's cast to its response struct therefore relies on the opcode, name and serializer
 * choices staying in step. The six serializer fields are shared by every call on this instance.
 */
package samples.webservices.jaxrpc.simplebean;

import com.sun.xml.rpc.client.SenderException;
import com.sun.xml.rpc.client.StreamingSenderState;
import com.sun.xml.rpc.client.StubBase;
import com.sun.xml.rpc.encoding.CombinedSerializer;
import com.sun.xml.rpc.encoding.InternalTypeMappingRegistry;
import com.sun.xml.rpc.encoding.SOAPDeserializationContext;
import com.sun.xml.rpc.encoding.SOAPDeserializationState;
import com.sun.xml.rpc.soap.message.InternalSOAPMessage;
import com.sun.xml.rpc.soap.message.SOAPBlockInfo;
import com.sun.xml.rpc.streaming.XMLReader;

import java.math.BigDecimal;
import java.rmi.RemoteException;

import javax.xml.namespace.QName;
import javax.xml.rpc.handler.HandlerChain;

/**
 * Client stub of the HelloIFPort. Each call writes its request wrapper as the rpc/encoded body
 * and reads the answer with the response wrapper serializer of the operation it marked.
 * _initialize must run before any call.
 */
public class HelloIF_Stub extends StubBase implements HelloIF {
	
	// Immutable static fields
	private static final QName ns1_sayHello_QNAME = new QName("http://hello.org/wsdl/HelloWorld", "sayHello");
	/**
	 * The response names are used only when reading a reply, as the element name the body is
	 * decoded and stored under.
	 */
	private static final QName ns1_sayHelloResponse_QNAME = new QName("http://hello.org/wsdl/HelloWorld", "sayHelloResponse");
	private static final QName ns1_reverse_QNAME = new QName("http://hello.org/wsdl/HelloWorld", "reverse");
	private static final QName ns1_reverseResponse_QNAME = new QName("http://hello.org/wsdl/HelloWorld", "reverseResponse");
	private static final QName ns1_calculateInterest_QNAME = new QName("http://hello.org/wsdl/HelloWorld", "calculateInterest");
	private static final QName ns1_calculateInterestResponse_QNAME = new QName("http://hello.org/wsdl/HelloWorld", "calculateInterestResponse");
	
	/**
	 * Operation codes set on the request, so that _readFirstBodyElement knows which response to
	 * read.
	 */
	private static final int sayHello_OPCODE = 0;
	private static final int reverse_OPCODE = 1;
	private static final int calculateInterest_OPCODE = 2;
	
	/**
	 * Alternating prefix and namespace entries returned by _getNamespaceDeclarations, so they must
	 * stay in pairs; ns0 is the namespace of the operation names above, and ns1 is the one the
	 * bean types are written under.
	 */
	private static final String[] myNamespace_declarations = new String[] {
		"ns0", "http://hello.org/wsdl/HelloWorld",
		"ns1", "http://hello.org/types/HelloWorld"
	};
	
	// Not final, since they are assigned in _initialize()
	private CombinedSerializer myHelloIF_sayHello_RequestStruct_SOAPSerializer;
	private CombinedSerializer myHelloIF_sayHello_ResponseStruct_SOAPSerializer;
	private CombinedSerializer myHelloIF_reverse_RequestStruct_SOAPSerializer;
	private CombinedSerializer myHelloIF_reverse_ResponseStruct_SOAPSerializer;
	private CombinedSerializer myHelloIF_calculateInterest_RequestStruct_SOAPSerializer;
	private CombinedSerializer myHelloIF_calculateInterest_ResponseStruct_SOAPSerializer;
	
	// Constructor
	public HelloIF_Stub(HandlerChain handlerChain) {
		super(handlerChain);
	}
	
	public String sayHello(String string_1) throws RemoteException {
		Object _responseObj = _invoke(sayHello_OPCODE, ns1_sayHello_QNAME,
			new HelloIF_sayHello_RequestStruct(string_1), myHelloIF_sayHello_RequestStruct_SOAPSerializer);
		// The cast fits because _readFirstBodyElement chooses the response serializer from the
		// same sayHello_OPCODE passed above.
		return ((HelloIF_sayHello_ResponseStruct) _responseObj).getResult();
	}
	
	public String[] reverse(String[] arrayOfString_1) throws RemoteException {
		Object _responseObj = _invoke(reverse_OPCODE, ns1_reverse_QNAME,
			new HelloIF_reverse_RequestStruct(arrayOfString_1), myHelloIF_reverse_RequestStruct_SOAPSerializer);
		return ((HelloIF_reverse_ResponseStruct) _responseObj).getResult();
	}
	
	public BigDecimal calculateInterest(SimpleAccountBean simpleAccountBean_1) throws RemoteException {
		Object _responseObj = _invoke(calculateInterest_OPCODE, ns1_calculateInterest_QNAME,
			new HelloIF_calculateInterest_RequestStruct(simpleAccountBean_1), myHelloIF_calculateInterest_RequestStruct_SOAPSerializer);
		return ((HelloIF_calculateInterest_ResponseStruct) _responseObj).getResult();
	}
	
	/**
	 * Sends the request wrapper to the endpoint address and returns the response wrapper. A
	 * RemoteException passes through; a SOAP fault or any other failure becomes one with its text.
	 */
	private Object _invoke(int opcode, QName bodyName, Object request, CombinedSerializer serializer) throws RemoteException {
		try {
			StreamingSenderState _state = _start(_handlerChain);
			InternalSOAPMessage _request = _state.getRequest();
			// The opcode has to be set before _send, because _readFirstBodyElement reads it back
			// from this request to decide how to decode the reply.
			_request.setOperationCode(opcode);
			SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(bodyName);
			_bodyBlock.setValue(request);
			_bodyBlock.setSerializer(serializer);
			_request.setBody(_bodyBlock);
			// The address is read at send time, so setting the property after the port was
			// created, as HelloClient does, applies to this call.
			_send((String) _getProperty(ENDPOINT_ADDRESS_PROPERTY), _state);
			Object _responseObj = _state.getResponse().getBody().getValue();
			// A wrapper whose member came by href is handed back as its state.
			if (_responseObj instanceof SOAPDeserializationState) {
				_responseObj = ((SOAPDeserializationState) _responseObj).getInstance();
			}
			return _responseObj;
		} catch (RemoteException e) {
			// Rethrown unchanged, so a RemoteException raised while sending is not wrapped a
			// second time.
			throw e;
		} catch (Exception e) {
			// Wrapping keeps the cause and its message; for a SOAP fault that message carries the
			// fault text, which faultBecomesRemoteException checks for.
			throw new RemoteException(e.getMessage(), e);
		}
	}
	
	// Reads the response body with the serializer of the operation that the request marked
	protected void _readFirstBodyElement(XMLReader bodyReader, SOAPDeserializationContext deserializationContext, StreamingSenderState state) throws Exception {
		// The code that _invoke set on this same state's request tells which of the three
		// responses is arriving.
		int opcode = state.getRequest().getOperationCode();
		QName bodyName;
		CombinedSerializer serializer;
		switch (opcode) {
			case sayHello_OPCODE:
				bodyName = ns1_sayHelloResponse_QNAME;
				serializer = myHelloIF_sayHello_ResponseStruct_SOAPSerializer;
				break;
			case reverse_OPCODE:
				bodyName = ns1_reverseResponse_QNAME;
				serializer = myHelloIF_reverse_ResponseStruct_SOAPSerializer;
				break;
			case calculateInterest_OPCODE:
				bodyName = ns1_calculateInterestResponse_QNAME;
				serializer = myHelloIF_calculateInterest_ResponseStruct_SOAPSerializer;
				break;
			default:
				// Reached only for a code other than 0, 1 or 2, none of which the three public
				// methods pass.
				throw new SenderException("sender.response.unrecognizedOperation", Integer.toString(opcode));
		}
		SOAPBlockInfo bodyBlock = new SOAPBlockInfo(bodyName);
		// The decoded value becomes the response body that _invoke reads back once _send returns.
		bodyBlock.setValue(serializer.deserialize(bodyName, bodyReader, deserializationContext));
		state.getResponse().setBody(bodyBlock);
	}
	
	protected String _getDefaultEnvelopeEncodingStyle() {
		// The same encoding URI is passed to every registry lookup in _initialize.
		return "http://schemas.xmlsoap.org/soap/encoding/";
	}
	
	protected String[] _getNamespaceDeclarations() {
		return myNamespace_declarations;
	}
	
	// Looks up the request and response wrapper serializers in the registry
	public void _initialize(InternalTypeMappingRegistry registry) throws Exception {
		super._initialize(registry);
		// Each lookup is keyed by encoding style, wrapper class and element name: request structs
		// go under the operation names and response structs under the Response names that
		// _readFirstBodyElement decodes with.
		myHelloIF_sayHello_RequestStruct_SOAPSerializer = (CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", HelloIF_sayHello_RequestStruct.class, ns1_sayHello_QNAME);
		myHelloIF_sayHello_ResponseStruct_SOAPSerializer = (CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", HelloIF_sayHello_ResponseStruct.class, ns1_sayHelloResponse_QNAME);
		myHelloIF_reverse_RequestStruct_SOAPSerializer = (CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", HelloIF_reverse_RequestStruct.class, ns1_reverse_QNAME);
		myHelloIF_reverse_ResponseStruct_SOAPSerializer = (CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", HelloIF_reverse_ResponseStruct.class, ns1_reverseResponse_QNAME);
		myHelloIF_calculateInterest_RequestStruct_SOAPSerializer = (CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", HelloIF_calculateInterest_RequestStruct.class, ns1_calculateInterest_QNAME);
		myHelloIF_calculateInterest_ResponseStruct_SOAPSerializer = (CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", HelloIF_calculateInterest_ResponseStruct.class, ns1_calculateInterestResponse_QNAME);
	}
}
