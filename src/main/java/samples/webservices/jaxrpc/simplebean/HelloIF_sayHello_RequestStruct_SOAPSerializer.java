/*
 * Converts the sayHello request wrapper between SOAP-encoded XML and a
 * HelloIF_sayHello_RequestStruct that carries one string member, String_1. initialize must run
 * before either direction, because it fetches the string serializer from the registry, and both
 * doDeserialize and doSerializeInstance cast it and delegate to it. When reading, a member that
 * can't be resolved yet is handed to a builder, and the pending state is returned in place of the
 * instance.
 */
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
import com.sun.xml.rpc.wsdl.document.schema.SchemaConstants;

import javax.xml.namespace.QName;

public class HelloIF_sayHello_RequestStruct_SOAPSerializer extends ObjectSerializerBase implements Initializable  {
    /**
     * Expected child name, with an empty namespace; any other child name at this position makes
     * doDeserialize throw.
     */
    private static final QName ns1_String_1_QNAME = new QName("", "String_1");
    private static final QName ns3_string_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;
    /**
     * Stays null until initialize runs, so calling either direction before it fails with a
     * NullPointerException.
     */
    private CombinedSerializer myns3_string__java_lang_String_String_Serializer;
    
    /**
     * Slot number under which a deferred String_1 is registered with the member state.
     */
    private static final int mySTRING_1_INDEX = 0;
    
    public HelloIF_sayHello_RequestStruct_SOAPSerializer(QName type, boolean encodeType, boolean isNullable, String encodingStyle) {
        super(type, encodeType, isNullable, encodingStyle);
    }
    
    public Object doDeserialize(SOAPDeserializationState state, XMLReader reader, SOAPDeserializationContext context) throws Exception {
        HelloIF_sayHello_RequestStruct instance = new HelloIF_sayHello_RequestStruct();

        Object member = null;
        HelloIF_sayHello_RequestStruct_SOAPBuilder builder = null;
        boolean isComplete = true;
        QName elementName;
        // Moves from the wrapper's start tag to its first child element or to its end tag.
        reader.nextElementContent();
        

        elementName = reader.getName();
        // String_1 is read only when the reader is at a start element. Otherwise the member is
        // skipped and the instance keeps its default value.
        if (reader.getState() == XMLReader.START) {
            if (!(elementName.equals(ns1_String_1_QNAME))) {
                throw new DeserializationException("soap.unexpectedElementName", new Object[] {ns1_String_1_QNAME, elementName});
            }
            // Passing the expected name lets the string deserializer check the child element it
            // reads.
            member = ((JAXRPCDeserializer)myns3_string__java_lang_String_String_Serializer).deserialize(ns1_String_1_QNAME, reader, context);
            // A SOAPDeserializationState result means the string isn't available yet, so the
            // instance can't be filled in now.
            if (member instanceof SOAPDeserializationState) {
                isComplete = false;
                if (builder == null) {
                    // Created lazily; with a single member, at most one builder is ever made per
                    // call.
                    builder = new HelloIF_sayHello_RequestStruct_SOAPBuilder();
                }
                state = ObjectSerializerBase.registerWithMemberState(instance, state, member, mySTRING_1_INDEX, builder);
            } else {
                instance.setString_1((java.lang.String)member);            
            }
            // Steps past String_1 so that the end-tag check below sees the wrapper's closing tag.
            reader.nextElementContent();
        }

        // The wrapper must end after at most one child, and this check throws if the reader isn't
        // at the end tag.
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        // For example, a resolved child returns the filled instance, while a deferred one returns
        // the state that will complete it later.
        return (isComplete ? instance: state);
    }
        
    public void doSerializeInstance(Object instance, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        // Any object that isn't this struct fails here with a ClassCastException.
        HelloIF_sayHello_RequestStruct instanceValue = (HelloIF_sayHello_RequestStruct)instance;
        
        ((JAXRPCSerializer)myns3_string__java_lang_String_String_Serializer).serialize(instanceValue.getString_1(), ns1_String_1_QNAME, null, writer, context);
        
    }
    
    public void initialize(InternalTypeMappingRegistry registry) throws Exception {        
        // Looks up the SOAP-encoding serializer that maps java.lang.String to xsd:string.
        myns3_string__java_lang_String_String_Serializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", 
            loadClass("java.lang.String"), ns3_string_TYPE_QNAME);
    }

    /**
     * Wraps Class.forName and turns the checked ClassNotFoundException into an unchecked
     * NoClassDefFoundError that keeps the message.
     */
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

        
}
