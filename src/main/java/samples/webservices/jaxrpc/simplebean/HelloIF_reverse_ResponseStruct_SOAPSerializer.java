package samples.webservices.jaxrpc.simplebean;

import com.sun.xml.rpc.encoding.CombinedSerializer;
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
 * Reads and writes the reverse response wrapper, whose only member is a string array named
 * "result". initialize must run before use.
 */
public class HelloIF_reverse_ResponseStruct_SOAPSerializer extends ObjectSerializerBase implements Initializable {
	
	// Immutable static fields
	private static final QName ns1_result_QNAME = new QName("", "result");
	private static final QName ns2_ArrayOfstring_TYPE_QNAME = new QName("http://hello.org/types/HelloWorld", "ArrayOfstring");
	
	// Not final, since it is assigned in initialize()
	private CombinedSerializer myns2_ArrayOfstring__StringArray_SOAPSerializer1;
	
	/**
	 * Member number 0 matches the one the response builder's setMember accepts.
	 */
	private static final int myRESULT_INDEX = 0;
	
	// Constructor
	public HelloIF_reverse_ResponseStruct_SOAPSerializer(QName xmlType, boolean encodeType, boolean isNullable, String encodingStyle) {
		super(xmlType, encodeType, isNullable, encodingStyle);
	}
	
	static Class stringArrayClass;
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
		HelloIF_reverse_ResponseStruct _instance = new HelloIF_reverse_ResponseStruct();
		HelloIF_reverse_ResponseStruct_SOAPBuilder _builder = null;
		Object _memberState = null;
		boolean isComplete = true;
		// Moves to the first child or the end tag. The child is read with a null name, and
		// together with the empty verifyName this means its element name is not checked.
		reader.nextElementContent();
		
		// result
		if (reader.getState() == XMLReader.START) {
			// Call the deserialize on this member 
			_memberState = ((JAXRPCDeserializer) myns2_ArrayOfstring__StringArray_SOAPSerializer1).deserialize(null, reader, context);
			// A state object means the array is not available yet; it is set later through the
			// builder, and the state is returned.
			if(_memberState instanceof SOAPDeserializationState) {
				if (_builder == null) {
					_builder = new HelloIF_reverse_ResponseStruct_SOAPBuilder();
				}
				// Register with a callback method (to be called after necessary completion)
				state = registerWithMemberState(_instance, state, _memberState, myRESULT_INDEX, _builder);
				isComplete = false;
			} else {
				// Set the retrieved value
				_instance.setResult((String[]) _memberState);
			}
			// Steps past the result element to the struct's end tag.
			reader.nextElementContent();
		}
		// A second child element fails here.
		XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
		return (isComplete) ? _instance : state;
	}
	
	// Called during serialization.
	// - Calls the JAXRPCSerializer of each member to serialize their values
	public void doSerializeInstance(Object instance, XMLWriter writer, SOAPSerializationContext context) throws Exception {
		// Typecast
		HelloIF_reverse_ResponseStruct _instance = (HelloIF_reverse_ResponseStruct) instance;
		// Call the serializer of each member to serialize
		((JAXRPCSerializer) myns2_ArrayOfstring__StringArray_SOAPSerializer1).serialize(_instance.getResult(), ns1_result_QNAME, null, writer, context);
	}
	
	// Looks up the member serializers in the registry
	public void initialize(final InternalTypeMappingRegistry registry) throws Exception {
		// Looked up by SOAP encoding style, the String[] class and the schema type ArrayOfstring.
		myns2_ArrayOfstring__StringArray_SOAPSerializer1 = ((CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", 
																							stringArrayClass == null ? (stringArrayClass = loadClass("[Ljava.lang.String;")) : stringArrayClass, 
																							ns2_ArrayOfstring_TYPE_QNAME));
	}
	
	// The element name is not checked
	protected void verifyName(XMLReader reader, QName name) throws Exception {
	}
}
