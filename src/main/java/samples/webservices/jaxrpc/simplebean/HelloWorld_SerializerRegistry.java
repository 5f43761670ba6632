package samples.webservices.jaxrpc.simplebean;

import com.sun.xml.rpc.client.BasicService;
import com.sun.xml.rpc.encoding.CombinedSerializer;
import com.sun.xml.rpc.encoding.ObjectArraySerializer;
import com.sun.xml.rpc.encoding.ReferenceableSerializerImpl;
import com.sun.xml.rpc.encoding.SerializerConstants;
import com.sun.xml.rpc.encoding.SingletonDeserializerFactory;
import com.sun.xml.rpc.encoding.SingletonSerializerFactory;
import com.sun.xml.rpc.wsdl.document.schema.SchemaConstants;

import javax.xml.namespace.QName;
import javax.xml.rpc.encoding.Deserializer;
import javax.xml.rpc.encoding.Serializer;
import javax.xml.rpc.encoding.TypeMapping;
import javax.xml.rpc.encoding.TypeMappingRegistry;

/**
 * Builds the type mapping registry for the HelloWorld service's bean, operation wrappers and
 * string array.
 */
public class HelloWorld_SerializerRegistry implements SerializerConstants {
    public HelloWorld_SerializerRegistry() {
    }
    
    public TypeMappingRegistry getRegistry() {
        // Starting from the standard registry makes built-in types available. The struct
        // serializers look up their xsd:string serializer from it in initialize.
        TypeMappingRegistry registry = BasicService.createStandardTypeMappingRegistry();
        
        // All entries below go into the SOAP encoding mapping.
        TypeMapping mapping_1_1 = registry.getTypeMapping("http://schemas.xmlsoap.org/soap/encoding/");
        // The result is discarded, and nothing is registered in this mapping.
        registry.getTypeMapping("");
        QName myQName = new QName("http://hello.org/types/HelloWorld", "SimpleAccountBean");
        // The bean and the string array use encodeType true, and so does their
        // ReferenceableSerializerImpl wrapper. The operation wrappers use false.
        CombinedSerializer mySerializer = new SimpleAccountBean_SOAPSerializer(myQName, true, true,
            "http://schemas.xmlsoap.org/soap/encoding/");
        mySerializer = new ReferenceableSerializerImpl(true, mySerializer);
        registerSerializer(mapping_1_1, samples.webservices.jaxrpc.simplebean.SimpleAccountBean.class,
            myQName, mySerializer);
        // Operation wrapper QNames use the WSDL namespace, while the bean and the array use the
        // types namespace. Each QName must match the one in the messages, or lookup by that type
        // fails.
        QName myQName_6 = new QName("http://hello.org/wsdl/HelloWorld",
            "calculateInterestResponse");
        CombinedSerializer mySerializer_7 = new HelloIF_calculateInterest_ResponseStruct_SOAPSerializer(
            myQName_6, false, true, "http://schemas.xmlsoap.org/soap/encoding/");
        mySerializer_7 = new ReferenceableSerializerImpl(false, mySerializer_7);
        registerSerializer(mapping_1_1,
            samples.webservices.jaxrpc.simplebean.HelloIF_calculateInterest_ResponseStruct.class,
            myQName_6, mySerializer_7);
        QName myQName_9 = new QName("http://hello.org/wsdl/HelloWorld", "calculateInterest");
        CombinedSerializer mySerializer_10 = new HelloIF_calculateInterest_RequestStruct_SOAPSerializer(
            myQName_9, false, true, "http://schemas.xmlsoap.org/soap/encoding/");
        mySerializer_10 = new ReferenceableSerializerImpl(false, mySerializer_10);
        registerSerializer(mapping_1_1,
            samples.webservices.jaxrpc.simplebean.HelloIF_calculateInterest_RequestStruct.class,
            myQName_9, mySerializer_10);
        QName myQName_12 = new QName("http://hello.org/wsdl/HelloWorld", "sayHelloResponse");
        CombinedSerializer mySerializer_13 = new HelloIF_sayHello_ResponseStruct_SOAPSerializer(
            myQName_12, false, true, "http://schemas.xmlsoap.org/soap/encoding/");
        mySerializer_13 = new ReferenceableSerializerImpl(false, mySerializer_13);
        registerSerializer(mapping_1_1,
            samples.webservices.jaxrpc.simplebean.HelloIF_sayHello_ResponseStruct.class,
            myQName_12, mySerializer_13);
        QName myQName_15 = new QName("http://hello.org/wsdl/HelloWorld", "sayHello");
        // The request and response wrappers for each operation are separate types, each with its
        // own serializer.
        CombinedSerializer mySerializer_16 = new HelloIF_sayHello_RequestStruct_SOAPSerializer(
            myQName_15, false, true, "http://schemas.xmlsoap.org/soap/encoding/");
        mySerializer_16 = new ReferenceableSerializerImpl(false, mySerializer_16);
        registerSerializer(mapping_1_1,
            samples.webservices.jaxrpc.simplebean.HelloIF_sayHello_RequestStruct.class,
            myQName_15, mySerializer_16);
        QName myQName_18 = new QName("http://hello.org/wsdl/HelloWorld", "reverseResponse");
        CombinedSerializer mySerializer_19 = new HelloIF_reverse_ResponseStruct_SOAPSerializer(
            myQName_18, false, true, "http://schemas.xmlsoap.org/soap/encoding/");
        mySerializer_19 = new ReferenceableSerializerImpl(false, mySerializer_19);
        registerSerializer(mapping_1_1,
            samples.webservices.jaxrpc.simplebean.HelloIF_reverse_ResponseStruct.class,
            myQName_18, mySerializer_19);
        QName myQName_21 = new QName("http://hello.org/wsdl/HelloWorld", "reverse");
        CombinedSerializer mySerializer_22 = new HelloIF_reverse_RequestStruct_SOAPSerializer(
            myQName_21, false, true, "http://schemas.xmlsoap.org/soap/encoding/");
        mySerializer_22 = new ReferenceableSerializerImpl(false, mySerializer_22);
        registerSerializer(mapping_1_1,
            samples.webservices.jaxrpc.simplebean.HelloIF_reverse_RequestStruct.class,
            myQName_21, mySerializer_22);
        QName myQName_24 = new QName("http://hello.org/types/HelloWorld", "ArrayOfstring");
        QName myQName_25 = new QName("", "item");
        // Maps String[] to ArrayOfstring, whose items are xsd:string elements named item.
        CombinedSerializer mySerializer_26 = new ObjectArraySerializer(
            myQName_24, true, true, "http://schemas.xmlsoap.org/soap/encoding/",
            myQName_25, SchemaConstants.QNAME_TYPE_STRING,
            String.class, 1, null);
        mySerializer_26 = new ReferenceableSerializerImpl(true, mySerializer_26);
        registerSerializer(mapping_1_1, String[].class, myQName_24, mySerializer_26);
        return registry;
    }
    
    /**
     * One object serves as both serializer and deserializer, so ser must also implement
     * Deserializer or the cast throws ClassCastException. The singleton factories hand out this
     * same instance for every use.
     */
    private static void registerSerializer(TypeMapping mapping, Class javaType, QName xmlType,
        Serializer ser) {
        mapping.register(javaType, xmlType, new SingletonSerializerFactory(ser),
            new SingletonDeserializerFactory((Deserializer) ser));
    }
}
