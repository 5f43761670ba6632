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
 * Reads and writes the reverse request wrapper, whose only member is a string array in an element
 * named arrayOfString_1 with no namespace. initialize must run before use.
 */
public class HelloIF_reverse_RequestStruct_SOAPSerializer extends ObjectSerializerBase implements Initializable {
	
	// Immutable static fields
	private static final QName ns1_arrayOfString_1_QNAME = new QName("", "arrayOfString_1");
	private static final QName ns2_ArrayOfstring_TYPE_QNAME = new QName("http://hello.org/types/HelloWorld", "ArrayOfstring");
	
	// Not final, since it is assigned in initialize()
	private CombinedSerializer myns2_ArrayOfstring__StringArray_SOAPSerializer1;
	
	/**
	 * Member number handed to registerWithMemberState; the builder's setMember uses the same
	 * number 0.
	 */
	private static final int myARRAYOFSTRING_1_INDEX = 0;
	
	// Constructor
	public HelloIF_reverse_RequestStruct_SOAPSerializer(QName xmlType, boolean encodeType, boolean isNullable, String encodingStyle) {
		super(xmlType, encodeType, isNullable, encodingStyle);
	}
	
	static Class stringArrayClass;
	/**
	 * A missing class becomes NoClassDefFoundError, an Error rather than an Exception.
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
		HelloIF_reverse_RequestStruct _instance = new HelloIF_reverse_RequestStruct();
		HelloIF_reverse_RequestStruct_SOAPBuilder _builder = null;
		Object _memberState = null;
		boolean isComplete = true;
		// Moves to the first child, or to the end tag when the struct is empty and the array stays
		// null.
		reader.nextElementContent();
		QName elementName = reader.getName();
		
		// Since all the members are optional, we would like to check if the current element corresponds to this member (before calling the deserialize method)
		if (reader.getState() == XMLReader.START) {
			// Any child other than arrayOfString_1 fails instead of being skipped.
			if (!elementName.equals(ns1_arrayOfString_1_QNAME)) {
				throw new DeserializationException("soap.unexpectedElementName", new Object[] {ns1_arrayOfString_1_QNAME, elementName});
			}
			// Call the deserialize on this member (with QName = ns1_arrayOfString_1_QNAME)
			_memberState = ((JAXRPCDeserializer) myns2_ArrayOfstring__StringArray_SOAPSerializer1).deserialize(ns1_arrayOfString_1_QNAME, reader, context);
			// A state object means the array is not available yet; the builder sets it once it is
			// complete.
			if(_memberState instanceof SOAPDeserializationState) {
				if (_builder == null) {
					_builder = new HelloIF_reverse_RequestStruct_SOAPBuilder();
				}
				// Register with a callback method (to be called after necessary completion)
				state = registerWithMemberState(_instance, state, _memberState, myARRAYOFSTRING_1_INDEX, _builder);
				// The caller then gets the state back instead of the instance.
				isComplete = false;
			} else {
				// Set the retrieved value
				_instance.setArrayOfString_1((String[]) _memberState);
			}
			
			// Steps past the member toward the struct's end tag.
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
		HelloIF_reverse_RequestStruct _instance = (HelloIF_reverse_RequestStruct) instance;
		// Call the serializer of each member to serialize
		((JAXRPCSerializer) myns2_ArrayOfstring__StringArray_SOAPSerializer1).serialize(_instance.getArrayOfString_1(), ns1_arrayOfString_1_QNAME, null, writer, context);
	}
	
	// Looks up the member serializers in the registry
	public void initialize(final InternalTypeMappingRegistry registry) throws Exception {
		// "[Ljava.lang.String;" is the JVM binary name of String[], the form Class.forName expects
		// for array classes.
		myns2_ArrayOfstring__StringArray_SOAPSerializer1 = ((CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", 
																							stringArrayClass == null ? (stringArrayClass = loadClass("[Ljava.lang.String;")) : stringArrayClass, 
																							ns2_ArrayOfstring_TYPE_QNAME));
	}
}
