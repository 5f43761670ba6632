package samples.webservices.jaxrpc.simplebean;

import com.sun.xml.rpc.encoding.CombinedSerializer;
import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.Initializable;
import com.sun.xml.rpc.encoding.InternalTypeMappingRegistry;
import com.sun.xml.rpc.encoding.JAXRPCDeserializer;
import com.sun.xml.rpc.encoding.JAXRPCSerializer;
import com.sun.xml.rpc.encoding.ObjectSerializerBase;
import com.sun.xml.rpc.encoding.SOAPDeserializationContext;
import com.sun.xml.rpc.encoding.SOAPDeserializationState;
import com.sun.xml.rpc.encoding.SOAPSerializationContext;
import com.sun.xml.rpc.streaming.XMLReader;
import com.sun.xml.rpc.streaming.XMLReaderUtil;
import com.sun.xml.rpc.streaming.XMLWriter;

import javax.xml.namespace.QName;

/**
 * Reads and writes the calculateInterest request wrapper, whose only member is a SimpleAccountBean
 * in an element named SimpleAccountBean_1 with no namespace. initialize must run before either
 * direction, because the member serializer stays null until then.
 */
public class HelloIF_calculateInterest_RequestStruct_SOAPSerializer extends ObjectSerializerBase implements Initializable {
	
	// Immutable static fields
	private static final QName ns1_SimpleAccountBean_1_QNAME = new QName("", "SimpleAccountBean_1");
	private static final QName ns2_SimpleAccountBean_TYPE_QNAME = new QName("http://hello.org/types/HelloWorld", "SimpleAccountBean");
	
	// Not final, since it is assigned in initialize()
	private CombinedSerializer mySimpleAccountBean_SOAPSerializer;
	
	/**
	 * Member number handed to registerWithMemberState so a deferred value is later set on the
	 * right member.
	 */
	private static final int mySIMPLEACCOUNTBEAN_1_INDEX = 0;
	
	// Constructor
	public HelloIF_calculateInterest_RequestStruct_SOAPSerializer(QName xmlType, boolean encodeType, boolean isNullable, String encodingStyle) {
		super(xmlType, encodeType, isNullable, encodingStyle);
	}
	
	/**
	 * Cached on the first initialize call and reused afterwards.
	 */
	static Class simpleAccountBeanClass;
	/**
	 * A missing class becomes NoClassDefFoundError, which is an Error, so handlers that catch only
	 * Exception do not stop it.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}	
	
	// Called during deserialization.
	// - Creates the object of SOAPInstanceBuilder corresponding to this struct
	// - Calls the SOAPDeserializers of each member 
	// - Registers the deserialized values (through callback methods)
	public Object doDeserialize(SOAPDeserializationState state, final XMLReader reader, final SOAPDeserializationContext context) throws Exception {
		// Instantiate the object
		HelloIF_calculateInterest_RequestStruct _instance = new HelloIF_calculateInterest_RequestStruct();
		HelloIF_calculateInterest_RequestStruct_SOAPBuilder _builder = null;
		Object _memberState = null;
		boolean isComplete = true;
		// Moves past the struct's start tag to the first child, or to the struct's end tag when
		// the struct is empty.
		reader.nextElementContent();
		QName elementName = reader.getName();
		
		// Since all the members are optional, we would like to check if the current element corresponds to this member (before calling the deserialize method)
		if (reader.getState() == XMLReader.START) {
			// SimpleAccountBean_1 is the only child accepted; any other start element fails here
			// instead of being skipped.
			if (!elementName.equals(ns1_SimpleAccountBean_1_QNAME)) {
				throw new DeserializationException("soap.unexpectedElementName", new Object[] {ns1_SimpleAccountBean_1_QNAME, elementName});
			}
			// Call the deserialize on this member (with QName = ns1_SimpleAccountBean_1_QNAME)
			_memberState = ((JAXRPCDeserializer) mySimpleAccountBean_SOAPSerializer).deserialize(ns1_SimpleAccountBean_1_QNAME, reader, context);
			// A state object means the member's value is not available yet, so it is filled in
			// later through the builder.
			if(_memberState instanceof SOAPDeserializationState) {
				// The builder is created only when some member has to be completed later.
				if (_builder == null) {
					_builder = new HelloIF_calculateInterest_RequestStruct_SOAPBuilder();
				}
				// Register with a callback method (to be called after necessary completion)
				state = registerWithMemberState(_instance, state, _memberState, mySIMPLEACCOUNTBEAN_1_INDEX, _builder);
				// With a pending member, the caller gets the state back instead of a half-filled
				// instance.
				isComplete = false;
			} else {
				// Set the retrieved value
				_instance.setSimpleAccountBean_1((SimpleAccountBean) _memberState);
			}
			
			// Steps past the member so the next check should find the struct's end tag.
			reader.nextElementContent();
		}
		// A second child element fails here, because the reader is then at START, not END.
		XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
		return (isComplete) ? _instance : state;
	}
	
	// Called during serialization.
	// - Calls the JAXRPCSerializer of each member to serialize their values
	public void doSerializeInstance(Object instance, XMLWriter writer, SOAPSerializationContext context) throws Exception {
		// Typecast
		HelloIF_calculateInterest_RequestStruct _instance = (HelloIF_calculateInterest_RequestStruct) instance;
		// Call the serializer of each member to serialize
		((JAXRPCSerializer) mySimpleAccountBean_SOAPSerializer).serialize(_instance.getSimpleAccountBean_1(), ns1_SimpleAccountBean_1_QNAME, null, writer, context);
	}
	
	// Looks up the member serializers in the registry
	public void initialize(final InternalTypeMappingRegistry registry) throws Exception {
		// The lookup key is the SOAP encoding style, the Java class and the schema type
		// SimpleAccountBean.
		mySimpleAccountBean_SOAPSerializer = ((CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", 
																					simpleAccountBeanClass == null ? (simpleAccountBeanClass = loadClass("samples.webservices.jaxrpc.simplebean.SimpleAccountBean")) : simpleAccountBeanClass, 
																					ns2_SimpleAccountBean_TYPE_QNAME));
	}
}
