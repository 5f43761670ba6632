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
import com.sun.xml.rpc.wsdl.document.schema.SchemaConstants;

import java.math.BigDecimal;

import javax.xml.namespace.QName;

/**
 * Reads and writes the calculateInterest response wrapper, whose only member is "result", an
 * xsd:decimal mapped to BigDecimal.
 */
public class HelloIF_calculateInterest_ResponseStruct_SOAPSerializer extends ObjectSerializerBase implements Initializable {
	
	// Immutable static fields
	private static final QName ns1_result_QNAME = new QName("", "result");
	/**
	 * This schema type and BigDecimal together select the member serializer in initialize.
	 */
	private static final QName ns3_decimal_TYPE_QNAME = SchemaConstants.QNAME_TYPE_DECIMAL;
	
	// Not final, since it is assigned in initialize()
	private CombinedSerializer myns3_decimal__java_math_BigDecimal_Decimal_Serializer;
	
	private static final int myRESULT_INDEX = 0;
	
	// Constructor
	public HelloIF_calculateInterest_ResponseStruct_SOAPSerializer(QName xmlType, boolean encodeType, boolean isNullable, String encodingStyle) {
		super(xmlType, encodeType, isNullable, encodingStyle);
	}
	
	static Class bigDecimalClass;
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
	// - Calls the deserializer of the member and sets the value
	public Object doDeserialize(final SOAPDeserializationState state, final XMLReader reader, final SOAPDeserializationContext context) throws Exception {
		// Instantiate the object
		HelloIF_calculateInterest_ResponseStruct _instance = new HelloIF_calculateInterest_ResponseStruct();
		boolean isComplete = true;
		// Moves to the first child or the end tag. With no child, result stays null. The child is
		// read with a null name, and together with the empty verifyName this means its element
		// name is not checked.
		reader.nextElementContent();
		
		// result
		if (reader.getState() == XMLReader.START) {
			// Call the deserialize on this member 
			_instance.setResult((BigDecimal) ((JAXRPCDeserializer) myns3_decimal__java_math_BigDecimal_Decimal_Serializer).deserialize(null, reader, context));
			// Steps past the result element to the struct's end tag.
			reader.nextElementContent();
		}
		// Exactly one child is accepted; a second one fails here.
		XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
		// isComplete never changes in this method, so the built instance is always returned.
		return (isComplete) ? _instance : state;
	}
	
	// Called during serialization.
	// - Calls the JAXRPCSerializer of each member to serialize their values
	public void doSerializeInstance(Object instance, XMLWriter writer, SOAPSerializationContext context) throws Exception {
		// Typecast
		HelloIF_calculateInterest_ResponseStruct _instance = (HelloIF_calculateInterest_ResponseStruct) instance;
		// Call the serializer of each member to serialize
		((JAXRPCSerializer) myns3_decimal__java_math_BigDecimal_Decimal_Serializer).serialize(_instance.getResult(), ns1_result_QNAME, null, writer, context);
	}
	
	// Looks up the member serializers in the registry
	public void initialize(final InternalTypeMappingRegistry registry) throws Exception {
		// Looked up by SOAP encoding style, BigDecimal and xsd:decimal.
		myns3_decimal__java_math_BigDecimal_Decimal_Serializer = ((CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", 
																						bigDecimalClass == null ? (bigDecimalClass = loadClass("java.math.BigDecimal")) : bigDecimalClass, 
																						ns3_decimal_TYPE_QNAME));
	}
	
	// The element name is not checked
	protected void verifyName(XMLReader reader, QName name) throws Exception {
	}
}
