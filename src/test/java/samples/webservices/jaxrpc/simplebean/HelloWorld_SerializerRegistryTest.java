/*
 * Builds an InternalTypeMappingRegistryImpl over HelloWorld_SerializerRegistry's registry, takes
 * the serializer for one request struct, and decodes a hand-written SOAP Body with it. One test
 * checks that a bean sent by href is resolved into the request struct. The other checks that a
 * child element the sayHello request does not accept makes decoding fail.
 */
package samples.webservices.jaxrpc.simplebean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.sun.xml.rpc.encoding.CombinedSerializer;
import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.InternalTypeMappingRegistryImpl;
import com.sun.xml.rpc.encoding.SOAPDeserializationContext;
import com.sun.xml.rpc.encoding.SOAPDeserializationState;
import com.sun.xml.rpc.streaming.XMLReader;
import com.sun.xml.rpc.streaming.XMLReaderFactory;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;

import javax.xml.namespace.QName;

import org.junit.Test;

/**
 * Reads request wrappers with the serializers that HelloWorld_Impl's registry holds.
 */
public class HelloWorld_SerializerRegistryTest {
    /**
     * This is the same encoding URI that HelloIF_Stub uses in _initialize.
     */
    private static final String ENCODING = "http://schemas.xmlsoap.org/soap/encoding/";

    /**
     * Looks up the serializer by struct class and operation element name, decodes the fragment,
     * resolves multi-ref elements and returns the finished object.
     */
    private static Object read(Class type, String operation, String body) throws Exception {
        CombinedSerializer serializer = (CombinedSerializer) new InternalTypeMappingRegistryImpl(
            new HelloWorld_SerializerRegistry().getRegistry()).getSerializer(ENCODING, type,
            new QName("http://hello.org/wsdl/HelloWorld", operation));
        // The fragments are wrapped in an env:Body that declares every prefix they use, so ns0,
        // ns1, xsi and xsd resolve without a full envelope.
        XMLReader reader = XMLReaderFactory.newInstance().createXMLReader(new ByteArrayInputStream((
            "<env:Body xmlns:env='http://schemas.xmlsoap.org/soap/envelope/'"
            + " xmlns:xsd='http://www.w3.org/2001/XMLSchema' xmlns:xsi='http://www.w3.org/2001/XMLSchema-instance'"
            + " xmlns:ns0='http://hello.org/wsdl/HelloWorld' xmlns:ns1='http://hello.org/types/HelloWorld'>" + body + "</env:Body>").getBytes("UTF-8")));
        // The first step lands on env:Body and the second on its first child, the operation
        // element whose name is handed to deserialize.
        reader.nextElementContent();
        reader.nextElementContent();
        SOAPDeserializationContext context = new SOAPDeserializationContext();
        // The fragments carry no encodingStyle attribute, so SOAP encoding is set on the context
        // directly.
        context.pushEncodingStyle(ENCODING);
        Object result = serializer.deserialize(reader.getName(), reader, context);
        // The id'd elements that follow the operation element, such as ID1, are read only here, so
        // an href member is filled in after deserialize returns.
        context.deserializeMultiRefObjects(reader);
        context.doneDeserializing();
        // When a member came by href, deserialize returns a SOAPDeserializationState instead of
        // the struct, and getInstance gives the struct.
        return result instanceof SOAPDeserializationState ? ((SOAPDeserializationState) result).getInstance() : result;
    }

    @Test
    public void beanSentByHrefIsSetThroughTheBuilder() throws Exception {
        // The bean follows the operation element and is linked by href='#ID1', so it reaches the
        // struct through the builder's setMember for member 0.
        HelloIF_calculateInterest_RequestStruct request = (HelloIF_calculateInterest_RequestStruct) read(
            HelloIF_calculateInterest_RequestStruct.class, "calculateInterest",
            "<ns0:calculateInterest><SimpleAccountBean_1 href='#ID1'/></ns0:calculateInterest>"
            + "<ns1:SimpleAccountBean id='ID1' xsi:type='ns1:SimpleAccountBean'>"
            + "<balance xsi:type='xsd:decimal'>1000.50</balance>"
            + "<customerName xsi:type='xsd:string'>Ann</customerName></ns1:SimpleAccountBean>");
        // The expected value keeps the scale of 2 from the text 1000.50, since equals compares
        // scale too.
        assertEquals(new BigDecimal("1000.50"), request.getSimpleAccountBean_1().getBalance());
        assertEquals("Ann", request.getSimpleAccountBean_1().getCustomerName());
    }

    @Test
    public void unexpectedChildIsRefused() throws Exception {
        try {
            // The sayHello request serializer does not accept a child named name, so a
            // DeserializationException is expected.
            read(HelloIF_sayHello_RequestStruct.class, "sayHello",
                "<ns0:sayHello><name xsi:type='xsd:string'>Duke</name></ns0:sayHello>");
            fail("an unexpected child was read");
        } catch (DeserializationException expected) {
        }
    }
}
