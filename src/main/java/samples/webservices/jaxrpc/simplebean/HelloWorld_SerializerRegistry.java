/*
 * Builds the type mapping registry used by the HelloWorld client. It starts from BasicService's
 * standard registry and adds, under the SOAP-encoding mapping, serializers for the account bean,
 * the request and response wrappers of calculateInterest, sayHello and reverse, and a string array
 * type. Each serializer is wrapped in a ReferenceableSerializerImpl and registered through
 * singleton factories, so one object serves both serialization and deserialization for its Java
 * class and XML type.
 */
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

public class HelloWorld_SerializerRegistry implements SerializerConstants {
    public HelloWorld_SerializerRegistry() {
    }
    
    public TypeMappingRegistry getRegistry() {
        // Each call returns a new registry, so separate callers don't share mappings.
        TypeMappingRegistry registry = BasicService.createStandardTypeMappingRegistry();
        
        // Every custom serializer below goes into this SOAP-encoding mapping.
        TypeMapping mapping_1_1 = registry.getTypeMapping("http://schemas.xmlsoap.org/soap/encoding/");
        registry.getTypeMapping("");
        QName simpleAccountBeanType = new QName("http://hello.org/types/HelloWorld", "SimpleAccountBean");
        // The bean type is built with encodeType and isNullable set to true, while the wrapper
        // structs below pass false for encodeType.
        CombinedSerializer simpleAccountBeanSerializer = new SimpleAccountBean_SOAPSerializer(simpleAccountBeanType, true, true,
            "http://schemas.xmlsoap.org/soap/encoding/");
        // The wrapper receives the same boolean that the inner serializer got for encodeType: true
        // here and for the array, false for the structs.
        simpleAccountBeanSerializer = new ReferenceableSerializerImpl(true, simpleAccountBeanSerializer);
        registerSerializer(mapping_1_1, samples.webservices.jaxrpc.simplebean.SimpleAccountBean.class,
            simpleAccountBeanType, simpleAccountBeanSerializer);
        // Wrapper types use the wsdl namespace, while the bean and the array use the types
        // namespace.
        QName calculateInterestResponseType = new QName("http://hello.org/wsdl/HelloWorld",
            "calculateInterestResponse");
        CombinedSerializer calculateInterestResponseSerializer = new HelloIF_calculateInterest_ResponseStruct_SOAPSerializer(
            calculateInterestResponseType, false, true, "http://schemas.xmlsoap.org/soap/encoding/");
        calculateInterestResponseSerializer = new ReferenceableSerializerImpl(false, calculateInterestResponseSerializer);
        registerSerializer(mapping_1_1,
            samples.webservices.jaxrpc.simplebean.HelloIF_calculateInterest_ResponseStruct.class,
            calculateInterestResponseType, calculateInterestResponseSerializer);
        QName calculateInterestRequestType = new QName("http://hello.org/wsdl/HelloWorld", "calculateInterest");
        CombinedSerializer calculateInterestRequestSerializer = new HelloIF_calculateInterest_RequestStruct_SOAPSerializer(
            calculateInterestRequestType, false, true, "http://schemas.xmlsoap.org/soap/encoding/");
        calculateInterestRequestSerializer = new ReferenceableSerializerImpl(false, calculateInterestRequestSerializer);
        registerSerializer(mapping_1_1,
            samples.webservices.jaxrpc.simplebean.HelloIF_calculateInterest_RequestStruct.class,
            calculateInterestRequestType, calculateInterestRequestSerializer);
        // The sayHello response and request wrappers are registered under the names
        // sayHelloResponse and sayHello.
        QName sayHelloResponseType = new QName("http://hello.org/wsdl/HelloWorld", "sayHelloResponse");
        CombinedSerializer sayHelloResponseSerializer = new HelloIF_sayHello_ResponseStruct_SOAPSerializer(
            sayHelloResponseType, false, true, "http://schemas.xmlsoap.org/soap/encoding/");
        sayHelloResponseSerializer = new ReferenceableSerializerImpl(false, sayHelloResponseSerializer);
        registerSerializer(mapping_1_1,
            samples.webservices.jaxrpc.simplebean.HelloIF_sayHello_ResponseStruct.class,
            sayHelloResponseType, sayHelloResponseSerializer);
        QName sayHelloRequestType = new QName("http://hello.org/wsdl/HelloWorld", "sayHello");
        CombinedSerializer sayHelloRequestSerializer = new HelloIF_sayHello_RequestStruct_SOAPSerializer(
            sayHelloRequestType, false, true, "http://schemas.xmlsoap.org/soap/encoding/");
        sayHelloRequestSerializer = new ReferenceableSerializerImpl(false, sayHelloRequestSerializer);
        registerSerializer(mapping_1_1,
            samples.webservices.jaxrpc.simplebean.HelloIF_sayHello_RequestStruct.class,
            sayHelloRequestType, sayHelloRequestSerializer);
        QName reverseResponseType = new QName("http://hello.org/wsdl/HelloWorld", "reverseResponse");
        CombinedSerializer reverseResponseSerializer = new HelloIF_reverse_ResponseStruct_SOAPSerializer(
            reverseResponseType, false, true, "http://schemas.xmlsoap.org/soap/encoding/");
        reverseResponseSerializer = new ReferenceableSerializerImpl(false, reverseResponseSerializer);
        registerSerializer(mapping_1_1,
            samples.webservices.jaxrpc.simplebean.HelloIF_reverse_ResponseStruct.class,
            reverseResponseType, reverseResponseSerializer);
        QName reverseRequestType = new QName("http://hello.org/wsdl/HelloWorld", "reverse");
        CombinedSerializer reverseRequestSerializer = new HelloIF_reverse_RequestStruct_SOAPSerializer(
            reverseRequestType, false, true, "http://schemas.xmlsoap.org/soap/encoding/");
        reverseRequestSerializer = new ReferenceableSerializerImpl(false, reverseRequestSerializer);
        registerSerializer(mapping_1_1,
            samples.webservices.jaxrpc.simplebean.HelloIF_reverse_RequestStruct.class,
            reverseRequestType, reverseRequestSerializer);
        // Array items are written as elements named item, with an empty namespace, and typed as
        // xsd:string.
        QName arrayOfStringType = new QName("http://hello.org/types/HelloWorld", "ArrayOfstring");
        QName arrayItemName = new QName("", "item");
        CombinedSerializer arrayOfStringSerializer = new ObjectArraySerializer(
            arrayOfStringType, true, true, "http://schemas.xmlsoap.org/soap/encoding/",
            arrayItemName, SchemaConstants.QNAME_TYPE_STRING,
            String.class, 1, null);
        arrayOfStringSerializer = new ReferenceableSerializerImpl(true, arrayOfStringSerializer);
        // Maps String[] to ArrayOfstring, so string arrays go through this array serializer.
        registerSerializer(mapping_1_1, String[].class, arrayOfStringType, arrayOfStringSerializer);
        return registry;
    }
    
    /**
     * The same object is registered as both serializer and deserializer, and the cast relies on it
     * implementing both interfaces, which CombinedSerializer does. The singleton factories return
     * that one shared instance on every request.
     */
    private static void registerSerializer(TypeMapping mapping, Class javaType, QName xmlType,
        Serializer ser) {
        mapping.register(javaType, xmlType, new SingletonSerializerFactory(ser),
            new SingletonDeserializerFactory((Deserializer) ser));
    }
}
